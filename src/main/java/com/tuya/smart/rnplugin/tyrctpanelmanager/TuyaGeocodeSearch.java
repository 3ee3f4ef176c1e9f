/*
 * Looks up street addresses for a list of coordinates with Android's Geocoder and reports them to
 * the listener on the UI thread. The work runs through TuyaExecutor. Each point becomes a
 * TuyaLatLonAddress that keeps the point's coordinates and adds the first matching address's
 * lines, joined by spaces, plus a shorter sub-address. A point with no match is still returned
 * with only its coordinates. Any exception stops the whole batch and fires the error callback.
 */
package com.tuya.smart.rnplugin.tyrctpanelmanager;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;

import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.callback.OnTuyaGeocodeSearchListener;

import java.util.ArrayList;
import java.util.List;

public class TuyaGeocodeSearch {


    public void getTuyaLocationAddress(Activity activity, List<TuyaLatLonPoint> points, OnTuyaGeocodeSearchListener listener) {

        // Entries are appended in the loop, so the result keeps the input order, one entry per
        // point.
        final List<TuyaLatLonAddress> list = new ArrayList<>(points.size());
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                for (TuyaLatLonPoint latLonPoint : points) {
                    Geocoder geocoder = new Geocoder(activity);

                    TuyaLatLonAddress latLonAddress = new TuyaLatLonAddress();
                    latLonAddress.setLatitude(latLonPoint.latitude);
                    latLonAddress.setLongitude(latLonPoint.longitude);
                    try {
                        List<Address> addresses = geocoder.getFromLocation(latLonAddress.latitude, latLonAddress.longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            Address address = addresses.get(0);
                            // Android reports -1 for an address with no lines, giving maxLine 0
                            // and an empty address string. An index of 1 gives two lines, such as
                            // "A" and "B", joined as "A B".
                            int maxLine = address.getMaxAddressLineIndex()+1;
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i =0 ; i < maxLine; i++){
                                stringBuilder.append(address.getAddressLine(i));
                                // The space goes only between lines, never after the last one.
                                if (i < maxLine-1)
                                    stringBuilder.append(" ");
                            }
                            latLonAddress.setAddress(stringBuilder.toString());
                            // Missing parts are skipped, so a point with no sub-locality
                            // yields "Main St 12".
                            latLonAddress.setSubAddress(joinNonNull(address.getSubLocality(), address.getThoroughfare(), address.getSubThoroughfare()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The error callback runs on the UI thread, like the success
                        // callback, and later points are not resolved.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onTuyaRegeocodeError();
                            }
                        });
                        return;
                    }

                    // Reached also when the geocoder found nothing, so that point carries only
                    // latitude and longitude.
                    list.add(latLonAddress);

                }
                // A finishing activity gets no success callback at all.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTuyaRegeocodeSearched(list);
                        }
                    });
                }

            }
        });
    }

    /**
     * Only null parts are dropped. When all parts are null, the result is an empty string.
     */
    private static String joinNonNull(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null) continue;
            if (sb.length() > 0) sb.append(" ");
            sb.append(part);
        }
        return sb.toString();
    }
}
