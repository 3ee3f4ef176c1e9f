/*
 * Shows a small menu with device-management and room-management entries for the current home,
 * placed beside an anchor view. Both entries close the popup first. They navigate through
 * ARouterUtil only when TuyaSdkUtil reports a current home; otherwise the tap just closes the
 * menu.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.PopupWindowHomeDevicesOptionBinding;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;

import org.hg.lib.util.UIUtil;

//设备选项管理弹框
public class HomeDevicesOptionPopupWindow extends VBBasePopupWindow<PopupWindowHomeDevicesOptionBinding>
        implements View.OnClickListener {

    public HomeDevicesOptionPopupWindow(Activity context) {
        super(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        vb.btnDeviceManagement.setOnClickListener(this);
        vb.btnRoomManagement.setOnClickListener(this);
    }

    /**
     * The x offset is negative, by the content width plus 8 dp, with END gravity, which shifts the
     * popup toward the start side of the anchor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor,
                -(UIUtil.getViewWidth(getContentView()) + UIUtil.dp2px(getContentView().getContext(), 8F)),
                0,
                Gravity.END);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDeviceManagement:
                dismiss();
                if (TuyaSdkUtil.getCurrentHome() != null) {
                    ARouterUtil.navigationToCurrentTuyaHomeDeviceManagementActivity();
                }
                break;

            case R.id.btnRoomManagement:
                dismiss();
                if (TuyaSdkUtil.getCurrentHome() != null) {
                    // The room screen needs the current home's id, read again after the null
                    // check.
                    ARouterUtil.navigationToTuyaRoomManagementActivity(TuyaSdkUtil.getCurrentHome().getHomeId());
                }
                break;
        }
    }

}
