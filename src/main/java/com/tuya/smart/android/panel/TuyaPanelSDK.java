/*
 * Keeps the Application passed to init and two lists of activities that are currently started,
 * filled by lifecycle callbacks that init registers. An activity is appended on onActivityStarted
 * and removed on onActivityStopped, so the last entry of mActivities is the most recently started
 * activity that has not yet stopped. getCurrentActivity returns that entry, and getDevId and
 * getGroupId read panel parameters from it. mRNActivities holds only the BasePanelReactActivity
 * subset, and its size backs getActivitySize. init also sets up Fresco and the Tuya SDK, and must
 * run before the getters can return data.
 */
package com.tuya.smart.android.panel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tuya.sdk.panel.base.presenter.TuyaPanel;
import com.tuya.smart.android.network.IApiUrlProvider;
import com.tuya.smart.android.panel.api.ITuyaPanel;
import com.tuya.smart.panel.base.activity.BasePanelReactActivity;
import com.tuya.smart.panel.base.utils.FrescoManager;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.rnplugin.rnpluginapi.RNAPIUtil;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

public class TuyaPanelSDK {

    public static Application mApplication;
    public static List<Activity> mRNActivities = new ArrayList<>();
    public static List<Activity> mActivities = new ArrayList<>();

    public static Application getApplication() {
        return mApplication;
    }

    @Nullable
    public static Activity getCurrentActivity() {
        Activity activity = null;
        // Returns null before init, or once every started activity has stopped.
        if (mActivities.isEmpty()) {
            return null;
        }

        activity = mActivities.get(mActivities.size() - 1);
        return activity;
    }

    public static String getDevId() {
        return PanelActivityParameterUtil.getDeviceId(getCurrentActivity());
    }

    public static long getGroupId() {
        return PanelActivityParameterUtil.getGroupId(getCurrentActivity());
    }

    @Nullable
    public static int getActivitySize() {
        return mRNActivities.size();
    }

    public static void init(Application application, String appKey, String appSecret) {
        // Delegates with a null IApiUrlProvider.
        init(application, appKey, appSecret, null);
    }

    /**
     * Order matters: mApplication is stored before recordActivities, which registers callbacks on
     * it. The React Native API version is passed to TuyaSdk.init together with the platform
     * "android".
     */
    public static void init(Application application, String appKey, String appSecret, IApiUrlProvider apiUrlProvider) {
        String version = RNAPIUtil.getAPPRNVersion();

        mApplication = application;
        FrescoManager.initFresco(application);

        TuyaSdk.init(application, appKey, appSecret, "android", version, apiUrlProvider);
        recordActivities();
    }


    public static ITuyaPanel getPanelInstance() {
        return TuyaPanel.getInstance();
    }


    public static void recordActivities() {

        mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Panel React activities are tracked in both lists.
                if (activity instanceof BasePanelReactActivity) {
                    mRNActivities.add(activity);
                }
                mActivities.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity instanceof BasePanelReactActivity
                        && !mRNActivities.isEmpty()) {
                    mRNActivities.remove(activity);
                }
                mActivities.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
