/*
 * WeChat binding state, together with the OpenID, tokens, scope, union id and expiry.
 */
package com.fenterex.home.iot.bean;

public class IsBindWeChatBean {
    public boolean bind;
    public String openId;
    public String accessToken;//TOKEN
    public String scope;
    public String unionId;
    public String refreshToken;//refresh_token
    public String expiresIn;
}
