/*
 * Collects a merchant registration made up of a name, a phone number and a province/city/area
 * choice, and submits it with a shop flag of 1 or 0 taken from isShop. The area is chosen in a
 * popup that stores the three selected beans, shows their names and marks the form modified. Both
 * the submit button and the inherited saveChanges hook go through verifyAndSubmit. That method
 * checks the fields in order, stops at the first failure with a toast, then posts the request. On
 * success a dialog is shown, and dismissing it closes the activity.
 */
package com.fenterex.home.iot.ui.activity.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityMerchantRegisterBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.AddressAreaChoosePopupWindow;
import com.fenterex.home.iot.ui.dialog.MerchantRegisterSuccessDialog;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;

@Route(path = "/app/MerchantRegisterActivity")
public class MerchantRegisterActivity extends VBBaseActivity<ActivityMerchantRegisterBinding>
        implements View.OnClickListener {

    /**
     * Read from the "isShop" boolean extra; when the extra is absent it keeps its current value,
     * false by default.
     */
    @Autowired
    public boolean isShop;

    /**
     * These three are always set together by the area popup, and their codes are sent with the
     * registration.
     */
    public AddressAreaChoosePopupWindow.AddressBean provinceBean;
    public AddressAreaChoosePopupWindow.AddressBean cityBean;
    public AddressAreaChoosePopupWindow.AddressBean areaBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        vb.tvCity.setOnClickListener(this);
        vb.ivCityMore.setOnClickListener(this);
        vb.btnContactCustomerService.setOnClickListener(this);
        vb.btnSubmitInfo.setOnClickListener(this);
    }

    @Override
    public void initStatusBar() {
        transparencyStatusBar();
    }

    @Override
    public void saveChanges() {
        verifyAndSubmit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCity:
            case R.id.ivCityMore: {
                new AddressAreaChoosePopupWindow(this, new AddressAreaChoosePopupWindow.OnAreaSelectedListener() {
                    @Override
                    public void onAreaSelected(AddressAreaChoosePopupWindow.AddressBean province,
                                               AddressAreaChoosePopupWindow.AddressBean city,
                                               AddressAreaChoosePopupWindow.AddressBean area) {
                        provinceBean = province;
                        cityBean = city;
                        areaBean = area;
                        // Shows the three names separated by spaces, for example "A B C"; this
                        // text is what gets submitted as the city string.
                        vb.tvCity.setText(String.format("%s %s %s", province.name, city.name, area.name));
                        // Sets the modified flag inherited from the base activity, so its save
                        // handling treats the form as changed.
                        mIsModified = true;
                    }
                }).showAsPopup();
                break;
            }
            case R.id.btnContactCustomerService: {
                ARouterUtil.navigationToContactCustomerServiceActivity();
                break;
            }
            case R.id.btnSubmitInfo: {
                verifyAndSubmit();
                break;
            }
            default:
                break;
        }
    }

    private void verifyAndSubmit() {
        // A null text counts as empty, and trimming makes whitespace-only input fail the check.
        String name = vb.etName.getText() == null ? "" : vb.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showLong(R.string.register_hint_name);
            return;
        }
        String phone = vb.etPhone.getText() == null ? "" : vb.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.showLong(R.string.register_hint_phone);
            return;
        }
        // A phone number that is present but invalid gets its own message, separate from the
        // empty-phone message.
        if (!StringUtil.isPhoneValid(phone)) {
            T.showLong(R.string.common_input_right_phone);
            return;
        }
        String city = vb.tvCity.getText() == null ? "" : vb.tvCity.getText().toString().trim();
        // The displayed city text is submitted as is, together with the province, city and area
        // codes from the stored beans.
        if (TextUtils.isEmpty(city)) {
            T.showLong(R.string.register_hint_city);
            return;
        }
        // The loading indicator shown here is dismissed on both the success path and the failure
        // path.
        showLoading();
        UserApi.merchantRegister(name, phone, city,
                provinceBean.code, cityBean.code, areaBean.code,
                isShop ? 1 : 0,
                new BaseResponseCallback<BaseResult>(getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult data) {
                        MerchantRegisterActivity.this.dismissLoading();
                        // The activity finishes only when the success dialog is dismissed, not as
                        // soon as the request succeeds.
                        new MerchantRegisterSuccessDialog(MerchantRegisterActivity.this.getActivity(), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MerchantRegisterActivity.this.finish();
                            }
                        }).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        MerchantRegisterActivity.this.dismissLoading();
                        // On failure the form stays as entered, so the user can correct it and
                        // submit again.
                        T.showLong(message);
                    }
                });
    }
}
