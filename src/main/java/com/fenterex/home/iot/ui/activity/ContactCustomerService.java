/*
 * Loads the customer service phone number and WeChat id when the screen opens, and lets the user
 * call that number or copy the id. The empty-data view follows the load state, and its retry runs
 * the same load again. Both buttons do nothing until a load has set bean.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.CustomerServiceContactBean;
import com.fenterex.home.iot.databinding.ActivityContactCustomerServiceBinding;
import com.fenterex.home.iot.ui.dialog.WechatCopiedDialog;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.util.ClipboardUtil;
import org.hg.lib.util.IntentUtil;

/**
 * 联系客服
 */
@Route(path = "/app/ContactCustomerServiceActivity")
public class ContactCustomerService extends VBBaseActivity<ActivityContactCustomerServiceBinding> implements View.OnClickListener {

    /**
     * Null until a load succeeds, then set to whatever data the server returned, which may itself
     * be null.
     */
    public CustomerServiceContactBean bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnCallDirectly.setOnClickListener(this);
        vb.btnCopyWechat.setOnClickListener(this);
        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                load();
            }
        });

        // First load; retries from the empty view call the same method.
        load();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnCallDirectly) {
            if (bean != null) {
                IntentUtil.toPhoneCall(this, bean.phone_number);
            }
        } else if (id == R.id.btnCopyWechat) {
            // The id is copied first, then a dialog tells the user it was copied.
            if (bean != null) {
                //复制微信号
                ClipboardUtil.copy(this, bean.wechat_number);
                //提示已复制
                WechatCopiedDialog dialog = new WechatCopiedDialog(this);
                dialog.show();
            }
        }
    }

    /**
     * 加载数据
     */
    private void load() {
        // Puts the empty view into its loading state before the request, so a retry clears an
        // earlier failed state.
        vb.emptyDataView.onStartLoad();
        showLoading();
        UserApi.getCustomerServiceContactWays(new BaseResponseCallback<BaseResult<CustomerServiceContactBean>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<CustomerServiceContactBean> baseResult) {
                // Success replaces bean even when data is null, and the empty view still reports
                // success.
                bean = baseResult.data;
                vb.emptyDataView.onLoadSuccess();
                dismissLoading();
            }

            @Override
            public void onFailure(String msg) {
                vb.emptyDataView.onLoadFailed();
                dismissLoading();
            }
        });
    }
}
