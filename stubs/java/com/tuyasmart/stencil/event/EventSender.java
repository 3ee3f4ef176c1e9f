// Stand-in for the Tuya stencil's EventSender: tells the event bus that alarm timers changed.
package com.tuyasmart.stencil.event;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.stub.EventBusStub;
import com.tuyasmart.stencil.event.type.AlarmTimerEventModel;

public class EventSender {
    public static void addTimer(AlarmTimerBean timer) {
        EventBusStub.get().post(new AlarmTimerEventModel());
    }

    public static void modifyTimer(AlarmTimerBean timer) {
        addTimer(timer);
    }

    public static void deleteTimer(AlarmTimerBean timer) {
        addTimer(timer);
    }
}
