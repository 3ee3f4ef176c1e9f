/*
 * Daily experience figures held as strings: present reward, public reward and experience gold.
 */
package com.fenterex.home.iot.bean;

public class ExperienceDailyBean {

    public String presentReward;
    public String publicReward;
    public String experienceGold;
}
