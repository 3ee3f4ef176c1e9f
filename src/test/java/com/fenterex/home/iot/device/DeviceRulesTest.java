/*
 * Checks the parsing and formatting helpers the device screens use, with no backend: data point
 * lookup and colour encoding on the aroma bean, unlock text on the Wi-Fi lock bean, the alarm
 * host's sub-device byte records and the repeat text of timer loops. Robolectric supplies the
 * application context that the text lookups need for string resources.
 */
package com.fenterex.home.iot.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;
import com.fenterex.home.iot.bean.tuya.BaseTuyaBean;
import com.fenterex.home.iot.bean.tuya.TuyaAromaBean;
import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaAlarmApi;
import org.me.tuya_lib.TuyaLoopsBean;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the device screens rest on: data point parsing, the alarm host's sub-device records, timer repeat text. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void dataPointsAreReadByIdThenCodeAndOfTheirType() {
        Map<String, Object> dps = new HashMap<>();
        dps.put("switch", true);
        dps.put("4", 12L);
        assertTrue(TuyaAromaBean.getSwitch(dps));
        // With the map as built, the integer lookup must fall back to its default 7, and getMode
        // must give an empty string.
        assertEquals(7, (int) BaseTuyaBean.getIntegerDpValue(dps, TuyaAromaBean.DP_COUNTDOWN_LEFT, 7));
        assertEquals("", TuyaAromaBean.getMode(dps));

        TuyaAromaBean.ColourData colour = new TuyaAromaBean.ColourData("0000ff00f06432");
        assertEquals(Color.BLUE, colour.getColor());
        assertEquals(50, colour.getValue());
        // Only the last byte of the encoded string changes, from hex 32 (50) to hex 64 (100).
        colour.setValue(100);
        // The hue travels in degrees: 240 is F0.
        assertEquals("0000FF00F06464", colour.toString().toUpperCase());
        // A string too short for a full colour must give black in the RGB bits; the mask drops the
        // alpha byte.
        assertEquals(0, new TuyaAromaBean.ColourData("ff00").getColor() & 0xFFFFFF);

        Record.DataBean unlock = new Record.DataBean();
        unlock.userId = "0";
        unlock.unlockRelation = new UnlockRelation();
        unlock.unlockRelation.unlockType = TuyaWifiLockBean.DP_CODE_UNLOCK_CARD;
        unlock.unlockRelation.passwordNumber = 4;
        // A user id of "0" with a card relation reads as the password number, a space, then the
        // card text.
        assertEquals("4 Card", TuyaWifiLockBean.getUnlockText(ctx, unlock));
        Record.DataBean alarm = new Record.DataBean();
        alarm.dpCodeMap = new HashMap<>();
        alarm.dpCodeMap.put("alarm_lock", "low_battery");
        // With no unlock relation, the alarm_lock entry's raw value is returned as the text.
        assertEquals("low_battery", TuyaWifiLockBean.getUnlockText(ctx, alarm));
    }

    @Test
    public void subDeviceRecordsTravelAsHex() {
        TuyaAlarmSubDeviceBean door = new TuyaAlarmSubDeviceBean();
        door.category = TuyaAlarmSubDeviceBean.CATEGORY_DETECTOR;
        door.no = 2;
        door.type = 3;
        door.linkEnabled = 0;
        door.battery = 100;
        door.setName("Door");
        String record = TuyaAlarmApi.bytes2Hex(door.toBytes());
        // Only the first 16 hex digits, eight bytes, are compared, written as upper-case pairs
        // such as "0A".
        assertEquals("000203000000640A", record.substring(0, 16));
        // byte2Hex pads to two digits: 0 gives "00" and 44 gives "2C".
        assertEquals("05002C", "05" + TuyaAlarmApi.byte2Hex((byte) 0) + TuyaAlarmApi.byte2Hex((byte) 44));

        // The constructor reads a record that has one byte in front of it, and must give back the
        // name.
        TuyaAlarmSubDeviceBean back = new TuyaAlarmSubDeviceBean(hex("04" + record));
        assertEquals("Door", back.getName());
        back.toggleLinkEnabled();
        assertFalse(back.isLinkEnabled());

        // The parser must find two records here; the second has no name and no link support.
        List<TuyaAlarmSubDeviceBean> list = TuyaAlarmSubDeviceBean.parseListResult(hex("020102" + record.substring(2) + "050000FF0050FF"));
        assertEquals(2, list.size());
        assertEquals("Door", list.get(0).getName());
        assertEquals(5, list.get(1).no);
        assertEquals("", list.get(1).getName());
        assertFalse(list.get(1).isSupportLinkEnabled());
    }

    @Test
    public void repeatDaysReadAsText() {
        assertEquals("Once", TuyaLoopsBean.getLoopsText(ctx, "0000000"));
        assertEquals("Every day", TuyaLoopsBean.getLoopsText(ctx, "1111111"));
        assertEquals("Workdays", TuyaLoopsBean.getLoopsText(ctx, "0111110"));
        assertEquals("Weekends", TuyaLoopsBean.getLoopsText(ctx, "1000001"));
        // The seven digits start on Sunday, so "1010000" lists Sunday and Tuesday.
        assertEquals("Sun,Tue", TuyaLoopsBean.getLoopsText(ctx, "1010000"));
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        // Two characters per byte: "0A" gives 10, and "FF" gives -1 through the cast. A trailing
        // odd character is ignored.
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
