// Stand-in for the devices themselves: how each product answers the data points it is sent.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.MemberBean;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.post;

final class DeviceSim {
    private DeviceSim() {
    }

    /** The device takes the data points (keyed by id) and reports its new state, one report per change. */
    static void command(TuyaCloud.Device d, Map<String, Object> dps) {
        Map<String, Object> echo = new LinkedHashMap<>(dps);
        String devId = d.bean.devId;
        switch (d.product.category) {
            case "mal":
                Object cmd = echo.remove("38");
                if (!echo.isEmpty()) cloud.report(devId, echo);
                if (cmd != null) report(devId, "38", subAdmin(d, bytes((String) cmd)));
                if ("sos".equals(dps.get("1"))) report(devId, "32", "alarm");
                if ("disarmed".equals(dps.get("1")) && "alarm".equals(d.bean.dps.get("32"))) report(devId, "32", "normal");
                return;
            case "ms":
                cloud.report(devId, echo);
                if (dps.containsKey("10")) {
                    report(devId, "9", 0);
                    MemberBean me = cloud.me(d.homeId);
                    if (Boolean.TRUE.equals(dps.get("10"))) report(devId, "15", me == null ? 0 : (int) me.memberId);
                }
                return;
            case "xxj":
                cloud.report(devId, echo);
                Object hours = dps.get("3");
                if (hours != null) {
                    int run = ++d.countdownRun;
                    countdown(d, run, "cancel".equals(hours) ? 0 : Integer.parseInt((String) hours) * 60);
                }
                return;
            default:
                cloud.report(devId, echo);
        }
    }

    static void report(String devId, String dpId, Object value) {
        if (value != null) cloud.report(devId, Collections.singletonMap(dpId, value));
    }

    /** The aroma diffuser counts the minutes left down and switches everything off at the end. */
    static void countdown(TuyaCloud.Device d, int run, int minutesLeft) {
        if (run != d.countdownRun || !cloud.devices.containsKey(d.bean.devId)) return;
        report(d.bean.devId, "4", minutesLeft);
        if (minutesLeft > 0) {
            post(() -> countdown(d, run, minutesLeft - 1), 60_000L);
        } else if (!"cancel".equals(d.bean.dps.get("3"))) {
            Map<String, Object> off = new LinkedHashMap<>();
            off.put("1", false);
            off.put("5", false);
            off.put("10", false);
            off.put("3", "cancel");
            cloud.report(d.bean.devId, off);
        }
    }

    /**
     * The alarm host's sub-device commands on data point 38 and its answers (hex): 02+category asks
     * for the list (answer 02, category, count, then per device no, type, work mode, link, status,
     * battery, name length, name); 04+record changes one (answer: the same); 05+category+no deletes
     * one (answer: the same); 06FF starts learning (answer 06+record once a sub-device pairs).
     * A record is category, no, type, work mode, link, status, battery, name length and the name.
     */
    static String subAdmin(TuyaCloud.Device d, byte[] cmd) {
        if (cmd.length < 2) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cmd[0]);
        switch (cmd[0]) {
            case 0x02: {
                out.write(cmd[1]);
                ByteArrayOutputStream list = new ByteArrayOutputStream();
                int count = 0;
                for (byte[] r : d.subDevices.values()) {
                    if (r[0] == cmd[1]) {
                        list.write(r, 1, r.length - 1);
                        count++;
                    }
                }
                out.write(count);
                out.write(list.toByteArray(), 0, list.size());
                break;
            }
            case 0x04: {
                int key = key(cmd[1], cmd.length > 2 ? cmd[2] : 0);
                if (cmd.length < 9 || cmd.length != 9 + Math.max(cmd[8], 0) || !d.subDevices.containsKey(key)) return null;
                byte[] r = Arrays.copyOfRange(cmd, 1, cmd.length);
                d.subDevices.put(key, r);
                out.write(r, 0, r.length);
                break;
            }
            case 0x05:
                if (cmd.length < 3 || d.subDevices.remove(key(cmd[1], cmd[2])) == null) return null;
                out.write(cmd, 1, 2);
                break;
            case 0x06: {
                if (cloud.pairingSubDevice == null) return null;
                String[] p = cloud.pairingSubDevice.split(",", 3);
                cloud.pairingSubDevice = null;
                byte category = Byte.parseByte(p[0]);
                byte no = 1;
                while (d.subDevices.containsKey(key(category, no))) no++;
                byte[] name = p.length > 2 ? p[2].getBytes(Charset.forName("Unicode")) : new byte[0];
                ByteArrayOutputStream r = new ByteArrayOutputStream();
                r.write(category);
                r.write(no);
                r.write(Byte.parseByte(p[1]));
                r.write(0);
                r.write(category == 0 ? 0x00 : 0xFF);
                r.write(0);
                r.write(100);
                r.write(name.length);
                r.write(name, 0, name.length);
                d.subDevices.put(key(category, no), r.toByteArray());
                out.write(r.toByteArray(), 0, r.size());
                break;
            }
            default:
                return null;
        }
        return hex(out.toByteArray());
    }

    static int key(byte category, byte no) {
        return (category & 0xFF) << 8 | no & 0xFF;
    }

    static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
