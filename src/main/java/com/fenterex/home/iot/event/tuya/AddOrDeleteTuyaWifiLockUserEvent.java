package com.fenterex.home.iot.event.tuya;

/**
 * Description : 添加或删除门锁用户后更新列表
 */

public class AddOrDeleteTuyaWifiLockUserEvent {
}
