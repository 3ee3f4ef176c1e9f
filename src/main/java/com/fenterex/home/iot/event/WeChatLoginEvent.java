/*
 * Event holding the error code and login code pair, both public fields set by the constructor.
 */
package com.fenterex.home.iot.event;

/**
 * Description : 微信登录事件
 */

public class WeChatLoginEvent {

    public int errCode;//微信返回的错误码
    public String code;//用户换取access_token的code

    public WeChatLoginEvent(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }
}
