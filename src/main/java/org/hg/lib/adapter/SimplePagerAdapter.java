/*
 * Adapts ViewPager pages produced by a subclass's getView and recycles destroyed page views.
 * destroyItem moves a page from the position map into convertViews, and instantiateItem hands the
 * oldest pooled view back to getView for reuse. notifyDataSetChanged arms a countdown so the
 * following getItemPosition calls return POSITION_NONE, making the pager destroy and rebuild its
 * cached pages.
 */
package org.hg.lib.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SimplePagerAdapter extends PagerAdapter {
    public List<View> convertViews = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    public Map<Integer, View> views = new HashMap<>();
    public int mChildCount = 0;

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Takes from the front of the pool; a null convertView means getView must create a new
        // view.
        View convertView = convertViews.size() > 0 ? convertViews.remove(0) : null;
        View itemView = getView(position, convertView, container);
        container.addView(itemView);
        views.put(position, itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = views.remove(position);
        if (itemView != null) {
            container.removeView(itemView);
            convertViews.add(itemView);
        }
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own view, since instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the larger of the page count and the cached page count so the next
        // getItemPosition calls answer POSITION_NONE.
        mChildCount = Math.max(getCount(), views.size());
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {//通过返回 POSITION_NONE = -2 会调用destroyItem清除View
        // Example: 5 pages with 3 cached gives a countdown of 5; the 3 getItemPosition calls of
        // that refresh each return POSITION_NONE and leave 2.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public final Object instantiateItem(@NonNull View container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * create item view
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}
