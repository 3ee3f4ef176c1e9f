/*
 * Product category with its name, parent category id, sort order and id.
 */
package com.fenterex.home.iot.bean;

public class GoodsCategory {

    /**
     * 商品种类
     */
    public String name;
    /**
     * 商品种类父类型ID
     */
    public long parentId;
    /**
     * 排序序号
     */
    public int sort;
    public long id;
}
