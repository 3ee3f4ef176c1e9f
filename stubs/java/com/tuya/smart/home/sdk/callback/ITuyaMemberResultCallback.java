// Stand-in for the Tuya SDK's ITuyaMemberResultCallback: result carrying one member.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.MemberBean;

public interface ITuyaMemberResultCallback {
    void onSuccess(MemberBean bean);

    void onError(String errorCode, String errorMsg);
}
