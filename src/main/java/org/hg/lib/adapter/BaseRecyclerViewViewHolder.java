/*
 * Holds one data item's views and the bind state supplied by BaseRecyclerViewAdapter: onBind
 * stores the data index, the item and the total data count, then calls the subclass's refreshViews
 * to redraw.
 */
package org.hg.lib.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewViewHolder<T> extends RecyclerView.ViewHolder {
    public T item;
    public int position;
    public int count;
    public Context mContext;

    public BaseRecyclerViewViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * position is the index in the data list with headers excluded, so isFirstItem and isLastItem
     * compare it with 0 and count - 1; with count 5, index 4 is last.
     */
    public void onBind(int position, @Nullable T item, int count) {
        this.position = position;
        this.item = item;
        this.count = count;
        refreshViews();
    }

    //call when data refresh
    public abstract void refreshViews();

    public String getString(@StringRes int stringRes, Object... args) {
        return getContext().getString(stringRes, args);
    }

    public boolean isLastItem() {
        return this.position == this.count - 1;
    }

    public boolean isFirstItem() {
        return this.position == 0;
    }

    /**
     * resId must name a view inside itemView; otherwise findViewById yields null and the next call
     * throws NullPointerException.
     */
    public void setOnClickListenerAndTag(@IdRes int resId, View.OnClickListener listener) {
        View view = itemView.findViewById(resId);
        setOnClickListenerAndTag(view, listener);
    }

    public void setOnClickListenerAndTag(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        // Tagging the view with this holder lets one shared listener call getTag on the clicked
        // view to recover the holder and its item.
        view.setTag(this);
    }
}
