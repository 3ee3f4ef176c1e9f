/*
 * Wraps the SDK's message calls (paged listing by type, deletion by id and the new-message check)
 * with the same login-and-retry rule as the other API classes. An error accepted by is105 triggers
 * loginWithoutIsLoginVerify and then one repeat of the call with the caller's callback. Other
 * errors and login failures are forwarded. The captured arguments are final so the anonymous
 * callbacks can reuse them for the retry.
 */
package org.me.tuya_lib;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.List;

import org.me.tuya_lib.lifecycle.LifecycleTuyaDataCallback;

public class TuyaMessageApi extends TuyaApi {
    public static void getMessageList(final MessageType msgType, final int pageNo, final int pageSize, final ITuyaDataCallback<MessageListBean> dataCallback) {
        // Equals (pageNo - 1) * pageSize for pages counted from 1, so pageNo 2 with pageSize 10
        // gives offset 10. It is computed once so the retry asks for the same page.
        final int offset = pageNo * pageSize - pageSize;
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgType(offset, pageSize, msgType, new ITuyaDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean listBean) {
                dataCallback.onSuccess(listBean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only codes accepted by is105 lead to a login. If the login fails, the caller
                // sees the login's code and message instead of the first error.
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getMessageInstance().getMessageListByMsgType(offset, pageSize, msgType, dataCallback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            dataCallback.onError(code, error);
                        }
                    });
                } else {
                    dataCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * mIds is passed through unchanged on both the first call and the retry. IBooleanCallback
     * reports success with no value.
     */
    public static void deleteMessages(final List<String> mIds, final IBooleanCallback callback) {
        TuyaHomeSdk.getMessageInstance().deleteMessages(mIds, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getMessageInstance().deleteMessages(mIds, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Takes a LifecycleTuyaDataCallback rather than a plain interface. The retry passes it
     * straight to the SDK as the data callback, so that wrapper receives the retried result
     * directly.
     */
    public static void requestMessageNew(final LifecycleTuyaDataCallback<MessageHasNew> callback) {
        TuyaHomeSdk.getMessageInstance().requestMessageNew(new ITuyaDataCallback<MessageHasNew>() {
            @Override
            public void onSuccess(MessageHasNew messageHasNew) {
                callback.onSuccess(messageHasNew);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getMessageInstance().requestMessageNew(callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }
}
