/*
 * Data holder for one product evaluation entry: author, avatar, content, creation time and parent
 * id.
 */
package com.fenterex.home.iot.bean;

public class ProductEvaluationBean {
    public long id;
    public long commodityId;
    public String name;
    public String content;
    public long parentId;
    public String avatar;
    public String createTime;
    public String creator;
}
