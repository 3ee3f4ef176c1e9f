/*
 * Wraps the TakePhoto library for one activity, covering camera capture after a camera permission
 * request and single or multiple gallery picks, with optional cropping. A TakePhoto instance is
 * built lazily behind a permission-checking proxy and kept in takePhoto until one result comes
 * back. The activity must forward onActivityResult and onRequestPermissionsResult here. Results
 * pass through mTakeResultListenerTemp, which turns the images into compressed files, delivers
 * callbacks on the main thread and clears takePhoto. New photo files are created in takePhotoDir
 * with names built from a timestamp.
 */
package com.fenterex.home.iot.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fenterex.home.iot.permission.PermissionUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.hg.lib.util.FileUtil;

public class TakePhotoPresenter {

    public final AppCompatActivity activity;
    public final String takePhotoDir;
    /**
     * Bound to the main looper; runOnUiThread posts through it.
     */
    public final Handler uiHandler;

    /**
     * Holds the listener of the latest request; each call to takePhoto replaces it, so only the
     * newest caller hears results.
     */
    public TakePhotoResult mTakeResultListener;
    /**
     * Saved when a permission check returns WAIT, so onRequestPermissionsResult can hand it back
     * to PermissionManager and resume the blocked call.
     */
    public InvokeParam invokeParam;
    /**
     * Non-null only from the start of an operation until its result callback sets it back to null.
     */
    public TakePhoto takePhoto;

    public TakePhotoPresenter(AppCompatActivity activity, String takePhotoDir) {
        this.activity = activity;
        this.takePhotoDir = takePhotoDir;
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Passes the saved invokeParam and the result bridge to PermissionManager, so the blocked call
     * can continue once permission is granted.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (takePhoto == null) {// 没有进行中的拍照/选图
            return;
        }

        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(activity, type, invokeParam, mTakeResultListenerTemp);
    }

    /**
     * Results that arrive when no operation is pending are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (takePhoto != null) {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Camera permission is requested first, and the capture starts only from the success callback;
     * limit 0 is passed because a capture yields one image.
     */
    public void capturePhoto(final boolean crop, final int cropWidth, final int cropHeight, final TakePhotoResult listener) {
        PermissionUtil.requestCameraPermission(activity, new PermissionUtil.PermissionSuccessCallback() {
            @Override
            public void onSuccess() {
                takePhoto(true, 0, crop, cropWidth, cropHeight, listener);
            }
        });
    }

    /**
     * No PermissionUtil call here; permission checks for the pick go through the proxy built in
     * takePhoto.
     */
    public void pickPhoto(int limit, boolean crop, int width, int height, TakePhotoResult listener) {
        takePhoto(false, limit, crop, width, height, listener);
    }


