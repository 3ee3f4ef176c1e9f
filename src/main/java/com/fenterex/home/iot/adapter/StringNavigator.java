/*
 * Builds tabs from items that are already display strings, so each tab shows its list entry
 * unchanged.
 */
package com.fenterex.home.iot.adapter;

import android.content.Context;

import java.util.List;

public class StringNavigator extends BaseNavigator<String> {

    public StringNavigator(Context context, List<String> data, boolean adjustMode, OnTitleClickListener listener) {
        super(context, data, adjustMode, listener);
    }

    @Override
    public String getItemName(String s) {
        return s;
    }

}
