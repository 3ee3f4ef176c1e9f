package com.fenterex.home.iot.event.tuya;

/**
 * Description : 定时列表改变事件
 */

public class TuyaTimerListChangedEvent {
}
