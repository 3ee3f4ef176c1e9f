/*
 * Banner ad entry holding image and link URLs, name, sort order, status and timestamps.
 */
package com.fenterex.home.iot.bean;

public class AdBean2 {
    public int id;
    public String bannerUrl;
    public String createTime;
    public String linkUrl;
    public String modifyTime;
    public String name;
    public int sort;
    public int status;
}
