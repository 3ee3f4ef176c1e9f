/*
 * Plain holder for a uid, an account name and a password, with no behavior.
 */
package com.fenterex.home.iot.bean;

public class TuyaAccountBean {

    public String uid;
    public String account;
    public String password;
}
