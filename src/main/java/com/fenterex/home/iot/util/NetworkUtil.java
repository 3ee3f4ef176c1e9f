/*
 * Reads WiFi state: whether the active network is connected WiFi, the current SSID, BSSID and
 * band, and a deduplicated list of scan results. The SSID, BSSID and band helpers first check
 * isWifiConnected, which uses the active NetworkInfo, then read the WifiInfo from getWifiInfo. On
 * API 23 and later getWifiInfo throws SecurityException without coarse location permission. Those
 * three helpers catch every exception and fall back to an empty string or false. startScanWiFi
 * only requests a scan; getWifiList returns whatever results the system holds at call time.
 */
package com.fenterex.home.iot.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtil {
    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static String getWifiSSID(Context context) {
        // The empty string is the result for no WiFi connection, an unknown SSID, or any
        // exception.
        String ssid = "";
        try {
            if (isWifiConnected(context)) {
                String wifiSsid = getWifiInfo(context).getSSID();
                // Strips one double quote at each end, so the value "\"Home\"" becomes Home; an
                // unquoted name passes through unchanged.
                if (wifiSsid.startsWith("\""))
                    wifiSsid = wifiSsid.substring(1);
                if (wifiSsid.endsWith("\""))
                    wifiSsid = wifiSsid.substring(0, wifiSsid.length() - 1);
                // The system placeholder "<unknown ssid>" maps to the empty result instead of
                // being returned as a name.
                if (!"<unknown ssid>".equals(wifiSsid))
                    ssid = wifiSsid;
            }
        } catch (Exception e) {}
        return ssid;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static boolean is2_4GWiFi(Context context) {
        boolean is24 = false;
        try {
            if (isWifiConnected(context)) {
                int frequency = getWifiInfo(context).getFrequency();
                // Frequency is in MHz and both bounds are exclusive: 2437 gives true, 5180 gives
                // false. No connection or an exception also gives false.
                if (frequency > 2400 && frequency < 2500)
                    is24 = true;
            }
        } catch (Exception e) {}
        return is24;
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static String getWifiBSSID(Context context) {
        try {
            if (isWifiConnected(context)) {
                // getBSSID may itself return null; the empty string comes only from no WiFi
                // connection or an exception.
                return getWifiInfo(context).getBSSID();
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static WifiInfo getWifiInfo(Context context) {
        // From API 23 the method throws SecurityException unless coarse location is granted. Below
        // 23 the else branch returns the connection info directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Manifest.permission.ACCESS_COARSE_LOCATION 这个权限需要动态申请
                throw new SecurityException("Permission denied (missing ACCESS_COARSE_LOCATION permission)");
            };
        } else {
            WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            return wifiInfo;
        }
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        return wifiInfo;
    }

    /**
     * 获取wifi列表
     */
    public static List<ScanResult> getWifiList(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Manifest.permission.ACCESS_COARSE_LOCATION 这个权限需要动态申请
                throw new SecurityException("Permission denied (missing ACCESS_COARSE_LOCATION permission)");
            };
        }
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> list = mWifiManager.getScanResults();
        List<ScanResult> resultList = new ArrayList<>();
        // A null or empty scan list yields an empty list, never null.
        if (list != null && list.size() > 0) {
            Map<String, Integer> unOrderMap = new HashMap<>();

            ScanResult scanResult;
            for (int i = 0; i < list.size(); i++) {
                scanResult = list.get(i);
                // Entries with an empty SSID are left out of the result.
                if (scanResult.SSID.isEmpty()) {
                    continue;
                }

                // Entries sharing SSID and capabilities collapse to the first in scan order. Two
                // access points both named Home with the same security give one entry, while Home
                // with different capabilities stays as two.
                String key = scanResult.SSID + " " + scanResult.capabilities;
                if (!unOrderMap.containsKey(key)) {
                    unOrderMap.put(key, i);
                    resultList.add(scanResult);
                }
            }
        }
        return resultList;
    }


    //开始Wi-Fi扫描
    public static void startScanWiFi(Context context) {
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // startScan only asks the system to scan; results arrive later and are read through
        // getWifiList.
        mWifiManager.startScan();
    }

    /**
     * 判断Wi-Fi连接
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static boolean isWifiConnected(Context context) {
        NetworkInfo net = getNetworkInfo(context);
        // True only for an available, connected active network of WiFi type; a null active network
        // gives false.
        if (net != null && net.isAvailable() && net.getType() == ConnectivityManager.TYPE_WIFI) {
            return net.isConnected();
        }
        return false;
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network.
        NetworkInfo net = manager.getActiveNetworkInfo();
        return net;
    }
}
