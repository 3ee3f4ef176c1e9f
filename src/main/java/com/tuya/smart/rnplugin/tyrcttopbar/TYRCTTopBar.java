/*
 * Creates the native Toolbar for React Native panels, titled at first with the panel device's
 * name, and applies the showBackIcon, showRightMenu and title props. Back and menu clicks use the
 * current activity of the application context kept from construction, so they act on whichever
 * activity is current when the click happens.
 */
package com.tuya.smart.rnplugin.tyrcttopbar;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.tuya.sdk.panel.base.presenter.TuyaPanel;
import com.tuya.smart.android.panel.api.ITuyaPressedRightMenuListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TYRCTTopBar extends AbsRCTTopBar{
    public ReactApplicationContext mContext;
    public TYRCTTopBar(ReactApplicationContext context){
        mContext = context;
    }

    @Override
    public Toolbar createViewInstance(ThemedReactContext reactContext) {
        Activity activity = reactContext.getCurrentActivity();
        Toolbar toolbar = new Toolbar(reactContext);
        toolbar.setPopupTheme(R.style.ToolbarPopupTheme);
        toolbar.setTitleTextAppearance(reactContext, R.style.toolbar_action_text);
        // When no device matches the id, the title stays an empty string.
        String devId = PanelActivityParameterUtil.getPanelDeviceID(activity);
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        String deviceName = "";
        if (deviceBean != null) {
            deviceName = deviceBean.getName();
        }
        toolbar.setTitle(deviceName);
        return toolbar;
    }

    @Override
    @ReactProp(name = "showBackIcon")
    public void setShowBackIcon(Toolbar view , boolean showBackIcon){
        // A false value does nothing, so an icon set earlier stays in place.
        if (showBackIcon){
            view.setNavigationIcon(R.drawable.tysmart_back_white);
            view.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes the current activity only when there is one and it is not already
                    // finishing.
                    if (mContext.getCurrentActivity() != null && !mContext.getCurrentActivity().isFinishing()) {
                        mContext.getCurrentActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    @ReactProp(name = "showRightMenu")
    public void setShowRightMenu(Toolbar view , boolean showRightMenu){
        // With false the menu stays empty, but a click listener set by an earlier true value stays
        // attached.
        view.getMenu().clear();
        if (showRightMenu){
            // The menu is cleared above, so each true value inflates the items only once.
            view.inflateMenu(R.menu.toolbar_default);
            view.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Passes the current activity's device id and group id to the registered
                    // listener, if there is one. Returning false reports the click as not
                    // consumed.
                    ITuyaPressedRightMenuListener listener = TuyaPanel.getInstance().getPressedRightMenuListener();
                    if (listener != null) {
                        listener.onPressedRightMenu(PanelActivityParameterUtil.getPanelDeviceID(mContext.getCurrentActivity()), PanelActivityParameterUtil.getGroupId(mContext.getCurrentActivity()));
                    }
                    return false;
                }
            });
        }
    }

    @Override
    @ReactProp(name = "title")
    public void setTitle(Toolbar view, String title){
        view.setTitle(title);
    }

    @Override
    public String getName() {
        return "TYRCTTopBar";
    }
}
