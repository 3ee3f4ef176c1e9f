/*
 * Handles a scanned code: it fetches the shared content rule and asks SharedContentParsePresenter
 * to decode the code with it. Decoded content goes to SharedContentParsePresenter.go. An empty
 * result, or a failed rule fetch, sends the raw code to handleDeviceSnCode, which looks up
 * commodity info and opens the insurance card activation screen.
 */
package com.fenterex.home.iot.presenter;

import android.text.TextUtils;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.InsuranceCardApi;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.CommodityInfo;
import com.fenterex.home.iot.bean.SharedContentRuleBean;
import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

/**
 * @desc ：扫码结果处理
 */
public class ScanCodeResultHandlerPresenter {

    public static void handleResult(CommonBaseActivity activity, String code){
        activity.showLoading();
        TreasureApi.getSharedContentRule(new BaseResponseCallback<BaseResult<SharedContentRuleBean>>(activity.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<SharedContentRuleBean> result) {
                // Loading is dismissed here, so the later device-serial lookup runs without an
                // indicator.
                activity.dismissLoading();
                String content = SharedContentParsePresenter.decodeContent(result.data, code);

                if (!TextUtils.isEmpty(content)){
                    SharedContentParsePresenter.go(activity, content);
                }else {
                    handleDeviceSnCode(code);
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure of the rule fetch is reported, then the code is tried as a device serial.
                activity.dismissLoading();
                T.showLong(message);
                handleDeviceSnCode(code);
            }
        });
    }


    public static void handleDeviceSnCode(String deviceSn){
        // The callback has a null lifecycle, and a success with null data does nothing, showing no
        // message.
        InsuranceCardApi.getCommodityInfo(deviceSn, new BaseResponseCallback<BaseResult<CommodityInfo>>(null) {
            @Override
            public void onResultSuccess(BaseResult<CommodityInfo> result) {
                if (result.data != null){
                    ARouterUtil.navigationToActivateInsuranceCardActivity(result.data);
                }
            }
            @Override
            public void onFailure(String message) {
                T.showLong(message);
            }
        });
    }
}
