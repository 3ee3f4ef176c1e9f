/*
 * Ad record with id, status, title, type and creation and modification times.
 */
package com.fenterex.home.iot.bean;

public class AdBean1 {
    public int id;
    public int status;
    public String title;
    public String createTime;
    public String modifyTime;
    public int type;
}
