/*
 * Drives an upload grid with up to four kinds of cells: an optional demo image first, then already
 * uploaded URLs, then local files, and a trailing add cell while fewer pictures than the limit are
 * present. resetData rebuilds the caller's list in that order. getViewType reads each entry's
 * viewType to pick the matching holder. Every user action goes to one MyListener: add, remove a
 * file, remove a URL, or tap the demo. The holders only notify the listener; the list changes only
 * through resetData or the caller.
 */
package com.fenterex.home.iot.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.fenterex.home.iot.databinding.ItemAddPictureBinding;
import com.fenterex.home.iot.databinding.ItemDemoPictureBinding;
import com.fenterex.home.iot.databinding.ItemFilePictureBinding;

import java.io.File;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

public class MyUploadPictureAdapter extends BaseRecyclerViewAdapter<MyUploadPictureData> {

    /**
     * May be null, in which case every holder ignores clicks.
     */
    public final MyListener listener;

    public MyUploadPictureAdapter(@NonNull List<MyUploadPictureData> list, MyListener listener) {
        super(list);

        this.listener = listener;
    }

    /**
     * Clears dataList in place, refills it and returns the same list. For example, a demo, 2 files
     * and pictureCount 3 give demo, file, file, add, which is 4 entries. With 3 files the add
     * entry is left out. Files beyond pictureCount are still all added.
     */
    public static List<MyUploadPictureData> resetData(List<MyUploadPictureData> dataList, List<File> files, int pictureCount, @DrawableRes Integer demoResId) {
        dataList.clear();

        if (demoResId != null) {
            dataList.add(new MyUploadPictureData(demoResId));
        }

        for (File file : files) {
            dataList.add(new MyUploadPictureData(file));
        }

        // 如果文件的数量小于pictureCount值，则需要添加一个图片添加控制条目
        if (files.size() < pictureCount) {
            dataList.add(new MyUploadPictureData());
        }

        return dataList;
    }

    /**
     * Same as above, with URL entries placed between the demo and the files. URLs and files together
     * are compared with pictureCount when deciding on the "add" entry.
     */
    public static List<MyUploadPictureData> resetData(List<MyUploadPictureData> dataList, List<String> urls, List<File> files, int pictureCount, @DrawableRes Integer demoResId) {
        // For example, no demo, 1 URL, 1 file and pictureCount 3 give url, file, add. When a demo
        // is given, it still comes first.
        dataList.clear();

        if (demoResId != null) {
            dataList.add(new MyUploadPictureData(demoResId));
        }

        for (String url : urls) {
            dataList.add(new MyUploadPictureData(url));
        }

        for (File file : files) {
            dataList.add(new MyUploadPictureData(file));
        }

        // 如果图片总数(已上传+待上传)小于pictureCount值，则需要添加一个图片添加控制条目
        if (urls.size() + files.size() < pictureCount) {
            dataList.add(new MyUploadPictureData());
        }

        return dataList;
    }

    @Override
    public int getViewType(int position) {
        // The entry's stored viewType is returned unchanged, so the DATA_TYPE constants serve
        // directly as RecyclerView view types.
        return getItem(position).viewType;
    }

    @NonNull
    @Override
    public BaseRecyclerViewViewHolder<MyUploadPictureData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case MyUploadPictureData.DATA_TYPE_DEMO:
                return new DemoPictureViewHolder(parent);
            case MyUploadPictureData.DATA_TYPE_ADD:
                return new AddPictureViewHolder(parent);
            case MyUploadPictureData.DATA_TYPE_FILE:
            // File and URL entries share one holder, which picks the image source in refreshViews.
            case MyUploadPictureData.DATA_TYPE_URL:
                return new FilePictureViewHolder(parent);
        }
        // Reached only for a view type outside the four DATA_TYPE constants.
        throw new IllegalStateException();
    }

    /**
     * Receives every action from the grid; the adapter itself never edits the list in response.
     */
    public interface MyListener {
        void onClickAddFile();

        void onRemoveFile(File file);

        void onRemoveUrl(String url);

        void onClickDemo(ImageView iv, int resId);
    }

    public class DemoPictureViewHolder extends VBBaseRecyclerViewViewHolder<MyUploadPictureData, ItemDemoPictureBinding> implements View.OnClickListener {

        public DemoPictureViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemDemoPictureBinding.class);

            vb.ivPicture.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // demoResId is unboxed here. Only demo entries reach this holder, and the demo
            // constructor always sets that field.
            vb.ivPicture.setImageResource(item.demoResId);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The image view is passed along with the resource id so the receiver has the view
                // that was tapped.
                listener.onClickDemo(vb.ivPicture, item.demoResId);
            }
        }

    }

    public class AddPictureViewHolder extends VBBaseRecyclerViewViewHolder<MyUploadPictureData, ItemAddPictureBinding> implements View.OnClickListener {

        public AddPictureViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemAddPictureBinding.class);

            vb.btnAdd.setOnClickListener(this);
        }

        /**
         * The add cell shows the same content for every entry, so there is nothing to bind.
         */
        @Override
        public void refreshViews() {

        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClickAddFile();
            }
        }

    }

    public class FilePictureViewHolder extends VBBaseRecyclerViewViewHolder<MyUploadPictureData, ItemFilePictureBinding> implements View.OnClickListener {

        public FilePictureViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemFilePictureBinding.class);

            // Only the delete icon has a listener; tapping the picture itself does nothing here.
            vb.ivDelete.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Each constructor of MyUploadPictureData sets at most one of file and url, so at most
            // one branch applies. An entry with neither loads nothing.
            if (item.file != null) {
                vb.ivPicture.loadFileImage(item.file);
            } else if (item.url != null) {
                vb.ivPicture.loadNetworkImage(item.url);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reports the same source that refreshViews displayed, so the file or URL removed
                // is the one the user saw.
                if (item.file != null) {
                    listener.onRemoveFile(item.file);
                } else if (item.url != null) {
                    listener.onRemoveUrl(item.url);
                }
            }
        }

    }

}
