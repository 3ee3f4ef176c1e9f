/*
 * Models one row of the settings list. The no-argument constructor makes a bold divider row with
 * no content. The other constructors make normal rows with an optional icon, a name string
 * resource, a changeable value text and a changeable clickable flag.
 */
package com.fenterex.home.iot.adapter;

public class Setting {

    /**
     * A null value hides the icon in SettingsAdapter.
     */
    public final Integer settingIconResId;
    public final int settingNameResId;
    /**
     * Not final, so callers can update the value and rebind the row.
     */
    public String settingValue;
    public final SettingType settingType;
    public boolean clickable;

    public Setting() {
        settingType = SettingType.BOLD_DIVIDER;

        settingIconResId = null;
        settingNameResId = 0;
        settingValue = null;
        clickable = false;
    }

    public Setting(int settingNameResId, String settingValue, boolean clickable) {
        this(null, settingNameResId, settingValue, clickable);
    }

    public Setting(Integer settingIconResId, int settingNameResId, String settingValue, boolean clickable) {
        settingType = SettingType.NORMAL;

        this.settingIconResId = settingIconResId;
        this.settingNameResId = settingNameResId;
        this.settingValue = settingValue;
        this.clickable = clickable;
    }

    public enum SettingType {
        /**
         * value is used as the RecyclerView view type in SettingsAdapter, so the two values must
         * differ.
         */
        NORMAL(0), BOLD_DIVIDER(1);
        public final int value;

        SettingType(int value) {
            this.value = value;
        }
    }

}
