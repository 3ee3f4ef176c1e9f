/*
 * Loads the mall screen's data with three requests run one after another: goods categories, then
 * the first page of hot goods, then banner images. Each success fills its list and starts the next
 * request. Only the banner step reports back, through onLoadSuccess with all three lists; any
 * failure stops the chain and calls onLoadFailed. The loading flag drops a load call made while a
 * chain is running, and it is cleared at either end.
 */
package com.fenterex.home.iot.presenter;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.GoodsCategory;
import com.fenterex.home.iot.ui.fragment.MallFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MallFragmentPresenter {
    public final MallFragment view;
    public MallFragmentPresenter(MallFragment view) {
        this.view = view;
    }

    /**
     * Cleared in onFinalSuccess and onFinalFailed, which end every chain.
     */
    public boolean loading;
    /**
     * The three lists are final and refilled in place with clear then addAll, so the view receives
     * the same list objects on every load.
     */
    public final List<GoodsCategory> goodsCategories = new ArrayList<>();
    public final List<GoodsBean> hotGoodsList = new ArrayList<>();
    public final List<String> bannerImages = new ArrayList<>();

    public void load() {
        if (loading)return;
        loading = true;
        getGoodsCategories();
    }

    private void getGoodsCategories(){
        MallApi.getGoodsCategories(new BaseResponseCallback<BaseResult<List<GoodsCategory>>>(view.getActivityLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<List<GoodsCategory>> result) {
                goodsCategories.clear();
                goodsCategories.addAll(result.data);
                getHotGoods();
            }
            @Override
            public void onFailure(String message) {
                onFinalFailed(message);
            }
        });
    }

    private void getHotGoods(){
        // First page of 20 goods.
        MallApi.getGoods(1, 20, GoodsBean.CATEGORY_HOT, new BaseResponseCallback<BaseResult<BasePagerBean<GoodsBean>>>(view.getActivityLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<BasePagerBean<GoodsBean>> result) {
                hotGoodsList.clear();
                hotGoodsList.addAll(result.data.getRecords());
                getMallBanner();
            }

            @Override
            public void onFailure(String message) {
                onFinalFailed(message);
            }
        });
    }

    private void getMallBanner(){
        UserApi.getMallBanner(new BaseResponseCallback<BaseResult<Map<String, String>>>(view.getActivityLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<Map<String, String>> result) {
                // Builds into a local list first. The lookups run up to the map size, so a map
                // with 3 entries tries PIC_1, PIC_2 and PIC_3 and drops null values. A null map
                // leaves the banner list empty.
                List<String> list = new ArrayList<>();
                if (result.data != null) {
                    // banner keys are numbered from 1: PIC_1, PIC_2, ...
                    for (int i = 0; i < result.data.size(); i++) {
                        String image = result.data.get("PIC_" + (i + 1));
                        if (image != null) list.add(image);
                    }
                }
                bannerImages.clear();
                bannerImages.addAll(list);
                onFinalSuccess();
            }

            @Override
            public void onFailure(String message) {
                onFinalFailed(message);
            }
        });
    }

    private void onFinalSuccess(){
        loading = false;
        view.onLoadSuccess(goodsCategories, hotGoodsList, bannerImages);
    }
    private void onFinalFailed(String message){
        loading = false;
        view.onLoadFailed(message);
    }
}
