package com.fenterex.home.iot.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenterex.home.iot.event.WeChatLoginEvent;
import com.fenterex.home.iot.event.WechatPayEvent;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.WechatUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat returns here by name after a sign-in or share request. A sign-in answer is posted as a
 * {@link WeChatLoginEvent} for the login screen, a payment answer as a {@link WechatPayEvent}
 * (0 paid, -2 cancelled) for the payment screen; the screen then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!new WechatUtil(this).api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            EventBusUtil.post(new WeChatLoginEvent(resp.errCode, ((SendAuth.Resp) resp).code));
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusUtil.post(new WechatPayEvent(resp.errCode, resp.errStr));
        }
        finish();
    }
}
