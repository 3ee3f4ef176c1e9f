/*
 * Shows the experience earnings for one commodity. After reading commodityId from the intent, it
 * fetches the detail, stores it in bean and writes three reward amounts into the views. A missing
 * id closes the screen before any request is made.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ExperienceDailyBean;
import com.fenterex.home.iot.databinding.ActivityExperienceOrderDetailBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.T;

import org.hg.lib.util.NumberUtil;

@Route(path = "/mall/ExperienceOrderDetailActivity")
public class ExperienceOrderDetailActivity extends VBBaseActivity<ActivityExperienceOrderDetailBinding> {

    @Autowired
    public long commodityId;

    public ExperienceDailyBean bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectARouter();

        // Zero is what remains when the extra is absent, so there is nothing to fetch.
        if (commodityId == 0) {
            finish();
            return;
        }

        load();
    }

    public void load() {
        showLoading();
        MallApi.getMyExperienceDetail(commodityId, new BaseResponseCallback<BaseResult<ExperienceDailyBean>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<ExperienceDailyBean> result) {
                bean = result.data;

                // A success with no data leaves the views as they were but still hides the loading
                // indicator.
                if (bean != null) {
                    refreshViews();
                }
                dismissLoading();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                T.showLong(msg);
            }
        });
    }

    private void refreshViews() {
        // Each amount string is parsed with 0 as the fallback and then formatted as money, so a
        // value that fails to parse shows as a formatted zero after the plus sign.
        vb.tvPrivateExperienceProfit.setText(String.format("+ %s", NumberUtil.formatMoney(NumberUtil.parseDouble(bean.experienceGold, 0d))));
        vb.tvPublicExperienceProfit.setText(String.format("+ %s", NumberUtil.formatMoney(NumberUtil.parseDouble(bean.publicReward, 0d))));
        vb.tvRecommendExperienceProfit.setText(String.format("+ %s", NumberUtil.formatMoney(NumberUtil.parseDouble(bean.presentReward, 0d))));
    }
}
