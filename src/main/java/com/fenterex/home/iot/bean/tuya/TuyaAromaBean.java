/*
 * Reads and writes the data points of an aroma diffuser: spray switch and mist level, LED switch
 * and light mode, colour, countdown and a master switch. Reads come from the inherited lookups,
 * against either the bean's dps or a map passed in. Writes build a map keyed by DP number only
 * (index 0 of each DP array) and send it through TuyaApi.setDps with the device id, passing the
 * callback along. Colour travels as a 14-character hex string, which the nested ColourData parses
 * into seven byte fields and writes back in the same layout.
 */
package com.fenterex.home.iot.bean.tuya;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

import org.hg.lib.util.ByteUtil;
import org.me.tuya_lib.TuyaApi;

/**
 * 涂鸦香薰机
 */
public class TuyaAromaBean extends BaseTuyaBean {
    public static final String DP_CODE_SWITCH_SPRAY = "switch_spray";
    public static final String DP_CODE_MODE = "mode";
    public static final String DP_CODE_COUNTDOWN = "countdown";
    public static final String DP_CODE_COUNTDOWN_LEFT = "countdown_left";
    public static final String DP_CODE_SWITCH_LED = "switch_led";
    public static final String DP_CODE_WORK_MODE = "work_mode";
    public static final String DP_CODE_COLOUR_DATA = "colour_data";
    public static final String DP_CODE_SWITCH = "switch";

    // 定时任务类型
    public static final String TIMING_TASK_SWITCH = "switch";
    /**
     * These task types hold the same strings as the switch, mode and work_mode DP codes.
     */
    public static final String TIMING_TASK_SPRAY = "mode";
    public static final String TIMING_TASK_LED = "work_mode";

    // DP no. | DP code
    public static final String[] DP_SWITCH_SPRAY = new String[]{"1", DP_CODE_SWITCH_SPRAY};
    public static final String[] DP_MODE = new String[]{"2", DP_CODE_MODE};
    public static final String[] DP_COUNTDOWN = new String[]{"3", DP_CODE_COUNTDOWN};
    public static final String[] DP_COUNTDOWN_LEFT = new String[]{"4", DP_CODE_COUNTDOWN_LEFT};
    public static final String[] DP_SWITCH_LED = new String[]{"5", DP_CODE_SWITCH_LED};
    public static final String[] DP_WORK_MODE = new String[]{"6", DP_CODE_WORK_MODE};
    public static final String[] DP_COLOUR_DATA = new String[]{"8", DP_CODE_COLOUR_DATA};
    public static final String[] DP_SWITCH = new String[]{"10", DP_CODE_SWITCH};

    // 喷雾模式取值
    public static final String MODE_LARGE = "large";
    public static final String MODE_MIDDLE = "middle";
    public static final String MODE_SMALL = "small";

    // 灯光模式
    public static final String WORK_MODE_WHITE = "white";
    public static final String WORK_MODE_COLOUR = "colour";
    public static final String WORK_MODE_COLOURFUL1 = "colourful1";

    // 倒计时
    public static final String COUNTDOWN_CANCEL = "cancel";

    public TuyaAromaBean(@NonNull DeviceBean bean) {
        super(bean);
    }

    /**
     * 喷洒开关ON/OFF。true/false
     */
    public boolean getSwitchSpray() {
        return getBooleanDpValue(DP_SWITCH_SPRAY, false);
    }

    /**
     * Static variants read from a map the caller supplies, such as a dps map from an update,
     * instead of the bean's own.
     */
    public static boolean getSwitchSpray(Map<String, Object> dps) {
        return getBooleanDpValue(dps, DP_SWITCH_SPRAY, false);
    }

    /**
     * 喷雾模式。
     * large:大雾模式，middle:中雾模式，small:小雾模式
     */
    public String getMode() {
        return getStringDpValue(DP_MODE, "");
    }

    public static String getMode(Map<String, Object> dps) {
        return getStringDpValue(dps, DP_MODE, "");
    }

    public static String getModeName(Context context, String mode) {
        // mode must be non-null, since a String switch on null throws. getMode never returns null,
        // because its default is "" and non-String values fall back to it. Unknown values give an
        // empty string.
        switch (mode) {
            case MODE_LARGE:
                return context.getString(R.string.tac_aroma_mode_large);
            case MODE_MIDDLE:
                return context.getString(R.string.tac_aroma_mode_middle);
            case MODE_SMALL:
                return context.getString(R.string.tac_aroma_mode_small);
            default:
                return "";
        }
    }

    public String getModeName(Context context) {
        return getModeName(context, getMode());
    }

    public static String getModeName(Context context, Map<String, Object> dps) {
        return getModeName(context, getMode(dps));
    }

