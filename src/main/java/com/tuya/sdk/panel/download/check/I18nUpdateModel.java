/*
 * Fetches a product's language package as a JSON string, stores it on disk and reports the outcome
 * through one optional listener. On a successful fetch the product's language folder is deleted
 * and recreated before the JSON is written to a file named from the product id and the language
 * timestamp. A failed write deletes the folder again so no partial package stays behind. onDestroy
 * stops the network object and drops the listener.
 */
package com.tuya.sdk.panel.download.check;

import com.tuya.sdk.panel.download.GwUpdateBussiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.reactnative.R;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.utils.FileUtil;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;

import java.io.File;

public class I18nUpdateModel {

    public static final String TAG = "I18nUpdateModel";

    /**
     * Failure carries either the server's error code and message or the local code "GET_FAILURE"
     * when the file could not be written.
     */
    public interface I18nUpdateListener {

        void onSuccess();

        void onFailure(String errCode, String errMsg);

    }

    public final GwUpdateBussiness mBusiness = new GwUpdateBussiness();
    public I18nUpdateListener mListener;

    public void setListener(I18nUpdateListener listener) {
        this.mListener = listener;
    }


    public void updateI18nFromServer(final String productId, final long i18nTime) {
        mBusiness.getI18n(productId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String s1) {
                if (mListener != null) {
                    mListener.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String jsonString, String s1) {
                // Emptying the folder first means only the package for the current i18nTime
                // remains after a successful write.
                File i18nFileFoler = new File(TYRCTFileUtil.getI18nPath(productId));
                FileUtil.delete(i18nFileFoler);
                i18nFileFoler.mkdirs();

                // getBytes() encodes the JSON with the platform default charset.
                if (FileUtil.byteToFile(jsonString.getBytes(), TYRCTFileUtil.getI18nFileName(productId, i18nTime))) {
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                } else {
                    FileUtil.delete(i18nFileFoler);
                    if (mListener != null) {
                        mListener.onFailure("GET_FAILURE", TuyaSdk.getApplication().getString(R.string.ty_get_language_package_fail));
                    }
                }
            }
        });
    }

    public void onDestroy() {
        mBusiness.onDestroy();
        mListener = null;
    }

}
