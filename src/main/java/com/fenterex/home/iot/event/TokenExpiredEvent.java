package com.fenterex.home.iot.event;

/**
 * Description : 令牌过期事件
 */

public class TokenExpiredEvent {
}
