package com.fenterex.home.iot.event;

/**
 * Description : 登录事件
 */

public class LoginEvent {
}
