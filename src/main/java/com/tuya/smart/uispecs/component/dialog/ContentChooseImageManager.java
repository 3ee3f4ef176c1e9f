/*
 * Shows a four-column grid of images from a ContentTypeChooseImageBean where a tap toggles
 * selection, and getData returns the bean's current object. Selection state is held only in the
 * bean: a tap on an unselected image stores its URI, a tap on the selected one stores the empty
 * string, and the whole grid is rebound so the covers follow. Each item shows one of two overlays,
 * a cover when selected and a back cover otherwise. getContentView returns the view built in the
 * constructor, and onDestroy drops the context reference. The nested ItemDecoration, which only
 * adds a top gap, is shared with ContentChooseIconManager.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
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

import java.lang.ref.WeakReference;

public class ContentChooseImageManager extends IContentManager {

    public RecyclerView rv;

    public ContentTypeChooseImageBean bean;
    public ChooseImageAdapter adapter;

    public ContentChooseImageManager(Context context, ContentTypeChooseImageBean bean) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_rv, null);
        this.bean = bean;
        initView();
    }

    private void initView() {
        rv = mContentView.findViewById(R.id.rl_rv);
        // Four columns with a 13dp top gap; eight images give two rows.
        rv.setLayoutManager(new GridLayoutManager(activityWeakReference.get(), 4));
        rv.addItemDecoration(new ItemDecoration(Utils.convertDpToPixel(activityWeakReference.get(), 13)));
        adapter = new ChooseImageAdapter();
        rv.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // The field is read into a local once, cleared and then nulled; after this the adapter's
        // calls to activityWeakReference.get() have no reference to use, so this belongs after the
        // grid stops inflating items.
        WeakReference<Context> activityWeakReference = this.activityWeakReference;
        if (null != activityWeakReference) {
            activityWeakReference.clear();
            this.activityWeakReference = null;
        }
    }

    @Override
    public View getContentView(Dialog dialog) {
        // The dialog argument is not used; the same prebuilt view is returned every time.
        return mContentView;
    }

    @Override
    public Object getData() {
        return bean.getCurrentObject();
    }

    public class ChooseImageAdapter extends RecyclerView.Adapter<ChooseImageViewHolder> {

        @NonNull
        @Override
        public ChooseImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChooseImageViewHolder(View.inflate(activityWeakReference.get(), R.layout.uipsecs_item_family_dialog_content_choose_image, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ChooseImageViewHolder holder, int position) {

            final String url = bean.getImageUris()[position];
            holder.sdvDevice.setImageURI(url);

            // Selected: cover shown, back cover removed. Otherwise the cover becomes INVISIBLE
            // rather than GONE, so it keeps its space, and the back cover is shown.
            if (TextUtils.equals(url, String.valueOf(bean.getCurrentObject()))) {
                holder.viewCover.setVisibility(View.VISIBLE);
                holder.viewCoverBack.setVisibility(View.GONE);
            } else {
                holder.viewCover.setVisibility(View.INVISIBLE);
                holder.viewCoverBack.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After a deselect the current object is "", which matches no image unless a
                    // URI is itself empty, so getData then returns "".
                    if (TextUtils.equals(url, String.valueOf(bean.getCurrentObject()))) {
                        // 反选，已经选中的会+上遮罩显示
                        bean.setCurrentObject("");
                    } else {
                        bean.setCurrentObject(url);
                    }
                    // Rebinding all items updates both the newly tapped image and the one whose
                    // selection was just replaced.
                    ChooseImageAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.getImageUris().length;
        }
    }

    public static class ChooseImageViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView sdvDevice;
        public View viewCover;
        public View viewCoverBack;

        public ChooseImageViewHolder(View itemView) {
            super(itemView);
            viewCover = itemView.findViewById(R.id.view_cover);
            sdvDevice = itemView.findViewById(R.id.sdv_device);
            viewCoverBack = itemView.findViewById(R.id.view_cover_back);
        }
    }

    /**
     * Adds spacing only above each item; left, right and bottom keep whatever the base class
     * gives.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public ItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With 13dp converted to pixels, every item, including those in the first row, is
            // pushed down by that amount.
            outRect.top = spacing;
        }
    }
}
