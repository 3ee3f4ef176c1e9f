/*
 * Builds tabs from string resource ids; each tab's text is looked up through the view's context.
 */
package com.fenterex.home.iot.adapter;

import android.content.Context;

import java.util.List;

public class StringResNavigator extends BaseNavigator<Integer> {

    public StringResNavigator(Context context, List<Integer> data, boolean adjustMode, OnTitleClickListener listener) {
        super(context, data, adjustMode, listener);
    }

    @Override
    public String getItemName(Integer resId) {
        // getString throws Resources.NotFoundException for an id that names no string, so every
        // entry must be a valid string resource.
        return getContext().getString(resId);
    }

}
