package com.fenterex.home.iot.event.tuya;

/**
 * Description : 涂鸦家庭列表改变事件
 */

public class TuyaHomeListChangedEvent {
}
