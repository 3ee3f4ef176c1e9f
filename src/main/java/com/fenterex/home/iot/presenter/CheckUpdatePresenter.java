/*
 * Asks the server for the latest app version through OtherApi.checkUpdate and compares its
 * versionName with the installed app via AppUtil.isNewVersionBigger. When the server version is
 * newer, it opens a confirm dialog whose positive button passes the download url to
 * SystemServiceUtil.startDownload. The showLoading flag given to checkUpdate decides whether a
 * loading indicator is shown. It also decides whether the user hears about an up-to-date result or
 * a failure, so a quiet check only surfaces when an update exists. The request callback is bound
 * to the view's activity lifecycle.
 */
package com.fenterex.home.iot.presenter;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.OtherApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.VersionInfoBean;
import com.fenterex.home.iot.util.T;

import org.hg.lib.util.AppUtil;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.SystemServiceUtil;

public class CheckUpdatePresenter {
    public interface IView {
        void showLoading();

        void dismissLoading();

        Lifecycle getActivityLifecycle();

        Context getContext();
    }

    public final IView view;

    public CheckUpdatePresenter(IView view) {
        this.view = view;
    }

    /**
     * Passing false makes a background check: no loading indicator, and no message unless a newer
     * version is found.
     */
    public void checkUpdate(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }

        OtherApi.checkUpdate(new BaseResponseCallback<BaseResult<VersionInfoBean>>(view.getActivityLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<VersionInfoBean> bean) {
                if (showLoading) {
                    view.dismissLoading();
                }

                if (AppUtil.isNewVersionBigger(view.getContext(), bean.data.versionName)) {
                    showUpgradeDialog(bean.data.updateContent, bean.data.url);
                } else if (showLoading) {
                    T.showLong(R.string.commom_the_newest_version);
                }
            }

            @Override
            public void onFailure(String message) {
                // Failures of a background check are dropped without any feedback to the user.
                if (showLoading) {
                    view.dismissLoading();
                    T.showLong(message);
                }
            }
        });
    }

    public void showUpgradeDialog(String updateContent, String url) {
        DialogUtil.showConfirmDialog(view.getContext(), view.getContext().getString(R.string.commom_found_new_version),
                updateContent, view.getContext().getString(R.string.commom_found_update),
                view.getContext().getString(R.string.commom_found_donot_care), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button acts; any other button index does nothing in
                        // this listener.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (SystemServiceUtil.startDownload(view.getContext(), url)) {
                                T.showLong(R.string.common_download_started);
                            } else {
                                T.showLong(R.string.common_failed_to_start_download);
                            }
                        }
                    }
                }, null);
    }
}
