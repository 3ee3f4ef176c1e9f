/*
 * Holds the prompt texts for the fields a task upload form asks for, and derives a single hint
 * from them.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;

public class SubOptionsBean {

    /**
     * uploadName : 请选择精灵账号名
     * uploadMobile : 请选择手机号
     * uploadCard : 请选择汇付手机号
     * uploadOrder : 请输入订单号
     * uploadHint : 请选择精灵账号名
     * uploadOther : 请填写订单手机号
     */

    public String uploadName;
    public String uploadMobile;
    public String uploadRealName;
    public String uploadCard;
    public String uploadOrder;
    public String uploadOther;

    public String uploadHint;

    /**
     * Picks the first non-empty prompt in this order: name, mobile, real name, card, order, other.
     * The pick is cached in uploadHint, so later changes to those fields are not reflected. If
     * every prompt is empty, the hint stays null and the search repeats on the next call. A hint
     * set directly, even to an empty string, is returned as is.
     */
    public String getUploadHint() {
        if (uploadHint == null) {
            if (!TextUtils.isEmpty(uploadName)) {
                uploadHint = uploadName;
            } else if (!TextUtils.isEmpty(uploadMobile)) {
                uploadHint = uploadMobile;
            } else if (!TextUtils.isEmpty(uploadRealName)) {
                uploadHint = uploadRealName;
            } else if (!TextUtils.isEmpty(uploadCard)) {
                uploadHint = uploadCard;
            } else if (!TextUtils.isEmpty(uploadOrder)) {
                uploadHint = uploadOrder;
            } else if (!TextUtils.isEmpty(uploadOther)) {
                uploadHint = uploadOther;
            }
        }
        return uploadHint;
    }
}
