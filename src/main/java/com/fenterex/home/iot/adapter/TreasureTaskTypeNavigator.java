/*
 * Builds tabs for treasure task types, labeling each tab with the type bean's name field. Adjust
 * mode and the click listener are passed straight through to BaseNavigator.
 */
package com.fenterex.home.iot.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.fenterex.home.iot.bean.TreasureTaskTypeBean;

import java.util.List;

/**
 * Quiets the lint check for a view with no constructor taking a Context and an AttributeSet, since
 * this view is built only in code.
 */
@SuppressLint("ViewConstructor")
public class TreasureTaskTypeNavigator extends BaseNavigator<TreasureTaskTypeBean> {

    public TreasureTaskTypeNavigator(Context context, List<TreasureTaskTypeBean> data, boolean adjustMode, OnTitleClickListener listener) {
        super(context, data, adjustMode, listener);
    }

    @Override
    public String getItemName(TreasureTaskTypeBean treasureTaskTypeBean) {
        return treasureTaskTypeBean.name;
    }

}
