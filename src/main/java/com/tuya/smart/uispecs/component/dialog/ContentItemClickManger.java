/*
 * Shows a vertical list of rows, each an icon and a title taken from two parallel arrays in a
 * ContentTypeItemClickBean. The list keeps no selection state: a tap only reports the row's
 * position to the dialog listener. That report happens only when the listener is a
 * FamilyDialogUtils.ItemClickListener; any other listener type, or null, makes taps do nothing.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeItemClickBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class ContentItemClickManger extends IContentManager {

    public ContentTypeItemClickBean bean;

    public RecyclerView mRv;
    public ItemClickAdapter adapter;

    public IDialogListener listener;

    public ContentItemClickManger(final Context context, ContentTypeItemClickBean bean, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_list, null);
        this.bean = bean;
        this.listener = listener;
        initView();
    }

    private void initView() {
        // The layout's RecyclerView with id rv_text, laid out as a single vertical list.
        mRv = mContentView.findViewById(R.id.rv_text);
        mRv.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
        adapter = new ItemClickAdapter();
        mRv.setAdapter(adapter);
    }

    public class ItemClickAdapter extends RecyclerView.Adapter<ItemClickViewHolder> {

        @NonNull
        @Override
        public ItemClickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemClickViewHolder(View.inflate(activityWeakReference.get(), R.layout.uipsecs_item_family_dialog_content_item_click, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemClickViewHolder holder, final int position) {
            // Icon and title come from the same index in two arrays, so the titles array must be
            // at least as long as the image array that sets the count.
            holder.sdvIcon.setImageURI(bean.getImageUri()[position]);
            holder.tvTitle.setText(bean.getTitles()[position]);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The instanceof test also filters out a null listener, so no separate null
                    // check is needed.
                    if (listener instanceof FamilyDialogUtils.ItemClickListener) {
                        FamilyDialogUtils.ItemClickListener mListener = (FamilyDialogUtils.ItemClickListener) listener;
                        // Position is captured when the row is bound; because this list never
                        // changes after setup, it stays the row's index.
                        mListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows the image array only; an empty array gives an empty list.
            return bean.getImageUri().length;
        }
    }

    public class ItemClickViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView sdvIcon;
        public TextView tvTitle;

        public ItemClickViewHolder(View itemView) {
            super(itemView);
            sdvIcon = itemView.findViewById(R.id.sdv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
