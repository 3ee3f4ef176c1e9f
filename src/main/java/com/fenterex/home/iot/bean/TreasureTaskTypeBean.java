/*
 * Holds a task category's id, name and sort order. The constants name the two ids that other code
 * compares against.
 */
package com.fenterex.home.iot.bean;

public class TreasureTaskTypeBean {
    public static final int ID_XIANYU_SNAPSHOT = 2; //闲鱼快照
    public static final int ID_FINANCIAL = 4; //金融任务

    public int id;
    public String name;
    public int sort;
}
