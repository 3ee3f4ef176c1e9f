// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's title views with its indicator over them, following the page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private boolean adjustMode;
    private int index, state = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** In adjust mode the titles share the width equally; otherwise they keep their width and scroll. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /** Builds the title views and the indicator anew from the adapter, keeping the selected page where it still exists. */
    public void notifyDataSetChanged() {
        // Adapter changes reach this stub only through a direct call here; the library's adapter
        // also has its own notifyDataSetChanged, which rebuilds the navigator through an observer.
        removeAllViews();
        titles.clear();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            titles.add(title);
            row.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, -1, 1) : new LinearLayout.LayoutParams(-2, -1));
        }
        content.addView(row, new LayoutParams(adjustMode ? -1 : -2, -1));
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator != null) {
            indicator.onPositionDataProvide(titles);
            content.addView((View) indicator, new LayoutParams(-1, -1));
        }
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(-1, -1));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(-2, -1));
            addView(scrollView, new LayoutParams(-1, -1));
        }
        index = Math.max(0, Math.min(index, count - 1));
        onPageSelected(index);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                // This stub always passes true as leftToRight, unlike the library's navigator,
                // which passes the actual scroll direction.
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /** Marks the page selected; when no scroll is under way the titles and indicator move there at once. */
    public void onPageSelected(int position) {
        index = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                ((IPagerTitleView) titles.get(i)).onSelected(i, titles.size());
            } else {
                ((IPagerTitleView) titles.get(i)).onDeselected(i, titles.size());
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0f, 0);
        }
        if (scrollView != null && position < titles.size()) {
            View title = titles.get(position);
            scrollView.smoothScrollTo(title.getLeft() - (scrollView.getWidth() - title.getWidth()) / 2, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        this.state = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
