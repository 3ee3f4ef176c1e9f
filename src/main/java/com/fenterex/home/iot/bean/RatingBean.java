/*
 * Holds one product rating, with helpers that round its star value and split its comma-separated
 * image and video strings.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;

public class RatingBean {

    public long id;
    public long commodityId;
    public long userId;
    public long orderId;
    public float star;
    public String images;
    public String videos;
    public String content;
    public long parentId;
    public String nickName;
    public String avatar;
    public String createTime;

    /**
     * Floors to a half step. For example, 3.8 becomes 7.6, is cast to 7, then 7 × 5 / 10 gives
     * 3.5.
     */
    public float getStarCasted() {
        return (int) (star * 10 / 5) * 5F / 10;
    }

    /**
     * Null or empty returns an empty array rather than one blank entry. getVideos follows the same
     * rule.
     */
    public String[] getImages() {
        return TextUtils.isEmpty(images) ? new String[0] : images.split(",");
    }

    public String[] getVideos() {
        return TextUtils.isEmpty(videos) ? new String[0] : videos.split(",");
    }
}
