/*
 * Loads the summary of the goods identified by view.bean.id and hands it to the owning
 * GoodsDetailActivity. The loading flag lets only one request run at a time: load sets it, and
 * both the success and failure paths clear it before notifying the view, so the view may call load
 * again from its callbacks.
 */
package com.fenterex.home.iot.presenter;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsDetailSummaryBean;
import com.fenterex.home.iot.ui.activity.goods.GoodsDetailActivity;
import com.fenterex.home.iot.util.T;

public class GoodsDetailPresenter {
    public GoodsDetailActivity view;

    public GoodsDetailSummaryBean goodsDetailSummaryBean;

    public boolean loading;

    public GoodsDetailPresenter(GoodsDetailActivity view) {
        this.view = view;
    }

    public void load() {
        // A call made while a request is still in flight is ignored rather than queued.
        if (loading) {
            return;
        }

        loading = true;

        getFirstProductEvaluation();
    }

    private void getFirstProductEvaluation() {
        MallApi.getGoodsDetailsSummary(view.bean.id,
                new BaseResponseCallback<BaseResult<GoodsDetailSummaryBean>>(view.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<GoodsDetailSummaryBean> bean) {
                        goodsDetailSummaryBean = bean.data;

                        finalSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        finalFailure(message);
                    }
                });
    }

    private void finalSuccess() {
        loading = false;

        view.onLoadSuccess(goodsDetailSummaryBean);
    }

    private void finalFailure(String message) {
        loading = false;

        // On failure the message is reported and the previously stored summary is left untouched.
        T.showLong(message);
        view.onLoadFailed();
    }
}
