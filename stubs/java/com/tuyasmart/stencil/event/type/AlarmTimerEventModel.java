// Stand-in for the Tuya stencil's AlarmTimerEventModel: the alarm timers of a device changed.
package com.tuyasmart.stencil.event.type;

public class AlarmTimerEventModel {
}
