/*
 * Lets the user edit an existing return work order, meaning its reason text and pictures, shown
 * next to a read-only summary of the goods taken from an injected WorkOrderDetailBean. Submitting
 * validates the form, then loopSubmit uploads one pending local picture per pass, caches the
 * returned path in uploadedFileUrl and calls itself from the upload callback until none is left.
 * It finally sends the work order id, all picture URLs and the reason. The submiting flag spans
 * the whole chain and is cleared on success or on any failure.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.UploadedPhotoBean;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;
import com.fenterex.home.iot.databinding.ActivityReturnDoorBinding;
import com.fenterex.home.iot.event.WorkOrderListChangedEvent;
import com.fenterex.home.iot.presenter.UploadPicturesPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.UIUtil;

@Route(path = "/mall/ModifyReturnWorkOrderActivity")
public class ModifyReturnWorkOrderActivity extends VBBaseActivity<ActivityReturnDoorBinding> implements View.OnClickListener {

    @Autowired
    public WorkOrderDetailBean workOrderDetailBean;

    public UploadPicturesPresenter presenter;
    /**
     * Maps a local absolute path to its uploaded path; entries survive failed passes, so a retry
     * uploads only the files still missing.
     */
    public Map<String, String> uploadedFileUrl = new HashMap<>();

    public boolean submiting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the null check; with no bean the screen has nothing to show
        // and closes.
        injectARouter();
        if (workOrderDetailBean == null) {
            finish();
            return;
        }
        // Orders that do not need installation get a different title; otherwise the layout's own
        // title stays.
        if (!workOrderDetailBean.needInstall()) {
            setTitle(R.string.rd_require_return_goods);
        }

        vb.btnSubmit.setOnClickListener(this);
        UIUtil.watchTextLength(vb.etContent, vb.tvTextLength, 140);

        presenter = new UploadPicturesPresenter(this,
                vb.recyclerViewPictures, null,
                3, 6, getTakePhotoPresenter());

        vb.etContent.setText(workOrderDetailBean.claimDesc);
        // Kept URLs count as pictures for validation and are sent as they are, without uploading.
        presenter.setOldUploadedUrls(workOrderDetailBean.getClaimUrls());

        refreshViews();
    }

    private void refreshViews() {
        vb.ivGoodsPicture.loadNetworkImage(workOrderDetailBean.firstImageUrl);
        vb.tvGoodsName.setText(workOrderDetailBean.productName);
        // Unit price is freezeAmount over productCount to two decimals, so 45 over 3 gives 15.00.
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(NumberUtil.divide(workOrderDetailBean.freezeAmount, workOrderDetailBean.productCount, 2))));
        vb.tvSelectedSku.setText(workOrderDetailBean.skuList);
        vb.tvTotalCount.setText(getString(R.string.co_total_count, workOrderDetailBean.productCount));
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(workOrderDetailBean.freezeAmount)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit: {
                verifyAndSubmit();
                break;
            }
        }
    }

    public void verifyAndSubmit() {
        // A tap while a chain runs only re-shows loading, so at most one chain is active.
        if (submiting) {
            showLoading();
            return;
        }
        String returnReason = vb.etContent.getText() == null ? "" : vb.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(returnReason)) {
            T.showLong(R.string.rd_empty_return_reason);
            return;
        }
        // Either a new file or a kept URL satisfies the picture requirement.
        if (presenter.readyToUploadFiles.size() < 1 && presenter.oldUploadedUrls.size() < 1) {
            T.showLong(R.string.rd_empty_return_reason_pictures);
            return;
        }

        submiting = true;

        loopSubmit(returnReason);
    }

    // Uploads pending files one at a time, re-entering after each upload; submits once all are uploaded.
    private void loopSubmit(String returnReason) {
        showLoading();
        // Rebuilt each pass from the kept URLs plus cached uploads, so no URL is added twice
        // across passes.
        List<String> fileUrls = new ArrayList<>(presenter.oldUploadedUrls);
        for (File readyToUploadFile : presenter.readyToUploadFiles) {
            if (readyToUploadFile != null) {
                String uploadedUrl = uploadedFileUrl.get(readyToUploadFile.getAbsolutePath());
                // Only the first uncached file is uploaded per pass and its success re-enters
                // here, so two new files mean three passes.
                if (uploadedUrl == null) {
                    UserApi.uploadQiNiuFile(readyToUploadFile, new BaseResponseCallback<BaseResult<UploadedPhotoBean>>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<UploadedPhotoBean> result) {
                            // A success without a file path ends the chain through onFailure.
                            if (result.data == null || result.data.filePath == null) {
                                onFailure(ModifyReturnWorkOrderActivity.this.getString(R.string.common_upload_failed));
                            } else {
                                uploadedFileUrl.put(readyToUploadFile.getAbsolutePath(), result.data.filePath);
                                loopSubmit(returnReason);
                            }
                        }

                        @Override
                        public void onFailure(String errMsg) {
                            submiting = false;
                            dismissLoading();
                            T.showLong(errMsg);
                        }
                    });
                    return;
                } else {
                    fileUrls.add(uploadedUrl);
                }
            }
        }

        MallApi.modifyReturnWorkOrder(workOrderDetailBean.workId, fileUrls, returnReason, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult baseResult) {
                submiting = false;
                T.showLong(R.string.common_submit_success);
                dismissLoading();
                // Lets work order lists refresh before this screen reports RESULT_OK and closes.
                EventBusUtil.post(new WorkOrderListChangedEvent());
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String errMsg) {
                submiting = false;
                dismissLoading();
                T.showLong(errMsg);
            }
        });
    }

}
