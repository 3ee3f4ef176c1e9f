/*
 * Holds one product question. Its answers nest as child QuestionBean items in
 * commodityFeedbackChild, and childCount carries the answer count separately.
 */
package com.fenterex.home.iot.bean;

import java.util.List;

public class QuestionBean {
    public long id;
    public long userId;
    public String userAvatar;
    public String userMobile;
    public String commodityFirstImageUrl; //商品首图  只存在于提问列表中
    public long commodityId; //商品id 只存在于提问列表中
    public String content;
    public String createTime;
    public long parentId;
    public String title;
    public int childCount; //回答数量
    public List<QuestionBean> commodityFeedbackChild;

    /**
     * Returns the first child's content. It returns null when the child list is null or empty, so
     * callers must handle null.
     */
    public String getFirstAnswerContent() {
        if (commodityFeedbackChild != null && commodityFeedbackChild.size() > 0) {
            QuestionBean childItem = commodityFeedbackChild.get(0);
            return childItem.content;
        }
        return null;
    }
}
