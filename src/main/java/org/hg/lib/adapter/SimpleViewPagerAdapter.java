/*
 * Shows a fixed list of prepared views as ViewPager pages, adding a stored view to the container
 * on instantiation and removing it on destruction, with no recycling.
 */
package org.hg.lib.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleViewPagerAdapter extends PagerAdapter {
    public List<View> mViews;

    public SimpleViewPagerAdapter(List<View> viewList) {
        super();
        // Copies the given views into a new list, so later changes to the caller's list do not
        // change the pages.
        mViews = new ArrayList<>();
        mViews.addAll(viewList);
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Looks the page up by position in mViews rather than using the passed object.
        View view = mViews.get(position);
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public final Object instantiateItem(@NonNull View container, int position) {
        return super.instantiateItem(container, position);
    }

}
