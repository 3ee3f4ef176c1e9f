/*
 * Drives a list screen. It finds the RecyclerView and optional EmptyDataView through an IView,
 * attaches a MyAdapter over its own data list, and asks the IView to load whenever reload is
 * called. Each load gets a new token; the IView reports back through finalSuccess or finalFailed
 * with that token, and results whose token is not the current one are dropped. The IView also
 * supplies view types and view holders. FragmentView and ActivityView fill in the context, loading
 * and view lookup from a fragment or an activity.
 */
package com.fenterex.home.iot.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.ui.fragment.CommonBaseFragment;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;

public class RecyclerViewPresenter<T1> {

    public RecyclerView recycler_view;
    public EmptyDataView empty_data_view;
    public final List<T1> data = new ArrayList<>();
    public final IView<T1> view;
    /**
     * Compared by identity in finalSuccess and finalFailed; replaced on every load.
     */
    public Object currentLoadId;
    public MyAdapter adapter;

    public RecyclerViewPresenter(IView<T1> view){
        this.view = view;
        // R.id.recyclerView must exist in the view's layout since it is used unconditionally
        // below, while R.id.emptyDataView may be absent.
        this.recycler_view = view.findViewById(R.id.recyclerView);
        this.empty_data_view = view.findViewById(R.id.emptyDataView);

        if (empty_data_view != null) {
            empty_data_view.setOnRetryListener(new EmptyDataView.OnRetryListener() {
                @Override
                public void onRetry() {
                    // Retry resets the empty view, then starts a new load with a new token, so any
                    // late reply to the failed load is ignored.
                    empty_data_view.onLoadSuccess();
                    reload();
                }
            });
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter is built over the same final data list that finalSuccess refills in place.
        recycler_view.setAdapter(adapter = new MyAdapter(data));
    }

    public void reload(){
        view.showLoading();
        load();
    }

    // a fresh id per load lets results of older loads be ignored
    private void load() {
        view.load(currentLoadId = new Object());
    }

    public void finalSuccess(Object loadId, List<T1> data){
        finalSuccess(loadId, data, R.mipmap.ic_common_empty_data, R.string.common_empty_data);
    }

    public void finalSuccess(Object loadId, List<T1> data, @DrawableRes int emptyDataIcon, @StringRes int emptyDataHint){
        // Example: reload makes token A, then a second reload makes B. When A's result arrives it
        // matches nothing and is discarded, leaving loading shown until B reports.
        if (loadId == currentLoadId){
            view.dismissLoading();
            this.data.clear();
            // The list is replaced whole, so an empty data argument empties the screen and the
            // empty view gets a size of 0.
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            if (empty_data_view != null){
                empty_data_view.onLoadSuccess(this.data.size(), emptyDataIcon, emptyDataHint);
            }
        }
    }

    public void finalFailed(Object loadId, String message){
        if (loadId == currentLoadId){
            view.dismissLoading();
            if (empty_data_view != null){
                empty_data_view.onLoadFailed();
            }
            com.fenterex.home.iot.util.T.showLong(message);
        }
    }

    /**
     * Implementers start the real request in load and must pass the given loadId back to
     * finalSuccess or finalFailed.
     */
    public interface  IView<T> {
        Context getContext();
        void showLoading();
        void dismissLoading();
        void load(Object loadId);
        <V extends View> V findViewById(int id);

        int getViewType(int position);
        BaseRecyclerViewViewHolder<T> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);
    }

    public abstract static class FragmentView<T> implements IView<T> {

        public final CommonBaseFragment fragment;

        public FragmentView(CommonBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Context getContext() {
            return fragment.getBaseActivity();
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
        public <V extends View> V findViewById(int id) {
            return fragment.getRootView().findViewById(id);
        }

        /**
         * One view type for all rows unless a subclass overrides it.
         */
        @Override
        public int getViewType(int position) {
            return 0;
        }
    }

    public abstract static class ActivityView<T> implements IView<T> {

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
        public <V extends View> V findViewById(int id) {
            return activity.findViewById(id);
        }

        @Override
        public int getViewType(int position) {
            return 0;
        }
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<T1> {

        public MyAdapter(@NonNull List<T1> dataList) {
            super(dataList);
        }

        @Override
        public int getViewType(int position) {
            return RecyclerViewPresenter.this.view.getViewType(position);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<T1> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return RecyclerViewPresenter.this.view.onCreateItemViewHolder(parent, viewType);
        }
    }
}
