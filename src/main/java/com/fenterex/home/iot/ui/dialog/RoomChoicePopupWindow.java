/*
 * A full-width popup that lists rooms in a vertical RecyclerView, one row per RoomBean showing its
 * name. Tapping a row's text closes the popup and hands that room to the OnRoomChoicedListener.
 * The inner adapter and view holder are inner classes so rows can reach the enclosing window's
 * dismiss and listener.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenterex.home.iot.databinding.ItemRoomChoiceBinding;
import com.fenterex.home.iot.databinding.PopupWindowRoomChoiceBinding;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

public class RoomChoicePopupWindow extends VBBasePopupWindow<PopupWindowRoomChoiceBinding> {
    /**
     * May be null; a row tap then only closes the popup.
     */
    public final OnRoomChoicedListener listener;

    public RoomChoicePopupWindow(Activity activity, List<RoomBean> roomList, OnRoomChoicedListener listener) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The caller's list goes straight to the adapter, so rows reflect that list's contents.
        vb.recyclerView.setAdapter(new MyAdapter(roomList));
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<RoomBean> {

        public MyAdapter(@NonNull List<RoomBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<RoomBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<RoomBean, ItemRoomChoiceBinding>
            implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemRoomChoiceBinding.class);
            // Only the text view is clickable, so taps elsewhere in the row do nothing.
            vb.tvText.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvText.setText(item.getName());
            // Hides the divider under the final row, so a list of three rooms shows two dividers.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Dismisses before calling the listener, so the listener runs with the popup already
            // closing.
            RoomChoicePopupWindow.this.dismiss();
            if (RoomChoicePopupWindow.this.listener != null) {
                RoomChoicePopupWindow.this.listener.onRoomChoiced(item);
            }
        }
    }

    public interface OnRoomChoicedListener {
        void onRoomChoiced(RoomBean roomBean);
    }
}
