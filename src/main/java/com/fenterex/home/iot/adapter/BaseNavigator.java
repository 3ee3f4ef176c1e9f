/*
 * Builds a tab strip for MagicIndicator's CommonNavigator from a list of items of any type.
 * Subclasses supply only each item's display text through getItemName. The inner adapter turns
 * each list entry into a colored title view and adds one line indicator under the selected tab.
 * The list, adjust mode and click listener are stored once at construction and read by the adapter
 * whenever it builds views. A tap on title i reports index i to the caller's OnTitleClickListener.
 */
package com.fenterex.home.iot.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenterex.home.iot.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public abstract class BaseNavigator<T> extends CommonNavigator {

    /**
     * Stored as passed in, not copied. getCount and getTitleView read it directly, so its size and
     * order decide the tabs.
     */
    public final List<T> data;
    public final OnTitleClickListener listener;
    /**
     * True gives titles that share the width with plain color fading at 14sp. False gives
     * scrollable 16sp titles that also scale as pages change.
     */
    public final boolean adjustMode;

    public BaseNavigator(Context context, List<T> data, boolean adjustMode, OnTitleClickListener listener) {
        super(context);

        this.data = data;
        this.listener = listener;
        this.adjustMode = adjustMode;

        // The fields are assigned above, before the adapter is installed, so the adapter already
        // sees the data and mode if it is queried at once.
        setAdjustMode(adjustMode);
        setAdapter(new MyAdapter());
    }

    public interface OnTitleClickListener {
        void onClick(int index);
    }

    /**
     * Ties one fixed tab index to the shared listener so each title view gets its own click
     * handler. With a null listener, taps do nothing.
     */
    public static class OnClickTitleViewListener implements View.OnClickListener {
        public final int index;
        public final OnTitleClickListener listener;

        public OnClickTitleViewListener(int index, OnTitleClickListener listener) {
            this.index = index;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(index);
            }
        }

    }

    /**
     * Returns the text shown on the tab for one list entry. It is called each time the adapter
     * builds that entry's title view.
     */
    public abstract String getItemName(T itemData);

    public class MyAdapter extends CommonNavigatorAdapter {

        private MyAdapter() {
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ColorTransitionPagerTitleView titleView;
            // Both branches use the same normal and selected colors. Only the text size, padding
            // and scaling behavior differ.
            if (adjustMode) {
                titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333));
                titleView.setTextSize(14);
                // Padding is cleared because in adjust mode the titles split the available width
                // evenly.
                titleView.setPadding(0, 0, 0, 0);
            } else {
                // ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView, so one
                // variable and the same setters serve both branches.
                titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333));
                titleView.setTextSize(16);
            }

            // The index runs from 0 to getCount() minus 1, so it always addresses an existing
            // entry in data.
            titleView.setText(getItemName(data.get(index)));
            titleView.setOnClickListener(new OnClickTitleViewListener(index, listener));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Makes the line only as wide as the selected title's content, not as wide as the
            // whole tab.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setYOffset(UIUtil.dip2px(context, 1));
            indicator.setColors(ContextCompat.getColor(context, R.color.green_2e8b5e));
            return indicator;
        }

    }

}
