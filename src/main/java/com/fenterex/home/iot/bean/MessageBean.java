/*
 * Holds one message's data, with helpers that turn its release timestamp into separate date and
 * time display strings and that read or set its read flag.
 */
package com.fenterex.home.iot.bean;

import java.util.Date;

import org.hg.lib.util.DateTimeUtil;

public class MessageBean {
    public long id; //消息id
    public int type; //0提醒消息 1公告消息
    public int isRead; //是否已读，0为已读 1为未读
    public long receiver; //接收者id
    public long author; //发送者 0表示系统
    public String description; //描述
    public String content; //消息内容
    public String title; //消息标题
    public String releaseTime; //发布时间
    public int state; //是否置顶 1是0否
    public int userType; //消息类型 1C端

    public String splitedReleaseDate;
    public String splitedReleaseTime;

    /**
     * Parses releaseTime, passing new Date(0) as the fallback. Dates in the current year use a
     * month-and-day pattern, and other dates add the year. The splited fields stay null until this
     * method runs, so call it before reading them.
     */
    public void splitReleaseDateTime() {
        Date date = DateTimeUtil.parseDate(releaseTime, new Date(0));
        if (DateTimeUtil.isCurrentYear(date)) {
            splitedReleaseDate = DateTimeUtil.formatDate(date, "M月d日");
        } else {
            splitedReleaseDate = DateTimeUtil.formatDate(date, "yyyy年M月d日");
        }
        splitedReleaseTime = DateTimeUtil.formatHMTime(date);
    }

    /**
     * The read state is stored as 0, so this method and markAsReaded both use 0, not 1.
     */
    public boolean isReaded() {
        return isRead == 0;
    }

    public void markAsReaded() {
        isRead = 0;
    }
}
