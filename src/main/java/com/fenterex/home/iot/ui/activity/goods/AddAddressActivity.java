/*
 * Provides one form screen that both creates and edits a delivery address, chosen by whether the
 * routed editBean extra is present. In edit mode the fields are prefilled from editBean. In add
 * mode the default switch starts on only when no default address exists yet. The area popup fills
 * the province, city and area names and codes. Saving validates the form, calls add or edit on
 * AddressApi, then posts AddressListChangedEvent and finishes.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.AddressApi;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.bean.AddressBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityAddAddressBinding;
import com.fenterex.home.iot.event.AddressListChangedEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.AddressAreaChoosePopupWindow;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;

@Route(path = "/mall/AddAddressActivity")
public class AddAddressActivity extends VBBaseActivity<ActivityAddAddressBinding> implements View.OnClickListener {
    @Autowired
    public boolean hasDefaultAddress;

    @Autowired
    public AddressBean editBean;

    /**
     * Null until picked in the area popup or copied from editBean; saveChanges treats a null area
     * as no area chosen.
     */
    public String province, city, area;
    /**
     * Filled together with the names in onAreaSelected and sent alongside them to AddressApi.
     */
    public String provinceCode, cityCode, areaCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before editBean and hasDefaultAddress are read below; until then they hold
        // their field defaults, null and false.
        injectARouter();

        vb.containerReceiverArea.setOnClickListener(this);

        if (editBean != null) { // 编辑地址
            vb.etReceiverName.setText(editBean.linkman);
            vb.etReceiverPhone.setText(editBean.telphone);
            province = editBean.province;
            city = editBean.city;
            area = editBean.area;
            vb.tvCity.setText(String.format("%s %s %s", province, city, area));
            vb.etAddress.setText(editBean.address);
            vb.switchSetDefault.setChecked(editBean.isDefault());

            setTitle(R.string.am_edit_address);
        } else {// 添加地址
            // Example: opened with hasDefaultAddress false, meaning no default exists yet, the
            // switch starts checked, so this address becomes the default unless the user turns it
            // off.
            vb.switchSetDefault.setChecked(!hasDefaultAddress);

            setTitle(R.string.am_add_address);
        }
        setTitleRightText(R.string.common_save);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The area row is the only click target registered with this listener.
            case R.id.containerReceiverArea:
                new AddressAreaChoosePopupWindow(this, new AddressAreaChoosePopupWindow.OnAreaSelectedListener() {
                    @Override
                    public void onAreaSelected(AddressAreaChoosePopupWindow.AddressBean selectedProvince,
                                               AddressAreaChoosePopupWindow.AddressBean selectedCity,
                                               AddressAreaChoosePopupWindow.AddressBean selectedArea) {
                        province = selectedProvince.name;
                        provinceCode = selectedProvince.code;

                        city = selectedCity.name;
                        cityCode = selectedCity.code;

                        area = selectedArea.name;
                        areaCode = selectedArea.code;

                        vb.tvCity.setText(String.format("%s %s %s",
                                selectedProvince.name, selectedCity.name, selectedArea.name));

                        // Sets the inherited mIsModified flag so that an area change counts as an
                        // edit to the form.
                        mIsModified = true;
                    }
                }).showAsPopup();
                break;
        }
    }

    @Override
    public void onClickTitleRight() {
        saveChanges();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name, phone empty,
     * area chosen, phone format, then street address. So with the area missing and the phone
     * malformed, only the missing area is reported.
     */
    @Override
    public void saveChanges() {
        String receiverName = vb.etReceiverName.getText().toString().trim();
        if (TextUtils.isEmpty(receiverName)) {
            T.showLong(R.string.am_empty_receiver_name);
            return;
        }
        String receiverPhone = vb.etReceiverPhone.getText().toString().trim();
        if (TextUtils.isEmpty(receiverPhone)) {
            T.showLong(R.string.am_empty_receiver_phone);
            return;
        }
        if (area == null) {
            T.showLong(R.string.am_empty_area);
            return;
        }
        if (!StringUtil.isPhoneValid(receiverPhone)) {
            T.showLong(R.string.phone_number_is_not_correct);
            return;
        }
        String address = vb.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            T.showLong(R.string.am_empty_receiver_address);
            return;
        }
        boolean setAsDefault = vb.switchSetDefault.isChecked();

        showLoading();
        // On success the event is posted and this screen closes. On failure the loading indicator
        // is dismissed and the message shown, leaving the form open for another try.
        BaseResponseCallback<BaseResult> callback = new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult result) {
                dismissLoading();
                EventBusUtil.post(new AddressListChangedEvent());
                finish();
            }

            @Override
            public void onFailure(String message) {
                dismissLoading();
                T.showLong(message);
            }
        };
        // A null editBean means add mode; otherwise its id selects the record to overwrite.
        if (editBean == null) {
            AddressApi.addAddress(receiverName,
                    receiverPhone,
                    province,
                    city,
                    area,
                    provinceCode,
                    cityCode,
                    areaCode,
                    address,
                    setAsDefault,
                    callback);
        } else {
            AddressApi.editAddress(editBean.id,
                    receiverName,
                    receiverPhone,
                    province,
                    city,
                    area,
                    provinceCode,
                    cityCode,
                    areaCode,
                    address,
                    setAsDefault,
                    callback);
        }
    }
}
