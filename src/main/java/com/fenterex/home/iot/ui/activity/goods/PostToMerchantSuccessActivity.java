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
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ExpressCompanyBean;
import com.fenterex.home.iot.databinding.ActivityPostToMerchantBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递信息
 */
@Route(path = "/mall/PostToMerchantSuccessActivity")
public class PostToMerchantSuccessActivity extends VBBaseActivity<ActivityPostToMerchantBinding> implements View.OnClickListener {
    /**
     * Zero is the default when the "workId" extra is absent, and it closes this screen in
     * onCreate.
     */
    @Autowired
    public long workId;
    public ExpressCompanyBean expressCompanyBean;
    /**
     * Cached after the first successful load and reused by later taps on the picker.
     */
    public List<ExpressCompanyBean> expressCompanyBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (workId == 0) {
            finish();
            return;
        }
        vb.btnSelectExpressCompany.setOnClickListener(this);
        vb.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSelectExpressCompany:
                loadAndShowExpressCompanys();
                break;
            case R.id.btnConfirm:
                verifyAndSubmit();
                break;
        }
    }

    private void loadAndShowExpressCompanys() {
        // An empty server list is never cached, so each tap asks again.
        if (expressCompanyBeans.size() == 0) {
            showLoading();
            // The callback is tied to the lifecycle, so replies that arrive after destruction do
            // not update the views.
            MallApi.getCommonExpressCompanys(new BaseResponseCallback<BaseResult<List<ExpressCompanyBean>>>(getLifecycle()) {
                @Override
                public void onResultSuccess(BaseResult<List<ExpressCompanyBean>> data) {
                    dismissLoading();
                    expressCompanyBeans.clear();
                    expressCompanyBeans.addAll(data.data);
                    showExpressCompanys();
                }

                @Override
                public void onFailure(String failMessage) {
                    dismissLoading();
                    T.showLong(failMessage);
                }
            });
        } else {
            showExpressCompanys();
        }
    }

    private void showExpressCompanys() {
        // The popup works from this copy, so a clicked position always indexes the list that was
        // shown.
        List<ExpressCompanyBean> datas = new ArrayList<>(expressCompanyBeans);
        List<String> items = new ArrayList<>();
        for (ExpressCompanyBean bean : datas) {
            items.add(bean.name);
        }
        SingleChoiceBottomPopupWindow window = new SingleChoiceBottomPopupWindow(this, items, new SingleChoiceBottomPopupWindow.OnItemClickListener() {
            @Override
            public void onClickItem(int position, String item) {
                expressCompanyBean = datas.get(position);
                vb.tvExpressCompanyName.setText(expressCompanyBean.name);
            }
        });
        window.showAsPopup();
    }

    private void verifyAndSubmit() {
        // Validation order: the company first, then the trimmed express number.
        if (expressCompanyBean == null) {
            T.showLong(R.string.ptm_select_express_company_name);
            return;
        }
        String expressNo = vb.etExpressNo.getText().toString().trim();
        if (TextUtils.isEmpty(expressNo)) {
            T.showLong(R.string.ptm_input_express_no);
            return;
        }
        submit(expressCompanyBean, expressNo);
    }

    private void submit(ExpressCompanyBean expressCompanyBean, String expressNo) {
        showLoading();
        // A null lifecycle means the reply is handled even after the screen is gone.
        MallApi.postToMerchant(workId, expressNo, expressCompanyBean, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult data) {
                dismissLoading();
                // No result code is set here. The screen closes and navigates to this same success
                // route again.
                finish();
                ARouterUtil.navigationToPostToMerchantSuccessActivity();
            }

            @Override
            public void onFailure(String failMessage) {
                dismissLoading();
                T.showLong(failMessage);
            }
        });
    }
}
