/*
 * Bundles a product's ratings, evaluations and feedback questions with the feedback count.
 */
package com.fenterex.home.iot.bean;

import java.util.List;

public class GoodsDetailSummaryBean {

    public int feedbackCount;
    public List<RatingBean> appraise;
    public List<ProductEvaluationBean> evaluation;
    public List<QuestionBean> feedback;
}
