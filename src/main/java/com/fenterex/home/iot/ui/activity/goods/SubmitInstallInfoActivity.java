/*
 * Collects installation details after a goods order is paid: three typed measurements, one of four
 * option boxes, a remark and photos, then posts them with the order id. onCreate reads the routed
 * extras, wires the four option containers and the submit button, and may open a share dialog when
 * arriving from payment. verifyAndSubmit checks the inputs and sets the submiting flag. loopSubmit
 * then uploads photos one at a time, calling itself again after each upload, and submits once
 * every photo has a cached URL. The uploadedPictureUrls map and the submiting flag are the state
 * these asynchronous rounds share.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.UploadedPhotoBean;
import com.fenterex.home.iot.databinding.ActivitySubmitInstallInfoBinding;
import com.fenterex.home.iot.event.SubmitInstallInfoEvent;
import com.fenterex.home.iot.presenter.UploadPicturesPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.InviteFriendToSpeedUpDialog;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品支付成功后，补充安装信息
 */
@Route(path = "/mall/SubmitInstallInfoActivity")
public class SubmitInstallInfoActivity extends VBBaseActivity<ActivitySubmitInstallInfoBinding> implements View.OnClickListener {

    /**
     * Filled from the intent extra of the same name by injectARouter; 0 means none was passed, and
     * onCreate then closes the screen.
     */
    @Autowired(name = "orderId")
    public long orderId;

    /**
     * Chooses the title text and decides whether the speed-up share content is loaded.
     */
    @Autowired(name = "isFromPaymentActivity")
    public boolean isFromPaymentActivity;

    /**
     * Set only when a SerializationService is found during injection, so it may stay null; the
     * share dialog is then skipped.
     */
    @Autowired(name = "goodsBean")
    public GoodsBean goodsBean;

    public UploadPicturesPresenter uploadPicturesPresenter;
    /**
     * Index i here and in iv_options_checked refers to the same option; onClick maps a tapped
     * container back to its index by reference.
     */
    public View[] container_of_options = new View[4];
    public ImageView[] iv_options_checked = new ImageView[4];
    /**
     * Maps a local file's absolute path to the URL its upload returned, so each loopSubmit round
     * skips files already uploaded, and a retry after a failed chain reuses earlier uploads.
     */
    public Map<String, String> uploadedPictureUrls = new HashMap<>();
    /**
     * -1 means no option is chosen, which verifyAndSubmit rejects; otherwise index + 1 is sent, so
     * options 0..3 become types "1".."4".
     */
    public int currentOptionIndex = -1;
    /**
     * True from a passed validation until the final submit ends or an upload fails; while true, no
     * second chain is started.
     */
    public boolean submiting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the orderId check, since the fields are only filled by this injection.
        injectARouter();

        if (orderId == 0) {
            finish();
            return;
        }

        if (isFromPaymentActivity) {
            setTitle(R.string.ps_title_payment_success1);
        } else {
            setTitle(R.string.ps_title_payment_success2);
        }

        container_of_options[0] = vb.containerOfOption1;
        container_of_options[1] = vb.containerOfOption2;
        container_of_options[2] = vb.containerOfOption3;
        container_of_options[3] = vb.containerOfOption4;
        iv_options_checked[0] = vb.ivOption1Checked;
        iv_options_checked[1] = vb.ivOption2Checked;
        iv_options_checked[2] = vb.ivOption3Checked;
        iv_options_checked[3] = vb.ivOption4Checked;
        for (View container_of_option : container_of_options) {
            container_of_option.setOnClickListener(this);
        }
        vb.btnSubmit.setOnClickListener(this);

        // The presenter holds readyToUploadFiles, the picked-file list that verifyAndSubmit counts
        // and loopSubmit walks.
        uploadPicturesPresenter = new UploadPicturesPresenter(this,
                vb.recyclerViewPictures,
                R.mipmap.ic_submit_install_picture_demo,
                3, 5, getTakePhotoPresenter());

        // With currentOptionIndex still -1, this draws all four boxes unchecked.
        refreshCurrentOptionsViews();

