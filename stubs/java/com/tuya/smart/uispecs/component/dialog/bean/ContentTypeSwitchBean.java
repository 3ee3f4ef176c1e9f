// Stand-in for the Tuya UI specs' ContentTypeSwitchBean: an on/off row with a text for each state.
package com.tuya.smart.uispecs.component.dialog.bean;

import java.util.Map;

public class ContentTypeSwitchBean extends ContentTypeBean<Boolean> {
    public boolean chooseStatus;
    public Map<Boolean, String> switchStatus;

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public Map<Boolean, String> getSwitchStatus() {
        return switchStatus;
    }
}
