/*
 * Lets the user rate a finished work order on three star bars, write a comment and attach photos,
 * then posts the ratings with the order and work order ids. The work order type from the intent
 * selects the repair, return or install wording for the title, the status text and the comment
 * hint. Submission follows a fixed order: verifyAndSubmit validates and raises the submiting flag.
 * loopSubmit then uploads one photo per round, caching each URL in uploadedPictureUrls and calling
 * itself again until all are uploaded, and finally sends the comment.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.UploadedPhotoBean;
import com.fenterex.home.iot.databinding.ActivityWorkOrderCommentBinding;
import com.fenterex.home.iot.event.WorkOrderCommentSuccessEvent;
import com.fenterex.home.iot.presenter.CommonPresenter;
import com.fenterex.home.iot.presenter.UploadPicturesPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hg.lib.util.UIUtil;
import org.hg.lib.view.ratingbar.HGRatingBar;

@Route(path = "/mall/WorkOrderCommentActivity")
public class WorkOrderCommentActivity extends VBBaseActivity<ActivityWorkOrderCommentBinding> implements View.OnClickListener {

    @Autowired(name = "orderId")
    public long orderId;
    @Autowired(name = "workOrderId")
    public String workOrderId;
    @Autowired(name = "merchantName")
    public String merchantName;
    @Autowired(name = "merchantLogo")
    public String merchantLogo;
    @Autowired(name = "workOrderType")
    public int workOrderType;  //1-维修，2-退货，其他-安装

    public UploadPicturesPresenter uploadPicturesPresenter;
    /**
     * Maps a local absolute path to its uploaded URL; entries survive a failed chain, so a retry
     * uploads only the photos not yet done.
     */
    public Map<String, String> uploadedPictureUrls = new HashMap<>();
    /**
     * True from validation until the comment request or an upload ends; while true, taps on submit
     * start nothing new.
     */
    public boolean submiting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        // workOrderId has no default, so a missing extra leaves it null and the screen closes.
        if (orderId == 0 || workOrderId == null) {
            finish();
            return;
        }

        //监听各项评分的变化，设置评论汉字内容，设置RatingBar和评论汉字的不同颜色
        setOnRatingChangeListener(vb.rbDressRatting, vb.tvDressRatingContent);
        setOnRatingChangeListener(vb.rbInstallRatting, vb.tvInstallRatingContent);
        setOnRatingChangeListener(vb.rbServiceRatting, vb.tvServiceRatingContent);
        //监听评论内容的文字数量
        UIUtil.watchTextLength(vb.etCommentContent, vb.tvTextLength, 140);
        vb.btnSubmit.setOnClickListener(this);

        String workOrderTypeStr;
        // Any value other than 1 or 2, including the 0 left when the extra is absent, gets the
        // install wording.
        switch (workOrderType) {
            case 1:
                workOrderTypeStr = getString(R.string.woc_work_order_type_repair);
                break;
            case 2:
                workOrderTypeStr = getString(R.string.woc_work_order_type_return);
                break;
            default:
                workOrderTypeStr = getString(R.string.woc_work_order_type_install);
                break;
        }
        setTitle(getString(R.string.woc_title_order_completed, workOrderTypeStr));
        vb.tvOrderStatus.setText(getString(R.string.woc_order_completed, workOrderTypeStr));
        vb.etCommentContent.setHint(getString(R.string.woc_hint_comment_work_order, workOrderTypeStr));
        vb.ivMerchantAvatar.loadNetworkImage(merchantLogo, R.mipmap.fing_avatar);
        vb.tvMerchantName.setText(merchantName);

        // The presenter's readyToUploadFiles list is what loopSubmit uploads from.
        uploadPicturesPresenter = new UploadPicturesPresenter(this,
                vb.recyclerViewPictures,
                null, /* 图片不需要实例*/
                3, 6, getTakePhotoPresenter());
    }

    /**
     * Sets a listener that re-tints the bar and updates its label on every change. It then applies
     * the tint once for the bar's current rating, so the initial look matches.
     */
    private void setOnRatingChangeListener(final HGRatingBar ratingBar, final TextView tvDressRatingContent) {
        ratingBar.setOnRatingChangeListener(new HGRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(HGRatingBar ratingBar, float rating) {
                refreshRatingBarTint(ratingBar, rating, tvDressRatingContent);
            }
        });
        refreshRatingBarTint(ratingBar, ratingBar.getRating(), tvDressRatingContent);
    }

    /**
     * The rating is truncated before the color is chosen: 5 is red, 3 or 4 (so 3.5 too) is yellow,
     * and below 3 is gray. One color tints the bar's background, progress and secondary progress
     * and the label text; the label wording comes from CommonPresenter.getRatingText using the
     * untruncated rating.
     */
    private void refreshRatingBarTint(HGRatingBar ratingBar, float rating, TextView tvRatingContent) {
        int colorRes;
        switch ((int) rating) {
            case 5:
                colorRes = R.color.red_fc6163;
                break;
            case 3:
            case 4:
                colorRes = R.color.yellow_fea703;
                break;
            default:
                colorRes = R.color.gray_aaa;
                break;
        }
        int color = ContextCompat.getColor(getActivity(), colorRes);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        ratingBar.setProgressBackgroundTintList(colorStateList);
        ratingBar.setProgressTintList(colorStateList);
        ratingBar.setSecondaryProgressTintList(colorStateList);
        tvRatingContent.setText(CommonPresenter.getRatingText(getActivity(), rating));
        tvRatingContent.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                verifyAndSubmit();
                break;
        }
    }

    /**
     * Each truncated rating must be at least 1, so a bar left at 0.5 counts as unrated and stops
     * submission; the review text may be empty.
     */
    public void verifyAndSubmit() {
        if (submiting) {
            showLoading();
            return;
        }
        int dressRating = (int) vb.rbDressRatting.getRating();
        int installRating = (int) vb.rbInstallRatting.getRating();
        int serviceRating = (int) vb.rbServiceRatting.getRating();
        if (dressRating == 0 || installRating == 0 || serviceRating == 0) {
            T.showLong(R.string.woc_empty_rating);
            return;
        }
        String review = vb.etCommentContent.getText().toString().trim();
        submiting = true;
        loopSubmit(dressRating, installRating, serviceRating, review);
    }

    /**
     * Each call walks readyToUploadFiles, skipping nulls, starts an upload for the first file with
     * no cached URL and returns; the upload callback records the URL and calls loopSubmit again.
     * With two new photos this runs three times, and the third run builds photoPaths from the
     * cache, in list order, and sends the comment.
     */
    private void loopSubmit(final int dressRating, final int installRating, final int serviceRating, final String review) {
        showLoading();
        List<String> photoPaths = new ArrayList<>();
        for (final File readyToUploadFile : uploadPicturesPresenter.readyToUploadFiles) {
            if (readyToUploadFile != null) {
                final String uploadedUrl = uploadedPictureUrls.get(readyToUploadFile.getAbsolutePath());
                if (uploadedUrl == null) {
                    UserApi.uploadQiNiuFile(readyToUploadFile, new BaseResponseCallback<BaseResult<UploadedPhotoBean>>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<UploadedPhotoBean> result) {
                            // A success reply without a file path goes through onFailure, which
                            // clears submiting so the user can try again.
                            if (result.data == null || result.data.filePath == null) {
                                onFailure(getString(R.string.common_upload_failed));
                                return;
                            }
                            uploadedPictureUrls.put(readyToUploadFile.getAbsolutePath(), result.data.filePath);
                            loopSubmit(dressRating, installRating, serviceRating, review);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            //上传的某张图片失败，终止提交评价
                            submiting = false;
                            dismissLoading();
                            T.showLong(errorMsg);
                        }
                    });
                    return;
                }
                photoPaths.add(uploadedUrl);
            }
        }
        //所有的图片全部准备完毕，可以提交评价了
        MallApi.commentWorkOrder(orderId, workOrderId, dressRating, installRating, serviceRating, review, photoPaths, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult result) {
                submiting = false;
                dismissLoading();
                // The event is posted before this screen finishes and the comment success page
                // opens.
                EventBusUtil.post(new WorkOrderCommentSuccessEvent());

                finish();
                ARouterUtil.navigationToCommentSuccessActivity();
            }

            @Override
            public void onFailure(String errorMsg) {
                submiting = false;
                dismissLoading();
                T.showLong(errorMsg);
            }
        });
    }
}
