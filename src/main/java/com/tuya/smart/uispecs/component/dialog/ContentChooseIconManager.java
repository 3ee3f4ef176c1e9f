/*
 * Shows a six-column grid of icon images from a ContentTypeChooseImageBean and keeps the tapped
 * icon's URI as the bean's current object, which getData hands back. The selection lives only in
 * the bean: each bind compares the row's URI with the current object to show or hide the cover,
 * and a click writes the new URI and rebinds every item. Tapping the icon that is already selected
 * leaves it selected, so once something is chosen there is no way back to "nothing chosen". Icons
 * can be tinted with the description text color when the bean asks for a color filter.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeChooseImageBean;
import com.tuya.smart.uispecs.component.util.Utils;

public class ContentChooseIconManager extends IContentManager {
    public RecyclerView rv;

    public ContentTypeChooseImageBean bean;
    public ChooseIconAdapter adapter;

    public ContentChooseIconManager(Context context, ContentTypeChooseImageBean bean) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_rv, null);
        this.bean = bean;
        initView();
    }

    private void initView() {
        rv = mContentView.findViewById(R.id.rl_rv);
        // Six columns means twelve URIs fill two rows.
        rv.setLayoutManager(new GridLayoutManager(activityWeakReference.get(), 6));
        // Reuses the image manager's decoration, which only sets a top offset, so every item,
        // including the first row, gets a 25dp gap above it.
        rv.addItemDecoration(new ContentChooseImageManager.ItemDecoration(Utils.convertDpToPixel(activityWeakReference.get(), 25)));
        adapter = new ChooseIconAdapter();
        rv.setAdapter(adapter);
    }

    @Override
    public Object getData() {
        // Returns whatever the bean held when it was built until the user taps an icon, then the
        // tapped URI string.
        return bean.getCurrentObject();
    }

    public class ChooseIconAdapter extends RecyclerView.Adapter<ChooseIconViewHolder> {

        @NonNull
        @Override
        public ChooseIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChooseIconViewHolder(View.inflate(activityWeakReference.get(), R.layout.uipsecs_item_family_dialog_content_choose_icon, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ChooseIconViewHolder holder, int position) {
            // Position indexes the bean's URI array directly, so the array must keep the length
            // reported by getItemCount while the grid is shown.
            final String url = bean.getImageUris()[position];
            holder.sdvDevice.setImageURI(url);
            if (bean.isNeedColorFilter()) {
                // Both branches set a filter because holders are recycled: without the TRANSPARENT
                // reset, a reused holder would keep an earlier tint.
                holder.sdvDevice.setColorFilter(activityWeakReference.get().getResources().getColor(R.color.uispecs_text_color_desc));
            } else {
                holder.sdvDevice.setColorFilter(Color.TRANSPARENT);
            }

            // The current object is compared as a string, so a non-String value matches only if
            // its toString equals the URI, and a null one becomes "null".
            if (TextUtils.equals(url, String.valueOf(bean.getCurrentObject()))) {
                holder.viewCover.setVisibility(View.VISIBLE);
            } else {
                // The GONE branch is needed for recycled holders that last showed the selected
                // cover.
                holder.viewCover.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bean.setCurrentObject(url);
                    // Rebinding every item is what hides the cover on the previously selected
                    // icon, since only the bean knows which one that was.
                    ChooseIconAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.getImageUris().length;
        }
    }

    public static class ChooseIconViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView sdvDevice;
        public View viewCover;

        public ChooseIconViewHolder(View itemView) {
            super(itemView);
            viewCover = itemView.findViewById(R.id.view_cover);
            sdvDevice = itemView.findViewById(R.id.sdv_device);
        }
    }
}
