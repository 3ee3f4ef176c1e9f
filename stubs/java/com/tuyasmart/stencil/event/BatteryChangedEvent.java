// Stand-in for the Tuya stencil's BatteryChangedEvent: receives battery changes from the event bus.
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.BatteryEventModel;

public interface BatteryChangedEvent {
    void onEvent(BatteryEventModel event);
}
