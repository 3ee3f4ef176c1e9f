// Stand-in for the Tuya SDK's MessageHasNew: which message kinds have unread messages.
package com.tuya.smart.home.sdk.bean;

public class MessageHasNew {
    public boolean alarm;
    public boolean family;
    public boolean notification;

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isFamily() {
        return family;
    }

    public void setFamily(boolean family) {
        this.family = family;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }
}
