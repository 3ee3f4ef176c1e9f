/*
 * Holds a question detail page: the product summary, the parent question text and one page of
 * QuestionBean items.
 */
package com.fenterex.home.iot.bean;

public class QuestionDetailBean {
    public long commodityId;
    public String commodityFirstImageUrl;
    public String commodityName;
    public String parentIssue; //提问其实就是分类    是否提问
    public BasePagerBean<QuestionBean> page;

}
