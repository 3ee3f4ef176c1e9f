/*
 * Exposes a React Native module to JavaScript that supplies phone and account details, battery and
 * wake-lock control, network and Wi-Fi info, loading spinners, dialogs, sharing and navigation.
 * Subclasses fill the base part of the mobile-info map and the fixed keys are added here; the map
 * is sent both as a module constant and through a callback method. Battery and wake-lock calls go
 * through a presenter that is built lazily for the current activity and dropped when the host is
 * destroyed. Many UI calls are posted to the UI thread, and most activity-bound calls first check
 * that the current activity exists and is not finishing.
 */
package com.tuya.smart.rnplugin.tyrctpublicmanager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.common.utils.WiFiUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.utils.TYRCTCommonUtil;
import com.tuya.smart.rnplugin.rnpluginapi.RNAPIUtil;
import com.tuya.smart.rnplugin.tyrctpublicmanager.adapter.SimpleListAdapter;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.CommonUtil;
import com.tuya.smart.utils.DialogUtil;
import com.tuya.smart.utils.ProgressUtil;
import com.tuya.smart.utils.TyCommonUtil;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;
import com.tuyasmart.stencil.utils.TimeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

abstract public class BaseTYRCTPublicManager extends ReactContextBaseJavaModule implements ITYRCTPublicManagerSpec, LifecycleEventListener, ReactModuleWithSpec {

