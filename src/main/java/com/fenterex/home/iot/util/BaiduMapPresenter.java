/*
 * Wraps a Baidu LocationClient set up for repeated high-accuracy fixes. The constructor registers
 * the caller's listener and applies the options from config before any start, so fixes go to that
 * listener once startLocation is called. stop halts them. The client is built on the application
 * context rather than the context passed in.
 */
package com.fenterex.home.iot.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduMapPresenter {
    public final boolean isNeedAddress;
    public final LocationClient mLocationClient;
    public final BDAbstractLocationListener listener;

    public BaiduMapPresenter(Context context, boolean needAddress, BDAbstractLocationListener listener) {
        isNeedAddress = needAddress;
        this.listener = listener;
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.registerLocationListener(listener);
        // Options are applied before the client can be started, so the first request already uses
        // them.
        config();
    }

    public void startLocation() {
        // Checking isStarted means repeated calls start the client only once while it runs.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * Builds one option set: high-accuracy mode, bd09ll coordinates and a request every 1000 ms,
     * about one fix per second while started. GPS is on, and the WiFi cache lifetime is 5 * 60 *
     * 1000 = 300000 ms, five minutes.
     */
    public void config() {
        LocationClientOption option = new LocationClientOption();
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);
        //可选，设置是否使用gps
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //可选，设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息
        option.SetIgnoreCacheException(false);
        //可选，设置WiFi缓存的有效期，单位ms
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，设置是否允许模拟GPS
        option.setEnableSimulateGps(false);
        //可选，是否需要新版本rgc信息
        option.setNeedNewVersionRgc(true);
        //可选，是否需要地址信息
        option.setIsNeedAddress(true);

        // Applies the option set to the client; calling config again replaces it with a fresh set
        // built the same way.
        mLocationClient.setLocOption(option);
    }

    /**
     * After stop, startLocation can start the client again because it checks isStarted.
     */
    public void stop() {
        mLocationClient.stop();
    }
}
