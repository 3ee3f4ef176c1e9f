/*
 * Lets the user send a tracking number and express company for the work item given by workId. The
 * first tap on the company button fetches the list through MallApi and caches it in
 * expressCompanyBeans; later taps reuse the cache and open a bottom popup whose choice sets
 * expressCompanyBean. The confirm button checks that a company is chosen and the number is not
 * blank, then posts workId, number and company; on success the screen returns RESULT_OK, closes
 * and opens the success screen.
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
@Route(path = "/mall/PostToMerchantActivity")
public class PostToMerchantActivity extends VBBaseActivity<ActivityPostToMerchantBinding> implements View.OnClickListener {
    @Autowired
    public long workId;
    public ExpressCompanyBean expressCompanyBean;
    /**
     * Company list cache; empty means it has not been loaded, so an empty server reply makes each
     * tap request it again.
     */
    public List<ExpressCompanyBean> expressCompanyBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // A zero workId means no work item was passed, so the screen closes before any listener is
        // set.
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
        if (expressCompanyBeans.size() == 0) {
            showLoading();
            MallApi.getCommonExpressCompanys(new BaseResponseCallback<BaseResult<List<ExpressCompanyBean>>>(getLifecycle()) {
                @Override
                public void onResultSuccess(BaseResult<List<ExpressCompanyBean>> data) {
                    dismissLoading();
                    // Clearing first keeps the cache from doubling when a second tap started
                    // another request before the first answered.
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
        // The popup works on this copy, so the position it reports indexes the same order used to
        // build the labels.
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
        if (expressCompanyBean == null) {
            T.showLong(R.string.ptm_select_express_company_name);
            return;
        }
        // Trimmed, so a number made only of spaces counts as empty.
        String expressNo = vb.etExpressNo.getText().toString().trim();
        if (TextUtils.isEmpty(expressNo)) {
            T.showLong(R.string.ptm_input_express_no);
            return;
        }
        submit(expressCompanyBean, expressNo);
    }

    private void submit(ExpressCompanyBean expressCompanyBean, String expressNo) {
        showLoading();
        MallApi.postToMerchant(workId, expressNo, expressCompanyBean, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult data) {
                dismissLoading();
                // The result is set before finish so the caller receives RESULT_OK; the success
                // screen is opened after that.
                setResult(RESULT_OK);
                finish();
                ARouterUtil.navigationToPostToMerchantSuccessActivity();
            }

            @Override
            public void onFailure(String failMessage) {
                // On failure the loading indicator is hidden and the server message shown, while
                // the entered company and number stay for another try.
                dismissLoading();
                T.showLong(failMessage);
            }
        });
    }
}
