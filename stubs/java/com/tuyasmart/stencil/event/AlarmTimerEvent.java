// Stand-in for the Tuya stencil's AlarmTimerEvent: takes alarm timer changes from the event bus.
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.AlarmTimerEventModel;

public interface AlarmTimerEvent {
    void onEvent(AlarmTimerEventModel eventModel);
}
