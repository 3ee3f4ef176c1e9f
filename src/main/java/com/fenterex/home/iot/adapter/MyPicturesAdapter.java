/*
 * Shows a list of image URLs in a RecyclerView, with every cell padded evenly and loading its URL
 * from the network. Tapping a picture opens GalleryActivity over the whole list at the tapped
 * position, passing along the layout manager and the picture view id.
 */
package com.fenterex.home.iot.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ItemPictureBinding;

import java.util.List;

import org.hg.lib.activity.GalleryActivity;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.UIUtil;

public class MyPicturesAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Computed once from the dp value given to the constructor. Each holder applies it to all four
     * sides of its item view.
     */
    public final int paddingPx;
    public final Activity activity;
    public final RecyclerView.LayoutManager layoutManager;

    public MyPicturesAdapter(Activity activity, RecyclerView.LayoutManager layoutManager, @NonNull List<String> list, int paddingDp) {
        super(list);

        this.activity = activity;
        this.layoutManager = layoutManager;

        // Converts dp to pixels here so holders need not do it on every creation.
        paddingPx = UIUtil.dp2px(activity, paddingDp);
    }

    @NonNull
    @Override
    public BaseRecyclerViewViewHolder<String> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(parent);
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<String, ItemPictureBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemPictureBinding.class);
            itemView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            vb.ivPicture.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Here item is the URL string for this position.
            vb.ivPicture.loadNetworkImage(item);
        }

        @Override
        public void onClick(View view) {
            // mData and position come from the base adapter and holder classes, so the gallery
            // receives the full list and the tapped index.
            GalleryActivity.startActivity(activity, mData, position, layoutManager, R.id.ivPicture);
        }

    }

}
