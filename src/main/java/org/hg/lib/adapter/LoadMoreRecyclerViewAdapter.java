/*
 * Adds a load-more footer to BaseRecyclerViewAdapter and tracks paging state in shared flags. The
 * footer is registered in the constructor and is visible only while more data can load or a
 * no-more message should show. Its holder, created when RecyclerView first asks for the footer,
 * shows a tap target, a spinner or the no-more view. It calls the subclass's onLoadMore on tap or,
 * in auto mode, on bind. Callers end each load with onLoadMoreCompleted or onLoadMoreFailed, which
 * clear mLoading so another load can start.
 */
package org.hg.lib.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.hg.lib.databinding.LayoutLoadMoreBinding;

public abstract class LoadMoreRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public boolean mLoading = false;
    public boolean mCanLoadMore = false;
    public boolean mAutoLoadMore = false;
    public boolean mDisplayNoMore = false;
    /**
     * Keeps the created holder in mLoadMoreViewHolder so setLoading and onLoadMoreFailed can
     * update the spinner; the field stays null until the footer is first created.
     */
    public HeaderOrFooterProvider mLoadMoreViewHolderProvider = new HeaderOrFooterProvider() {
        @Override
        public RecyclerView.ViewHolder provideHeaderOrFooterViewHolder(ViewGroup parent) {
            mLoadMoreViewHolder = new MyLoadMoreViewHolder(parent);
            return mLoadMoreViewHolder;
        }
    };

    public MyLoadMoreViewHolder mLoadMoreViewHolder;

    public LoadMoreRecyclerViewAdapter(List<T> list, boolean autoLoadMore) {
        super(list);
        setAutoLoadMore(autoLoadMore);
        addFooter(mLoadMoreViewHolderProvider);
        // Both flags start false, so the footer stays hidden until setHasMore, setDisplayNoMore or
        // onLoadMoreCompleted turns it on.
        setFooterVisible(mLoadMoreViewHolderProvider, mCanLoadMore || mDisplayNoMore);
    }

    public void setAutoLoadMore(boolean auto) {
        mAutoLoadMore = auto;
    }

    public void setLoading() {
        mLoading = true;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.refreshLoadingState();
        }
    }

    /**
     * Only the spinner is reset and no adapter notification is sent, so auto mode does not retry
     * until the footer is bound again.
     */
    public void onLoadMoreFailed() {
        mLoading = false;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.refreshLoadingState();
        }
    }

    public void onLoadMoreCompleted(boolean canLoadMore, boolean needShowNoMore) {
        mLoading = false;
        mCanLoadMore = canLoadMore;
        mDisplayNoMore = needShowNoMore;
        // setFooterVisible notifies a full data change, which rebinds the footer so refreshViews
        // applies the new flags.
        setFooterVisible(mLoadMoreViewHolderProvider, mCanLoadMore || mDisplayNoMore);
    }

    public void setHasMore(boolean hasMore) {
        this.mCanLoadMore = hasMore;
        setFooterVisible(mLoadMoreViewHolderProvider, mCanLoadMore || mDisplayNoMore);
    }

    public void setDisplayNoMore(boolean display) {
        this.mDisplayNoMore = display;
        setFooterVisible(mLoadMoreViewHolderProvider, mCanLoadMore || mDisplayNoMore);
    }

    public abstract void onLoadMore();

    public class MyLoadMoreViewHolder extends HeaderOrFooterViewHolder<LayoutLoadMoreBinding> implements View.OnClickListener {

        public MyLoadMoreViewHolder(ViewGroup parent) {
            super(parent, LayoutLoadMoreBinding.class);
            vb.containerLoadMore.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            if (mCanLoadMore) {
                vb.containerLoadMore.setVisibility(View.VISIBLE);
                vb.containerNoMore.setVisibility(View.GONE);
                //auto do loadMore
                if (mAutoLoadMore && !mLoading) {
                    // mLoading is set before posting so later binds in the same pass do not queue
                    // a second load; posting to the main handler runs onLoadMore after the current
                    // bind instead of inside it.
                    mLoading = true;
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoadMore();
                        }
                    });
                }
                refreshLoadingState();
            } else {
                // The footer shows in this state when mDisplayNoMore is true.
                vb.containerLoadMore.setVisibility(View.GONE);
                vb.containerNoMore.setVisibility(View.VISIBLE);
            }
        }

        private void refreshLoadingState() {
            if (mLoading) {
                vb.tvLoadMore.setVisibility(View.GONE);
                vb.progressBar.setVisibility(View.VISIBLE);
            } else {
                vb.tvLoadMore.setVisibility(View.VISIBLE);
                vb.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (!mCanLoadMore) {
                return;
            }
            if (mLoading) {
                return;
            }
            // Setting mLoading first makes repeated taps return early until a completion or
            // failure call clears it.
            mLoading = true;
            onLoadMore();
            refreshLoadingState();
        }
    }


}
