/*
 * Issues the scale-user, scale-history, temporary and dynamic password, door-user and file-upload
 * requests. Most methods follow one pattern: build ApiParams for a fixed action, fill in post
 * fields, require a session, and dispatch through the inherited asyncRequest or asyncArrayList to
 * a ResultListener. Image upload works in two stages. uploadImage first asks getUploadSign for a
 * StorageSign3, then putFile sends the file bytes with OkHttp straight to the signed URL and
 * reports the cloud key through an ITuyaResultCallback. Some requests are built by serializing a
 * bean with fastjson instead of adding fields one by one.
 */
package com.tuya.smart.sdk.optimus.lock;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.sdk.optimus.lock.bean.AddUserBean;
import com.tuya.smart.sdk.optimus.lock.bean.AddUserResultBean;
import com.tuya.smart.sdk.optimus.lock.bean.DynamicPasswordBean;
import com.tuya.smart.sdk.optimus.lock.bean.StorageSign3;
import com.tuya.smart.sdk.optimus.lock.bean.TempPasswordRequestBean;
import com.tuya.smart.sdk.optimus.lock.bean.TempPasswordResultBean;
import com.tuya.smart.sdk.optimus.lock.bean.UpdateUserRequestBean;
import com.tuya.smart.sdk.optimus.lock.bean.WifiLockUserResultBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LockPasswordBusiness extends Business {

    /*
    秤，获取用户历史数据列表
    */
    public void getScaleHistory(String devId, List<String> codes, int currentPage, int pageSize, ResultListener<Record> listener) {

        ApiParams apiParams = new ApiParams("tuya.m.scale.history.get.hijacking", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpIds", codes.toString());
        apiParams.putPostData("offset", currentPage);
        apiParams.putPostData("limit", pageSize);
        apiParams.putPostData("startTime", 0);
        apiParams.putPostData("endTime", 0);
        apiParams.putPostData("userName", "");
        apiParams.putPostData("userId", "");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Record.class, listener);
    }

    /*
    秤，添加秤的用户
    */
    public void addScaleUser(String devId, String userName, String avatar, List<String> unlockIds, ResultListener<AddUserResultBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.scale.history.user.add", "1.0");
        // All arguments travel as one JSON string in the single query field. fastjson builds that
        // string from AddUserBean, so the field names inside come from the bean's serialization.
        AddUserBean addUserBean = new AddUserBean(devId, userName, avatar, unlockIds);
        String jsonObject = JSON.toJSONString(addUserBean);
        apiParams.putPostData("query", jsonObject);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, AddUserResultBean.class, listener);
    }

    /*
    秤，修改秤的用户
    */
    public void updateScaleUser(UpdateUserRequestBean updateUserRequestBean, ResultListener<Boolean> listener) {
        // The caller's bean is serialized whole into query, so every field it carries is sent. The
        // reply is parsed as a Boolean.
        ApiParams apiParams = new ApiParams("tuya.m.scale.history.user.update", "1.0");
        String jsonObject = JSON.toJSONString(updateUserRequestBean);
        apiParams.putPostData("query", jsonObject);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /*
    秤，删除秤的用户
    */
    public void deleteScaleUser(String devId, String cid, ResultListener<Boolean> listener) {
        // Uses the m.smart action prefix, unlike the add and update calls. cid is sent under the
        // key userId.
        ApiParams apiParams = new ApiParams("m.smart.scale.history.user.delete", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("userId", cid);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /*
    秤，获取用户历史数据列表
    */
    public void getScaleHistoryList(String devId, List<String> codes, int currentPage, int pageSize, ResultListener<Record> listener) {

        // Same request as the LockMemberBusiness method of the same name.
        ApiParams apiParams = new ApiParams("m.smart.scale.history.get.list", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpIds", codes.toString());
        apiParams.putPostData("offset", currentPage);
        apiParams.putPostData("limit", pageSize);
        apiParams.putPostData("startTime", 0);
        apiParams.putPostData("endTime", 0);
        apiParams.putPostData("userName", "");
        apiParams.putPostData("userId", "");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Record.class, listener);
    }


    /**
     * Same action name and fields as LockMemberBusiness.addHijackingConfig.
     */
    public void addHijackingConfig(String devId, String dpId, String dpValue, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.scale.hijacking.add.config", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpId", dpId);
        apiParams.putPostData("dpValue", dpValue);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Same action name and fields as LockMemberBusiness.removeHijackingConfig.
     */
    public void removeHijackingConfig(String devId, String dpId, String dpValue, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.scale.hijacking.remove.config", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpId", dpId);
        apiParams.putPostData("dpValue", dpValue);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /*
    临时密码，创建临时密码
    */
    public void createTempPassword(TempPasswordRequestBean tempPasswordRequestBean, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.lock.temppwd.create", "3.0");
        // The bean is round-tripped through fastjson, from object to JSON text to JSONObject. Its
        // serialized fields then become the whole post body through setPostData instead of being
        // added one by one.
        apiParams.setPostData(JSON.parseObject(JSON.toJSONString(tempPasswordRequestBean)));
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /*
    临时密码，删除临时密码
    */
    public void deleteTempPassword(String devId, int id, ResultListener<Boolean> listener) {
        // id is the int identifier of the temporary password, sent with version 2.0 of the delete
        // action.
        ApiParams apiParams = new ApiParams("tuya.m.device.lock.temppwd.del", "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("id", id);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /*
    临时密码，获取临时密码list列表
    */
    public void listTempPasswords(String devId, ResultListener<ArrayList<TempPasswordResultBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.lock.temppwd.list", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the reply into an ArrayList of TempPasswordResultBean.
        asyncArrayList(apiParams, TempPasswordResultBean.class, listener);
    }

    /*
    临时密码，获取动态密码
    */
    public void getDynamicPassword(String devId, ResultListener<DynamicPasswordBean> listener) {
        // The reply is parsed into a single DynamicPasswordBean.
        ApiParams apiParams = new ApiParams("tuya.m.device.lock.dynapwd.get", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, DynamicPasswordBean.class, listener);
    }

    /*
  门锁，获取用户列表
  */
    public void getDoorUserList(String devId, ResultListener<WifiLockUserResultBean> listener) {
        // Uses an action from the scale.history family, but the reply is parsed into a
        // WifiLockUserResultBean.
        ApiParams apiParams = new ApiParams("tuya.m.scale.history.door.user.list", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, WifiLockUserResultBean.class, listener);
    }

    /*
    秤，上传图片
    */
    public void uploadImage(String fileName, File file, ITuyaResultCallback<String> callback) {
        // Requests a PUT sign with type image under the biz code scale. fileName only names the
        // upload in the sign request; the bytes themselves come from file.
        getUploadSign(fileName, "image", "PUT", "scale", new ResultListener<StorageSign3>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, StorageSign3 storageSign, String errorMessage) {
                // A sign failure ends the upload. The failed response's error code and message go
                // to the caller, and no PUT is attempted.
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, StorageSign3 storageSign, String errorMessage) {
                // putFile runs only after a sign arrives, since it needs the url, headers and
                // cloudKey that the sign carries.
                putFile(storageSign, file, callback);
            }
        });

    }

    /**
     * 上传文件到存储中心
     */
    private void putFile(StorageSign3 sign, File file, ITuyaResultCallback<String> callback) {
        // The sign's headers drive the PUT. Content-Type sets the body's media type, and every
        // header, Content-Type included, is then copied onto the request.
        Map<String, String> headers = sign.headers;
        if (headers == null) return;
        String fileMediaType = headers.get("Content-Type");
        // The request is built and sent only when the sign supplies a Content-Type header.
        if (fileMediaType != null) {
            MediaType mediaType = MediaType.parse(fileMediaType);
            // RequestBody.create uses the file as the PUT body under the signed media type.
            Request.Builder rBuilder = new Request.Builder().url(sign.url).put(RequestBody.create(mediaType, file));
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                rBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            Request request = rBuilder.build();


            // Uses the SDK's shared OkHttpClient. enqueue runs the call on OkHttp's dispatcher
            // threads, so the callbacks below run off the calling thread.
            OkHttpClient client = TuyaSmartNetWork.getOkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // On a network-level failure, the exception message is passed as both the
                    // error code and the error message.
                    callback.onError(e.getMessage(), e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    // Only a successful HTTP status counts as success. The caller receives the
                    // cloud key, not a URL, and the response is closed here.
                    try {
                        if (response.isSuccessful()) {
                            callback.onSuccess(sign.cloudKey);
                        } else {
                            callback.onError(String.valueOf(response.code()), response.message());
                        }
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    /*
获取上传图片的sign
*/
    public void getUploadSign(String fileName, String type, String method, String businessCode, ResultListener<StorageSign3> listener) {
        // Version 3.0 of the sign request. type, method and businessCode are sent as type, method
        // and biz. The reply is parsed into StorageSign3, whose url, headers and cloudKey putFile
        // then uses.
        ApiParams apiParams = new ApiParams("tuya.m.storage.upload.sign", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("uploadFileName", fileName);
        apiParams.putPostData("type", type);
        apiParams.putPostData("method", method);
        apiParams.putPostData("biz", businessCode);
        asyncRequest(apiParams, StorageSign3.class, listener);
    }
}