    /**
     * 灯光开关ON/OFF。true/false
     */
    public boolean getSwitchLed() {
        return getBooleanDpValue(DP_SWITCH_LED, false);
    }

    public static boolean getSwitchLed(Map<String, Object> dps) {
        return getBooleanDpValue(dps, DP_SWITCH_LED, false);
    }

    /**
     * 灯光模式
     */
    public String getWorkMode() {
        return getStringDpValue(DP_WORK_MODE, "");
    }

    /**
     * Only the light-mode DP is written; the LED switch is left as it is.
     */
    public void setWorkMode(String workMode, IResultCallback cb) {
        Map<String, Object> map = new HashMap<>();
        map.put(DP_WORK_MODE[0], workMode);
        TuyaApi.setDps(bean.getDevId(), map, cb);
    }

    public static String getWorkMode(Map<String, Object> dps) {
        return getStringDpValue(dps, DP_WORK_MODE, "");
    }

    public static String getWorkModeName(Context context, String workMode) {
        // Same pattern as getModeName: the three known light modes get a label, anything else
        // gives an empty string, and workMode must be non-null.
        switch (workMode) {
            case WORK_MODE_WHITE:
                return context.getString(R.string.tac_aroma_work_mode_white);
            case WORK_MODE_COLOUR:
                return context.getString(R.string.tac_aroma_work_mode_colour);
            case WORK_MODE_COLOURFUL1:
                return context.getString(R.string.tac_aroma_work_mode_colourful1);
            default:
                return "";
        }
    }

    public static String getWorkModeName(Context context, Map<String, Object> dps) {
        return getWorkModeName(context, getWorkMode(dps));
    }

    /**
     * 颜色信息
     * 共七个字节，分别对应[R, G, B, W, H, S, V]，数据为HEX字符串。
     */
    public ColourData getColourData() {
        // A missing or non-String DP leaves the default "", which fails the 14-character check, so
        // ColourData keeps every field at 0.
        String colourData = getStringDpValue(DP_COLOUR_DATA, "");
        return new ColourData(colourData);
    }

    public void setColourData(ColourData colourData, IResultCallback cb) {
        Map<String, Object> map = new HashMap<>();
        // toString encodes all seven fields, so the whole colour DP is replaced in one write.
        map.put(DP_COLOUR_DATA[0], colourData.toString());
        TuyaApi.setDps(bean.getDevId(), map, cb);
    }

    /**
     * 总开关，或喷洒/灯光任一开启
     */
    public boolean getSwitch() {
        // Reports on if the master DP or either sub-switch is on, so a lit lamp with spraying off
        // still counts; the static getSwitch below reads only the master DP.
        return getBooleanDpValue(DP_SWITCH, false) || getSwitchSpray() || getSwitchLed();
    }

    public static boolean getSwitch(Map<String, Object> dps) {
        return getBooleanDpValue(dps, DP_SWITCH, false);
    }

    /**
     * Writes the spray, LED and master switches in one request, so all three are sent together.
     */
    public void turnAllSwitch(boolean on, IResultCallback cb) {
        Map<String, Object> map = new HashMap<>();
        map.put(DP_SWITCH_SPRAY[0], on);
        map.put(DP_SWITCH_LED[0], on);
        map.put(DP_SWITCH[0], on);
        TuyaApi.setDps(bean.getDevId(), map, cb);
    }

    public void turnSwitchSpray(boolean on, IResultCallback cb) {
        Map<String, Object> map = new HashMap<>();
        map.put(DP_SWITCH_SPRAY[0], on);
        TuyaApi.setDps(bean.getDevId(), map, cb);
    }

    public void turnSwitchLed(boolean on, IResultCallback cb) {
        Map<String, Object> map = new HashMap<>();
        map.put(DP_SWITCH_LED[0], on);
        TuyaApi.setDps(bean.getDevId(), map, cb);
    }

    /**
     * Setting a mist level also turns spraying on in the same request, for example
     * setMode("small", cb) sends DP 1 true and DP 2 "small".
     */
    public void setMode(String mode, IResultCallback cb) {
        Map<String, Object> map = new HashMap<>();
        map.put(DP_SWITCH_SPRAY[0], true);
        map.put(DP_MODE[0], mode);
        TuyaApi.setDps(bean.getDevId(), map, cb);
    }

    /**
     * 定时任务
     */
    public String getCountdown() {
        // Defaults to "cancel" when unset, the same value cancelCountdown writes, so a missing DP
        // reads as no countdown.
        return getStringDpValue(DP_COUNTDOWN, COUNTDOWN_CANCEL);
    }

