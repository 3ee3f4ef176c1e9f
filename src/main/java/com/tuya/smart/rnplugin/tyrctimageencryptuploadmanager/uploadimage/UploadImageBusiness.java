/*
 * Wraps the two backend calls used by an upload batch, each sent at version 1.0 and requiring a
 * logged-in session. getImageStoragePath asks where to store a file and parses the reply into a
 * StorageSign. saveImage registers the uploaded file by cloud key, local key and size, and returns
 * a String. Both calls are asynchronous and report through the given listener, and UploadImage
 * calls them in that order for each image.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.uploadimage;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign;

/**
 * 上传图片业务类
 *
 */

public class UploadImageBusiness extends Business {

    /**
     * API name for the storage-signature request.
     */
    public static final String API_IMAGE_STORAGE = "tuya.m.photo.file.path";

    /**
     * API name for registering a stored image.
     */
    public static final String API_IMAGE_SAVE = "tuya.m.photo.file.add";


    /**
     * 获取上传路径
     *
     * @param devId           当前设备id
     * @param name            图片名字
     * @param imageType       图片类型
     * @param size            图片大小
     * @param resultListener  结果回调
     */
    public void getImageStoragePath(String devId, String name, String imageType, long size, ResultListener<StorageSign> resultListener) {
        TuyaApiParams apiParams = new ApiParams(API_IMAGE_STORAGE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("fileName", name);
        apiParams.putPostData("size", size);
        // The extension is prefixed with "image/", so "cat.png" sends "image/png" and a name with
        // no extension sends "image/".
        apiParams.putPostData("contentType", "image/" + imageType);
        asyncRequest(apiParams, StorageSign.class, resultListener);
    }

    /**
     * 保存图片
     *
     * @param devId          当前设备id
     * @param cloudKey       上传图片成功之后返回的id
     * @param localKey       加密密钥
     * @param size           图片大小
     * @param resultListener 结果回调
     */
    public void saveImage(String devId, String cloudKey, String localKey, long size, ResultListener<String> resultListener) {
        TuyaApiParams apiParams = new ApiParams(API_IMAGE_SAVE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("cloudKey", cloudKey);
        apiParams.putPostData("localKey", localKey);
        apiParams.putPostData("size", size);
        // The reply is parsed as a plain String, which UploadImage does not read.
        asyncRequest(apiParams, String.class, resultListener);
    }


}
