/*
 * Lets the user request repair of an ordered product: it shows the order summary, takes a reason
 * of up to 140 characters, and collects pictures through UploadPicturesPresenter. Unless the
 * product is an install product, it also shows an address the user can change. On submit it checks
 * the input and then uploads pictures one at a time. Each successful upload re-enters loopSubmit,
 * and the result is cached by file path. Once every picture has a URL, it creates the repair work
 * order. The submiting flag spans that whole chain, from validation until the final success or the
 * first failure.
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
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.bean.UploadedPhotoBean;
import com.fenterex.home.iot.databinding.ActivityRepairDoorBinding;
import com.fenterex.home.iot.presenter.UploadPicturesPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.UIUtil;

@Route(path = "/mall/RepairDoorActivity")
public class RepairDoorActivity extends VBBaseActivity<ActivityRepairDoorBinding> implements View.OnClickListener {

    /**
     * Parsed from a JSON string extra by the injector; when it is null the screen finishes at
     * once, so every later method can dereference it.
     */
    @Autowired public OrderDetailBean orderBean;
    @Autowired public boolean isInstallProduct;

    public UploadPicturesPresenter presenter;
    /**
     * Maps a local file's absolute path to the remote filePath returned by the upload. It survives
     * failed attempts, so a retry uploads only the pictures that are still missing.
     */
    public Map<String, String> uploadedFileUrl = new HashMap<>();
    public boolean submiting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (orderBean == null) {
            finish();
            return;
        }

        vb.btnSubmit.setOnClickListener(this);
        UIUtil.watchTextLength(vb.etContent, vb.tvTextLength, 140);

        presenter = new UploadPicturesPresenter(
                this,
                vb.recyclerViewPictures, null,
                3, 6, getTakePhotoPresenter());

        refreshViews();
    }

    private void refreshViews() {
        vb.ivGoodsPicture.loadNetworkImage(orderBean.firstImageUrl);
        vb.tvGoodsName.setText(orderBean.productName);
        // Shows freezeAmount divided by productCount to 2 decimals; for example, freezeAmount 90
        // and productCount 3 show as 30.00.
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(NumberUtil.divide(orderBean.freezeAmount, orderBean.productCount, 2))));
        vb.tvSelectedSku.setText(orderBean.skuList);
        vb.tvTotalCount.setText(getString(R.string.co_total_count, orderBean.productCount));
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(orderBean.freezeAmount)));

        // The address row is clickable only when it is visible, and for install products
        // loopSubmit sends null for all three receiver fields.
        if (isInstallProduct) {
            vb.containerOfAddress.setVisibility(View.GONE);
        } else {
            vb.containerOfAddress.setVisibility(View.VISIBLE);
            vb.containerOfAddress.setOnClickListener(this);
            vb.tvReceiverName.setText(orderBean.addressName);
            vb.tvReceiverPhone.setText(orderBean.mobilePhone);
            vb.tvAddress.setText(orderBean.address);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            verifyAndSubmit();

        } else if (id == R.id.containerOfAddress) {
            // Request code 1 is the one onActivityResult checks for the chosen address.
            ARouterUtil.navigationToAddressManagementActivity(this, true, 1);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled address pick leaves the shown address as it was.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 1) {
            // Only the text views change; orderBean keeps its old address, and submission reads
            // these views, so the picked address is the one sent.
            AddressBean bean = (AddressBean) ExtraUtil.getSerializableExtra(data, "bean");
            if (bean != null) {
                vb.tvReceiverName.setText(bean.linkman);
                vb.tvReceiverPhone.setText(bean.telphone);
                vb.tvAddress.setText(bean.getFullAddress());
            }
        }
    }

    public void verifyAndSubmit() {
        // A second tap during submission starts nothing new and only shows the loading indicator
        // again.
        if (submiting) {
            showLoading();
            return;
        }
        final String input = vb.etContent.getText() == null ? "" : vb.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            T.showLong(R.string.rd_empty_repair_reason);
            return;
        }
        // At least one picture is required before anything is uploaded.
        if (presenter.readyToUploadFiles.size() < 1) {
            T.showLong(R.string.rd_empty_return_reason_pictures);
            return;
        }
        submiting = true;
        loopSubmit(input);
    }

    /**
     * Each pass rebuilds the URL list in picture order from the cache and stops at the first
     * uncached file to upload it. With three new pictures this runs four times: three passes each
     * upload one file, and the fourth finds all URLs cached and creates the order.
     */
    private void loopSubmit(final String returnReason) {
        showLoading();
        List<String> directQiNiuUrls = new ArrayList<>();
        for (final File readyToUploadFile : presenter.readyToUploadFiles) {
            // Null entries in the presenter's list are skipped and add no URL.
            if (readyToUploadFile == null) continue;
            String uploadedUrl = uploadedFileUrl.get(readyToUploadFile.getAbsolutePath());
            if (uploadedUrl != null) {
                directQiNiuUrls.add(uploadedUrl);
            } else {
                UserApi.uploadQiNiuFile(readyToUploadFile, new BaseResponseCallback<BaseResult<UploadedPhotoBean>>(getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<UploadedPhotoBean> result) {
                        // A success response without a file path is treated as an upload failure
                        // through this callback's own onFailure.
                        if (result.data == null || result.data.filePath == null) {
                            onFailure(getString(R.string.common_upload_failed));
                            return;
                        }
                        uploadedFileUrl.put(readyToUploadFile.getAbsolutePath(), result.data.filePath);
                        loopSubmit(returnReason);
                    }

                    @Override
                    public void onFailure(String message) {
                        // Clearing the flag lets the user tap submit again; URLs already in
                        // uploadedFileUrl are kept.
                        submiting = false;
                        dismissLoading();
                        T.showLong(message);
                    }
                });
                // Returning here keeps at most one upload in flight; the rest of the list is
                // handled by the pass that the upload's success starts.
                return;
            }
        }

        String receiverName = isInstallProduct ? null : vb.tvReceiverName.getText().toString();
        String receiverPhone = isInstallProduct ? null : vb.tvReceiverPhone.getText().toString();
        String receiverAddress = isInstallProduct ? null : vb.tvAddress.getText().toString();
        MallApi.createRepairWorkOrder(orderBean.orderId, directQiNiuUrls, returnReason, receiverName, receiverPhone, receiverAddress, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult result) {
                submiting = false;
                T.showLong(R.string.common_submit_success);
                dismissLoading();
                // The activity closes before it opens the success screen, so going back from that
                // screen skips this form.
                finish();
                ARouterUtil.navigationToApplyWorkOrderSuccessActivity(false);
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
