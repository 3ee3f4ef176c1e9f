/*
 * Holds one progress node of a work order, with a title, a detail, a time and comma-separated
 * image URLs. getAnnexImages turns that string into a list once and then keeps reusing it.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Describe 工单进度节点
 */

public class WorkOrderProgressBean {


    public String createTime;
    public String annexImages;
    public List<String> annexImagesList;
    public String title;
    public String detail;

    /**
     * The list is built on the first call only. Later changes to annexImages are not reflected,
     * and a non-null annexImagesList assigned from outside is returned as is. An empty or null
     * string gives an empty list, and split drops trailing empty parts.
     */
    public List<String> getAnnexImages() {
        if (annexImagesList == null) {
            String[] annexImages = TextUtils.isEmpty(this.annexImages) ? new String[0] : this.annexImages.split(",");
            annexImagesList = new ArrayList<>();
            Collections.addAll(annexImagesList, annexImages);
        }
        return annexImagesList;
    }
}
