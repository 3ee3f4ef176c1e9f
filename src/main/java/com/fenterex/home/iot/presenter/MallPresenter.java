/*
 * Opens a goods detail screen or a share picker after fetching the needed data from MallApi. The
 * activity is optional. When present, it shows and hides the loading indicator and its lifecycle
 * is passed to each callback. When null, those steps are skipped and the callbacks get a null
 * lifecycle. Sharing chains two requests, the share text and then the goods detail, and shows the
 * picker only when both succeed.
 */
package com.fenterex.home.iot.presenter;

import androidx.annotation.Nullable;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.ui.dialog.ShareTypePickerPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

public class MallPresenter {

    @Nullable public final CommonBaseActivity activity;

    public MallPresenter(@Nullable CommonBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Converts the numeric id to its decimal string and delegates.
     */
    public void gotoGoodsDetailActivity(long goodsId){
        gotoGoodsDetailActivity(String.valueOf(goodsId));
    }

    /**
     * Every path ends by dismissing loading if an activity exists; on success the fetched
     * GoodsBean is handed to the router, and on failure the message is shown.
     */
    public void gotoGoodsDetailActivity(String goodsId){
        if (activity != null){
            activity.showLoading();
        }
        MallApi.getGoodsDetail(goodsId, new BaseResponseCallback<BaseResult<GoodsBean>>(activity == null ? null : activity.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<GoodsBean> result) {
                if (activity != null){
                    activity.dismissLoading();
                }

                ARouterUtil.navigationToGoodsDetailActivity(result.data);
            }

            @Override
            public void onFailure(String message) {
                if (activity != null){
                    activity.dismissLoading();
                }
                T.showLong(message);
            }
        });
    }

    public void shareGoodsToSpeedUp(long goodsId){
        if (activity != null){
            activity.showLoading();
        }
        MallApi.getShareGoodsContent(goodsId, new BaseResponseCallback<BaseResult<String>>(activity == null ? null : activity.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<String> result) {
                // The share text is captured here and used inside the nested detail callback.
                // Loading stays visible across both requests and is dismissed by whichever inner
                // or outer callback ends the chain.
                String shareContent = result.data;
                MallApi.getGoodsDetail(String.valueOf(goodsId), new BaseResponseCallback<BaseResult<GoodsBean>>(activity == null ? null : activity.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<GoodsBean> result) {
                        if (activity != null){
                            activity.dismissLoading();
                        }
                        new ShareTypePickerPopupWindow(activity, shareContent, result.data)
                                .showAsPopup();
                    }

                    @Override
                    public void onFailure(String message) {
                        if (activity != null){
                            activity.dismissLoading();
                        }
                        T.showLong(message);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                if (activity != null){
                    activity.dismissLoading();
                }
                T.showLong(message);
            }
        });
    }

}
