/*
 * Opens each screen of the app through ARouter, with one static helper per destination. Each
 * helper builds a Postcard for a fixed route string, attaches the extras that page reads, and then
 * calls navigation. Helpers that take an Activity and a requestCode call navigation(context,
 * requestCode), so the caller gets the page's result in onActivityResult; the rest start the page
 * without waiting for a result. The class holds no state. Some helpers share a route and differ
 * only in their extras, and a few delegate to build, navigation or
 * navigationToCommonSuccessActivity. Route strings and extra keys must match the target pages
 * exactly, because ARouter resolves both by string.
 */
package com.fenterex.home.iot.util;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import android.support.v4.app.ActivityOptionsCompat; // ARouter 1.5.2 takes the support library's type (no Jetifier here)

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.AddressBean;
import com.fenterex.home.iot.bean.CommodityInfo;
import com.fenterex.home.iot.bean.DeviceType;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.MerchantInfoBean;
import com.fenterex.home.iot.bean.OrderBean;
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.bean.ProductEvaluationBean;
import com.fenterex.home.iot.bean.QuestionBean;
import com.fenterex.home.iot.bean.SharedTaskInfoBean;
import com.fenterex.home.iot.bean.SkuBean;
import com.fenterex.home.iot.bean.TreasureFinancialTaskDetailBean;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;
import com.fenterex.home.iot.bean.WorkOrderBean;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;
import com.fenterex.home.iot.permission.PermissionUtil;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;

import java.util.List;

import org.hg.lib.util.JsonUtil;
import org.me.tuya_lib.bean.TimerWrapper;

/**
 * 路由统一调用方法
 */
public class ARouterUtil {

    /**
     * Single entry point for a raw Postcard, for callers that must add their own extras or options
     * before navigating. ARouter must already be initialised, or getInstance fails.
     */
    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * Opens a route with no extras. Because no context is passed, ARouter starts the page from its
     * own application context and adds a new-task flag, since that context is not an Activity.
     */
    public static void navigation(String path) {
        build(path).navigation();
    }

    /**
     * 欢迎
     */
    public static void navigationToWelcomeActivity() {
        // Goes through navigation(path), so the welcome page receives no extras.
        navigation("/app/WelcomeActivity");
    }

    public static void navigationToTestActivity() {
        // Same extra-free path as the welcome route.
        navigation("/app/TestActivity");
    }

    /**
     * 主界面
     */
    public static void navigationToMainActivity() {
        // Builds the Postcard inline instead of calling navigation(path). The effect is the same:
        // the main page opens with no extras.
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }

    public static void navigationToMainActivity(String custom) {
        // Same route as the no-argument overload, plus a string extra. The main page must read it
        // under the exact key "custom".
        ARouter.getInstance().build("/app/MainActivity")
                .withString("custom", custom)
                .navigation();
    }

    public static void navigationToWebViewActivityWithUrl(String url, String title) {
        // One of two helpers for the same web-view route. This one sends a ready "url"; the
        // dataType variant below sends a type string instead. Either way the page gets one of the
        // two keys alongside "title".
        ARouter.getInstance().build("/app/WebViewActivity")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }

    public static void navigationToWebViewActivityWithDataType(String dataType, String title) {
        // Sends "dataType" and no "url" extra. The page therefore has to work out its content from
        // the type string alone.
        ARouter.getInstance().build("/app/WebViewActivity")
                .withString("dataType", dataType)
                .withString("title", title)
                .navigation();
    }

    public static void navigationToFeedbackActivity() {
        // Plain route with no extras.
        navigation("/app/FeedbackActivity");
    }

    public static void navigationToAboutUsActivity() {
        // Plain route with no extras.
        navigation("/app/AboutUsActivity");
    }

    public static void navigationToMerchantRegisterActivity(boolean isShop) {
        // Forwards isShop unchanged as a boolean extra under the same name. Any branching on it
        // happens in the registration page.
        ARouter.getInstance().build("/app/MerchantRegisterActivity")
                .withBoolean("isShop", isShop)
                .navigation();
    }

    public static void navigationToShareToMomentActivity(String shareContent, GoodsBean bean) {
        // shareContent travels as a plain string. The GoodsBean goes through withObject, so
        // ARouter's serialization service converts it, and the page reads it back as a GoodsBean
        // under "goodsBean".
        ARouter.getInstance().build("/app/ShareToMomentActivity")
                .withString("shareContent", shareContent)
                .withObject("goodsBean", bean)
                .navigation();
    }

    public static void navigationToOfflineStoreListActivity() {
        // Builds the Postcard inline rather than through navigation(path), with the same outcome:
        // no extras.
        ARouter.getInstance().build("/app/OfflineStoreListActivity")
                .navigation();
    }

    public static void navigationToContactCustomerServiceActivity() {
        // Plain route with no extras.
        navigation("/app/ContactCustomerServiceActivity");
    }

    public static void navigationToMessageCenterActivity() {
        // Plain route with no extras. The Tuya message list further down uses a different route
        // and needs an extra.
        navigation("/app/MessageCenterActivity");
    }

    public static void navigationToCommonSuccessActivity(@StringRes int titleResId, @DrawableRes int iconResId,
                                                         @StringRes int subtitleResId, @StringRes int contentResId) {
        // Generic success screen driven entirely by four resource ids, so several flows can share
        // one layout. The ids travel as plain ints. The @StringRes and @DrawableRes annotations
        // are only lint checks, so passing the wrong kind of resource still compiles.
        ARouter.getInstance().build("/app/CommonSuccessActivity")
                .withInt("titleResId", titleResId)
                .withInt("iconResId", iconResId)
                .withInt("subtitleResId", subtitleResId)
                .withInt("contentResId", contentResId)
                .navigation();
    }

    public static void navigationToCompleteWorkOrderSuccessActivity() {
        // Fills the common success page with the after-sale-completed title, icon, subtitle and
        // body. Changing how this screen looks means swapping these four resources, not adding a
        // route.
        navigationToCommonSuccessActivity(R.string.mwo_title_after_sale_completed,
                R.mipmap.ic_work_order_completed_success,
                R.string.mwo_subtitle_after_sale_completed,
                R.string.mwo_after_sale_completed_content);
    }

