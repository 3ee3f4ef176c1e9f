package com.fenterex.home.iot.event.tuya;

/**
 * Description : 编辑门锁用户后更新列表
 */

public class EditTuyaWifiLockUserEvent {
}
