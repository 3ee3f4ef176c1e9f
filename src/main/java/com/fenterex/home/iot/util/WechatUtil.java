/*
 * Wraps the WeChat open SDK for login, text sharing and payment. The constructor creates and
 * registers one IWXAPI. Each action first checks that WeChat is installed; if it is not, it shows
 * a toast instead of sending.
 */
package com.fenterex.home.iot.util;

import android.content.Context;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.WechatPayBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信功能工具类，包含登录、支付、分享等常用功能
 */
public class WechatUtil {

    public final IWXAPI api;

    public WechatUtil(Context context) {
		/*
         * 下面的 APP_ID 需要改成您 App 在微信开放平台上注册所获得的 AppID
		 */
        final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
		/*
		 * 初始化 IWXAPI 实例
		 */
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
		/*
		 * 将 App 注册到微信开放平台
		 */
        api.registerApp(APP_ID);
    }

    /**
     * 检查微信是否已安装
     *
     * @return true：已安装，false：未安装
     */
    public boolean checkWeChatInstalled() {
        return api.isWXAppInstalled();
    }


    /**
     * 登录微信
     */
    public void loginWechat() {
        if (checkWeChatInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value travels with the auth request and is returned unchanged with its
            // response.
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else {
            T.showLong(R.string.common_wechat_not_installed);
        }
    }

    /**
     * 分享文字消息到微信好友
     */
    public void shareWeChat(String msg) {
        if (checkWeChatInstalled()) {
            final WXTextObject textObject = new WXTextObject();
            textObject.text = msg;
            final WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = textObject;
            mediaMessage.description = msg;
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = mediaMessage;
            // WXSceneSession sends the text to a single chat rather than to Moments or favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else {
            T.showLong("您的设备未安装微信客户端");
        }
    }

    /**
     * 发起微信支付
     */
    public void wechatPay(WechatPayBean payInfo) {
        if (checkWeChatInstalled()) {
            // Every field, the signature included, is copied unchanged from payInfo. Nothing is
            // computed or checked here before sendReq.
            final PayReq req = new PayReq();
            req.appId = payInfo.appId;
            req.partnerId = payInfo.partnerId;
            req.prepayId = payInfo.prepayId;
            req.packageValue = payInfo.packageValue;
            req.nonceStr = payInfo.nonceStr;
            req.timeStamp = payInfo.timeStamp;
            req.sign = payInfo.sign;
            api.sendReq(req);
        } else {
            T.showLong("您的设备未安装微信客户端");
        }
    }
}
