package com.fenterex.home.iot.wxapi;

/**
 * WeChat returns here by name after a payment; the answer is handled as in {@link WXEntryActivity}.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
