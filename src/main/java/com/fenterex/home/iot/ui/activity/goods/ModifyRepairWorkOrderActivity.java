/*
 * Lets the user edit an existing repair work order: onCreate fills the form from a
 * WorkOrderDetailBean injected through ARouter, the user edits the description, the pictures and,
 * for orders that do not need installation, the delivery address, and the submit button validates
 * and sends the change. Submission runs as a chain in which loopSubmit uploads one pending local
 * picture per pass, caches the returned path in uploadedFileUrl and calls itself from the upload's
 * success callback until every file is cached, then sends the order with all URLs. The submiting
 * flag is shared by every pass and callback and keeps a second tap from starting a parallel chain.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.app.Activity;
import android.content.Intent;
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
import com.fenterex.home.iot.bean.AddressBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.UploadedPhotoBean;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;
import com.fenterex.home.iot.databinding.ActivityRepairDoorBinding;
import com.fenterex.home.iot.event.WorkOrderListChangedEvent;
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

import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.UIUtil;

@Route(path = "/mall/ModifyRepairWorkOrderActivity")
public class ModifyRepairWorkOrderActivity extends VBBaseActivity<ActivityRepairDoorBinding> implements View.OnClickListener {

    /**
     * Filled by injectARouter() from the launching intent; if it stays null, onCreate closes the
     * screen.
     */
    @Autowired
    public WorkOrderDetailBean workOrderDetailBean;

    public UploadPicturesPresenter presenter;
    /**
     * Maps a local file's absolute path to the path returned by its upload; it lives as long as
     * the activity, so a retry after a failed pass re-uploads only files not yet in the map.
     */
    public Map<String, String> uploadedFileUrl = new HashMap<>();

    /**
     * True from a passing validation until the final submit succeeds or any step fails; every
     * failure callback resets it so the user can retry.
     */
    public boolean submiting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the bean is read; without a bean there is nothing to edit, so the screen
        // finishes at once.
        injectARouter();
        if (workOrderDetailBean == null) {
            finish();
            return;
        }

        vb.btnSubmit.setOnClickListener(this);
        UIUtil.watchTextLength(vb.etContent, vb.tvTextLength, 140);

        presenter = new UploadPicturesPresenter(this,
                vb.recyclerViewPictures, null,
                3, 6, getTakePhotoPresenter());

        vb.etContent.setText(workOrderDetailBean.claimDesc);
        // Existing pictures of the order become already-uploaded URLs, so they count toward the
        // picture check and are sent again without uploading.
        presenter.setOldUploadedUrls(workOrderDetailBean.getClaimUrls());

        refreshViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit: {
                verifyAndSubmit();
                break;
            }
            case R.id.containerOfAddress: {
                // Request code 1 is the one onActivityResult checks to take the picked address.
                ARouterUtil.navigationToAddressManagementActivity(this, true, 1);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // Only the three text views change; loopSubmit later reads the address back from them,
            // so the picked address is what gets submitted.
            AddressBean bean = (AddressBean) ExtraUtil.getSerializableExtra(data, "bean");
            if (bean != null) {
                vb.tvReceiverName.setText(bean.linkman);
                vb.tvReceiverPhone.setText(bean.telphone);
                vb.tvAddress.setText(bean.getFullAddress());
            }
        }
    }

    private void refreshViews() {
        vb.ivGoodsPicture.loadNetworkImage(workOrderDetailBean.firstImageUrl);
        vb.tvGoodsName.setText(workOrderDetailBean.productName);
        // Unit price is freezeAmount divided by productCount, rounded to two places: freezeAmount
        // 30 with productCount 3 shows 10.00.
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(NumberUtil.divide(workOrderDetailBean.freezeAmount, workOrderDetailBean.productCount, 2))));
        vb.tvSelectedSku.setText(workOrderDetailBean.skuList);
        vb.tvTotalCount.setText(getString(R.string.co_total_count, workOrderDetailBean.productCount));
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(workOrderDetailBean.freezeAmount)));
        // Orders that need installation hide the address block and never register its click
        // listener, so their address cannot be changed here.
        if (workOrderDetailBean.needInstall()) {
            vb.containerOfAddress.setVisibility(View.GONE);
        } else {
            vb.containerOfAddress.setVisibility(View.VISIBLE);
            vb.containerOfAddress.setOnClickListener(this);
            vb.tvReceiverName.setText(workOrderDetailBean.receiver);
            vb.tvReceiverPhone.setText(workOrderDetailBean.telephone);
            vb.tvAddress.setText(workOrderDetailBean.shippingAddress);
        }
    }

    public void verifyAndSubmit() {
        // A tap during a running chain only shows the loading indicator again instead of starting
        // a second chain.
        if (submiting) {
            showLoading();
            return;
        }
        // The reason is trimmed, so text made only of spaces counts as empty.
        String returnReason = vb.etContent.getText() == null ? "" : vb.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(returnReason)) {
            T.showLong(R.string.rd_empty_repair_reason);
            return;
        }
        // At least one picture is required, either a new local file or a URL kept from the
        // existing order.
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
        // Rebuilt on every pass from the kept URLs plus cached uploads, so no URL is added twice
        // across passes.
        List<String> fileUrls = new ArrayList<>(presenter.oldUploadedUrls);
        for (File readyToUploadFile : presenter.readyToUploadFiles) {
            if (readyToUploadFile != null) {
                String uploadedUrl = uploadedFileUrl.get(readyToUploadFile.getAbsolutePath());
                // The first file without a cached path is uploaded and this pass returns; with
                // three new files the method runs four times, three uploads and then the final
                // submit.
                if (uploadedUrl == null) {
                    UserApi.uploadQiNiuFile(readyToUploadFile, new BaseResponseCallback<BaseResult<UploadedPhotoBean>>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<UploadedPhotoBean> result) {
                            // A success result without a file path is handled like a failed upload
                            // and ends the chain.
                            if (result.data == null || result.data.filePath == null) {
                                onFailure(ModifyRepairWorkOrderActivity.this.getString(R.string.common_upload_failed));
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

        // When installation is needed the address arguments are null; otherwise the current text
        // of the address views is sent.
        boolean needInstall = workOrderDetailBean.needInstall();
        MallApi.modifyRepairWorkOrder(workOrderDetailBean.workId,
                fileUrls,
                returnReason,
                needInstall ? null : vb.tvReceiverName.getText().toString(),
                needInstall ? null : vb.tvReceiverPhone.getText().toString(),
                needInstall ? null : vb.tvAddress.getText().toString(),
                new BaseResponseCallback<BaseResult>(null) {
                    @Override
                    public void onResultSuccess(BaseResult baseResult) {
                        submiting = false;
                        T.showLong(R.string.common_submit_success);
                        dismissLoading();
                        // Posting the event lets work order lists refresh before this screen
                        // returns RESULT_OK and closes.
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
