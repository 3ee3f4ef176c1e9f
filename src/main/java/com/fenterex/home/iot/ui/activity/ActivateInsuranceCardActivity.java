/*
 * Shows a commodity passed in through ARouter and, on confirm, asks the server to activate its
 * warranty card by serial number. On success it posts ActivateInsuranceCardEvent, opens the
 * success page and closes itself; on failure it shows the server's message.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.InsuranceCardApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.CommodityInfo;
import com.fenterex.home.iot.databinding.ActivityActivateInsuranceCardBinding;
import com.fenterex.home.iot.event.ActivateInsuranceCardEvent;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;

import org.hg.lib.util.NumberUtil;

@Route(path = "/insurance/ActivateInsuranceCardActivity")
public class ActivateInsuranceCardActivity extends VBBaseActivity<ActivityActivateInsuranceCardBinding> implements View.OnClickListener {

    /**
     * Filled from the intent's "bean" extra, which is parsed from JSON by the serialization
     * service ARouter finds. It stays null when no such service is registered.
     */
    @Autowired
    public CommodityInfo bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before bean is read, because until then the field is null.
        injectARouter();

        if (bean == null) {
            // 意外情况
            finish();
            // The return matters because finish does not stop onCreate, so the setup below would
            // otherwise read a null bean.
            return;
        }

        vb.tvSn.setText(bean.snNumber);
        vb.ivGoodsPicture.loadNetworkImage(bean.productCover);
        vb.tvGoodsName.setText(bean.productName);
        vb.tvGoodsSkus.setText(bean.productSku);
        vb.tvGoodsPrice.setText(getString(R.string.fl_n_rmb, NumberUtil.formatMoney(bean.freezeAmount)));
        vb.tvGoodsAmount.setText("x1");

        // Only btnConfirm is registered, so onClick needs no id check.
        vb.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The loading indicator is closed in both callbacks, so each path must keep its
        // dismissLoading call.
        showLoading();
        InsuranceCardApi.activateWarrantyCard(bean.snNumber, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult result) {
                // The event is posted before navigating, so subscribers learn of the activation
                // even though this page then finishes.
                EventBusUtil.post(new ActivateInsuranceCardEvent());
                dismissLoading();
                ARouterUtil.navigationToActivateInsuranceCardSuccessActivity();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                T.showLong(msg);
            }
        });
    }
}
