/*
 * Runs a React Native panel behind a splash dialog. loadApp shows the splash before mounting the
 * root view and sets isJsInitialized once the React context is ready. On the next global layout
 * after that it logs timing and hides the splash 150 ms later. The ReactNativeHost is built on
 * first use from intent parameters and kept in mNativeHost.
 */
package com.tuya.smart.panel.reactnative.delegate;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.panel.reactnative.RNSplashScreen;
import com.tuya.smart.panel.reactnative.nativehost.IntegratedPanelReactNativeHost;
import com.tuya.smart.panel.reactnative.nativehost.NativeHostBuilder;
import com.tuya.smart.panel.reactnative.utils.StatServiceManager;

public class IntegratedBundlePanelDelegate extends BasePanelReactDelegate {

    public boolean isJsInitialized = false;
    public RNSplashScreen mSplashScreen = new RNSplashScreen();

    public IntegratedBundlePanelDelegate(Activity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
    }

    @Override
    public void loadApp(String appKey) {
        mSplashScreen.show(mActivity);
        super.loadApp(appKey);

        // A shared start time for both profile events, the bridge start-up logged at context init
        // and the first layout after it.
        final long startTime = System.currentTimeMillis();
        getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                isJsInitialized = true;
                StatServiceManager.panelProfileLog(mActivity, startTime,"0", StatServiceManager.tyEvent_PANEL_BRIDGE_STARTUP_DURATION());
            }
        });

        // hide the splash once the first layout after JS initialization has happened
        mReactRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Resetting the flag means only the first layout after each context init logs and
                // schedules a hide; layouts before init are ignored.
                if(isJsInitialized) {
                    isJsInitialized = false;
                    StatServiceManager.panelProfileLog(mActivity, startTime, "0", StatServiceManager.tyEvent10000201());
                    // The hide may run after onDestroy, which is harmless because hideSplash then
                    // finds mSplashScreen null.
                    mReactRootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSplash();
                        }
                    }, 150);
                }
            }
        });
    }

    /**
     * Nulls mSplashScreen after hiding, so later calls do nothing and this delegate cannot show
     * the splash again.
     */
    private void hideSplash() {
        if (mSplashScreen != null) {
            mSplashScreen.hide(mActivity);
            mSplashScreen = null;
        }
    }

    @Override
    public void onDestroy() {
        hideSplash();
        super.onDestroy();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Created once per delegate from the intent's UI path, debug and camera flags.
        if (mNativeHost == null) {
            mNativeHost = new IntegratedPanelReactNativeHost(
                    MicroContext.getApplication(),
                    NativeHostBuilder.build()
                            .setUIPath(PanelActivityParameterUtil.getUIPath(mActivity))
                            .setDebug(PanelActivityParameterUtil.isDebug(mActivity))
                            .setNeedCamera(PanelActivityParameterUtil.isNeedCamera(mActivity))
            );
        }
        return mNativeHost;
    }
}
