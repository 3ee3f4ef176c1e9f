/*
 * Confirms a successful card activation. Its only control, btnNext, opens the insurance card list
 * and closes this page.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.databinding.ActivityActivateInsuranceCardSuccessBinding;
import com.fenterex.home.iot.util.ARouterUtil;

@Route(path = "/insurance/ActivateInsuranceCardSuccessActivity")
public class ActivateInsuranceCardSuccessActivity extends VBBaseActivity<ActivityActivateInsuranceCardSuccessBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtil.navigationToInsuranceCardListActivity();
                // Finishing here keeps this confirmation out of the back stack behind the card
                // list.
                finish();
            }
        });
    }
}
