package com.fenterex.home.iot.event;

/**
 * Description : 退出登录事件
 */

public class LogoutEvent {
}
