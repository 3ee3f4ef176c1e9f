/*
 * Rating summary for a product, holding its star score, satisfaction and labels, with helpers that
 * round the score for display and pick a label.
 */
package com.fenterex.home.iot.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsRatingSummaryBean {

    public long id;
    public float star;
    public int satisfaction;
    public List<CommodityLabel> commodityLabelList;

    /**
     * Creates and stores an empty list when none is set, so callers can add to the returned list.
     */
    public List<CommodityLabel> getCommodityLabelList() {
        if (commodityLabelList == null) commodityLabelList = new ArrayList<>();
        return commodityLabelList;
    }

    public static class CommodityLabel {
        public String labelName;
        public String labelCount;
        public long labelId;
    }

    // rounds the star down to a multiple of 0.5
    public float getStarCasted() {
        float maxStar = 5F;
        // For 3.7 stars: 3.7 * 10 / 5 = 7.4, which truncates to 7, and 7 * 5 / 10 gives 3.5.
        return (int) (star * 10F / maxStar) * maxStar / 10F;
    }

    /**
     * Returns labelId when some label has it, otherwise the first label's id, and 0 when there are
     * no labels. With labels [7, 9], asking for 9 gives 9 and asking for 4 gives 7.
     */
    public long getFirstLabelId(long labelId) {
        if (commodityLabelList == null || commodityLabelList.size() <= 0) return 0;
        for (CommodityLabel label : commodityLabelList) {
            if (label.labelId == labelId) return labelId;
        }
        return commodityLabelList.get(0).labelId;
    }
}
