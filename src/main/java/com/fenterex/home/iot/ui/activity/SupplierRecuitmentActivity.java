/*
 * Collects a supplier application (company name, contact phone, products) and sends it through
 * UserApi.supplierRegister. A tap on the submit button runs verifyAndSubmit. It checks the three
 * fields in order and stops at the first bad one with a long toast. Only when all pass does it
 * show the loading indicator and send the request. Success dismisses loading and opens a success
 * dialog whose dismissal closes the activity. Failure dismisses loading and toasts the server
 * message, leaving the form open for another try.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivitySupplierRecuitmentBinding;
import com.fenterex.home.iot.ui.dialog.MerchantRegisterSuccessDialog;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;

@Route(path = "/app/SupplierRecuitmentActivity")
public class SupplierRecuitmentActivity extends VBBaseActivity<ActivitySupplierRecuitmentBinding>
        implements View.OnClickListener{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.btnContactCustomerService.setOnClickListener(this);
        vb.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initStatusBar() {
        transparencyStatusBar();
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, told apart by view id; clicks from any other id fall
        // through and do nothing.
        int id = v.getId();
        if(id == R.id.btnContactCustomerService){
            ARouterUtil.navigationToContactCustomerServiceActivity();
        } else if(id == R.id.btnSubmit){
            //提交
            verifyAndSubmit();
        }
    }

    private void verifyAndSubmit() {
        // A null Editable is treated as an empty string, and trim means input of only spaces also
        // counts as empty and fails the check below.
        String companyName = vb.etCompanyName.getText() == null ?
                "":vb.etCompanyName.getText().toString().trim();
        if(TextUtils.isEmpty(companyName)){
            T.showLong(R.string.sr_company_name_hint);
            return;
        }
        String contactPhone = vb.etContactPhone.getText() == null ?
                "":vb.etContactPhone.getText().toString().trim();
        if(TextUtils.isEmpty(contactPhone)){
            T.showLong(R.string.sr_company_contact_hint);
            return;
        }
        // The format check runs only after the empty check, so an empty phone gets the contact
        // hint rather than the invalid-phone message; what counts as valid is decided inside
        // StringUtil.isPhoneValid.
        if(!StringUtil.isPhoneValid(contactPhone)){
            T.showLong(R.string.common_input_right_phone);
            return;
        }
        String products = vb.etProducts.getText() == null ?
                "":vb.etProducts.getText().toString().trim();
        if(TextUtils.isEmpty(products)){
            T.showLong(R.string.sr_company_products_hint);
            return;
        }
        //提交
        showLoading();
        UserApi.supplierRegister(companyName, contactPhone, products,
                new BaseResponseCallback<BaseResult>(getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult result) {
                        dismissLoading();

                        // finish() is tied to the dialog's dismissal rather than to showing it, so
                        // the user sees the confirmation before the page closes.
                        new MerchantRegisterSuccessDialog(getActivity(), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        }).show();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissLoading();
                        T.showLong(errorMsg);
                    }
                });
    }
}
