// Stand-in for the Tuya panel SDK's GeneralEventModel: an event for the panel, with its name and data.
package com.tuya.smart.panel.base.event;

import java.util.Map;

public class GeneralEventModel {
    public String name;
    public Map<String, Object> data;
}
