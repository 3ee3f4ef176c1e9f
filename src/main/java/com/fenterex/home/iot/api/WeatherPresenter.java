/*
 * Gets the current weather for the device's location. getNowWeather starts a Baidu location
 * request, with this object registered as the listener. Each fix reaches onReceiveLocation, and a
 * fix with nonzero coordinates stops locating and asks HeWeather for current conditions. The
 * outcome, or null on error, is passed to view.onWeather. The presenter observes the view's
 * lifecycle, so on destroy it stops locating, clears its references and sets destroyed, which
 * makes any later fix return early.
 */
package com.fenterex.home.iot.api;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.fenterex.home.iot.util.BaiduMapPresenter;
import com.fenterex.home.iot.util.T;

import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

/**
 * 获取当前天气
 */
public class WeatherPresenter extends BDAbstractLocationListener implements LifecycleObserver {

    /**
     * Set to null in onDestroy, so both weather callbacks check it before use.
     */
    public IView view;
    public final Context context;
    /**
     * Becomes true only in onDestroy and is never reset.
     */
    public boolean destroyed;
    public BaiduMapPresenter baiduMapPresenter;

    public WeatherPresenter(IView view) {
        this.view = view;
        this.context = view.getContext();
        this.baiduMapPresenter = new BaiduMapPresenter(context, false, this);
        // Registers this object so that onDestroy runs when the view's lifecycle reaches
        // ON_DESTROY.
        this.view.getLifecycle().addObserver(this);
    }

    /**
     * Returns at once; the weather is delivered later, through onReceiveLocation and then
     * view.onWeather.
     */
    public void getNowWeather() {
        // 百度定位
        baiduMapPresenter.startLocation();
    }

    // 获取到百度定位
    private void getWeatherAfterLocation(BDLocation bdLocation) {
        // After onDestroy, baiduMapPresenter is null, so going on would fail at the stop call
        // below.
        if (destroyed) {
            return;
        }
        double longitude = bdLocation.getLongitude();
        double latitude = bdLocation.getLatitude();
        // A fix with a zero coordinate is skipped without stopping, so locating continues and a
        // later fix can trigger the request.
        if (longitude == 0 || latitude == 0) {
            return;
        }
        // Stopping before the request keeps further fixes from starting duplicate weather
        // requests.
        baiduMapPresenter.stop();
        // The location is sent longitude first; for example, longitude 116.4 and latitude 39.9
        // become "116.4,39.9".
        HeWeather.getWeatherNow(context, longitude + "," + latitude, new HeWeather.OnResultWeatherNowBeanListener() {
            @Override
            public void onError(Throwable e) {
                T.showLong(e.getMessage());
                if (view != null) {
                    // A null Now tells the view that the request failed; the air-quality argument
                    // is null in both paths.
                    view.onWeather(null, null);
                }
            }

            @Override
            public void onSuccess(Now dataObject) {
                if (view != null) {
                    view.onWeather(dataObject, null);
                }
            }
        });
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        getWeatherAfterLocation(bdLocation);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        baiduMapPresenter.stop();
        // Cleared together with view; the destroyed flag set next keeps getWeatherAfterLocation
        // from touching this field again.
        baiduMapPresenter =null;
        destroyed = true;
        view = null;
    }


    public interface IView {

        Context getContext();

        Lifecycle getLifecycle();

        void onWeather(Now now, AirNow airNow);
    }

}
