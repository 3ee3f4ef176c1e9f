package com.fenterex.home.iot.event;

/**
 * Description : 地址列表改变事件
 */

public class AddressListChangedEvent {
}