    public static void navigationToSupplierRecuitmentActivity() {
        // The route text, including its spelling, must match the annotation on the target page
        // character for character, or ARouter finds no destination.
        navigation("/app/SupplierRecuitmentActivity");
    }

    public static void navigationToScanCodeActivity(Activity context, int requestCode) {
        // The scanner opens only from the permission success callback, so this method returns
        // before any navigation happens. If that callback never fires, nothing opens. The Activity
        // is captured by the callback, and it receives the scan result through requestCode.
        PermissionUtil.requestCameraPermission(context, new PermissionUtil.PermissionSuccessCallback() {
            @Override
            public void onSuccess() {
                // Runs later, inside the callback. The captured Activity is both the page that
                // starts the scanner and the one whose onActivityResult gets the result.
                ARouter.getInstance().build("/app/ScanCodeActivity")
                        .navigation(context, requestCode);
            }
        });
    }

    /**
     * 登录页面
     */
    public static void navigationToLoginActivity(boolean openMainActivity) {
        // The flag is forwarded as-is under "openMainActivity". The login page decides what to do
        // with it.
        ARouter.getInstance().build("/user/LoginActivity")
                .withBoolean("openMainActivity", openMainActivity)
                .navigation();
    }

    public static void navigationToBindWechatActivity(Activity context, String openId, String accessToken, int requestCode) {
        // Sends the open id and access token as string extras and starts the page for a result.
        // The calling Activity learns the binding outcome under requestCode.
        ARouter.getInstance().build("/user/BindWechatActivity")
                .withString("openId", openId)
                .withString("accessToken", accessToken)
                .navigation(context, requestCode);
    }

    /**
     * 注册页面
     */
    public static void navigationToRegisterActivity() {
        // Builds inline with no extras, the same as calling navigation(path).
        ARouter.getInstance().build("/user/RegisterActivity")
                .navigation();
    }

    /**
     * 忘记密码页面
     */
    public static void navigationToForgetPasswordActivity() {
        // Plain route with no extras, through the shared navigation helper.
        navigation("/user/ForgetPasswordActivity");
    }

    /**
     * 用户信息详情页面
     */
    public static void navigationToUserDetailActivity() {
        // Plain route with no extras. The page loads the user's details itself rather than
        // receiving them.
        navigation("/user/UserDetailActivity");
    }

    /**
     * 二维码页面
     */
    public static void navigationToMyQrCodeActivity() {
        // Plain route with no extras.
        navigation("/user/MyQrCodeActivity");
    }

    /**
     * 应用设置页面
     */
    public static void navigationToSettingsActivity() {
        // Plain route with no extras.
        navigation("/user/SettingsActivity");
    }

    /**
     * 账号与安全页面
     */
    public static void navigationToAccountSecurityActivity() {
        // Plain route with no extras.
        navigation("/user/AccountSecurityActivity");
    }

    /**
     * 修改密码页面
     */
    public static void navigationToModifyPasswordActivity() {
        // Plain route with no extras.
        navigation("/user/ModifyPasswordActivity");
    }

    /**
     * 选择设备类型页面
     */
    public static void navigationToDeviceTypeListActivity(long homeId) {
        // Sends the home id as a long under "homeId", the same key the binding steps below use, so
        // it can be passed along unchanged.
        ARouter.getInstance().build("/bind/DeviceTypeListActivity")
                .withLong("homeId", homeId)
                .navigation();
    }

    public static void navigationToAddTuyaWifiDeviceRestoreFactoryActivity(Activity context, long homeId, DeviceType deviceType, int requestCode) {
        // DeviceType goes through withSerializable, not withObject, so DeviceType must stay
        // Serializable. The page is started for a result so the caller can react when it finishes.
        ARouter.getInstance().build("/bind/AddTuyaWiFiDeviceRestoreFactoryActivity")
                .withLong("homeId", homeId)
                .withSerializable("deviceType", deviceType)
                .navigation(context, requestCode);
    }

    public static void navigationToAddTuyaWiFiDeviceOneActivity(Activity context, long homeId, DeviceType deviceType, int requestCode) {
        // Same three inputs and keys as the reset step, on a different route. The page's result
        // comes back to the caller under requestCode.
        ARouter.getInstance().build("/bind/AddTuyaWiFiDeviceOneActivity")
                .withLong("homeId", homeId)
                .withSerializable("deviceType", deviceType)
                .navigation(context, requestCode);
    }

