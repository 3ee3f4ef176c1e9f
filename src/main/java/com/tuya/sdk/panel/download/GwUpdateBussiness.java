/*
 * Builds two API requests that require a session and passes each to the inherited asyncRequest,
 * which reports to the given listener: one asks for a UI upgrade and maps the reply to UiBean, the
 * other fetches i18n text as a raw String.
 */
package com.tuya.sdk.panel.download;

import com.tuya.sdk.panel.download.bean.UiBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

public class GwUpdateBussiness extends Business {
  public static final String TUYA_GW_UI_UPGRADE = "s.m.ui.upgrade";


  public void updateGWUI(String devId, String type, String version, ResultListener<UiBean> listener) {
    final TuyaApiParams request = new ApiParams(TUYA_GW_UI_UPGRADE, "2.0");
    request.setSessionRequire(true);
    // The devId argument is sent under the key uiId.
    request.putPostData("uiId", devId);
    request.putPostData("uiType", type);
    request.putPostData("uiPhase", version);
    asyncRequest(request, UiBean.class, listener);
  }

  public void getI18n(String productKey, ResultListener<String> listener) {
    final TuyaApiParams request = new ApiParams("tuya.m.i18n.get", "1.0");
    request.setSessionRequire(true);
    request.putPostData("productId", productKey);
        request.putPostData("moduleName", "h5");
    // moduleName, endId and osId are the same on every call, so productKey is the only input that
    // changes.
    request.putPostData("endId", 2);
    request.putPostData("osId", 0);
    asyncRequest(request, String.class, listener);
  }
}
