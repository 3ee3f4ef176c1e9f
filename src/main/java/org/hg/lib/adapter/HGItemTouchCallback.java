/*
 * Drives drag-to-reorder through ItemTouchHelper on a list that backs a RecyclerView adapter. The
 * callback and the adapter share that list: onMove and onSwiped edit it directly and then send the
 * matching fine-grained notification to the adapter. When the adapter is a
 * BaseRecyclerViewAdapter, its visible header count is subtracted to turn adapter positions into
 * list indexes. Automatic long-press drag and swipe are both turned off, so a drag or swipe begins
 * only when code calls startDrag or startSwipe on the ItemTouchHelper.
 */
package org.hg.lib.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HGItemTouchCallback extends ItemTouchHelper.Callback {
    public RecyclerView.Adapter mAdapter;
    public List mData;
    public Context mContext;

    public HGItemTouchCallback(Context context, RecyclerView.Adapter adapter, List data) {
        mContext = context;
        mAdapter = adapter;
        mData = data;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 允许上下的拖动
        int dragFlags;
        int swipeFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grids may drag in all four directions and never swipe; other layouts drag vertically and
        // allow left swipes.
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            swipeFlags = ItemTouchHelper.LEFT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Refusing moves between different view types keeps items from trading places with headers
        // or footers, whose types are negative.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Adapter positions count the visible headers first; mData indexes do not.
        Object o = mData.remove(fromPosition - getHeaderCount());
        // Example: with one visible header, dragging adapter position 3 onto 4 removes list index
        // 2 and reinserts it at index 3.
        mData.add(toPosition - getHeaderCount(), o);
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Removes the swiped row's list entry using the same header offset as onMove.
        mData.remove(position - getHeaderCount());
        mAdapter.notifyItemRemoved(position);
    }

    private int getHeaderCount() {
        return mAdapter instanceof BaseRecyclerViewAdapter ? ((BaseRecyclerViewAdapter<?>) mAdapter).mVisibleHeaderViews.size() : 0;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Vibrates for 70 ms when a drag starts; this needs the VIBRATE permission declared in the
        // app manifest.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {//震动
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(70);
        }
    }
}
