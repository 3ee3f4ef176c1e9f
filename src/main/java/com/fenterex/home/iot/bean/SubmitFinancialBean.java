/*
 * Describes one financial submission item by id, type and url.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;

public class SubmitFinancialBean {
    public static final String TYPE_URL = "url";

    public int id;
    public String type;
    public String url;

    /**
     * True only when type equals "url" exactly, case-sensitive, and url is non-empty. A null type
     * gives false because equals is called on the constant.
     */
    public boolean isUrlType() {
        return TYPE_URL.equals(type) && !TextUtils.isEmpty(url);
    }
}
