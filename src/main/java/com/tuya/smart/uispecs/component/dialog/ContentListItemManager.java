/*
 * Shows a vertical list of ContentTypeListItem.ListItemBean rows, each with an image, a title and
 * either an arrow or a grey icon. The inflated layout's root is itself the RecyclerView, so the
 * constructor casts mContentView rather than looking up a child. A tap passes the row's bean to
 * the listener, which must implement OnListItemClickListener. Disabled beans are dimmed and show
 * the grey icon instead of the arrow but keep their click handler. getData returns the list item's
 * current object, which nothing here changes.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeListItem;

public class ContentListItemManager extends IContentManager {

    public ContentTypeListItem mContentTypeListItem;
    public ListItemAdapter mAdapter;
    public IDialogListener mListener;

    public ContentListItemManager(Context context, ContentTypeListItem contentTypeListItem, IDialogListener listener) {
        super(context, R.layout.uispecs_layout_family_dialog_content_list_item, null);
        this.mContentTypeListItem = contentTypeListItem;
        this.mListener = listener;
        // The casts below need the layout root to be a RecyclerView, otherwise construction fails
        // with a ClassCastException.
        mAdapter = new ListItemAdapter();
        ((RecyclerView) mContentView).setAdapter(mAdapter);
        ((RecyclerView) mContentView).setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
    }

    @Override
    public Object getData() {
        return mContentTypeListItem.getCurrentObject();
    }

    public class ListItemAdapter extends RecyclerView.Adapter<ListItemViewHolder> {
        @NonNull
        @Override
        public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListItemViewHolder(View.inflate(activityWeakReference.get(), R.layout.uispecs_item_family_dailog_content_list_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
            //noinspection unchecked
            final ContentTypeListItem.ListItemBean listItemBean = (ContentTypeListItem.ListItemBean) mContentTypeListItem.getListItemBeans().get(position);
            // The bean list is read without a type check, so each element must be a ListItemBean.
            Uri uri = listItemBean.getImage();
            String title = listItemBean.getTitle();
            holder.simpleDraweeView.setImageURI(uri);
            holder.tv_title.setText(title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any non-null listener is cast to OnListItemClickListener without a check, so
                    // only that type may be passed when clicks are expected.
                    if (mListener != null)
                        ((OnListItemClickListener) mListener).onItemClick(listItemBean);
                }
            });
            // A disabled row keeps the click listener set above; only its look changes, so the
            // listener receives disabled beans too and must check isDisabled itself.
            if (listItemBean.isDisabled()) {
                //set disabled view
                holder.itemView.setAlpha(0.6f);
                holder.iv_grey_icon.setVisibility(View.VISIBLE);
                holder.iv_arrow.setVisibility(View.GONE);
            } else {
                // Alpha and both icons are reset in this branch because a recycled holder may have
                // last shown a disabled row.
                holder.itemView.setAlpha(1f);
                holder.iv_grey_icon.setVisibility(View.GONE);
                holder.iv_arrow.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Count follows the bean list size; an empty list shows no rows.
            return mContentTypeListItem.getListItemBeans().size();
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView simpleDraweeView;
        public TextView tv_title;
        public ImageView iv_arrow;
        public ImageView iv_grey_icon;
        public ListItemViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = itemView.findViewById(R.id.sdv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            iv_grey_icon =itemView.findViewById(R.id.iv_grey_icon);
        }
    }
}