        if (isFromPaymentActivity && goodsBean != null) {
            loadSpeedUpShareContent();
        }
    }

    /**
     * Fetches share text for the goods and shows it in InviteFriendToSpeedUpDialog; on failure
     * only a toast appears.
     */
    private void loadSpeedUpShareContent() {
        MallApi.getShareGoodsContent(goodsBean.id, new BaseResponseCallback<BaseResult<String>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<String> result) {
                dismissLoading();
                new InviteFriendToSpeedUpDialog(SubmitInstallInfoActivity.this, result.data,
                        goodsBean, goodsBean.expectedPrice).show();
            }

            @Override
            public void onFailure(String errorMsg) {
                T.showLong(errorMsg);
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.containerOfOption1:
            case R.id.containerOfOption2:
            case R.id.containerOfOption3:
            case R.id.containerOfOption4:
                // The case labels only narrow the event to option views; the loop finds which
                // container was tapped by comparing references.
                for (int i = 0; i < container_of_options.length; i++) {
                    if (v == container_of_options[i]) {
                        currentOptionIndex = i;
                        break;
                    }
                }
                refreshCurrentOptionsViews();
                break;
            case R.id.btnSubmit:
                verifyAndSubmit();
                break;
        }
    }

    private void refreshCurrentOptionsViews() {
        // At most one box is drawn checked: the one at currentOptionIndex.
        for (int i = 0; i < container_of_options.length; i++) {
            iv_options_checked[i].setImageResource(i == currentOptionIndex ?
                    R.mipmap.ic_checkbox_rounded_checked : R.mipmap.ic_checkbox_rounded_unchecked);
        }
    }

    private void verifyAndSubmit() {
        // A tap while a chain is running only shows the loading indicator again and starts
        // nothing.
        if (submiting) {
            showLoading();
            return;
        }
        String guidePieceWidth = vb.etInstallParam1.getText().toString().trim();
        String guidePieceHeight = vb.etInstallParam2.getText().toString().trim();
        String doorThickness = vb.etInstallParam3.getText().toString().trim();
        // Computed before the -1 check but used only after it passes; for example, index 2 gives
        // "3".
        String guidePieceType = String.valueOf(currentOptionIndex + 1);
        if (TextUtils.isEmpty(guidePieceWidth)) {
            T.showLong(R.string.ps_empty_install_param1);
            return;
        }
        if (TextUtils.isEmpty(guidePieceHeight)) {
            T.showLong(R.string.ps_empty_install_param2);
            return;
        }
        if (TextUtils.isEmpty(doorThickness)) {
            T.showLong(R.string.ps_empty_install_param3);
            return;
        }
        if (currentOptionIndex == -1) {
            T.showLong(R.string.ps_empty_install_param4);
            return;
        }
        String remark = vb.etInstallRemark.getText().toString().trim();
        int photoCount = uploadPicturesPresenter.readyToUploadFiles.size();
        // Either a non-blank remark or at least one picked photo is required; if both are missing,
        // nothing is submitted.
        if (TextUtils.isEmpty(remark) && photoCount < 1) {
            T.showLong(R.string.mall_empty_remark_and_pictures);
            return;
        }
        // Raised before the first upload, so repeated taps during the asynchronous chain are
        // ignored.
        submiting = true;
        loopSubmit(remark, guidePieceWidth, guidePieceHeight, doorThickness, guidePieceType);
    }

    /**
     * Runs once per photo still missing a URL, plus once more. Each call scans the files in order,
     * starts an upload for the first one with no cached URL and returns; the callback caches the
     * URL and calls loopSubmit again. With three new photos that is four calls, and the last finds
     * every URL cached and submits. Null entries are skipped.
     */
    private void loopSubmit(final String remark, final String guidePieceWidth, final String guidePieceHeight,
                            final String doorThickness, final String guidePieceType) {
        showLoading();
        List<String> photoPaths = new ArrayList<>();
        for (final File readyToUploadFile : uploadPicturesPresenter.readyToUploadFiles) {
            if (readyToUploadFile != null) {
                final String uploadedUrl = uploadedPictureUrls.get(readyToUploadFile.getAbsolutePath());
                if (uploadedUrl == null) {
                    UserApi.uploadQiNiuFile(readyToUploadFile, new BaseResponseCallback<BaseResult<UploadedPhotoBean>>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<UploadedPhotoBean> result) {
                            // A success reply without a file path is handled as a failure, which
                            // ends the chain.
                            if (result.data == null || result.data.filePath == null) {
                                onFailure(getString(R.string.common_upload_failed));
                                return;
                            }
                            uploadedPictureUrls.put(readyToUploadFile.getAbsolutePath(), result.data.filePath);
                            loopSubmit(remark, guidePieceWidth, guidePieceHeight, doorThickness, guidePieceType);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            //上传的某张图片失败，终止提交
                            submiting = false;
                            dismissLoading();
                            T.showLong(errorMsg);
                        }
                    });
                    return;
                }
                // URLs are gathered in the order of readyToUploadFiles, so photos are sent in the
                // order they were picked.
                photoPaths.add(uploadedUrl);
            }
        }
        //所有的图片全部准备完毕，可以提交了
        MallApi.submitInstallInfo(orderId, remark, photoPaths, guidePieceWidth, guidePieceHeight, doorThickness, guidePieceType, new BaseResponseCallback<BaseResult>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult result) {
                submiting = false;
                T.showLong(R.string.mall_submit_success);
                //上传成功
                dismissLoading();
                // Other screens are notified through the event bus before the success page opens
                // and this one closes.
                EventBusUtil.post(new SubmitInstallInfoEvent());
                ARouterUtil.navigationToSubmitInstallInfoSuccessActivity();
                finish();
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