    /**
     * 定时剩余时间
     */
    public int getCountdownLeft() {
        return getIntegerDpValue(DP_COUNTDOWN_LEFT, 0);
    }

    public void setCountdown(int second, IResultCallback cb) {
        Map<String, Object> map = new HashMap<>();
        // The seconds go out as a decimal string, for example 3600 becomes "3600", matching the
        // String type the getter reads back.
        map.put(DP_COUNTDOWN[0], String.valueOf(second));
        TuyaApi.setDps(bean.getDevId(), map, cb);
    }

    public void cancelCountdown(IResultCallback cb) {
        Map<String, Object> map = new HashMap<>();
        map.put(DP_COUNTDOWN[0], COUNTDOWN_CANCEL);
        TuyaApi.setDps(bean.getDevId(), map, cb);
    }

    /**
     * 颜色信息
     */
    public static class ColourData {
        /**
         * R
         */
        public int red;
        /**
         * G
         */
        public int green;
        /**
         * B
         */
        public int blue;
        /**
         * W
         */
        public int white;
        /**
         * H
         */
        public int hue;
        /**
         * S
         */
        public int saturation;
        /**
         * V
         */
        public int value;
        /**
         * Scratch buffer overwritten by each HSV conversion below; after a call it holds only that
         * conversion's working values.
         */
        public float[] hsv = new float[3];

        public ColourData(String hex) {
            // Any other length, including empty, leaves all seven fields at 0; a pair that is not
            // hex makes Integer.parseInt throw NumberFormatException.
            if (hex.length() == 7 * 2) {
                for (int i = 0; i < hex.length(); ) {
                    // Each pair is one byte in the order R, G, B, W, H, S, V; for example "ff" at
                    // i = 0 sets red to 255.
                    int data = Integer.parseInt(hex.substring(i, i + 2), 16);
                    // The pair index i / 2 picks the field, for example i = 8 is the fifth byte,
                    // hue.
                    switch (i / 2) {
                        case 0:
                            red = data;
                            break;
                        case 1:
                            green = data;
                            break;
                        case 2:
                            blue = data;
                            break;
                        case 3:
                            white = data;
                            break;
                        case 4:
                            hue = data;
                            break;
                        case 5:
                            saturation = data;
                            break;
                        case 6:
                            value = data;
                            break;
                    }
                    i += 2;
                }
            }
        }

        /**
         * Takes an Android colour int, keeps only its hue, forces white to 0 and saturation to
         * full, then rescales to the current value. With value 50, pure red becomes red at roughly
         * half brightness.
         */
        public void setRGB(int color) {
            red = Color.red(color);
            green = Color.green(color);
            blue = Color.blue(color);
            white = 0;
            saturation = 100;
            resetColor();
        }

        /**
         * Value is a percentage from 0 to 100 applied through resetColor, which rewrites red,
         * green, blue and hue from it. Because the hue is taken back from the stored RGB, value 0
         * turns the colour black, and a later setValue starts again from hue 0.
         */
        public void setValue(int value) {
            this.value = value;
            resetColor();
        }

        public int getValue() {
            return value;
        }

        /**
         * Color.rgb always sets alpha to 255.
         */
        public int getColor() {
            return Color.rgb(red, green, blue);
        }

        public int getStartValueColor() {
            // colorToHSV gives saturation and value in the range 0 to 1, so 10 percent is set as
            // a fraction here.
            Color.colorToHSV(getColor(), hsv);
            hsv[1] = 10 / 100f;
            hsv[2] = 10 / 100f;
            return Color.HSVToColor(hsv);
        }

        public int getMaxValueColor() {
            Color.colorToHSV(getColor(), hsv);
            hsv[1] = 100;
            hsv[2] = 100;
            return Color.HSVToColor(hsv);
        }

        /**
         * Keeps the hue of the current RGB, applies saturation and value as percentages, for
         * example 50 becomes 0.5, and writes the resulting RGB back. The hue is stored in degrees,
         * for example 120.
         */
        private void resetColor() {
            Color.colorToHSV(getColor(), hsv);
            hsv[1] = saturation / 100f;
            hsv[2] = value / 100f;
            int color = Color.HSVToColor(hsv);
            // The cast truncates the hue, for example 119.7 degrees becomes 119.
            hue = (int) hsv[0];
            red = Color.red(color);
            green = Color.green(color);
            blue = Color.blue(color);
        }

        @Override
        public String toString() {
            // Each field is written as one byte, as the constructor reads it, so a hue above 255
            // degrees keeps only its low 8 bits.
            return ByteUtil.bytes2Hex(new byte[]{
                    (byte) red, (byte) green, (byte) blue, (byte) white,
                    (byte) hue, (byte) saturation, (byte) value
            });
        }
    }
}
