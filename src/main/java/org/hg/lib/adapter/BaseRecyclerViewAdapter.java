/*
 * Builds a RecyclerView adapter that lays out visible headers, then the data list, then visible
 * footers in one position range. Headers and footers are HeaderOrFooterProvider objects given
 * negative view types from a shared descending counter, so they never collide with item types,
 * which must be zero or more. getItemViewType and onCreateViewHolder use the sign of the type to
 * choose between a provider and the subclass's onCreateItemViewHolder. onBindViewHolder turns
 * adapter positions back into data indexes by subtracting the visible header count, and visibility
 * changes rebuild the visible lists and notify a full data change.
 */
package org.hg.lib.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    public final List<T> mData;
    public int mCount;
    /**
     * Next view type to hand out; it starts at -1 and drops by one per header or footer, e.g.
     * header -1, footer -2, header -3.
     */
    public int mHeaderOrFooterViewType = -1;
    /**
     * Every registered header in add order; mVisibleHeaderViews is the subset whose visible flag
     * is set, in the same order, and only that subset takes adapter positions.
     */
    public List<HeaderOrFooterProvider> mHeaderViews = new ArrayList<>();
    public List<HeaderOrFooterProvider> mVisibleHeaderViews = new ArrayList<>();
    public List<HeaderOrFooterProvider> mFooterViews = new ArrayList<>();
    public List<HeaderOrFooterProvider> mVisibleFooterViews = new ArrayList<>();
    /**
     * Maps each assigned negative view type to its provider, hidden ones included, so
     * onCreateViewHolder can resolve any registered type.
     */
    public SparseArray<HeaderOrFooterProvider> mHeaderOrFooter = new SparseArray<>();

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position, T data);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(RecyclerView.ViewHolder viewHolder, View view, int position, T data);
    }

    public BaseRecyclerViewAdapter(@NonNull List<T> data) {
        mData = data;
    }

    public void addHeader(HeaderOrFooterProvider headerProvider) {
        int headerViewType = mHeaderOrFooterViewType--;
        headerProvider.viewType = headerViewType;
        mHeaderOrFooter.put(headerViewType, headerProvider);
        mHeaderViews.add(headerProvider);
        mVisibleHeaderViews.add(headerProvider);
        notifyDataSetChanged();
    }

    /**
     * Only the provider matching by identity has its flag changed; the visible list is then
     * rebuilt from the full list, so its order follows addHeader order rather than toggle order.
     */
    public void setHeaderVisible(HeaderOrFooterProvider headerProvider, boolean visible) {
        mVisibleHeaderViews.clear();
        for (HeaderOrFooterProvider header : mHeaderViews) {
            if (header == headerProvider) {
                header.visible = visible;
            }
            if (header.visible) {
                mVisibleHeaderViews.add(header);
            }
        }
        notifyDataSetChanged();
    }

    public void addFooter(HeaderOrFooterProvider footerProvider) {
        int footerViewType = mHeaderOrFooterViewType--;
        footerProvider.viewType = footerViewType;
        mHeaderOrFooter.put(footerViewType, footerProvider);
        mFooterViews.add(footerProvider);
        mVisibleFooterViews.add(footerProvider);
        notifyDataSetChanged();
    }

    public void setFooterVisible(HeaderOrFooterProvider footerProvider, boolean visible) {
        mVisibleFooterViews.clear();
        for (HeaderOrFooterProvider footer : mFooterViews) {
            if (footer == footerProvider) {
                footer.visible = visible;
            }
            if (footer.visible) {
                mVisibleFooterViews.add(footer);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: 2 visible headers, 5 items and 1 visible footer give headers at positions 0-1,
        // data indexes 0-4 at positions 2-6, the footer at 7, and position 8 reaches the throw.
        if (position < mVisibleHeaderViews.size()) {
            return mVisibleHeaderViews.get(position).viewType;
        }
        if (position - mVisibleHeaderViews.size() < mData.size()) {
            int viewType = getViewType(position - mVisibleHeaderViews.size());
            // Negative values are reserved for headers and footers, so a subclass type below zero
            // is rejected here.
            if (viewType < 0) {
                throw new InvalidParameterException("ViewType can not be : " + viewType);
            }
            return viewType;
        }
        if (position - mVisibleHeaderViews.size() - mData.size() < mVisibleFooterViews.size()) {
            return mVisibleFooterViews.get(position - mVisibleHeaderViews.size() - mData.size()).viewType;
        }
        throw new InvalidParameterException("position:" + position + " headerSize:" + mVisibleHeaderViews.size() + " itemSize:" + mData.size() + " footerSize:" + mVisibleFooterViews.size());
    }

    /**
     * override it
     */
    public int getViewType(int position) {
        // RecyclerView.Adapter returns 0 here, so a subclass that does not override this gets a
        // single item type.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < 0) {
            HeaderOrFooterProvider headerProvider = mHeaderOrFooter.get(viewType);
            if (headerProvider == null) {
                throw new InvalidParameterException("onCreateViewHolder Wrong ViewType:" + viewType);
            }
            return headerProvider.provideHeaderOrFooterViewHolder(parent);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Header and footer holders only refresh themselves; holders of other classes, such as the
        // plain ones from SimpleHeaderOrFooterProvider, are not bound at all.
        if (holder instanceof HeaderOrFooterViewHolder) {
            ((HeaderOrFooterViewHolder<?>) holder).refreshViews();
        } else if (holder instanceof BaseRecyclerViewViewHolder) {
            // Data index is the adapter position minus visible headers, e.g. position 3 with one
            // visible header binds mData index 2.
            int posInList = position - mVisibleHeaderViews.size();
            ((BaseRecyclerViewViewHolder<T>) holder).onBind(posInList, getItem(posInList), getDataCount());
        }
    }

    @Override
    public final int getItemCount() {
        // Recomputed on every call from the current visible lists and data size, then cached in
        // mCount.
        mCount = mVisibleHeaderViews.size() + mData.size() + mVisibleFooterViews.size();
        return mCount;
    }

    public final int getDataCount() {
        return mData.size();
    }

    public final T getItem(int position) {
        // Indexes outside 0 to size - 1 throw ArrayIndexOutOfBoundsException.
        if (position < 0 || position >= mData.size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return mData.get(position);
    }

    /**
     * Called only for view types of zero or more; the returned holder receives data indexes, not
     * adapter positions, in onBind.
     */
    @NonNull
    public abstract BaseRecyclerViewViewHolder<T> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);
}
