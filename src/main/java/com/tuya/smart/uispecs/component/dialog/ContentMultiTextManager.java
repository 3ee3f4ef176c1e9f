/*
 * Lists the given strings in a vertical TextAdapter with an optional text color. A tap on a row
 * calls the listener's onConfirm with that row's index, then dismisses the inherited dialog and
 * clears the reference. The items are cloned, so later changes to the caller's array do not reach
 * the list.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.R;

public class ContentMultiTextManager extends IContentManager {

    public String[] items;
    public RecyclerView mRv;
    public TextAdapter adapter;
    public BooleanConfirmAndCancelListener listener;
    public int textColor;

    public ContentMultiTextManager(final Context context, String[] items, BooleanConfirmAndCancelListener listener) {
        // The short form passes -1 as textColor, leaving its meaning to TextAdapter.
        this(context, items, -1, listener);
    }

    public ContentMultiTextManager(final Context context, String[] items,  int textColor, BooleanConfirmAndCancelListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_list, null);
        // Shallow copy of the array; a null array fails here with a NullPointerException.
        this.items = items.clone();
        this.listener = listener;
        this.textColor = textColor;
        initView();
    }

    private void initView() {
        mRv = mContentView.findViewById(R.id.rv_text);
        mRv.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
        adapter = new TextAdapter(items, activityWeakReference.get(), textColor);
        mRv.setAdapter(adapter);
        adapter.setListener(new TextAdapter.ItemClick() {
            @Override
            public void onItemClick(int position) {
                if (null != listener) {
                    listener.onConfirm(position);
                }
                // Clearing mDialog after dismiss means a second tap before the dialog disappears
                // still calls onConfirm but skips the dismiss.
                if (null != mDialog) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
    }
}
