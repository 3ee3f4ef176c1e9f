/*
 * Region entry with its level, code and name.
 */
package com.fenterex.home.iot.bean;

public class AreaBean {

    public int level;
    public String code;
    public String name;
}
