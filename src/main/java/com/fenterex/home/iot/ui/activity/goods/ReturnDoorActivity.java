/*
 * Lets the user ask for a door-to-door return of an order by entering a reason and attaching
 * photos. Submitting uploads each photo one at a time to the file server through
 * UserApi.uploadQiNiuFile and stores the returned server path under the photo's local absolute
 * path in uploadedFileUrl. It then sends all the stored paths with the reason to
 * MallApi.createReturnWorkOrder. The submiting flag blocks a second submission while an upload or
 * the request is running, and every success or failure callback clears it.
 */
package com.fenterex.home.iot.ui.activity.goods;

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
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.bean.UploadedPhotoBean;
import com.fenterex.home.iot.databinding.ActivityReturnDoorBinding;
import com.fenterex.home.iot.presenter.UploadPicturesPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.UIUtil;

/**
 * 申请上门退货页
 */
@Route(path = "/mall/ReturnDoorActivity")
public class ReturnDoorActivity extends VBBaseActivity<ActivityReturnDoorBinding> implements View.OnClickListener {

    /**
     * Filled from the launching intent by ARouter injection; when it is still null after
     * injection, onCreate finishes the screen.
     */
    @Autowired
    public OrderDetailBean orderBean;
    /**
     * When false the title is switched to the return-goods wording; otherwise the layout's default
     * title stays.
     */
    @Autowired
    public boolean isInstallProduct;

    /**
     * Its readyToUploadFiles list holds the chosen photos and is the source that verifyAndSubmit
     * and loopSubmit read.
     */
    public UploadPicturesPresenter presenter;
    /**
     * 请求保存文件服务器上的FilePath
     */
    public Map<String, String> uploadedFileUrl = new HashMap<>();
    /**
     * 是否正在提交中
     */
    public boolean submiting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null check, because orderBean and isInstallProduct are only set by
        // this injection.
        injectARouter();
        if (orderBean == null) {
            finish();
            return;
        }
        if (!isInstallProduct) {
            setTitle(R.string.rd_require_return_goods);
        }
        vb.btnSubmit.setOnClickListener(this);
        UIUtil.watchTextLength(vb.etContent, vb.tvTextLength, 140);
        // The constructor takes 3 and 6 as arguments.
        presenter = new UploadPicturesPresenter(this, vb.recyclerViewPictures, null, 3, 6, getTakePhotoPresenter());
        refreshViews();
    }

    private void refreshViews() {
        // The unit price divides freezeAmount (the order's total) by productCount to 2 decimals,
        // and the total shows it as it is: count 2 and freezeAmount 50 show 25.00 each and 50.00 in total.
        vb.ivGoodsPicture.loadNetworkImage(orderBean.firstImageUrl);
        vb.tvGoodsName.setText(orderBean.productName);
        // 规格单价
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price,
                NumberUtil.formatMoney(NumberUtil.divide(orderBean.freezeAmount, orderBean.productCount, 2))));
        // 规格
        vb.tvSelectedSku.setText(orderBean.skuList);
        // 数量
        vb.tvTotalCount.setText(getString(R.string.co_total_count, orderBean.productCount));
        // 总金额
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price,
                NumberUtil.formatMoney(orderBean.freezeAmount)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            verifyAndSubmit();
        }
    }

    public void verifyAndSubmit() {
        // 提交中，直接回退
        if (submiting) {
            // A repeated tap while submitting only shows the loading view again and starts
            // nothing.
            showLoading();
            return;
        }
        // 验证退货理由
        String reason = vb.etContent.getText() == null ? "" : vb.etContent.getText().toString().trim();
        // The text is trimmed first, so a reason made only of spaces counts as empty.
        if (TextUtils.isEmpty(reason)) {
            T.showLong(R.string.rd_empty_return_reason);
            return;
        }
        // 验证图片
        if (presenter.readyToUploadFiles.size() < 1) {
            T.showLong(R.string.rd_empty_return_reason_pictures);
            return;
        }
        // 提交中
        submiting = true;
        // 开始上传提交
        loopSubmit(reason);
    }

    /**
     * 上传图片并提交
     */
    private void loopSubmit(String returnReason) {
        showLoading();
        // 已上传的路径
        List<String> list = new ArrayList<>();
        // 需要上传的文件
        for (File readyToUploadFile : presenter.readyToUploadFiles) {
            // Null entries are skipped, so they are neither uploaded nor sent.
            if (readyToUploadFile == null) {
                continue;
            }
            String photoPath = uploadedFileUrl.get(readyToUploadFile.getAbsolutePath());
            // The first photo without a stored path is uploaded, and this call returns. On
            // success, loopSubmit runs again and skips every photo already stored. With three
            // photos there are four calls, and only the last one reaches createReturnWorkOrder.
            if (photoPath == null) {
                // 上传到七牛服务器
                UserApi.uploadQiNiuFile(readyToUploadFile, new BaseResponseCallback<BaseResult<UploadedPhotoBean>>(getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<UploadedPhotoBean> result) {
                        if (result.data != null && result.data.filePath != null) {
                            uploadedFileUrl.put(readyToUploadFile.getAbsolutePath(), result.data.filePath);
                            // 继续上传剩余图片
                            loopSubmit(returnReason);
                        } else {
                            // A success response with no file path goes through onFailure, so the
                            // flag and the loading view are still reset.
                            onFailure(getString(R.string.common_upload_failed));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Clearing the flag lets the user tap submit again; paths that are already
                        // stored are reused.
                        submiting = false;
                        dismissLoading();
                        T.showLong(errorMsg);
                    }
                });
                return;
            } else {
                list.add(photoPath);
            }
        }
        // 所有图片已上传完毕
        MallApi.createReturnWorkOrder(orderBean.orderId, list, returnReason, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult result) {
                submiting = false;
                // 提交成功
                T.showLong(R.string.common_submit_success);
                dismissLoading();
                // The screen closes before the success page opens.
                finish();
                // 申请工单成功页面提示
                ARouterUtil.navigationToApplyWorkOrderSuccessActivity(true);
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
