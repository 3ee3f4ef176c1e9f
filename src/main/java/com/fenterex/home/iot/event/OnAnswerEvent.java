/*
 * Event pairing a question bean with an answer string; the constructor stores both exactly as
 * given.
 */
package com.fenterex.home.iot.event;

import com.fenterex.home.iot.bean.QuestionBean;

public class OnAnswerEvent {
    public QuestionBean questionBean;
    public String answer;

    public OnAnswerEvent(QuestionBean bean, String answer) {
        this.questionBean = bean;
        this.answer = answer;
    }
}
