package org.hg.lib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments. Pages are told their visibility through
 * setUserVisibleHint, which is what HGBaseFragment's lazy loading in a pager waits for.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
