// Stand-in for the Tuya panel SDK's IGeneralEvent: takes general panel events from the event bus.
package com.tuya.smart.panel.base.event;

public interface IGeneralEvent {
    void onEvent(GeneralEventModel eventModel);
}
