/*
 * Runs one page load of goods ratings for GoodsRatingListActivity and reports the result tagged
 * with loadId, the token the activity uses to tell which request a result belongs to. Page 1 first
 * fetches the rating summary, derives the label to filter by, then fetches the list. Later pages
 * reuse the summary and label passed into the constructor. A failure of either request ends the
 * chain with onPresentFailed.
 */
package com.fenterex.home.iot.presenter;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsRatingSummaryBean;
import com.fenterex.home.iot.bean.RatingBean;
import com.fenterex.home.iot.ui.activity.goods.GoodsRatingListActivity;

public class GoodsRatingListLoadPresenter {
    public final Object loadId;
    public final int pageNo;
    public final int pageSize;
    public GoodsRatingListActivity view;
    public GoodsRatingSummaryBean ratingSummaryBean;
    public long currentLabelId;

    public GoodsRatingListLoadPresenter(GoodsRatingListActivity view, Object loadId, GoodsRatingSummaryBean ratingSummaryBean, long currentLabelId, int pageNo, int pageSize) {
        this.view = view;
        this.loadId = loadId;
        this.ratingSummaryBean = ratingSummaryBean;
        this.currentLabelId = currentLabelId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public void startLoad() {
        // pageNo is final, so each page needs a new presenter instance.
        if (pageNo == 1) {
            loadRatingSummary();
        } else {
            loadRatingList();
        }
    }

    private void loadRatingSummary() {
        MallApi.getGoodsRatingsSummary(view.goodsId, new BaseResponseCallback<BaseResult<GoodsRatingSummaryBean>>(view.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<GoodsRatingSummaryBean> bean) {
                ratingSummaryBean = bean.data;
                // The label returned by getFirstLabelId, given the current one, replaces
                // currentLabelId and is the one used for the list request and reported to the
                // view.
                currentLabelId = ratingSummaryBean.getFirstLabelId(currentLabelId);

                loadRatingList();
            }

            @Override
            public void onFailure(String message) {
                view.onPresentFailed(loadId, message);
            }
        });
    }


    private void loadRatingList() {
        MallApi.getGoodsRatings(view.goodsId, currentLabelId, pageNo, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<RatingBean>>>(view.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<BasePagerBean<RatingBean>> bean) {
                // The summary and label are sent along with the records, so the activity receives
                // the values actually used for this page.
                view.onPresenterLoaded(loadId, ratingSummaryBean, currentLabelId, bean.data.getRecords());
            }

            @Override
            public void onFailure(String message) {
                view.onPresentFailed(loadId, message);
            }
        });
    }

}