    public static void navigationToAddTuyaWiFiDeviceTwoActivity(Activity context, long homeId, String ssid, String password,
                                                                DeviceType deviceType, int requestCode) {
        // From this step on, the network ssid and password are forwarded along with homeId and
        // deviceType. The slide-in animation is built from the same Activity that later receives
        // the result.
        ARouter.getInstance().build("/bind/AddTuyaWiFiDeviceTwoActivity")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(context, R.anim.push_left_in, R.anim.push_left_out))
                .withLong("homeId", homeId)
                .withString("ssid", ssid)
                .withString("password", password)
                .withSerializable("deviceType", deviceType)
                .navigation(context, requestCode);
    }

    public static void navigationToAddTuyaWiFiDeviceTwoTwoActivity(Activity context, long homeId, String ssid, String password,
                                                                   DeviceType deviceType, int requestCode) {
        // Identical extras and animation to the step-two helper; only the route differs. Both
        // pages must therefore read the same keys.
        ARouter.getInstance().build("/bind/AddTuyaWiFiDeviceTwoTwoActivity")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(context, R.anim.push_left_in, R.anim.push_left_out))
                .withLong("homeId", homeId)
                .withString("ssid", ssid)
                .withString("password", password)
                .withSerializable("deviceType", deviceType)
                .navigation(context, requestCode);
    }

    public static void navigationToAddTuyaWiFiDeviceThreeActivity(Activity context, long homeId, String ssid, String password,
                                                                  DeviceType deviceType, int requestCode) {
        // Forwards the same four extras again, so this step holds the full connection data without
        // going back to earlier pages.
        ARouter.getInstance().build("/bind/AddTuyaWiFiDeviceThreeActivity")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(context, R.anim.push_left_in, R.anim.push_left_out))
                .withLong("homeId", homeId)
                .withString("ssid", ssid)
                .withString("password", password)
                .withSerializable("deviceType", deviceType)
                .navigation(context, requestCode);
    }

    public static void navigationToRenameTuyaDeviceNameAfterAddActivity(Context context, long homeId, String devId) {
        // Takes a plain Context, which makeCustomAnimation accepts, but does not pass it to
        // navigation. ARouter therefore starts the page from its own context, not the caller's,
        // and no result is expected.
        ARouter.getInstance().build("/bind/RenameTuyaDeviceAfterAddActivity")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(context, R.anim.push_left_in, R.anim.push_left_out))
                .withLong("homeId", homeId)
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能锁(Wi-Fi)控制页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaWifiLockControllerActivity(String devId) {
        // Only the device id is sent. The lock controller page loads everything else for that id.
        ARouter.getInstance().build("/device/controller/TuyaWifiLockControllerActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能锁(Wi-Fi)告警记录页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaWifiLockAlarmRecordActivity(String devId) {
        // Device id only, under the same "devId" key every lock and alarm page here uses.
        ARouter.getInstance().build("/device/controller/TuyaWifiLockAlarmRecordActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能锁(Wi-Fi)成员管理页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaWifiLockMemberManagementActivity(String devId) {
        // Device id only.
        ARouter.getInstance().build("/device/controller/TuyaWifiLockMemberManagementActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能锁(Wi-Fi)添加成员页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaWifiLockAddMemberActivity(String devId) {
        // Device id only. The new member's data is entered on the page itself.
        ARouter.getInstance().build("/device/controller/TuyaWifiLockAddMemberActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能锁(Wi-Fi)编辑成员页面
     *
     * @param devId          设备ID
     * @param wifiLockUser   成员信息
     * @param unlockRelation 关联的解锁方式
     */
    public static void navigationToTuyaWifiLockEditMemberActivity(String devId, WifiLockUser wifiLockUser, UnlockRelation unlockRelation) {
        // Keeps the Postcard in a local variable so the two optional beans can be attached one at
        // a time before navigating.
        Postcard postcard = ARouter.getInstance().build("/device/controller/TuyaWifiLockEditMemberActivity")
                .withString("devId", devId);
        if (wifiLockUser != null) {
            // A null user is skipped rather than attached, so the edit page finds no "lockUser"
            // extra at all in that case.
            postcard.withObject("lockUser", wifiLockUser);
        }
        if (unlockRelation != null) {
            // Same rule for the unlock relation. With both beans null, only devId reaches the
            // page.
            postcard.withObject("unlockRelation", unlockRelation);
        }
        // Navigation happens once, after the optional extras have been added.
        postcard.navigation();
    }

    /**
     * 智能锁(Wi-Fi)创建解锁方式页面
     *
     * @param unlockType     解锁方式的类型
     * @param passwordNumber 如果解锁方式是密码，这个字段需要传
     */
    public static void navigationToTuyaWifiLockAddUnlockRelationActivity(Activity context, String unlockType, int passwordNumber, int requestCode) {
        // passwordNumber is sent for every unlockType, so callers creating a non-password method
        // still supply some int. The page's outcome returns to the caller under requestCode.
        ARouter.getInstance().build("/device/controller/TuyaWifiLockAddUnlockRelationActivity")
                .withString("unlockType", unlockType)
                .withInt("passwordNumber", passwordNumber)
                .navigation(context, requestCode);
    }

    /**
     * 智能锁(Wi-Fi)成员详情页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaWifiLockMemberDetailActivity(String devId, WifiLockUser user) {
        // Sends the user under the key "user", while the edit helper uses "lockUser" for the same
        // type. The two keys are not interchangeable between pages.
        ARouter.getInstance().build("/device/controller/TuyaWifiLockMemberDetailActivity")
                .withString("devId", devId)
                .withObject("user", user)
                .navigation();
    }

    /**
     * 智能锁(Wi-Fi)开锁日志页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaWifiLockUnlockLogActivity(String devId) {
        // Device id only. The page fetches its own log entries.
        ARouter.getInstance().build("/device/controller/TuyaWifiLockUnlockLogActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能锁(Wi-Fi)关联成员页面
     */
    public static void navigationToTuyaWifiLockAssociateMemberActivity(String devId, UnlockRelation unlockRelation) {
        // Unlike the edit helper, the relation is attached even when null.
        ARouter.getInstance().build("/device/controller/TuyaWifiLockAssociateMemberActivity")
                .withString("devId", devId)
                .withObject("unlockRelation", unlockRelation)
                .navigation();
    }

    /**
     * 智能报警器控制页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAlarmControllerActivity(String devId) {
        // Device id only, for the alarm controller.
        ARouter.getInstance().build("/device/controller/TuyaAlarmControllerActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能报警器子设备管理页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAlarmSubDeviceManagementActivity(String devId) {
        // Device id only.
        ARouter.getInstance().build("/device/controller/TuyaAlarmSubDeviceManagementActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能报警器添加子设备页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAlarmAddSubDeviceActivity(String devId) {
        // Device id only.
        ARouter.getInstance().build("/device/controller/TuyaAlarmAddSubDeviceActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能报警器设置页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAlarmSettingsActivity(String devId) {
        // Device id only.
        ARouter.getInstance().build("/device/controller/TuyaAlarmSettingsActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能报警器定时任务列表页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAlarmTimerListActivity(String devId) {
        // Device id only. Adding or editing a timer goes through the two helpers below.
        ARouter.getInstance().build("/device/controller/TuyaAlarmTimerListActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能报警器添加定时页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAlarmAddTimerActivity(String devId, String taskName) {
        // The add and edit timer helpers share one route. This add variant sends no "timer" extra.
        ARouter.getInstance().build("/device/controller/TuyaAlarmAddTimerActivity")
                .withString("devId", devId)
                .withString("taskName", taskName)
                .navigation();
    }

    /**
     * 智能报警器编辑定时页面
     *
     * @param devId     设备ID
     * @param taskName  任务名
     * @param timerBean 定时任务bean
     */
    public static void navigationToTuyaAlarmEditTimerActivity(String devId, String taskName, TimerWrapper timerBean) {
        // Reuses the add-timer route. Its only difference from the add helper is the TimerWrapper
        // under "timer".
        ARouter.getInstance().build("/device/controller/TuyaAlarmAddTimerActivity")
                .withString("devId", devId)
                .withString("taskName", taskName)
                .withObject("timer", timerBean)
                .navigation();
    }

    /**
     * 定时重复周期选择页面
     */
    public static void navigationToTuyaLoopsActivity(Activity context, String loops, boolean canBeOnce, int requestCode) {
        // loops and canBeOnce are passed through unchanged, and the page's selection returns to
        // the caller under requestCode.
        ARouter.getInstance().build("/device/controller/TuyaLoopsActivity")
                .withString("loops", loops)
                .withBoolean("canBeOnce", canBeOnce)
                .navigation(context, requestCode);
    }

    /**
     * 智能报警器布防撤防历史列表页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAlarmMasterModeHistoryListActivity(String devId) {
        // Device id only.
        ARouter.getInstance().build("/device/controller/TuyaAlarmMasterModeHistoryListActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能报警器子设备详情页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAlarmSubDeviceDetailActivity(String devId, TuyaAlarmSubDeviceBean subDeviceBean) {
        // Sends the sub-device bean under the generic key "bean", converted by withObject.
        ARouter.getInstance().build("/device/controller/TuyaAlarmSubDeviceDetailActivity")
                .withString("devId", devId)
                .withObject("bean", subDeviceBean)
                .navigation();
    }

    /**
     * 智能香氛机控制页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAromaControllerActivity(String devId) {
        // Device id only.
        ARouter.getInstance().build("/device/controller/TuyaAromaControllerActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能香氛机定时任务页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAromaTimingTasksActivity(String devId) {
        // Device id only. The task name is chosen on this page and carried on by the timer helpers
        // below.
        ARouter.getInstance().build("/device/controller/TuyaAromaTimingTasksActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 智能香氛机定时列表页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAromaTimerListActivity(String devId, String taskName) {
        // Forwards taskName with the device id, so the timer list is tied to one named task.
        ARouter.getInstance().build("/device/controller/TuyaAromaTimerListActivity")
                .withString("devId", devId)
                .withString("taskName", taskName)
                .navigation();
    }

    /**
     * 智能香氛机添加定时页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaAromaAddTimerActivity(String devId, String taskName) {
        // Add and edit share this route, as with the alarm timers. This variant leaves out
        // "timer".
        ARouter.getInstance().build("/device/controller/TuyaAromaAddTimerActivity")
                .withString("devId", devId)
                .withString("taskName", taskName)
                .navigation();
    }

    /**
     * 智能香氛机编辑定时页面
     *
     * @param devId     设备ID
     * @param taskName  任务名
     * @param timerBean 定时任务bean
     */
    public static void navigationToTuyaAromaEditTimerActivity(String devId, String taskName, TimerWrapper timerBean) {
        // Same route and extras as the add helper, plus the TimerWrapper under "timer".
        ARouter.getInstance().build("/device/controller/TuyaAromaAddTimerActivity")
                .withString("devId", devId)
                .withString("taskName", taskName)
                .withObject("timer", timerBean)
                .navigation();
    }

    public static void navigationToTuyaHomeManagementActivity() {
        // Plain route with no extras.
        navigation("/home/TuyaHomeManagementActivity");
    }

    public static void navigationToCreateTuyaHomeActivity() {
        // Plain route with no extras.
        navigation("/home/CreateTuyaHomeActivity");
    }

    /**
     * 涂鸦智能家庭的详情页面
     *
     * @param homeId 家庭ID
     */
    public static void navigationToTuyaHomeDetailActivity(long homeId) {
        // Home id as a long under "homeId".
        ARouter.getInstance().build("/home/TuyaHomeDetailActivity")
                .withLong("homeId", homeId)
                .navigation();
    }

    /**
     * 涂鸦智能添加家庭成员页面
     *
     * @param homeId 家庭ID
     */
    public static void navigationToAddTuyaMemberActivity(long homeId) {
        // Home id as a long under "homeId".
        ARouter.getInstance().build("/home/AddTuyaMemberActivity")
                .withLong("homeId", homeId)
                .navigation();
    }

    /**
     * 涂鸦智能家庭成员的详情页面
     *
     * @param homeId         家庭ID
     * @param selfMemberBean 当前用户自己的成员信息
     * @param memberBean     家庭成员
     */
    public static void navigationToTuyaMemberDetailActivity(long homeId, MemberBean selfMemberBean, MemberBean memberBean) {
        // Both MemberBeans go through withObject under separate keys. The page gets the viewer's
        // own member record next to the one being shown.
        ARouter.getInstance().build("/home/TuyaMemberDetailActivity")
                .withLong("homeId", homeId)
                .withObject("selfMemberBean", selfMemberBean)
                .withObject("memberBean", memberBean)
                .navigation();
    }

    public static void navigationToCurrentTuyaHomeDeviceManagementActivity() {
        // Plain route with no extras. The page works from the current home rather than from an id
        // passed in.
        navigation("/home/CurrentTuyaHomeDeviceManagementActivity");
    }

    /**
     * 涂鸦智能的消息中心列表
     */
    public static void navigationToTuyaMessageCenterActivity(MessageHasNew messageHasNew) {
        // Lives under the /user group even though it is a Tuya page. The unread-state bean is
        // converted by withObject.
        ARouter.getInstance().build("/user/TuyaMessageCenterActivity")
                .withObject("messageHasNew", messageHasNew)
                .navigation();
    }

    /**
     * 涂鸦智能的房间管理页面
     */
    public static void navigationToTuyaRoomManagementActivity(long homeId) {
        // Home id as a long under "homeId".
        ARouter.getInstance().build("/room/TuyaRoomManagementActivity")
                .withLong("homeId", homeId)
                .navigation();
    }

    /**
     * 涂鸦智能的添加房间页面
     *
     * @param homeId 家庭ID
     */
    public static void navigationToAddTuyaRoomActivity(long homeId) {
        // Sends only homeId. The create-home variant below uses the same route with different
        // extras.
        ARouter.getInstance().build("/room/AddTuyaRoomActivity")
                .withLong("homeId", homeId)
                .navigation();
    }

    /**
     * 涂鸦智能的添加房间页面
     *
     * @param forCreateHome 是否用于创建家庭
     * @param existNames    已存在的房间名称
     */
    public static void navigationToAddTuyaRoomActivityForCreateHome(Activity context, boolean forCreateHome,
                                                                    String[] existNames, int requestCode) {
        // Same route as navigationToAddTuyaRoomActivity but without homeId. JsonUtil turns the
        // name array into one JSON string, so the page must parse it back. The page is started for
        // a result.
        ARouter.getInstance().build("/room/AddTuyaRoomActivity")
                .withBoolean("forCreateHome", forCreateHome)
                .withString("existNames", JsonUtil.toJsonString(existNames))
                .navigation(context, requestCode);
    }

    /**
     * 涂鸦智能的房间详情
     *
     * @param homeId 家庭ID
     * @param roomId 房间ID
     */
    public static void navigationToTuyaRoomDetailActivity(long homeId, long roomId) {
        // Sends both ids as longs, so a room is always shown together with its home.
        ARouter.getInstance().build("/room/TuyaRoomDetailActivity")
                .withLong("homeId", homeId)
                .withLong("roomId", roomId)
                .navigation();
    }

    /**
     * 面板设备设置页面
     *
     * @param devId 设备ID
     */
    public static void navigationToTuyaPanelDeviceSettingsActivity(String devId) {
        // Device id only, on the /device group.
        ARouter.getInstance().build("/device/TuyaPanelSettingsActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 分享设备
     *
     * @param devId 设备ID
     */
    public static void navigationToShareTuyaDeviceActivity(String devId) {
        // Device id only.
        ARouter.getInstance().build("/device/ShareTuyaDeviceActivity")
                .withString("devId", devId)
                .navigation();
    }

    /**
     * 添加分享设备
     */
    public static void navigationToAddTuyaSharingActivity(Activity context, String devId, int requestCode) {
        // Device id only. The page is started for a result so the caller can refresh after a share
        // is added.
        ARouter.getInstance().build("/device/AddTuyaSharingActivity")
                .withString("devId", devId)
                .navigation(context, requestCode);
    }

    /**
     * 快照类任务详情页
     *
     * @param taskId            任务ID
     * @param isTreasureUserVip 是否是VIP宝箱
     */
    public static void navigationToSnapshotTreasureTaskDetailActivity(String taskId, boolean isTreasureUserVip) {
        // The VIP state travels under "vipAccount", the key every treasure helper here uses for
        // it.
        ARouter.getInstance().build("/treasure/TreasureSnapshotTaskDetailActivity")
                .withString("taskId", taskId)
                .withBoolean("vipAccount", isTreasureUserVip)
                .navigation();
    }

    /**
     * 金融类宝箱任务详情
     *
     * @param treasureId 宝箱Id
     * @param bVip       是否是VIP宝箱
     */
    public static void navigationToTreasureFinancialTaskDetailActivity(String treasureId, boolean bVip) {
        // treasureId is sent under "taskId", the same key the snapshot helper uses, so both detail
        // pages read the id the same way.
        ARouter.getInstance().build("/treasure/TreasureFinancialTaskDetailActivity")
                .withString("taskId", treasureId)
                .withBoolean("vipAccount", bVip)
                .navigation();
    }

    /**
     * 我已领取的赚钱任务列表
     *
     * @param bVip 是否是VIP宝箱
     */
    public static void navigationToMyAcceptedTreasureTaskListActivity(boolean bVip) {
        // Sends only the VIP flag under "vipAccount". The page loads the task list itself.
        ARouter.getInstance().build("/treasure/MyAcceptedTreasureTaskListActivity")
                .withBoolean("vipAccount", bVip)
                .navigation();
    }

    /**
     * 申请赚钱任务
     *
     * @param booty    宝箱ID
     * @param treasure 宝箱信息
     */
    public static void navigationToApplyTreasureFinancialTaskActivity(String booty, TreasureFinancialTaskDetailBean treasure) {
        // booty also goes under "taskId". The detail bean is attached under "bean" through
        // withObject.
        ARouter.getInstance().build("/treasure/ApplyTreasureFinancialTaskActivity")
                .withString("taskId", booty)
                .withObject("bean", treasure)
                .navigation();
    }

    /**
     * 邀请好友
     */
    public static void navigationToInviteFriendActivity() {
        // Plain route with no extras.
        navigation("/treasure/InviteFriendActivity");
    }

    /**
     * 我的朋友列表
     */
    public static void navigationToMyFriendsListActivity() {
        // Plain route with no extras.
        navigation("/treasure/MyFriendsListActivity");
    }

    /**
     * 分享任务信息
     */
    public static void navigationToSharedTaskInfoActivity(String taskTypeId, String taskId, SharedTaskInfoBean bean) {
        // Two string ids plus the share bean under "bean", converted by withObject.
        ARouter.getInstance().build("/treasure/SharedTaskInfoActivity")
                .withString("taskTypeId", taskTypeId)
                .withString("taskId", taskId)
                .withObject("bean", bean)
                .navigation();
    }

    /**
     * 赚钱指南
     */
    public static void navigationToMakeMoneyGuideActivity() {
        // Built inline with no extras.
        ARouter.getInstance().build("/treasure/MakeMoneyGuideActivity")
                .navigation();
    }

    /**
     * 赚钱规则
     */
    public static void navigationToMakeMoneyRuleActivity() {
        // Built inline with no extras.
        ARouter.getInstance().build("/treasure/MakeMoneyRuleActivity")
                .navigation();
    }

    /**
     * 收益排行榜
     */
    public static void navigationToProfitRankActivity() {
        // Built inline with no extras.
        ARouter.getInstance().build("/treasure/ProfitRankActivity")
                .navigation();
    }

    /**
     * 商品列表
     */
    public static void navigationToGoodsListActivity(int goodsCategory) {
        // Category code as an int under "goodsCategory".
        ARouter.getInstance().build("/mall/GoodsListActivity")
                .withInt("goodsCategory", goodsCategory)
                .navigation();
    }

    /**
     * 商品详情
     */
    public static void navigationToGoodsDetailActivity(GoodsBean bean) {
        // The whole goods bean is sent under "bean" through withObject, not just an id.
        ARouter.getInstance().build("/mall/GoodsDetailActivity")
                .withObject("bean", bean)
                .navigation();
    }

    /**
     * 商品评价列表
     */
    public static void navigationToProductEvaluationListActivity(long goodsId) {
        // Goods id as a long under "goodsId".
        ARouter.getInstance().build("/mall/ProductEvaluationListActivity")
                .withLong("goodsId", goodsId)
                .navigation();
    }

    /**
     * 商品评价详情
     */
    public static void navigationToProductEvaluationDetailActivity(ProductEvaluationBean bean) {
        // Evaluation bean under "bean".
        ARouter.getInstance().build("/mall/ProductEvaluationDetailActivity")
                .withObject("bean", bean)
                .navigation();
    }

    /**
     * 商品问答列表
     */
    public static void navigationToGoodsQuestionListActivity(long goodsId) {
        // Goods id as a long under "goodsId", the same key the evaluation and rating lists use.
        ARouter.getInstance().build("/mall/GoodsQuestionListActivity")
                .withLong("goodsId", goodsId)
                .navigation();
    }

    /**
     * 我的问题
     */
    public static void navigationToMyQuestionsAnswersActivity() {
        // Built inline with no extras.
        ARouter.getInstance().build("/mall/MyQuestionsAnswersActivity")
                .navigation();
    }

    /**
     * 商品问答详情
     */
    public static void navigationToGoodsQuestionDetailActivity(QuestionBean questionBean) {
        // Question bean under "bean".
        ARouter.getInstance().build("/mall/GoodsQuestionDetailActivity")
                .withObject("bean", questionBean)
                .navigation();
    }

    /**
     * 回复/追问回复
     */
    public static void navigationToReplyAnswerActivity(QuestionBean questionBean) {
        // Sends the same QuestionBean under the same key as the detail helper, so one bean can
        // feed both pages.
        ARouter.getInstance().build("/mall/ReplyAnswerActivity")
                .withObject("bean", questionBean)
                .navigation();
    }

    /**
     * 评分列表
     */
    public static void navigationToRatingListActivity(long goodsId) {
        // The route name has "Goods" in it while the helper name does not; the page opens only if
        // the route string matches.
        ARouter.getInstance().build("/mall/GoodsRatingListActivity")
                .withLong("goodsId", goodsId)
                .navigation();
    }

    /**
     * 商品支付页面
     */
    public static void navigationToGoodsPaymentActivity(GoodsBean bean, List<SkuBean> skuBeans,
                                                        SparseArray<SkuBean.SkuChildBean> skuChildBeans, int buyCount, boolean freeTry) {
        // Before navigating, copies each position's chosen child from the SparseArray onto the
        // SkuBean at the same index, so the payment page finds the selection inside the list.
        // Example: with two SkuBeans and a choice stored only under key 0, the second bean's
        // checkedChild becomes null, because SparseArray.get returns null for a missing key.
        for (int i = 0; i < skuBeans.size(); i++) {
            // Changes the caller's SkuBean objects in place. They keep checkedChild after this
            // method returns.
            skuBeans.get(i).checkedChild = skuChildBeans.get(i);
        }
        // buyCount is sent under "amount". The chosen children reach the page only through the
        // list, not as a separate extra.
        ARouter.getInstance().build("/mall/GoodsPaymentActivity")
                .withObject("bean", bean)
                .withObject("skuBeans", skuBeans)
                .withInt("amount", buyCount)
                .withBoolean("freeTry", freeTry)
                .navigation();
    }

    /**
     * 选择城市的商家页面
     *
     * @param context 要返回结果的页面
     */
    public static void navigationToChoiceStoreByCity(Activity context, int requestCode) {
        // No extras. The chosen store returns to the calling Activity under requestCode.
        ARouter.getInstance().build("/mall/ChoiceStoreByCityActivity")
                .navigation(context, requestCode);
    }

    /**
     * 商品支付成功页面
     *
     * @param orderId 订单Id
     * @param bean    订单商品信息
     */
    public static void navigationToGoodsPaymentSuccessActivity(long orderId, GoodsBean bean) {
        // Order id as a long, with the bought goods under "goodsBean".
        ARouter.getInstance().build("/mall/GoodsPaymentSuccessActivity")
                .withLong("orderId", orderId)
                .withObject("goodsBean", bean)
                .navigation();
    }

    /**
     * 地址管理
     *
     * @param context 要返回结果的页面
     * @param forPick 是否作为选择条件返回结果
     */
    public static void navigationToAddressManagementActivity(Activity context, boolean forPick, int requestCode) {
        // forPick is sent as-is. Whether a picked address comes back depends on the page, and any
        // result arrives under requestCode.
        ARouter.getInstance().build("/mall/AddressManagementActivity")
                .withBoolean("forPick", forPick)
                .navigation(context, requestCode);
    }

    /**
     * 添加地址
     *
     * @param hasDefaultAddress 是否已有默认地址
     */
    public static void navigationToAddAddressActivity(boolean hasDefaultAddress) {
        // This route also serves editing. This variant sends only the default-address flag.
        ARouter.getInstance().build("/mall/AddAddressActivity")
                .withBoolean("hasDefaultAddress", hasDefaultAddress)
                .navigation();
    }

    /**
     * 编辑地址
     *
     * @param bean 地址实体
     */
    public static void navigationToEditAddressActivity(AddressBean bean) {
        // Reuses the add-address route and sends the address via withSerializable under
        // "editBean", with no hasDefaultAddress extra.
        ARouter.getInstance().build("/mall/AddAddressActivity")
                .withSerializable("editBean", bean)
                .navigation();
    }

    /**
     * 我的订单页面
     *
     * @param currentPage 当前打开的订单状态页
     */
    public static void navigationToMyOrderListActivity(int currentPage) {
        // currentPage is sent under the key "orderStatus", so the page reads it by that name.
        ARouter.getInstance().build("/mall/MyOrderListActivity")
                .withInt("orderStatus", currentPage)
                .navigation();
    }

    /**
     * 商城订单详情
     *
     * @param orderBean 订单信息
     */
    public static void navigationToGoodsOrderDetailActivity(OrderBean orderBean) {
        // Reads orderBean.id, so a null orderBean throws a NullPointerException before any
        // navigation. Only the id is sent, as a long, under the key "orderBean".
        ARouter.getInstance().build("/mall/GoodsOrderDetailActivity")
                .withLong("orderBean", orderBean.id)
                .navigation();
    }

    public static void navigationToExpressDetailActivity(long orderId, String firstImageUrl, String address) {
        // Three plain extras. The image URL and address are shown as given, not fetched again.
        ARouter.getInstance().build("/mall/ExpressDetailActivity")
                .withLong("orderId", orderId)
                .withString("firstImageUrl", firstImageUrl)
                .withString("address", address)
                .navigation();
    }

    /**
     * 选择申请工单类型
     *
     * @param orderDetailBean 订单信息
     */
    public static void navigationToSelectAfterSaleTypeActivity(OrderDetailBean orderDetailBean) {
        // Order detail bean under "orderDetailBean".
        ARouter.getInstance().build("/mall/SelectAfterSaleTypeActivity")
                .withObject("orderDetailBean", orderDetailBean)
                .navigation();
    }

    /**
     * 申请维修
     *
     * @param orderDetailBean   订单信息
     * @param bInstalledProduct 是否已经安装
     */
    public static void navigationToRepairDoorActivity(OrderDetailBean orderDetailBean, boolean bInstalledProduct) {
        // The OrderDetailBean goes under "orderBean", and the flag under "isInstallProduct".
        ARouter.getInstance().build("/mall/RepairDoorActivity")
                .withObject("orderBean", orderDetailBean)
                .withBoolean("isInstallProduct", bInstalledProduct)
                .navigation();
    }

    /**
     * 申请退货
     */
    public static void navigationToReturnDoorActivity(OrderDetailBean orderDetailBean, boolean bInstalledProduct) {
        // Same extras and keys as the repair helper, on the return route.
        ARouter.getInstance().build("/mall/ReturnDoorActivity")
                .withObject("orderBean", orderDetailBean)
                .withBoolean("isInstallProduct", bInstalledProduct)
                .navigation();
    }

    /**
     * 编辑维修工单
     *
     * @param workOrderDetailBean 工单信息
     */
    public static void navigationToModifyRepairWorkOrderActivity(Activity context, WorkOrderDetailBean workOrderDetailBean, int requestCode) {
        // The work order detail is converted by withObject, and the edit outcome returns under
        // requestCode.
        ARouter.getInstance().build("/mall/ModifyRepairWorkOrderActivity")
                .withObject("workOrderDetailBean", workOrderDetailBean)
                .navigation(context, requestCode);
    }

    /**
     * 编辑退货工单
     */
    public static void navigationToModifyReturnWorkOrderActivity(Activity context, WorkOrderDetailBean workOrderDetailBean, int requestCode) {
        // Mirrors the repair-edit helper on the return route, with the same extra key.
        ARouter.getInstance().build("/mall/ModifyReturnWorkOrderActivity")
                .withObject("workOrderDetailBean", workOrderDetailBean)
                .navigation(context, requestCode);
    }

    /**
     * 跳转到申请工单成功页面
     */
    public static void navigationToApplyWorkOrderSuccessActivity(boolean isReturnDoor) {
        // The flag is sent under "isReturn" so the page can show return or repair wording.
        ARouter.getInstance().build("/mall/ApplyWorkOrderSuccessActivity")
                .withBoolean("isReturn", isReturnDoor)
                .navigation();
    }

    /**
     * 申请完善安装信息页面
     */
    public static void navigationToInstallCompleteInfoActivity(OrderDetailBean orderDetailBean) {
        // Order detail bean under "orderDetailBean".
        ARouter.getInstance().build("/mall/InstallCompleteInfoActivity")
                .withObject("orderDetailBean", orderDetailBean)
                .navigation();
    }

    /**
     * 商家详情
     */
    public static void navigationToMerchantDetailInfoActivity(MerchantInfoBean bean) {
        // Merchant bean under "merchantInfoBean".
        ARouter.getInstance().build("/mall/MerchantDetailInfoActivity")
                .withObject("merchantInfoBean", bean)
                .navigation();
    }

    /**
     * 商家资质
     */
    public static void navigationToMerchantQualificationActivity(String qualificationId) {
        // Lives under the /user group. The id is sent under "qualification", not
        // "qualificationId".
        ARouter.getInstance().build("/user/MerchantQualificationActivity")
                .withString("qualification", qualificationId)
                .navigation();
    }

    /**
     * 宝箱余额详情
     */
    public static void navigationToTreasureWithdrawAmountDetailActivity(TreasureUserInfo treasureUserInfo) {
        // Sends the same TreasureUserInfo key as the experience helper below, so the two pages
        // read it alike.
        ARouter.getInstance().build("/mall/TreasureWithdrawAmountDetailActivity")
                .withObject("treasureUserInfo", treasureUserInfo)
                .navigation();
    }

    /**
     * 体验任务余额详情
     */
    public static void navigationToExperienceWithdrawAmountDetailActivity(TreasureUserInfo treasureUserInfo) {
        // Same extra as the treasure balance helper, on a separate route.
        ARouter.getInstance().build("/mall/ExperienceWithdrawAmountDetailActivity")
                .withObject("treasureUserInfo", treasureUserInfo)
                .navigation();
    }

    /**
     * 体验任务订单详情
     */
    public static void navigationToExperienceOrderDetailActivity(long commodityId) {
        // Commodity id as a long under "commodityId".
        ARouter.getInstance().build("/mall/ExperienceOrderDetailActivity")
                .withLong("commodityId", commodityId)
                .navigation();
    }

    /**
     * 提现
     *
     * @param experience 是否体验宝箱余额提现
     */
    public static void navigationToWithdrawActivity(TreasureUserInfo treasureUserInfo, boolean experience) {
        // The experience flag picks which balance the withdraw page works on. The user info goes
        // through withObject.
        ARouter.getInstance().build("/mall/WithdrawActivity")
                .withObject("treasureUserInfo", treasureUserInfo)
                .withBoolean("experience", experience)
                .navigation();
    }

    /**
     * 提现申请成功
     *
     * @param withdrawAmount  提现金额
     * @param withdrawAccount 提现账户
     */
    public static void navigationToWithdrawSuccessActivity(double withdrawAmount, String withdrawAccount) {
        // The amount travels as a double under "withdrawAmount".
        ARouter.getInstance().build("/mall/WithdrawSuccessActivity")
                .withDouble("withdrawAmount", withdrawAmount)
                .withString("withdrawAccount", withdrawAccount)
                .navigation();
    }

    /**
     * 提现记录
     *
     * @param experience 是否体验宝箱余额提现记录
     */
    public static void navigationToWithdrawRecordsActivity(boolean experience) {
        // Sends the same experience flag as the withdraw helper, under the same key.
        ARouter.getInstance().build("/mall/WithdrawRecordsActivity")
                .withBoolean("experience", experience)
                .navigation();
    }

    public static void navigationToSubmitInstallInfoActivity(long orderId, boolean isFromPaymentSuccessActivity, GoodsBean goodsBean) {
        // The source flag is sent under "isFromPaymentActivity", a shorter name than the
        // parameter.
        ARouter.getInstance().build("/mall/SubmitInstallInfoActivity")
                .withLong("orderId", orderId)
                .withBoolean("isFromPaymentActivity", isFromPaymentSuccessActivity)
                .withObject("goodsBean", goodsBean)
                .navigation();
    }

    public static void navigationToSubmitInstallInfoSuccessActivity() {
        // Built inline with no extras.
        ARouter.getInstance().build("/mall/SubmitInstallInfoSuccessActivity")
                .navigation();
    }

    public static void navigationToOrderInstallInfoActivity(OrderDetailBean orderDetailBean) {
        // Order detail bean under "orderDetailBean".
        ARouter.getInstance().build("/mall/OrderInstallInfoActivity")
                .withObject("orderDetailBean", orderDetailBean)
                .navigation();
    }

    /**
     * 评价工单
     *
     * @param orderId      订单ID
     * @param workOrderId  工单ID
     * @param merchantName 商家名称
     * @param merchantLogo 商家logo
     * @param commentType  工单类型
     */
    public static void navigationToWorkOrderCommentActivity(long orderId, String workOrderId, String merchantName,
                                                            String merchantLogo, int commentType) {
        // commentType is sent under the key "workOrderType".
        ARouter.getInstance().build("/mall/WorkOrderCommentActivity")
                .withLong("orderId", orderId)
                .withString("workOrderId", workOrderId)
                .withString("merchantName", merchantName)
                .withString("merchantLogo", merchantLogo)
                .withInt("workOrderType", commentType)
                .navigation();
    }

    /**
     * 评价商品
     *
     * @param orderId       订单ID
     * @param productId     商品ID
     * @param productImage  商品图片
     * @param productName   商品名称
     */
    public static void navigationToGoodsOrderCommentActivity(long orderId, long productId, String productImage, String productName) {
        // productImage goes under "firstImageUrl", the key the express detail helper also uses for
        // an image.
        ARouter.getInstance().build("/mall/GoodsOrderCommentActivity")
                .withLong("orderId", orderId)
                .withLong("productId", productId)
                .withString("firstImageUrl", productImage)
                .withString("productName", productName)
                .navigation();
    }

    public static void navigationToCommentSuccessActivity() {
        // Built inline with no extras.
        ARouter.getInstance().build("/mall/CommentSuccessActivity")
                .navigation();
    }

    /**
     * 工单详情
     *
     * @param workOrderBean 工单信息
     */
    public static void navigationToWorkOrderDetailActivity(WorkOrderBean workOrderBean) {
        // Work order bean under "workOrderBean".
        ARouter.getInstance().build("/mall/WorkOrderDetailActivity")
                .withObject("workOrderBean", workOrderBean)
                .navigation();
    }

    /**
     * 工单进度页面
     *
     * @param workId 工单ID
     */
    public static void navigationToWorkOrderProgressLineActivity(long workId) {
        // Work id as a long under "workId".
        ARouter.getInstance().build("/mall/WorkOrderProgressLineActivity")
                .withLong("workId", workId)
                .navigation();
    }

    /**
     * 完善工单信息
     *
     * @param workOrderDetailBean 工单详情
     */
    public static void navigationToWorkOrderCompleteInfoActivity(WorkOrderDetailBean workOrderDetailBean) {
        // Work order detail bean under "workOrderDetailBean".
        ARouter.getInstance().build("/mall/WorkOrderCompleteInfoActivity")
                .withObject("workOrderDetailBean", workOrderDetailBean)
                .navigation();
    }

    /**
     * 邀请好友加速页面
     */
    public static void navigationToInviteFriendToSpeedUpActivity(String shareContent, GoodsBean goodsBean) {
        // Same two extras and keys as navigationToShareToMomentActivity, on a different route.
        ARouter.getInstance().build("/mall/InviteFriendToSpeedUpActivity")
                .withString("shareContent", shareContent)
                .withObject("goodsBean", goodsBean)
                .navigation();
    }

    /**
     * 保险卡列表页面
     */
    public static void navigationToInsuranceCardListActivity() {
        // Plain route with no extras.
        navigation("/insurance/InsuranceCardListActivity");
    }

    /**
     * 激活保单页面
     *
     * @param commodityInfo 赠送的保险卡信息
     */
    public static void navigationToActivateInsuranceCardActivity(CommodityInfo commodityInfo) {
        // The gifted card info goes under "bean" through withObject.
        ARouter.getInstance().build("/insurance/ActivateInsuranceCardActivity")
                .withObject("bean", commodityInfo)
                .navigation();
    }

    /**
     * 保单激活成功页面
     */
    public static void navigationToActivateInsuranceCardSuccessActivity() {
        // Built inline with no extras.
        ARouter.getInstance().build("/insurance/ActivateInsuranceCardSuccessActivity")
                .navigation();
    }

    /**
     * 商户服务页面
     */
    public static void navigationToMyMerchantServiceActivity() {
        // Plain route with no extras.
        navigation("/mall/MyMerchantServiceActivity");
    }

    /**
     * 转给商户页面
     */
    public static void navigationToPostToMerchantActivity(Activity context, long workId, int requestCode) {
        // Work id as a long under "workId". The outcome returns to the caller under requestCode.
        ARouter.getInstance().build("/mall/PostToMerchantActivity")
                .withLong("workId", workId)
                .navigation(context, requestCode);
    }

    /**
     * 转给商户成功页面
     */
    public static void navigationToPostToMerchantSuccessActivity() {
        // Built inline with no extras.
        ARouter.getInstance().build("/mall/PostToMerchantSuccessActivity")
                .navigation();
    }
}
