/*
 * Drives a grid of pictures for upload from two sources: URLs already on the server and local
 * files chosen in this session. Whenever either list changes, the adapter's list is rebuilt from
 * both. The adapter's callbacks edit those lists, then call resetData and notifyDataSetChanged in
 * that order. Tapping the add tile opens a capture-or-gallery popup through onClickAddPicture, and
 * its results are appended to the file list. The data list object is handed to the adapter once
 * and refilled in place, so reassigning it would detach the adapter.
 */
package com.fenterex.home.iot.presenter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.MyUploadPictureAdapter;
import com.fenterex.home.iot.adapter.MyUploadPictureData;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.hg.lib.activity.GalleryActivity;

public class UploadPicturesPresenter {
    public final AppCompatActivity context;

    public final Integer demoResId;
    public final int maxCount;

    /**
     * This is the same instance the adapter shows; MyUploadPictureAdapter.resetData refills it
     * from the URL and file lists, maxCount and demoResId.
     */
    public List<MyUploadPictureData> data = new ArrayList<>();

    public List<String> oldUploadedUrls = new ArrayList<>();

    public List<File> readyToUploadFiles = new ArrayList<>();

    public MyUploadPictureAdapter adapter;

    public UploadPicturesPresenter(
            AppCompatActivity context,
            RecyclerView rv,
            @DrawableRes Integer demoResId,
            int spanCount,
            int maxCount,
            TakePhotoPresenter takePhotoPresenter
    ) {
        this.context = context;
        this.demoResId = demoResId;
        this.maxCount = maxCount;

        // This runs before the adapter is created, so data is already filled when the grid first
        // binds.
        resetData();

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(this.adapter = new MyUploadPictureAdapter(data, new MyUploadPictureAdapter.MyListener() {
            @Override
            public void onClickDemo(ImageView iv, int position) {
                GalleryActivity.startActivity(context, position, iv);
            }

            @Override
            public void onClickAddFile() {
                onClickAddPicture(context, readyToUploadFiles, maxCount - oldUploadedUrls.size(), takePhotoPresenter, new TakePhotoPresenter.TakePhotoResult() {
                    @Override
                    public void onSuccess(List<File> fileList) {
                        readyToUploadFiles.addAll(fileList);
                        // The new files are appended before the rebuild and the notify comes last;
                        // without the notify, the old tiles would stay on screen.
                        resetData();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String msg) {
                        T.showLong(msg);
                    }
                });
            }

            @Override
            public void onRemoveFile(File file) {
                readyToUploadFiles.remove(file);
                resetData();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRemoveUrl(String url) {
                oldUploadedUrls.remove(url);
                resetData();
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Copies the URLs into the existing list instead of keeping the caller's list, so later
     * removals never change the caller's list. Unlike the callbacks, it does not call
     * notifyDataSetChanged.
     */
    public void setOldUploadedUrls(List<String> oldUploadedUrls) {
        this.oldUploadedUrls.clear();
        this.oldUploadedUrls.addAll(oldUploadedUrls);
        resetData();
    }

    private void resetData() {
        MyUploadPictureAdapter.resetData(data, oldUploadedUrls, readyToUploadFiles, maxCount, demoResId);
    }

    /**
     * The method is static and receives every list and callback it needs, so it holds no presenter
     * state. The size of readyToUploadFiles is read when an item is chosen, not when the popup
     * opens.
     */
    public static void onClickAddPicture(Activity activity, List<File> readyToUploadFiles, int maxCount, TakePhotoPresenter presenter, TakePhotoPresenter.TakePhotoResult listener) {
        SingleChoiceBottomPopupWindow window = new SingleChoiceBottomPopupWindow(
                activity,
                new String[] {
                        activity.getString(R.string.common_capture),
                        activity.getString(R.string.common_gallery)
                },
                new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                    @Override
                    public void onClickItem(int index, String label) {
                        switch (index) {
                            case 0:
                                presenter.capturePhoto(false, 0, 0, listener);
                                break;
                            case 1:
                                // Gallery picks are capped at the room left; for example, maxCount
                                // 9 with 4 files ready allows 5 more.
                                presenter.pickPhoto(maxCount - readyToUploadFiles.size(), false, 0, 0, listener);
                                break;
                            default:
                                // Only two items are offered, so any other index means the labels
                                // and this switch no longer match.
                                throw new IllegalStateException();
                        }
                    }
                });
        window.showAsPopup();
    }
}
