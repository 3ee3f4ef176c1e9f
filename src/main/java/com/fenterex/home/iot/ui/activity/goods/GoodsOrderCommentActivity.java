/*
 * Lets the user rate and review a purchased product. It shows the product picture and name from
 * the Intent, tints the star bar and its caption by score, limits the review text, and hands
 * picture picking to UploadPicturesPresenter. A submit tap goes through verifyAndSubmit, which
 * requires a rating and sets submiting. loopSubmit then uploads the pictures one at a time,
 * caching the returned paths, and finally posts the review with MallApi.commentGoods. Success
 * closes the screen, posts a CommentGoodsEvent and opens the success screen, while any failure
 * clears the flag so the user can retry.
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
import com.fenterex.home.iot.databinding.ActivityGoodsOrderCommentBinding;
import com.fenterex.home.iot.event.CommentGoodsEvent;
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

@Route(path = "/mall/GoodsOrderCommentActivity")
public class GoodsOrderCommentActivity extends VBBaseActivity<ActivityGoodsOrderCommentBinding> implements View.OnClickListener {

    @Autowired
    public long orderId;
    @Autowired
    public long productId;
    @Autowired
    public String firstImageUrl;
    @Autowired
    public String productName;

    public UploadPicturesPresenter uploadPicturesPresenter;

    /**
     * Maps a local file's absolute path to the path returned by its upload. It is kept across
     * failed attempts, so a retry uploads only the files that never finished.
     */
    public Map<String, String> uploadedPictureUrls = new HashMap<>();
    /**
     * True from an accepted submit tap until the review call or an upload reports success or
     * failure. It blocks a second submission from starting.
     */
    public boolean submiting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectARouter();

        if (orderId == 0L){
            finish();
            return;
        }

        vb.rbRatting.setOnRatingChangeListener(new HGRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(HGRatingBar ratingBar, float rating) {
                refreshRatingBarTint(ratingBar, rating, GoodsOrderCommentActivity.this.vb.tvRatingContent);
            }
        });
        // Applies the tint once for the bar's starting rating, so the caption and colours are
        // correct before the user touches the bar.
        refreshRatingBarTint(vb.rbRatting, vb.rbRatting.getRating(), this.vb.tvRatingContent);
        UIUtil.watchTextLength(vb.etCommentContent, vb.tvTextLength, 140);
        vb.btnSubmit.setOnClickListener(this);
        vb.ivGoodsPicture.loadNetworkImage(firstImageUrl, R.mipmap.fing_avatar);
        vb.tvGoodsName.setText(productName);

        this.uploadPicturesPresenter = new UploadPicturesPresenter(this, vb.recyclerViewPictures, null, 3, 6, this.getTakePhotoPresenter());
    }

    private void refreshRatingBarTint(HGRatingBar ratingBar, float rating, TextView tvRatingContent) {
        final int color;
        // The rating is truncated, so 3.5 counts as 3 and gets yellow. A value of 0, or any value
        // outside 1 to 5, falls into default, which shares the grey branch with 1 and 2.
        switch ((int) rating){
            default:
            case 1:
            case 2:
                color = ContextCompat.getColor(getActivity(), R.color.gray_aaa);
                break;
            case 3:
            case 4:
                color = ContextCompat.getColor(getActivity(), R.color.yellow_fea703);
                break;
            case 5:
                color = ContextCompat.getColor(getActivity(), R.color.red_fc6163);
                break;
        }
        final ColorStateList colorStateList = ColorStateList.valueOf(color);

        // All three tint lists get the same colour, so empty and filled stars share one hue that
        // matches the caption text.
        ratingBar.setProgressBackgroundTintList(colorStateList);
        ratingBar.setProgressTintList(colorStateList);
        ratingBar.setSecondaryProgressTintList(colorStateList);
        String ratingStr = CommonPresenter.getRatingText(getActivity(), rating);
        tvRatingContent.setText(ratingStr);

        tvRatingContent.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit){
            verifyAndSubmit();
        }
    }

    public void verifyAndSubmit(){
        // A tap while a submission is running only shows the spinner again, so repeated taps never
        // send the review twice.
        if (submiting){
            showLoading();
            return;
        }
        // Truncation means any rating below 1 counts as no rating and is rejected.
        int ratting = (int) vb.rbRatting.getRating();
        if (ratting == 0){
            T.showLong(R.string.woc_empty_rating);
            return;
        }
        String content = vb.etCommentContent.getText().toString().trim();
        submiting = true;
        loopSubmit(ratting, content);
    }

    // Uploads pictures one at a time, re-entering after each upload, then submits the comment
    private void loopSubmit(int ratting, String content) {
        showLoading();
        // The URL list is rebuilt from scratch on every pass, in the order of readyToUploadFiles,
        // and null slots are skipped.
        List<String> uploadedUrls = new ArrayList<>();
        for (final File readyToUploadFile : uploadPicturesPresenter.readyToUploadFiles){
            if (readyToUploadFile != null) {
                String existUploadedUrl = uploadedPictureUrls.get(readyToUploadFile.getAbsolutePath());
                // Only the first file without a cached URL is uploaded, and the method then
                // returns. That upload's success caches the path and calls this method again. With
                // three new pictures there are three uploads in sequence and four calls, and the
                // last call finds all three cached and submits.
                if (existUploadedUrl == null) {
                    UserApi.uploadQiNiuFile(readyToUploadFile, new BaseResponseCallback<BaseResult<UploadedPhotoBean>>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<UploadedPhotoBean> result) {
                            // A response without a file path is handled as a failure, so the chain
                            // stops and submiting is cleared.
                            if (result.data == null || result.data.filePath == null) {
                                onFailure(getString(R.string.common_upload_failed));
                                return;
                            }
                            uploadedPictureUrls.put(readyToUploadFile.getAbsolutePath(), result.data.filePath);
                            loopSubmit(ratting, content);
                        }

                        @Override
                        public void onFailure(String message) {
                            submiting = false;
                            dismissLoading();
                            T.showLong(message);
                        }
                    });
                    return;
                }
                uploadedUrls.add(existUploadedUrl);
            }
        }

        // This point is reached only when every non-null picture has a cached URL. With no
        // pictures, the list is empty and the review is sent without images.
        MallApi.commentGoods(productId, orderId, content, ratting, uploadedUrls, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult result) {
                submiting = false;
                dismissLoading();
                finish();
                EventBusUtil.post(new CommentGoodsEvent(orderId));
                ARouterUtil.navigationToCommentSuccessActivity();
            }

            @Override
            public void onFailure(String message) {
                submiting = false;
                dismissLoading();
                T.showLong(message);
            }
        });
    }
}
