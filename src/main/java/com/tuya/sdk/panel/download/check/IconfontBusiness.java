/*
 * Issues two asynchronous, session-bound API calls that report to the caller's listener. One reads
 * the current icon font version from the "version" field of the reply. The other fetches a
 * CssTtfBean describing the font file for the given type.
 */
package com.tuya.sdk.panel.download.check;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuyasmart.stencil.bean.CssTtfBean;

public class IconfontBusiness  extends Business {
    public IconfontBusiness() {
    }

    public void getIconfontVersion(Business.ResultListener<String> listener) {
        TuyaApiParams apiParams = new ApiParams("tuya.m.iconfont.version.get", "1.0");
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, String.class, "version", listener);
    }

    public void getTTF(String type, Business.ResultListener<CssTtfBean> listener) {
        TuyaApiParams apiParams = new ApiParams("tuya.m.cssttf.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("type", type);
        this.asyncRequest(apiParams, CssTtfBean.class, listener);
    }
}
