package com.fenterex.home.iot.presenter;

import android.content.Context;

import com.fenterex.home.iot.R;

/**
 * Helpers shared by several screens.
 */
public class CommonPresenter {

    /**
     * Words for a star rating, by whole stars: 1 very poor up to 5 very good. Below 1 star, or
     * above 5, gives "".
     */
    public static String getRatingText(Context context, float rating) {
        String[] texts = context.getResources().getStringArray(R.array.common_rating_texts);
        int stars = (int) rating;
        return stars >= 1 && stars <= texts.length ? texts[stars - 1] : "";
    }
}
