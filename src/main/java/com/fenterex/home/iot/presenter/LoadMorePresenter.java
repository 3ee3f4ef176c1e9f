/*
 * Drives a paged RecyclerView list: it finds the swipe-refresh layout, list and empty-data view by
 * id through IView, asks IView.load for each page, and merges results that arrive through
 * finalSuccess or finalFailed. Every request gets a fresh Object token in currentLoadId, and only
 * results carrying the latest token are applied, so answers to superseded requests are dropped.
 * pageNo advances only after an applied success. A page shorter than pageSize stops further
 * load-more. ActivityView and FragmentView adapt an activity or fragment to IView, leaving item
 * holders and the fetch itself to subclasses.
 */
package com.fenterex.home.iot.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.ui.fragment.CommonBaseFragment;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.LoadMoreRecyclerViewAdapter;

/**
 * @Description: 加载更多-Presenter
 */
public class LoadMorePresenter<T1> {
    public final IView<T1> view;
    public @Nullable
    SwipeRefreshLayout swipe_refresh_layout;
    public RecyclerView recycler_view;
    public EmptyDataView empty_data_view;
    public LoadMorePresenter<T1>.MyAdapter adapter;
    /**
     * Next page to request; it starts at 1 and reload resets it to 1.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public final List<T1> data = new ArrayList<>();
    /**
     * Identity token of the newest request; it is compared with == so only that request's result
     * is applied.
     */
    public Object currentLoadId;

    public LoadMorePresenter(IView<T1> view) {
        this.view = view;
        swipe_refresh_layout = view.findViewById(R.id.swipeRefreshLayout);
        recycler_view = view.findViewById(R.id.recyclerView);
        empty_data_view = view.findViewById(R.id.emptyDataView);

        // The swipe layout and the empty view are both optional; without the swipe layout the
        // view's own loading indicator is used instead.
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reload();
                }
            });
        }
        if (empty_data_view != null) {
            empty_data_view.setOnRetryListener(new EmptyDataView.OnRetryListener() {
                @Override
                public void onRetry() {
                    // The empty view is reset through its no-argument onLoadSuccess before the
                    // reload starts.
                    empty_data_view.onLoadSuccess();
                    reload();
                }
            });
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter is given the same data list that finalSuccess fills, so merged items are
        // what it shows.
        recycler_view.setAdapter(adapter = new MyAdapter(recycler_view, data, true));
    }

    public void reload() {
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(true);
        } else {
            view.showLoading();
        }
        // Resetting to page 1 makes the next applied success clear the old items instead of
        // appending to them.
        pageNo = 1;

        load(pageNo, pageSize);
    }

    public void loadMore() {
        load(pageNo, pageSize);
    }

    private void load(int pageNo, int pageSize) {
        // The token is stored before view.load runs, so even a result delivered synchronously
        // inside load matches currentLoadId.
        view.load(currentLoadId = new Object(), pageNo, pageSize);
    }

    public void finalSuccess(Object loadId, List<T1> newData) {
        finalSuccess(loadId, newData, R.mipmap.ic_common_empty_data, R.string.common_empty_data);
    }

    public void finalSuccess(Object loadId, List<T1> newData, @DrawableRes int emptyResIcon, @StringRes int emptyResString) {
        // A null result counts as an empty page, which also ends further load-more.
        if (newData == null) {
            newData = new ArrayList<>();
        }

        if (loadId == currentLoadId) {
            if (swipe_refresh_layout == null) {
                view.dismissLoading();
            } else {
                swipe_refresh_layout.setRefreshing(false);
            }

            if (pageNo == 1) {
                data.clear();
            }

            data.addAll(newData);
            // More pages are assumed only when a full page arrived: with pageSize 20, 20 items
            // keep load-more on, while 7 items turn it off.
            adapter.onLoadMoreCompleted(newData.size() == pageSize, false);
            if (empty_data_view != null) {
                empty_data_view.onLoadSuccess(data.size(), emptyResIcon, emptyResString);
            }

            // This runs after the merge, so page 1's success sets pageNo to 2 and the next
            // loadMore asks for page 2. finalFailed leaves pageNo as it is, so a retry requests
            // the same page again.
            pageNo++;
        }
    }

    public void finalFailed(Object loadId, String message) {
        // Stale failures are ignored just like stale successes.
        if (loadId == currentLoadId) {
            if (swipe_refresh_layout == null) {
                view.dismissLoading();
            } else {
                swipe_refresh_layout.setRefreshing(false);
            }
            if (empty_data_view != null) {
                empty_data_view.onLoadFailed();
            }

            adapter.onLoadMoreFailed();

            T.showLong(message);
        }
    }

    /**
     * Contract a screen implements: supply views by id, item holders and view types, and perform
     * load. A load must report back to finalSuccess or finalFailed with the given loadId, or its
     * result is ignored.
     */
    public interface IView<T1> {
        void showLoading();

        void dismissLoading();

        int getViewType(int position);

        Context getContext();

        <V extends View> V findViewById(int viewId);

        BaseRecyclerViewViewHolder<T1> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

        void load(Object loadId, int pageNo, int pageSize);
    }

    /**
     * Maps IView onto a CommonBaseActivity; getViewType returns 0, meaning a single item type,
     * unless a subclass overrides it.
     */
    public abstract static class ActivityView<T1> implements IView<T1> {
        public final CommonBaseActivity activity;

        public ActivityView(CommonBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public void showLoading() {
            activity.showLoading();
        }

        @Override
        public void dismissLoading() {
            activity.dismissLoading();
        }

        @Override
        public <V extends View> V findViewById(int viewId) {
            return activity.findViewById(viewId);
        }

        @Override
        public int getViewType(int position) {
            return 0;
        }
    }

    /**
     * Context and loading indicators come from the fragment's host activity, while views are
     * looked up under the fragment's root view.
     */
    public abstract static class FragmentView<T1> implements IView<T1> {
        public final CommonBaseFragment fragment;

        public FragmentView(CommonBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Context getContext() {
            return fragment.getActivity();
        }

        @Override
        public void showLoading() {
            fragment.showBaseActivityLoading();
        }

        @Override
        public void dismissLoading() {
            fragment.dismissBaseActivityLoading();
        }

        @Override
        public <V extends View> V findViewById(int viewId) {
            return fragment.getRootView().findViewById(viewId);
        }

        @Override
        public int getViewType(int position) {
            return 0;
        }
    }

    /**
     * An inner class, so it can reach the presenter's view for item view types and holders, and
     * call loadMore when the list asks for more.
     */
    public class MyAdapter extends LoadMoreRecyclerViewAdapter<T1> {
        public MyAdapter(ViewGroup parent, List<T1> data, boolean needLoadMore) {
            super(data, needLoadMore);
        }

        @Override
        public int getViewType(int position) {
            return view.getViewType(position);
        }

        @Override
        public void onLoadMore() {
            loadMore();
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<T1> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return view.onCreateItemViewHolder(parent, viewType);
        }
    }
}
