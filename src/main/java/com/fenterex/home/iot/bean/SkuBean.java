/*
 * Holds one SKU attribute group and its child options, each option with its own price.
 * checkedChild records the chosen option.
 */
package com.fenterex.home.iot.bean;

import java.util.List;

public class SkuBean {
    public long id;
    public String name;
    public long commodityId;
    public long parentId;
    public long creator;
    public String createTime;
    public SkuChildBean checkedChild; //选中的子项
    public List<SkuChildBean> child;

    /**
     * One selectable option within the group, carrying its own price.
     */
    public static class SkuChildBean {
        public long id;
        public String name;
        public long parentId;
        public long commodityId;
        public long creator;
        public String createTime;
        public double price;
    }
}
