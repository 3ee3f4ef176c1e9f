/*
 * Runs one batch of image uploads and reports each result to JavaScript as batchUploadProgress
 * events. For each path, the constructor asks the backend for a storage signature on the shared
 * executor. It then encrypts the file into the cache directory with the signature's localKey, PUTs
 * the copy to the signed URL with OkHttp, and registers it with the backend. Each branch ends in
 * one call to uploadSuccess or uploadFail. Those calls fill mSuccess and mFail, and sendEvent
 * sends a complete event once the two counts add up to mImageSize, or after cancel. Callbacks
 * arrive on several threads, so result recording is synchronized on the instance and mUploadCalls
 * on itself.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.uploadimage;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.utils.EncryptUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadImage {

    /**
     * Used to reach the device event emitter for progress and completion events.
     */
    public ReactContext mContext;

    /**
     * Every started PUT is kept here so it can be cancelled. The list is guarded by locking the
     * list itself.
     */
    private final List<Call> mUploadCalls = new ArrayList<>();

    public UploadImageBusiness mUploadBusiness;

    /**
     * 上传成功的图片
     */
    public List<ImageBean> mSuccess = new ArrayList<>(9);
    /**
     * Failed images. The sum of both list sizes is compared with mImageSize to detect completion.
     */
    public List<ImageBean> mFail = new ArrayList<>(9);

    public String mTaskId;

    public String mDevId;

    /**
     * Number of paths given, fixed at construction. This includes missing files, which count as
     * failures.
     */
    public int mImageSize;

    /**
     * Set by cancelTask. Afterwards, events carry no error map, the final arrays are empty, and
     * every event is followed by a complete event.
     */
    public boolean isCancel;

    /**
     * App-specific external "Image" directory where encrypted copies are written.
     */
    public File mImageCacheFile;

    /**
     * All work starts here: one request per path, in input order, but results may come back in any
     * order.
     */
    public UploadImage(ReactApplicationContext context, String taskId, String devId, List<String> images) {
        this.mContext = context;
        this.mTaskId = taskId;
        this.mDevId = devId;
        this.mUploadBusiness = new UploadImageBusiness();
        this.mImageCacheFile = context.getExternalFilesDir("Image");
        this.mImageSize = images.size();
        for (int i = 0; i < this.mImageSize; i++) {
            encrypt(images.get(i));
        }
    }

    /**
     * Ignored unless the id matches this batch. The flag is set before the calls are cancelled so
     * that failures from aborted calls are reported as canceled. All files in the cache directory
     * are then removed.
     */
    public void cancelTask(String taskId) {
        if (taskId.equals(mTaskId)) {
            isCancel = true;
            cancelUploadCalls();
            if (mUploadBusiness != null) {
                mUploadBusiness.onDestroy();
            }

            delImageCacheFile(mImageCacheFile);

        }
    }

    /**
     * Despite its name, this checks the file and requests a storage signature. The encryption
     * itself happens in upload once the signature arrives.
     */
    private void encrypt(String imagePath) {
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                File origin = new File(imagePath);
                // A missing path is recorded as a failure so the batch can still complete.
                if (!origin.exists() || !origin.isFile()) {
                    BusinessResponse b = new BusinessResponse();
                    b.setErrorCode("");
                    b.setErrorMsg("file not found");
                    uploadFail(imagePath, "", "", b);
                    return;
                }
                // Sends the file name, its extension from getFileExtension and its length in
                // bytes.
                mUploadBusiness.getImageStoragePath(mDevId, origin.getName(), getFileExtension(origin), origin.length(), new Business.ResultListener<StorageSign>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, StorageSign storageSign, String errorMessage) {
                        uploadFail(imagePath, "", "", businessResponse);
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, StorageSign storageSign, String errorMessage) {
                        upload(origin, storageSign);
                    }
                });
            }
        });
    }


    /**
     * Returns the text after the last dot. "a.jpg" gives "jpg" and "a.tar.gz" gives "gz". A name
     * with no dot, or whose only dot is at index 0 such as ".hidden", gives "". "a." also gives
     * "".
     */
    public static String getFileExtension(File imagePath) {
        String name = imagePath.getName();
        if (name.lastIndexOf(".") == -1 || name.lastIndexOf(".") == 0)
            return "";
        return name.substring(name.lastIndexOf(".") + 1);
    }

    /**
     * 上传图片
     *
     * @param originFile 原始图片
     */
    private void upload(final File originFile, final StorageSign storageSign) {
        // A null sign is recorded as a failure so the batch can still complete.
        if (storageSign == null) {
            BusinessResponse b = new BusinessResponse();
            b.setErrorCode("");
            b.setErrorMsg("storage sign is null");
            uploadFail(originFile.getAbsolutePath(), "", "", b);
            return;
        }
        // The signature's header map supplies cloudKey, which is later registered as the file id,
        // and localKey, which is used to encrypt and then sent to saveImage. It also supplies the
        // values copied into the PUT headers.
        final String cloudKey = (String) storageSign.getHeaders().get("cloudKey");
        final String localKey = (String) storageSign.getHeaders().get("localKey");
        final String contentType = (String) storageSign.getHeaders().get("Content-Type");
        String xMsDate = (String) storageSign.getHeaders().get("x-ms-date");
        String xMsBlobType = (String) storageSign.getHeaders().get("x-ms-blob-type");

        // The encrypted copy gets a unique name inside the cache directory, so two sources with
        // the same name do not overwrite each other.
        final File destFile = EncryptUtils.encryptFile(localKey, originFile, mImageCacheFile + File.separator + UUID.randomUUID().toString() + "_" + originFile.getName());
        String date = (String) storageSign.getHeaders().get("Date");

        MediaType mediaType = null;
        // OkHttp's MediaType.parse returns null for text it cannot parse, so the body may carry no
        // media type. The Content-Type header is still added explicitly below.
        if (contentType != null) {
            mediaType = MediaType.parse(contentType);
        } else {
            mediaType = MediaType.parse("");
        }

        RequestBody body = RequestBody.create(mediaType, destFile);
        // Missing header values are sent as empty strings. Authorization is added only when the
        // signature contains it.
        Request.Builder requestBuilder = new Request.Builder().url(storageSign.getUrl())
                .put(body).addHeader("Date", date != null ? date : "")
                .addHeader("Content-Type", contentType != null ? contentType : "")
                .addHeader("x-ms-date", xMsDate != null ? xMsDate : "")
                .addHeader("x-ms-blob-type", xMsBlobType != null ? xMsBlobType : "");

        if (storageSign.getHeaders().get("Authorization") != null) {
            requestBuilder.addHeader("Authorization", String.valueOf(storageSign.getHeaders().get("Authorization")));
        }
        // newBuilder shares the base client's connection pool and dispatcher and only raises the
        // three timeouts to 60 seconds.
        OkHttpClient client = TuyaSmartNetWork.getOkHttpClient().newBuilder()
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        // Every started call is kept, so cancelTask can abort all uploads of a batch.
        final Call uploadCall = client.newCall(requestBuilder.build());
        // cancelUploadCalls iterates this list from another thread, so additions take the same
        // lock.
        synchronized (mUploadCalls) {
            mUploadCalls.add(uploadCall);
        }


        uploadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BusinessResponse b = new BusinessResponse();
                b.setErrorCode("");
                b.setErrorMsg(e.getMessage());
                uploadFail(originFile.getAbsolutePath(), destFile.getAbsolutePath(), cloudKey, b);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status code and message are read, so the body is closed at once.
                response.close();
                if (response.isSuccessful()) {
                    // cloudKey becomes the id registered in saveImage, while the signed URL is
                    // what the final result reports. The size is that of the encrypted copy.
                    saveImage(originFile.getAbsolutePath(), destFile.getAbsolutePath(), cloudKey, localKey, storageSign.getUrl(), destFile.length());
                } else {
                    BusinessResponse b = new BusinessResponse();
                    b.setErrorCode(response.code() + "");
                    b.setErrorMsg(response.message());
                    uploadFail(originFile.getAbsolutePath(), destFile.getAbsolutePath(), cloudKey, b);
                }
            }
        });
    }

    /**
     * 保存图片
     *
     * @param fileId   上传图片成功之后返回的id
     * @param localKey 加密密钥
     */
    private void saveImage(final String originPath, final String destPath, final String fileId, String localKey, final String url, long size) {
        // A failure here still counts as a failed image, even though the PUT succeeded.
        mUploadBusiness.saveImage(mDevId, fileId, localKey, size, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String errorMessage) {
                uploadFail(originPath, destPath, url, businessResponse);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String errorMessage) {
                uploadSuccess(originPath, destPath, url);
            }
        });
    }

    /**
     * 将上传成功的结果保存
     *
     * @param originPath 原始路径
     * @param destPath   加密后的结果路径
     */
    private synchronized void uploadSuccess(String originPath, String destPath, String url) {
        ImageBean bean = new ImageBean();
        bean.fileId = url;
        bean.imagePath = originPath;
        mSuccess.add(bean);
        // The encrypted copy is removed once the result is recorded, so the cache holds only
        // copies still in flight.
        delFile(new File(destPath));
        sendEvent(destPath, url, null);
    }

    /**
     * 将上传失败的结果保存
     *
     * @param originPath 原始路径
     * @param destPath   加密后结果的路径
     */
    private synchronized void uploadFail(String originPath, String destPath, String url, BusinessResponse response) {
        ImageBean bean = new ImageBean();
        bean.imagePath = originPath;
        bean.error = response.getErrorMsg();
        mFail.add(bean);
        delFile(new File(destPath));
        sendEvent(destPath, url, response);
    }

    /**
     * 发送当前事件
     *
     * @param currentImage   当前处理的图片
     * @param encryptFileId  加密之后的图片上传的id 如果有的话
     * @param businessResult 如果出错 这里会有错误原因
     */
    private void sendEvent(String currentImage, String encryptFileId, BusinessResponse businessResult) {
        WritableMap writableMap = Arguments.createMap();
        int success = mSuccess.size();
        int fail = mFail.size();

        writableMap.putString("batchTaskId", mTaskId);
        writableMap.putBoolean("complete", false);
        writableMap.putInt("uploaded", success);
        writableMap.putInt("failed", fail);
        L.e("sendEvent false", success + " " + fail);
        writableMap.putString("currentImage", currentImage);
        writableMap.putString("encryptFileId", encryptFileId);
        // After a cancel, failures from aborted calls carry no error map.
        if (businessResult != null && !isCancel) {
            WritableMap error = generateError(businessResult);
            writableMap.putMap("error", error);
        }
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("batchUploadProgress", writableMap);

        //发送完成事件
        if (success + fail == mImageSize || isCancel) {
            writableMap = Arguments.createMap();
            writableMap.putBoolean("complete", true);
            writableMap.putInt("uploaded", success);
            writableMap.putInt("failed", fail);
            L.e("sendEvent true", success + " " + fail);
            writableMap.putBoolean("canceled", isCancel);
            writableMap.putArray("uploadedImages", collectSuccessImages());
            writableMap.putArray("failedImages", collectFailedImages());
            writableMap.putString("batchTaskId", mTaskId);
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("batchUploadProgress", writableMap);
        }
    }

    /**
     * 生成错误
     *
     * @param error 错误内容
     * @return 错误描述
     */
    private WritableMap generateError(BusinessResponse error) {
        WritableMap errorMap = Arguments.createMap();
        errorMap.putString("code", error.getErrorCode());
        errorMap.putString("message", error.getErrorMsg());
        return errorMap;
    }

    /**
     * 收集上传成功的结果
     *
     * @return 成功的集合
     */
    private WritableArray collectSuccessImages() {
        // Returns an empty array after cancel, whatever has succeeded.
        WritableArray array = Arguments.createArray();
        if (isCancel) {
            return array;
        }
        for (ImageBean item : mSuccess) {
            WritableMap map = Arguments.createMap();
            map.putString("imagePath", item.imagePath);
            map.putString("fileId", item.fileId);
            array.pushMap(map);
        }
        return array;
    }

    /**
     * 收集上传失败的结果
     *
     * @return 失败的集合
     */
    private WritableArray collectFailedImages() {
        // Returns an empty array after cancel, like collectSuccessImages.
        WritableArray array = Arguments.createArray();
        if (isCancel) {
            return array;
        }
        for (ImageBean item : mFail) {
            WritableMap map = Arguments.createMap();
            map.putString("imagePath", item.imagePath);
            map.putString("error", item.error);
            array.pushMap(map);
        }
        return array;
    }

    /**
     * Only UploadImage can create these. fileId is set on success and error on failure.
     */
    public static class ImageBean {
        public String imagePath;
        public String fileId;
        public String error;

        private ImageBean() {
        }
    }


    /**
     * 删除加密后的文件
     *
     * @param file 需要删除的文件
     */
    private void delFile(File file) {
        // The result of delete is ignored, so a file that cannot be removed stays without notice.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes only the direct children and keeps the directory itself. listFiles returns null when
     * the directory cannot be read.
     */
    private void delImageCacheFile(File file) {
        if (file != null && file.exists()) {
            File files[] = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    delFile(f);
                }
            }
        }
    }

    /**
     * OkHttp reports each cancelled in-flight call through onFailure, which records it as a failed
     * image.
     */
    private void cancelUploadCalls() {
        synchronized (mUploadCalls) {
            for (Call call : mUploadCalls) {
                call.cancel();
            }
        }
    }

    /**
     * Unlike cancelTask, this leaves isCancel unset and cache files in place, so aborted calls are
     * reported with their errors.
     */
    public void onDestroy() {
        cancelUploadCalls();
        mUploadBusiness.onDestroy();
    }

}
