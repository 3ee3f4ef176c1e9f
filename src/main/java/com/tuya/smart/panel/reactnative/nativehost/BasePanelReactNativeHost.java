/*
 * Builds the React Native instance used by device panels. Developer support follows the builder's
 * debug flag, and the JS bundle comes from `getJSBundleFile` or, if that is null, from the asset
 * name. The package list is the core package plus panel plugin packages found through
 * `PlatformPluginManager`. The no-arg constructors of those plugins are cached in a static set
 * shared by every host, and new instances are made on each call, with the map package placed last.
 * Outside debug mode, an exception handler collects panel and device attributes from the current
 * activity and logs the stack trace.
 */
package com.tuya.smart.panel.reactnative.nativehost;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.panel.reactnative.utils.PanelProfileUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.xplatform.PlatformPluginManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BasePanelReactNativeHost extends ReactNativeHost {

    public static final String TYRCT_IS_RN_DEBUG = "tyrct_is_rn_debug";

    /**
     * Filled only while empty and shared by all host instances, so plugin lookup normally happens
     * once per process. It holds constructors rather than objects so each instance manager gets
     * its own package objects.
     */
    public static Set<Constructor<ReactPackage>> sConstructorSet = new HashSet<>();

    public NativeHostBuilder mBuilder;

    public BasePanelReactNativeHost(Application application, NativeHostBuilder builder) {
        super(application);
        mBuilder = builder;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // Read from the builder on every call, so the value stays fixed for the life of this host.
        boolean useDevelop = PanelProfileUtil.isRNDebug(this.mBuilder);
        return useDevelop;
    }

    @Override
    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());

        // If no plugin class has a usable constructor, the set stays empty and this lookup runs
        // again on the next call.
        if (sConstructorSet.size() == 0) {
            Set<Class> classList = PlatformPluginManager.instance(getApplication()).getRctPackageByBizType("panel");
            if (classList != null && classList.size() > 0) {
                Iterator<Class> iterator = classList.iterator();
                while (iterator.hasNext()) {
                    Class rctPackageClass = iterator.next();
                    try {
                        // Only a public no-arg constructor qualifies; a class without one is
                        // logged and left out of the cache.
                        Constructor rctPackageConstructor = rctPackageClass.getConstructor();
                        sConstructorSet.add(rctPackageConstructor);
                    } catch (NoSuchMethodException e) {
                        L.e("getPackages", e.getMessage());
                    }
                }
            }
        }

        ReactPackage aPackage = null;
        if (sConstructorSet.size() > 0) {
            Iterator<Constructor<ReactPackage>> iterator = sConstructorSet.iterator();
            while (iterator.hasNext()) {
                Constructor<ReactPackage> rctPackageConstructor = iterator.next();
                try {
                    // Any construction failure is logged and that package is skipped, while the
                    // rest of the list is still built.
                    ReactPackage reactPackage = rctPackageConstructor.newInstance();
                    // Matched by simple class name and held back here so it can be appended after
                    // every other package.
                    if ("TYRCTAMapPackage".equals(reactPackage.getClass().getSimpleName())) {
                        aPackage = reactPackage;
                    } else {
                        packages.add(reactPackage);
                    }
                } catch (InstantiationException e) {
                    L.e("getPackages", e.getMessage());
                } catch (IllegalAccessException e) {
                    L.e("getPackages", e.getMessage());
                } catch (InvocationTargetException e) {
                    L.e("getPackages", e.getMessage());
                }
            }
        }

        // 地图 package 需保存在最后
        if (aPackage != null) {
            packages.add(aPackage);
        }

        return packages;
    }

    @Override
    public String getJSMainModuleName() {
        return "index.android";
    }

    @Override
    public ReactInstanceManager createReactInstanceManager() {
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSMainModulePath(getJSMainModuleName())
                .setUseDeveloperSupport(getUseDeveloperSupport())
                .setRedBoxHandler(getRedBoxHandler())
                .setJavaScriptExecutorFactory(getJavaScriptExecutorFactory())
                .setUIImplementationProvider(getUIImplementationProvider())
                .setInitialLifecycleState(getInitialState());

        // The custom handler is installed only without developer support, so in debug mode React
        // Native's own error reporting stays in place.
        if (!getUseDeveloperSupport()) {
            builder.setNativeModuleCallExceptionHandler(getNativeModuleCallExceptionHandler());
        }

        for (ReactPackage reactPackage : getPackages()) {
            builder.addPackage(reactPackage);
        }

        // The path is recorded under "rn_jsbundle_file_path" before the branch. A null path
        // switches to the asset bundle, and the asset name must then be non-null or
        // `assertNotNull` throws.
        String path = getJSBundleFile();
        PreferencesUtil.set("rn_jsbundle_file_path", path);

        if (null != path) {
            builder.setJSBundleFile(path);
        } else {
            builder.setBundleAssetName(Assertions.assertNotNull(getBundleAssetName()));
        }

        return builder.build();
    }

    /**
     * Hosts start in `BEFORE_CREATE`; a subclass can override this to start in another lifecycle
     * state.
     */
    public LifecycleState getInitialState() {
        return LifecycleState.BEFORE_CREATE;
    }

    private NativeModuleCallExceptionHandler getNativeModuleCallExceptionHandler() {
        return new NativeModuleCallExceptionHandler() {
            @Override
            public void handleException(Exception e) {
                // When no React context exists yet, nothing is collected or logged for the
                // exception.
                ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
                if (null != reactContext) {
                    Activity activity = reactContext.getCurrentActivity();
                    Map<String, Object> attrs = new HashMap<>();
                    if (null != activity) {
                        String devId = PanelActivityParameterUtil.getPanelDeviceID(activity);
                        String uiId = PanelActivityParameterUtil.getUIID(activity);
                        if (null != uiId) {
                            attrs.put("uiId", uiId);
                        }
                        String uiVersion = PanelActivityParameterUtil.getUIVersion(activity);
                        if (null != uiVersion) {
                            attrs.put("uiVersion", uiVersion);
                        }
                        // "1" for split mode, "0" otherwise.
                        attrs.put("mode", PanelActivityParameterUtil.isSplit(activity) ? "1" : "0");

                        long groupId = PanelActivityParameterUtil.getGroupId(activity);

                        if (null != devId && !TextUtils.isEmpty(devId)) {
                            attrs.put("devId", devId);
                            DeviceBean deviceBean = null;
                            // A group id of -1 means a single device, looked up by devId.
                            // Otherwise the group's first device supplies rnVersion and pId, and
                            // an empty or missing group adds neither.
                            if (groupId == -1) {
                                deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                            } else {
                                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                                if (groupBean != null && groupBean.getDeviceBeans() != null &&
                                        groupBean.getDeviceBeans().size() > 0) {
                                    deviceBean = groupBean.getDeviceBeans().get(0);
                                }
                            }

                            if (deviceBean != null) {
                                attrs.put("rnVersion", deviceBean.getAppRnVersion());
                                attrs.put("pId", deviceBean.getProductId());
                            }
                        }
                    }
                    // Recorded even when there is no activity, so attrs always contains at least
                    // the thread name.
                    attrs.put("errorThread", Thread.currentThread().getName());
                    String stack = getExceptionStack(e);

                    eventReportJavaException(reactContext, activity, attrs, stack);
                }
            }
        };
    }

    /**
     * Only the stack text reaches the log, under the tag "ReactNativeCrash".
     */
    private void eventReportJavaException(ReactContext reactContext, Activity activity, Map<String, Object> attrs, String stack) {
        L.e("ReactNativeCrash", stack);
    }

    /**
     * Captures the full `printStackTrace` output as a string. If writing it fails, the message of
     * that failure is returned instead, which may be null.
     */
    private String getExceptionStack(Throwable e) {
        String stack = "";
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            stack = stringWriter.toString();
            printWriter.close();
            stringWriter.close();
        } catch (Exception exception) {
            stack = exception.getMessage();
        }

        return stack;
    }

    public NativeHostBuilder getBuilder() {
        return mBuilder;
    }
}
