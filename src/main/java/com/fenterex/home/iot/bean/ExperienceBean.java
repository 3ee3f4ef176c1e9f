/*
 * Summary of an experience product: its earnings, its assist count and the list of assisting
 * users. isActivation returns true only when activation is 0.
 */
package com.fenterex.home.iot.bean;

import java.util.ArrayList;
import java.util.List;

public class ExperienceBean {

    public String firstImageUrl;
    public String productName;
    public int productCount;
    public long commodityId;
    public long customerId;
    public int activation;
    public int assistsCount;
    public double yesterdayFee;
    public double totalFee;

    /**
     * Starts as an empty list, so it stays non-null unless something assigns null.
     */
    public List<AssistBean> assistsUsers = new ArrayList<>();

    public boolean isActivation() {
        return activation == 0;
    }

    public static class AssistBean {

        public String mobilePhone;
        public String avatar;
        public long id;
        public double referralAmount;
    }
}