    /**
     * Chooses the library call: capture with or without crop; limit above 1 picks multiple images;
     * limit 0 or 1 picks one image from the gallery.
     */
    private void takePhoto(boolean capture, int limit, boolean crop, int width, int height, TakePhotoResult takePhotoListener) {
        mTakeResultListener = takePhotoListener;
        // A pending instance is reused; because each result clears takePhoto, the next request
        // builds a new one with compression enabled.
        if (takePhoto == null) {
            //使用动态代理创建，以便检查权限
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(new InvokeListener() {
                @Override
                public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                    // WAIT means a permission request is in progress, so the call's parameters are
                    // kept for replay; other results are returned unchanged.
                    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(activity), invokeParam.getMethod());
                    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                        TakePhotoPresenter.this.invokeParam = invokeParam;
                    }
                    return type;
                }
            }).bind(new TakePhotoImpl(activity, mTakeResultListenerTemp));
            //压缩设置
            CompressConfig compressConfig = new CompressConfig.Builder()
                    .setMaxSize(200 * 1024)
                    .setMaxPixel(1200)
                    .create();
            //设置图片处理的方式(压缩方式)
            takePhoto.onEnableCompress(compressConfig, true);
        }

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);//不使用TakePhoto自带的相册
        takePhoto.setTakePhotoOptions(builder.create());

        // Sets both the aspect ratio and the output size to width × height, e.g. 300 and 300 give
        // a square 300×300 image; it is built even when crop is false and then goes unused.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(width).setAspectY(height).setOutputX(width).setOutputY(height).create();

        if (capture) {
            if (crop) {
                // Capture needs a target file, so a new file is created in takePhotoDir for each
                // shot.
                takePhoto.onPickFromCaptureWithCrop(Uri.fromFile(generateTakePhotoFilePath()), cropOptions);
            } else {
                takePhoto.onPickFromCapture(Uri.fromFile(generateTakePhotoFilePath()));
            }
        } else {
            if (limit > 1) {
                //选择图片
                if (crop) {
                    takePhoto.onPickMultipleWithCrop(limit, cropOptions);
                } else {
                    takePhoto.onPickMultiple(limit);
                }
            } else {//单张
                if (crop) {
                    takePhoto.onPickFromGalleryWithCrop(Uri.fromFile(generateTakePhotoFilePath()), cropOptions);
                } else {
                    takePhoto.onPickFromGallery();
                }
            }
        }
    }

    /**
     * Set up by a field initializer, so it already exists when takePhoto binds it into
     * TakePhotoImpl.
     */
    public TakePhoto.TakeResultListener mTakeResultListenerTemp = new TakePhoto.TakeResultListener() {

        @Override
        public void takeSuccess(TResult result) {
            final List<File> list = new ArrayList<>();
            ArrayList<TImage> images = result.getImages();
            for (TImage timage : images) {
                // Reads the compressed path, which depends on the compression enabled when the
                // instance was built.
                String compressPath = timage.getCompressPath();
                list.add(new File(compressPath));
            }
            // The file list is built on the calling thread; the listener field is read again when
            // the posted Runnable runs.
            if (mTakeResultListener != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTakeResultListener.onSuccess(list);
                    }
                });
            }
            // Clearing takePhoto ends the operation, so later permission or activity results are
            // ignored until a new request.
            takePhoto = null;
        }


        @Override
        public void takeFail(TResult result, final String msg) {
            if (mTakeResultListener != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTakeResultListener.onFailed(msg);
                    }
                });
            }
            takePhoto = null;
        }

        @Override
        public void takeCancel() {
            if (mTakeResultListener != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTakeResultListener.onCancel();
                    }
                });
            }
            takePhoto = null;
        }

    };


    /**
     * The file is created up front; if creation fails this is only logged and the File is still
     * returned.
     */
    private File generateTakePhotoFilePath() {
        File file = new File(generateTakePhotoDir(), generatePhotoFileName());
        if (!FileUtil.createNewFile(file)) {
            Log.e(TakePhotoPresenter.class.getName(), "generateTakePhotoFilePath Failed:" + file.getAbsolutePath());
        }
        return file;
    }

    /**
     * Creates the directory if it is missing, ignores the mkdirs result, and returns a new File
     * for the same path.
     */
    public File generateTakePhotoDir() {
        File dir = new File(takePhotoDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir.getPath());
    }

    /**
     * Names follow "IMG_" plus yyyyMMdd_HHmmssSSS plus ".jpg", so two calls in the same
     * millisecond get the same name.
     */
    public static String generatePhotoFileName() {
        long dateTake = System.currentTimeMillis();
        Date date = new Date(dateTake);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINESE);
        String name = sdf.format(date);
        return "IMG_" + name + ".jpg";
    }

    /**
     * Empty default methods let callers override only the callbacks they need.
     */
    public static class TakePhotoResult {

        public void onSuccess(List<File> list) {

        }

        public void onCancel() {

        }

        public void onFailed(String msg) {

        }

    }

    /**
     * Runs the action at once on the main thread; from any other thread it posts it through
     * uiHandler.
     */
    private void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            uiHandler.post(action);
        }
    }
}
