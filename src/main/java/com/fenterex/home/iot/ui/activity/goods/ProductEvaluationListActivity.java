/*
 * Shows a paged list of evaluations for one goods item, whose id is read from the launching intent
 * by ARouter injection. A LoadMorePresenter drives paging: it calls the anonymous view's load with
 * a loadId, page index and page size, and the view fetches that page from MallApi. It then hands
 * the records or the error message back through finalSuccess or finalFailed with the same loadId.
 * Each row is a MyViewHolder that shows avatar, name and text, and opens the evaluation detail
 * screen when tapped.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ProductEvaluationBean;
import com.fenterex.home.iot.databinding.ActivityProductEvaluationListBinding;
import com.fenterex.home.iot.databinding.ItemProductEvaluationBinding;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

@Route(path = "/mall/ProductEvaluationListActivity")
public class ProductEvaluationListActivity extends VBBaseActivity<ActivityProductEvaluationListBinding> {

    @Autowired public long goodsId;
    public LoadMorePresenter<ProductEvaluationBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // Injection falls back to the field's own value when the "goodsId" extra is missing, so
        // goodsId stays 0 and the screen closes instead of querying with no goods.
        if (goodsId == 0) {
            finish();
            return;
        }

        // The callbacks below read the presenter field rather than a local, so they rely on this
        // assignment being done before any response arrives; reload at the end of onCreate starts
        // the first load.
        presenter = new LoadMorePresenter<>(new LoadMorePresenter.ActivityView<ProductEvaluationBean>(this) {
            @Override
            public void load(final Object loadId, int pageIndex, int pageSize) {
                MallApi.getProductEvaluationList(goodsId, pageIndex, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<ProductEvaluationBean>>>(ProductEvaluationListActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<BasePagerBean<ProductEvaluationBean>> result) {
                        // The loadId received in load is passed back untouched, tying these
                        // records to that request; result.data is read without a null check.
                        presenter.finalSuccess(loadId, result.data.getRecords());
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.finalFailed(loadId, message);
                    }
                });
            }

            @Override
            public BaseRecyclerViewViewHolder<ProductEvaluationBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        presenter.reload();
    }

    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<ProductEvaluationBean, ItemProductEvaluationBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemProductEvaluationBinding.class);
            // The whole row container is the click target, not only the text.
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivEvaluatorHead.loadNetworkImage(item.avatar);
            vb.tvEvaluatorName.setText(item.name);
            vb.tvEvaluationText.setText(item.content);
        }

        @Override
        public void onClick(View v) {
            // The row's own bean is handed to the detail screen, so no extra fetch by id happens
            // here.
            ARouterUtil.navigationToProductEvaluationDetailActivity(item);
        }

    }

}
