package com.fenterex.home.iot.event;

/**
 * Description : 更新用户信息事件
 */

public class UpdateUserInfoEvent {
}
