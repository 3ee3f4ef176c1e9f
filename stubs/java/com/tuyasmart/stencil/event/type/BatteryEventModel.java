// Stand-in for the Tuya stencil's BatteryEventModel: the phone's battery level (percent) and whether it charges.
package com.tuyasmart.stencil.event.type;

public class BatteryEventModel {
    private int percent;
    private boolean charge;

    public BatteryEventModel() {
    }

    public BatteryEventModel(int percent, boolean charge) {
        this.percent = percent;
        this.charge = charge;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isCharge() {
        return charge;
    }
}
