/*
 * Shows the user's treasure task income as a paged list, each row with the operation name, date
 * and a signed money amount. A LoadMorePresenter handles paging and the adapter. Its load callback
 * calls TreasureApi.getTreasureTaskIncome and reports back through finalSuccess or finalFailed
 * with the presenter's loadId. Nothing is fetched in initViews; the first page is requested from
 * lazyLoad, and the presenter's own page size is used.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.TreasureTaskIncomeBean;
import com.fenterex.home.iot.databinding.ItemTreasureWithdrawAmountDetailBinding;
import com.fenterex.home.iot.databinding.LayoutSwipeRefreshRecyclerViewBinding;
import com.fenterex.home.iot.presenter.LoadMorePresenter;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.NumberUtil;

public class MyPersonalTreasureIncomeFragment extends VBBaseFragment<LayoutSwipeRefreshRecyclerViewBinding> {
    public LoadMorePresenter<TreasureTaskIncomeBean> presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ifLazyLoadInPagerAdapter = true;
        presenter = new LoadMorePresenter<TreasureTaskIncomeBean>(
                new LoadMorePresenter.FragmentView<TreasureTaskIncomeBean>(MyPersonalTreasureIncomeFragment.this) {
                    @NonNull
                    @Override
                    public BaseRecyclerViewViewHolder<TreasureTaskIncomeBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new MyViewHolder(parent);
                    }

                    @Override
                    public void load(Object loadId, int page, int pageSize) {
                        TreasureApi.getTreasureTaskIncome(page, pageSize,
                                new BaseResponseCallback<BaseResult<BasePagerBean<TreasureTaskIncomeBean>>>(
                                        MyPersonalTreasureIncomeFragment.this.getLifecycle()) {
                                    @Override
                                    public void onResultSuccess(BaseResult<BasePagerBean<TreasureTaskIncomeBean>> result) {
                                        // Records are passed without an empty-state icon or text.
                                        presenter.finalSuccess(loadId, result.data.getRecords());
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        presenter.finalFailed(loadId, error);
                                    }
                                });
                    }
                }
        );
    }

    @Override
    public void lazyLoad() {
        presenter.reload();
    }

    /**
     * Static, because rows only read their own item and need nothing from the fragment.
     */
    public static class MyViewHolder
            extends VBBaseRecyclerViewViewHolder<TreasureTaskIncomeBean, ItemTreasureWithdrawAmountDetailBinding> {
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTreasureWithdrawAmountDetailBinding.class);
            // The row layout has an avatar that this list never shows, so it is hidden once when
            // the holder is created rather than on each bind.
            vb.ivAvatar.setVisibility(View.GONE);
        }

        @Override
        public void refreshViews() {
            vb.tvTitle.setText(item.operationName);
            vb.tvTime.setText(item.transactionDate);
            // The sign from getSign is placed directly before the formatted amount, with no space
            // between them.
            vb.tvMoney.setText(String.format("%s%s", item.getSign(), NumberUtil.formatMoney(item.amount)));
            // The bottom divider is hidden on the last row so the list does not end with a
            // separator line.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }
    }
}
