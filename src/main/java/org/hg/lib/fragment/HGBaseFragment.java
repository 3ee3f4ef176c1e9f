package org.hg.lib.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose first data load, lazyLoad, runs once: right after its activity is created, or,
 * when a flag is set, only once the fragment is first shown by a pager adapter (user-visible hint)
 * or by a fragment transaction (not hidden).
 */
public abstract class HGBaseFragment extends Fragment {

    /** Set by a subclass (at the latest in initViews) to wait for the pager's visible hint. */
    public boolean ifLazyLoadInPagerAdapter;
    /** Set by a subclass (at the latest in initViews) to wait until a transaction shows it. */
    public boolean ifLazyLoadInFragmentTransaction;
    public boolean activityCreated;
    public boolean lazyLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    /**
     * Calls lazyLoad the first time the views exist and the fragment counts as shown.
     */
    public void tryLazyLoad() {
        if (lazyLoaded || !activityCreated
                || (ifLazyLoadInPagerAdapter && !getUserVisibleHint())
                || (ifLazyLoadInFragmentTransaction && isHidden())) {
            return;
        }
        lazyLoaded = true;
        lazyLoad();
    }

    /**
     * First load of the fragment's data; does nothing unless overridden.
     */
    public void lazyLoad() {
    }
}
