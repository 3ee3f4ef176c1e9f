/*
 * Runs a React Native panel screen inside an activity. onCreate picks a presenter for the device
 * or group that the launching intent names. It then either does the normal React start-up or, for
 * restored state whose local info is no longer valid, routes to the home page. mLoadInfoFromMemory
 * records that choice, and onResume, onPause and onDestroy call through to the base lifecycle only
 * when it is true. loadApp mounts the root view with launch options from the presenter, adding UI
 * ids and the caller's extraInfo bundle.
 */
package com.tuya.smart.panel.reactnative.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.panel.base.action.BlueMeshServiceManager;
import com.tuya.smart.panel.base.presenter.TYRCTPanelPresenter;
import com.tuya.smart.panel.base.presenter.TYRCTSmartGroupPanelPresenter;
import com.tuya.smart.panel.base.presenter.TYRCTSmartPanelPresenter;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.panel.reactnative.config.PanelConfig;
import com.tuya.smart.panel.reactnative.utils.ConstructLocalInfoHelper;
import com.tuya.smart.panel.reactnative.utils.FontManager;
import com.tuya.smart.panel.reactnative.utils.StatServiceManager;
import com.tuya.smart.utils.CommonUtil;

import javax.annotation.Nullable;

public class BasePanelReactDelegate extends ReactActivityDelegate {

    /**
     * A saved-state key read in onCreate. When it is true and the in-memory info is not validated,
     * the panel is not started.
     */
    public static final String RESTORE_LOCAL_INFO_FLAG = "restore";
    public final Activity mActivity;
    public ReactNativeHost mNativeHost;
    public ReactRootView mReactRootView;
    public TYRCTPanelPresenter mPresenter;
    public boolean mLoadInfoFromMemory;

    public BasePanelReactDelegate(Activity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        FontManager.getInstance().initFonts();
        CommonUtil.initSystemBarColorForRN(mActivity, Color.parseColor("#000000"));
        mPresenter = genPresenter(new PanelConfig.Builder()
                .setDeviceID(PanelActivityParameterUtil.getPanelDeviceID(mActivity))
                .setGroupID(PanelActivityParameterUtil.getGroupId(mActivity))
                .setIsVDevice(PanelActivityParameterUtil.isVDevice(mActivity))
                .build());
        // True for a fresh launch, when cached local info is still valid, or when the saved state
        // never asked for a restore. Only a saved state flagged for restore with invalid memory
        // gives false.
        mLoadInfoFromMemory = savedInstanceState == null
                || ConstructLocalInfoHelper.getInstance().isMemoryValidated()
                || !savedInstanceState.getBoolean(RESTORE_LOCAL_INFO_FLAG, false);
        if (mLoadInfoFromMemory) {
            super.onCreate(savedInstanceState);
        } else {
            // The base onCreate is skipped, so no root view is created and the lifecycle overrides
            // do nothing for this instance.
            UrlRouter.execute(new UrlBuilder(mActivity, "home"));
        }
    }

    /**
     * Builds and starts the root view here so it stays in mReactRootView for subclasses and
     * getReactRootView. A second call throws, because the field is cleared only in onDestroy.
     */
    @Override
    public void loadApp(String appKey) {
        if (mReactRootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        mReactRootView = createRootView();
        mReactRootView.startReactApplication(
                getReactNativeHost().getReactInstanceManager(),
                appKey,
                getLaunchOptions());
        mActivity.setContentView(mReactRootView);

    }

    @Override
    public void onResume() {
        if (mLoadInfoFromMemory) {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mLoadInfoFromMemory) {
            super.onPause();
        }
    }

    @Override
    public Bundle getLaunchOptions() {
        // mPresenter is null when genPresenter found no presenter; an empty bundle is then
        // returned.
        if (mPresenter != null) {
            Bundle bundle = mPresenter.getLaunchOptions();
            bundleUIKeyHook(bundle);
            StatServiceManager.eventLaunchOption(bundle);
            // An extraInfo bundle from the intent is passed through under the same key.
            if (mActivity.getIntent() != null) {
                Bundle userBundle = mActivity.getIntent().getBundleExtra("extraInfo");
                if (userBundle != null) {
                    bundle.putBundle("extraInfo", userBundle);
                }
            }
            return bundle;
        }
        return new Bundle();
    }

    // merge uiId and ui
    private void bundleUIKeyHook(Bundle lunchOptions) {
        // Writes into the devInfo bundle in place. For example, uiid "abc" with uiVERSION "1.2"
        // gives ui "abc_1.2", and a missing version gives "abc_null".
        if (lunchOptions == null || lunchOptions.getBundle("devInfo") == null) {
            return;
        }
        Bundle bundle = lunchOptions.getBundle("devInfo");
        if (mActivity == null || mActivity.getIntent() == null) {
            return;
        }
        String uiid = PanelActivityParameterUtil.getUIID(mActivity);
        if (TextUtils.isEmpty(uiid)) {
            return;
        }
        String uiVERSION = mActivity.getIntent().getStringExtra("uiVERSION");

        bundle.putString("uiId", uiid);
        bundle.putString("ui", uiid + "_" + uiVERSION);
    }

    @Override
    public void onDestroy() {
        if (mLoadInfoFromMemory) {
            // The root view is unmounted before the instance manager is told of the host's
            // destruction and the host is cleared.
            if (mReactRootView != null) {
                mReactRootView.unmountReactApplication();
                mReactRootView = null;
            }
            if (mPresenter != null) {
                mPresenter.onDestroy();
            }
            if (getReactNativeHost().hasInstance()) {
                getReactNativeHost().getReactInstanceManager().onHostDestroy(mActivity);
            }
            if (getReactNativeHost().hasInstance()) {
                // Clearing the host means the next panel builds a new instance manager instead of
                // reusing this one.
                getReactNativeHost().clear();
            }
        }
    }

    /**
     * Maps the PanelConfig codes to presenters. Codes 1 and 2 use the mesh presenter keyed by
     * device id, 3 uses a group presenter with no device id, and 4 uses a single-device presenter.
     * Any other code leaves the result null.
     */
    private TYRCTPanelPresenter genPresenter(PanelConfig taskInfo) {
        TYRCTPanelPresenter panelPresenter = null;
        switch (taskInfo.getPanelType()) {
            case 1:
            case 2:
                panelPresenter = BlueMeshServiceManager.getTYRCTMeshPanelPresenter(mActivity,
                        taskInfo.getDeviceID());
                break;
            case 3:
                panelPresenter = new TYRCTSmartGroupPanelPresenter(mActivity, null);
                break;
            case 4:
                panelPresenter = new TYRCTSmartPanelPresenter(mActivity, taskInfo.getDeviceID());

        }
        return panelPresenter;
    }

    public ReactRootView getReactRootView() {
        return mReactRootView;
    }
}
