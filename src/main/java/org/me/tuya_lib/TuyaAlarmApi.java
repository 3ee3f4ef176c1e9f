/*
 * Drives a device by writing data points through the inherited setDps, and reads its data point
 * history through the SDK's generic request API. startAddSubDevice, getSubDeviceList,
 * updateSubDevice and deleteSubDevice each write dp "38" as a hex string: a two-character prefix
 * followed by hex from byte2Hex or bytes2Hex. switchMasterMode writes dp "1". A history request
 * that fails with a code accepted by is105 calls loginWithoutIsLoginVerify and, if that succeeds,
 * is sent once more.
 */
package org.me.tuya_lib;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.me.tuya_lib.bean.DpRecord;

public class TuyaAlarmApi extends TuyaApi {
    /**
     * Upper-case digits indexed by a nibble value from 0 to 15. Both hex helpers read from it, so
     * their output is always upper case.
     */
    public static final char[] sHexArray = "0123456789ABCDEF".toCharArray();

    public static void switchMasterMode(String deviceId, String mode, final IResultCallback resultListen) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("1", mode);
        setDps(deviceId, map, resultListen);
    }

    public static void startAddSubDevice(String masterId, final IResultCallback resultListen) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("38", "06FF");
        setDps(masterId, map, resultListen);
    }

    public static void getMasterModeHistories(String deviceId, int pageNo, int pageSize, final ITuyaDataCallback<DpRecord> dataCallback) {
        // pageNo counts from 1: pageNo 3 with pageSize 20 gives offset 40, and pageNo 1 starts at
        // 0.
        int offset = (pageNo - 1) * pageSize;
        final List<String> dpIds = new ArrayList<>();
        dpIds.add("1");
        dpIds.add("32");

        getDpRecord(deviceId, dpIds, offset, pageSize, new ITuyaDataCallback<DpRecord>() {
            @Override
            public void onSuccess(DpRecord dpRecord) {
                dataCallback.onSuccess(dpRecord);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (is105(errorCode)) {
                    // The retry passes dataCallback directly, so a second failure reaches the
                    // caller with no further login attempt.
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getDpRecord(deviceId, dpIds, offset, pageSize, dataCallback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            dataCallback.onError(code, error);
                        }
                    });
                } else {
                    dataCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    public static void getDpRecord(String deviceId, List<String> dpIds, int offset, int limit, final ITuyaDataCallback<DpRecord> dataCallback) {
        final Map<String, Object> paramMap = new HashMap<>();
        // The same id is sent as both devId and gwId.
        paramMap.put("devId", deviceId);
        paramMap.put("gwId", deviceId);
        // Joins the ids with commas, so ["1", "32"] becomes "1,32". An empty list yields an empty
        // string.
        StringBuilder dpStr = new StringBuilder();
        for (String dp : dpIds) {
            if (dpStr.length() > 0) {
                dpStr.append(",");
            }
            dpStr.append(dp);
        }
        paramMap.put("dpIds", dpStr.toString());
        paramMap.put("offset", offset);
        paramMap.put("limit", limit);

        TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.operate.log", "2.0", paramMap, DpRecord.class, dataCallback);
    }

    public static void getSubDeviceList(String deviceId, byte point, final IResultCallback resultListen) {
        Map map = new HashMap();
        // For example, point 0x03 gives "0203".
        map.put("38", "02" + byte2Hex(point));
        setDps(deviceId, map, resultListen);
    }

    public static void updateSubDevice(String masterId, byte[] data, final IResultCallback resultListen) {
        Map map = new HashMap();
        map.put("38", "04" + bytes2Hex(data));
        setDps(masterId, map, resultListen);
    }

    public static void deleteSubDevice(String masterId, byte pointH, byte pointL, final IResultCallback resultListen) {
        Map map = new HashMap();
        // The high byte comes first: pointH 0x01 and pointL 0x2A give "05012A".
        map.put("38", "05" + byte2Hex(pointH) + byte2Hex(pointL));
        setDps(masterId, map, resultListen);
    }

    public static String byte2Hex(byte b) {
        char[] buf = new char[2];
        // The mask removes sign extension, so byte -1 becomes 255 and gives "FF". Without it, temp
        // >>> 4 would index far past the 16-entry table.
        int temp = b & 0x000000ff;

        buf[0] = sHexArray[temp >>> 4];
        buf[1] = sHexArray[temp & 0x0f];

        return new String(buf);
    }

    public static String bytes2Hex(byte[] bytes) {
        // Null and empty arrays both return an empty string, so updateSubDevice then sends only
        // the "04" prefix.
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        char[] result = new char[bytes.length * 2];
        int i = 0;
        while (i < bytes.length) {
            int value = bytes[i] & 0xFF;

            // Each byte fills two slots, so {0x01, 0xAB} gives "01AB".
            int resultIndex = 2 * i;
            result[resultIndex] = sHexArray[value >>> 4];
            result[resultIndex + 1] = sHexArray[value & 0x0F];

            i++;
        }

        return new String(result);
    }

}