    public BaseTYRCTPublicManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, so changing it breaks every JS caller.
        return "TYRCTPublicManager";
    }

    @Override
    public void initialize() {
        // Without this registration onHostDestroy is never called, and the presenter's receiver,
        // wake lock and event-bus subscription are not released from here.
        getReactApplicationContext().addLifecycleEventListener(this);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // Built when the constants are requested, so values such as the timestamp reflect that
        // moment; getMobileInfo builds a fresh map on each call.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("mobileInfo", getMobileInfoInner());
        return constants;
    }

    private Map<String, Object> getMobileInfoInner() {
        Map<String, Object> mobileInfo = new HashMap<>();
        // The subclass writes its entries first, so any key it shares with the fixed keys below is
        // overwritten.
        getMobileBaseInfo(mobileInfo);
        mobileInfo.put("os", "Android");
        mobileInfo.put("osSystem", Build.VERSION.RELEASE);
        mobileInfo.put("lang", TuyaUtil.getLang(MicroContext.getApplication()));
        mobileInfo.put("ele", "");
        mobileInfo.put("platform", Build.MODEL);
        mobileInfo.put("countryCode", TyCommonUtil.getCountryCode(MicroContext.getApplication(), ""));
        // phoneCode is present only when the user instance returns a non-null user, so JS must
        // treat that key as optional.
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (null != user) {
            mobileInfo.put("phoneCode", user.getPhoneCode());
        }
        mobileInfo.put("service", TuyaSmartNetWork.getRegion());
        mobileInfo.put("appRnVersion", RNAPIUtil.getAPPRNVersion());
        mobileInfo.put("googleMap", TuyaSdk.isForeginAccount());
        // Time is taken from TimeStampManager rather than the device clock.
        mobileInfo.put("t", TimeStampManager.instance().getCurrentTimeStamp());
        TimeZone timeZone = TimeZone.getDefault();
        // timezoneId is added only when a default time zone is returned.
        if (null != timeZone) {
            mobileInfo.put("timezoneId", timeZone.getID());
        }
        return mobileInfo;
    }

    /**
     * Created by getPresenter and cleared in onHostDestroy, so read it through getPresenter; a
     * direct read may see null.
     */
    public TYRCTPublicPresenter mPresenter;

    /**
     * These spec methods are left empty here, so the calls have no effect unless a subclass
     * overrides them.
     */
    @Override
    public void linkMember(ReadableMap params) {

    }

    @Override
    public void addMember(ReadableMap params) {

    }

    @Override
    public void networkStateChange(ReadableMap params) {

    }

    @Override
    public void audioRecorderChange(ReadableMap params) {

    }

    @Override
    public void scanResult(ReadableMap params) {

    }

    @Override
    public void enterForegroundEvent(ReadableMap params) {

    }

    @Override
    public void enterBackgroundEvent(ReadableMap params) {

    }

    @ReactMethod
    @Override
    public void registerReceiver(String param) {
        // A null presenter (no current activity or no active bridge) makes the call return
        // silently.
        if (getPresenter() == null) {
            return;
        }
        getPresenter().registerReceiver(param);
    }

    @ReactMethod
    @Override
    public void unregisterReceiver(String param) {
        if (getPresenter() == null) {
            return;
        }
        getPresenter().unregisterReceiver(param);
    }

    @ReactMethod
    @Override
    public void battery(Callback callback) {
        // When there is no presenter the callback is never invoked.
        if (getPresenter() == null) {
            return;
        }
        // Registering is a no-op once the receiver exists. The value sent is whatever the
        // presenter's model holds now; it changes only when a battery event reaches the presenter,
        // so an early call can return the model's initial state.
        getPresenter().registerReceiver(TYRCTPublicPresenter.RECEIVER_BATTERY);
        callback.invoke(getPresenter().getInfo().getPercent());
    }

    @ReactMethod
    @Override
    public void screenAlwaysOn(boolean params) {
        if (getPresenter() == null) {
            return;
        }
        // true acquires and false releases the presenter's partial wake lock.
        getPresenter().cpuAlwaysOn(params);
    }

    @ReactMethod
    @Override
    public void deviceIsCharging(Callback callback) {
        if (getPresenter() == null) {
            return;
        }
        getPresenter().registerReceiver(TYRCTPublicPresenter.RECEIVER_BATTERY);
        callback.invoke(getPresenter().getInfo().isCharge());
    }

    @ReactMethod
    @Override
    public void getNetworkType(final Callback callback) {
        WritableMap netInfo = Arguments.createMap();
        // The type string is upper-cased before sending; for example "wifi" becomes "WIFI".
        netInfo.putString("type", NetworkUtil.getNetConnType(MicroContext.getApplication()).toUpperCase());
        callback.invoke(netInfo);
    }

    @ReactMethod
    @Override
    public void showLoading(final ReadableMap param) {
        // The activity is captured on the calling thread, but the check inside the runnable runs
        // later on the UI queue, when the activity may have started finishing.
        final Activity activity = getCurrentActivity();
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A missing title shows the spinner with an empty string.
                if (param.hasKey("title")) {
                    ProgressUtil.showLoading(getCurrentActivity(), param.getString("title"));
                }else {
                    ProgressUtil.showLoading(getCurrentActivity(), "");
                }
                // dimAmount defaults to 0.3 and alpha to 0.6 when the keys are absent. JS numbers
                // arrive as doubles and are narrowed to float.
                float dimAmount = param.hasKey("dimAmount") ? (float) param.getDouble("dimAmount") : 0.3f;
                float alpha = param.hasKey("alpha") ? (float) param.getDouble("alpha") : 0.6f;
                ProgressUtil.setAlpha(dimAmount, alpha);
            }
        });

    }

    @ReactMethod
    @Override
    public void hideLoading() {
        // Posting to the same UI queue as showLoading means a hide issued after a show runs after
        // it.
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                ProgressUtil.hideLoading();
            }
        });
    }

    @ReactMethod
    @Override
    public void back() {
        final Activity activity = getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            getReactApplicationContext().runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                    // The transition is overridden right after finish so that the slide animation
                    // applies to this exit.
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });
        }
    }

    @ReactMethod
    @Override
    public void jumpTo(String url) {
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            // The URL is handed to the router with the live activity; nothing happens without one.
            UrlRouter.execute(getCurrentActivity(), url);
        }
    }

    @ReactMethod
    @Override
    public void setSystemBarColor(final String color) {
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            getReactApplicationContext().runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.initSystemBarColor(getCurrentActivity(), color, false);
                }
            });
        }
    }

    @ReactMethod
    @Override
    public void getMobileInfo(Callback callback) {
        // Unlike the constant, this map is rebuilt on each call, so "t" and the other values are
        // current.
        callback.invoke(getMobileInfoInner());
    }


    @ReactMethod
    @Override
    public void showPromptDialog(String title, String message, String defaultText, final Callback confirmCallBack, final Callback cancelCallback) {
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            // The dialog is built on the calling thread rather than posted to the UI queue. Each
            // button dismisses the dialog first; confirm passes the entered text and cancel passes
            // nothing.
            DialogUtil.simpleInputDialog(getCurrentActivity(), title, message, defaultText, false, new DialogUtil.SimpleInputDialogInterface() {
                @Override
                public void onPositive(DialogInterface dialog, String name) {
                    dialog.dismiss();
                    confirmCallBack.invoke(name);

                }

                @Override
                public void onNegative(DialogInterface dialog) {
                    dialog.dismiss();
                    cancelCallback.invoke();
                }
            });
        }
    }

    @ReactMethod
    @Override
    public void bottomListDialog(final ReadableArray dataArray, String title, final Callback confirmCallback) {
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            LayoutInflater inflater = (LayoutInflater) getReactApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated without a parent because customBottomDialog later installs it
            // as the dialog's content.
            ViewGroup tempLayout = (ViewGroup) inflater.inflate(R.layout.dialog_bottom_list, null);
            final Dialog dialog = new Dialog(getCurrentActivity(), R.style.Theme_CustomDialog_Fullscreen_Animation);
            ListView listView = (ListView) tempLayout.findViewById(R.id.list_view);
            final SimpleListAdapter adapter = new SimpleListAdapter(getCurrentActivity());
            // The parsed list and the title go to the adapter, and clicks are resolved back
            // through adapter.getItem by position.
            adapter.setData(TYRCTCommonUtil.parseToList(dataArray), title);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog closes on any item click, but only a String item reaches
                    // confirmCallback. The cancel button below only dismisses and calls back
                    // nothing.
                    dialog.dismiss();
                    Object object = adapter.getItem(position);
                    if (object instanceof String) {
                        if (confirmCallback != null) {

                            confirmCallback.invoke((String) object);
                        }
                    }
                }
            });

            tempLayout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            com.tuyasmart.stencil.utils.DialogUtil.customBottomDialog(dialog, tempLayout, getCurrentActivity());
        }
    }

    @ReactMethod
    @Override
    public void is24Hour(Callback callback) {
        callback.invoke(TimeUtil.is24Hour(MicroContext.getApplication()));
    }

    @ReactMethod
    @Override
    public void showEditDialog(final String title, final String editString, final Callback confirmCallback, Callback cancelCallback) {
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            // This path uses the activity's runOnUiThread instead of the React UI queue.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The input starts with editString, and the confirmed content is passed to
                    // confirmCallback.
                    FamilyDialogUtils.showInputNotEmptyDialog(getCurrentActivity(), title, "", "", editString, getCurrentActivity().getString(R.string.save), getCurrentActivity().getString(R.string.cancel), new FamilyDialogUtils.SaveListener() {
                        @Override
                        public boolean onConfirm(String content) {
                            confirmCallback.invoke(content);
                            return true;
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });

        }
    }

    @ReactMethod
    @Override
    public void shareMsg(ReadableMap params) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        String imagePath = "";
        // The image path is optional; without it, or with an empty one, the share is plain text.
        if (params.hasKey("imagePath")) imagePath = params.getString("imagePath");
        if (imagePath != null && !imagePath.equals("")) {
            imagePath = imagePath.replace("file://", "");
            File file = new File(imagePath);
            // A path that is missing or points to a directory falls back to text/plain and
            // attaches no stream.
            if (file.exists() && file.isFile()) {
                shareIntent.setType("image/jpg");
                Uri uri = TyCommonUtil.fromFile(MicroContext.getApplication(), file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                shareIntent.setType("text/plain");
            }
        } else {
            shareIntent.setType("text/plain");
        }
        if (params.hasKey("text")) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, params.getString("text"));
        }
        if (params.hasKey("url")) {
            // Both keys use EXTRA_TEXT, so when text and url are both given, url replaces text.
            shareIntent.putExtra(Intent.EXTRA_TEXT, params.getString("url"));
        }

        try {
            // NEW_TASK is required because the chooser is started from the application context
            // rather than an activity. Any exception from the launch is ignored.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception e) {

        }
    }

    @ReactMethod
    @Override
    public void simpleConfirmDialog(final String title, final String msg, final Callback confirmCallback, final Callback cancelCallback) {
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            getReactApplicationContext().runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    // Each button maps to exactly one of the two callbacks.
                    FamilyDialogUtils.showConfirmAndCancelDialog(getCurrentActivity(), title, msg, new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            confirmCallback.invoke();
                        }

                        @Override
                        public void onCancelClick() {
                            cancelCallback.invoke();
                        }
                    });
                }
            });
        }
    }

    @ReactMethod
    @Override
    public void simpleTipDialog(final String msg, final Callback confirmCallback) {
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            getReactApplicationContext().runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    // The title comes from a string resource, and only a confirm listener is
                    // attached.
                    FamilyDialogUtils.showConfirmAndCancelDialog(getCurrentActivity(), getCurrentActivity().getString(R.string.ty_simple_confirm_title), msg, new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            confirmCallback.invoke();
                        }
                    });
                }
            });
        }
    }

    @ReactMethod
    @Override
    public void getWiFiSsid(final Callback callback) {
        final WritableMap params = Arguments.createMap();
        // The SSID defaults to empty. JS gets it empty when there is no activity, the permission
        // is denied, Wi-Fi is off or the SSID is unknown.
        params.putString("WIFI_SSID", "");
        // Set when the answer is deferred to the permission listener, so the final invoke below is
        // skipped and the callback fires once.
        boolean permissionRequest = false;
        final Activity activity = getCurrentActivity();
        if (activity != null) {
            CheckPermissionUtils permissionUtils = new CheckPermissionUtils(getCurrentActivity());
            // On API 26 and later reading the SSID here needs fine location. If it is missing and
            // the activity can request permissions, the reply waits for the result. If the
            // activity cannot request them, the empty SSID is returned at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !permissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (activity instanceof PermissionAwareActivity) {
                    ((PermissionAwareActivity) activity).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11376, new PermissionListener() {
                        @Override
                        public boolean onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
                            // The listener acts only on its own request code and builds its own
                            // map. It scans the result arrays for fine location and reads the SSID
                            // only if that entry was granted.
                            if (code == 11376) {
                                WritableMap params = Arguments.createMap();
                                params.putString("WIFI_SSID", "");
                                for (int i = 0; i < permissions.length; i++) {
                                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                            getSsId(params, activity);
                                            break;
                                        }
                                    }
                                }
                                callback.invoke(params);
                                return true;
                            }
                            // Results for other request codes are also reported as handled,
                            // without invoking the callback.
                            return true;
                        }
                    });
                    permissionRequest = true;
                }
            } else {
                getSsId(params, activity);
            }
        }
        if (!permissionRequest) {
            callback.invoke(params);
        }
    }

    /**
     * Writes the SSID only when it is non-empty, Wi-Fi is on and it is not "<unknown ssid>" in any
     * letter case; otherwise the caller's empty default stays.
     */
    private void getSsId(WritableMap params, Activity context) {
        String ssid = WiFiUtil.getCurrentSSID(context);
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!TextUtils.isEmpty(ssid) && WiFiUtil.isWifiOpen(manager) && !ssid.toLowerCase().equals("<unknown ssid>")) {
            params.putString("WIFI_SSID", ssid);
        }
    }

    /**
     * Called first by getMobileInfoInner to add subclass entries before the fixed keys.
     */
    public abstract void getMobileBaseInfo(Map<String, Object> map);

    /**
     * Creates the presenter on first use, once there is a current activity and an active bridge;
     * it keeps that activity until onHostDestroy clears it.
     */
    public TYRCTPublicPresenter getPresenter() {
        if (mPresenter == null && getCurrentActivity() != null && getReactApplicationContext().hasActiveCatalystInstance()) {
            mPresenter = new TYRCTPublicPresenter(getCurrentActivity());
        }
        return mPresenter;
    }

    /**
     * Resume and pause are not handled; only destroy releases resources.
     */
    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {
        // Unregisters the battery receiver, releases the wake lock and leaves the event bus.
        // Nulling the field lets the next getPresenter build a presenter for a new activity.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
