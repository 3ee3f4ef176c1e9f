/*
 * Result of a parent binding, holding an amount string and the user info.
 */
package com.fenterex.home.iot.bean;

public class BindParentResultBean {

    public String amount;
    public TreasureUserInfo result;
}
