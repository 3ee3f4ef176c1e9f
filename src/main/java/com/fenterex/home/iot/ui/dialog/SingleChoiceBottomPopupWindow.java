/*
 * A full-width bottom popup that lists strings as single-choice rows, with an optional title and
 * an optional cancel button. Every constructor funnels into the list constructor, which copies the
 * items, sets up the title and cancel bar, and attaches an adapter whose rows round the outer
 * corners. Tapping a row closes the popup and reports its position and text to the
 * OnItemClickListener. Cancel only closes it.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ItemSingleChoicePopupWindowBinding;
import com.fenterex.home.iot.databinding.PopupWindowSingleChoiceBottomBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.UIUtil;

/**
 * 从底部弹出的单选对话框，包含标题和取消按钮
 */
public class SingleChoiceBottomPopupWindow extends VBBasePopupWindow<PopupWindowSingleChoiceBottomBinding>
        implements View.OnClickListener {
    /**
     * A private copy of the caller's items, made in the main constructor, so later changes to the
     * caller's list do not reach the rows.
     */
    public List<String> mData;
    /**
     * A 4 dp radius converted to pixels once; the first row uses it on its top corners and the
     * last row on its bottom corners.
     */
    public final int cornersRadius;
    /**
     * May be null; a row tap then only closes the popup.
     */
    public OnItemClickListener mListener;

    public SingleChoiceBottomPopupWindow(Activity activity, String[] array, OnItemClickListener listener) {
        // Arrays.asList wraps the array, and the main constructor then copies its elements into
        // mData.
        this(activity, Arrays.asList(array), listener);
    }

    public SingleChoiceBottomPopupWindow(Activity activity, List<String> items, OnItemClickListener listener) {
        // The short forms show no title and always show the cancel button.
        this(activity, items, null, true, listener);
    }

    public SingleChoiceBottomPopupWindow(Activity activity, String[] array, String title, boolean showCancelBtn, OnItemClickListener listener) {
        this(activity, Arrays.asList(array), title, showCancelBtn, listener);
    }

    public SingleChoiceBottomPopupWindow(Activity activity, List<String> items, String title, boolean showCancelBtn, OnItemClickListener listener) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mData = new ArrayList<>();
        mData.addAll(items);
        mListener = listener;
        cornersRadius = UIUtil.dp2px(activity, 4f);
        vb.btnCancel.setOnClickListener(this);
        // A null or empty title hides the whole title container instead of showing an empty
        // header.
        if (TextUtils.isEmpty(title)) {
            vb.containerOfTitle.setVisibility(View.GONE);
        } else {
            vb.containerOfTitle.setVisibility(View.VISIBLE);
            vb.tvTitle.setText(title);
        }
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        vb.recyclerView.setAdapter(new MyAdapter(mData));
        // Hides the whole cancel container, not just the button, when showCancelBtn is false.
        vb.containerCancel.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered here; rows use their own holder's listener.
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<String> {

        public MyAdapter(@NonNull List<String> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<String> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<String, ItemSingleChoicePopupWindowBinding> implements
            View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemSingleChoicePopupWindowBinding.class);
            vb.tvText.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvText.setText(item);
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
            // For three rows: the first gets top radius cornersRadius and bottom 0, the middle
            // gets 0 and 0, and the last gets 0 and cornersRadius. A single row is both first and
            // last, so all four corners are rounded.
            int topRadius = 0;
            int bottomRadius = 0;
            if (isFirstItem()) {
                topRadius = cornersRadius;
            }
            if (isLastItem()) {
                bottomRadius = cornersRadius;
            }
            vb.tvText.setCornersRadius(topRadius, topRadius, bottomRadius, bottomRadius);
        }

        @Override
        public void onClick(View v) {
            // Dismisses first, then reports the row's adapter position and text to the listener.
            SingleChoiceBottomPopupWindow.this.dismiss();
            if (mListener != null) {
                mListener.onClickItem(position, item);
            }
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int index, String content);
    }
}
