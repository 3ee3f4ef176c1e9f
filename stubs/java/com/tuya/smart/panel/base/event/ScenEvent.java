// Stand-in for the Tuya panel SDK's ScenEvent: whether a scene was created from the panel.
package com.tuya.smart.panel.base.event;

public class ScenEvent {
    public boolean status;
}
