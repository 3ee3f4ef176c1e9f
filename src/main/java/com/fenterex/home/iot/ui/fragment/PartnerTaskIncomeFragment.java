/*
 * Shows partner task income records as a paged list that loads only when its pager page is shown.
 * load fetches one page from TreasureApi.getPartnerTaskIncome and hands the records, or the
 * failure message, back to the presenter with the same loadId. Each row shows the partner's avatar
 * with a fallback image, nickname, transaction date and signed amount. The divider is hidden under
 * the last row.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.PartnerTaskIncomeBean;
import com.fenterex.home.iot.databinding.ItemTreasureWithdrawAmountDetailBinding;
import com.fenterex.home.iot.databinding.LayoutSwipeRefreshRecyclerViewBinding;
import com.fenterex.home.iot.presenter.LoadMorePresenter;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.NumberUtil;

public class PartnerTaskIncomeFragment extends VBBaseFragment<LayoutSwipeRefreshRecyclerViewBinding> {

    //region 页面视图

    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<PartnerTaskIncomeBean, ItemTreasureWithdrawAmountDetailBinding> {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTreasureWithdrawAmountDetailBinding.class);
        }

        @Override
        public void refreshViews() {

            //头像
            vb.ivAvatar.loadNetworkImage(item.avatar, R.mipmap.fing_avatar);

            //标题
            vb.tvTitle.setText(item.nickName);

            //时间
            vb.tvTime.setText(item.transactionDate);

            //金额
            if (item.amount > 0) {
                // Only amounts above zero get a leading plus, e.g. 12.5 shows as "+" followed by
                // formatMoney(12.5). Zero and negative amounts are shown exactly as formatMoney
                // returns them.
                vb.tvMoney.setText(String.format("+%s", NumberUtil.formatMoney(item.amount)));
            } else {
                vb.tvMoney.setText(NumberUtil.formatMoney(item.amount));
            }

            // This is set on every bind, because a recycled holder may move between the last
            // position and others.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }
    }

    //endregion

    //region LoadMorePresenter

    public LoadMorePresenter<PartnerTaskIncomeBean> presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        // Loading waits for lazyLoad rather than starting when the views are made.
        ifLazyLoadInPagerAdapter = true;

        presenter = new LoadMorePresenter<PartnerTaskIncomeBean>(new LoadMorePresenter.FragmentView<PartnerTaskIncomeBean>(this) {
            @Override
            public void load(final Object loadId, int page, int pageSize) {

                TreasureApi.getPartnerTaskIncome(page, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<PartnerTaskIncomeBean>>>(PartnerTaskIncomeFragment.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<BasePagerBean<PartnerTaskIncomeBean>> result) {

                        // Unlike the work order list, no empty-state image or text resources are
                        // passed with the records.
                        presenter.finalSuccess(loadId, result.data.getRecords());
                    }

                    @Override
                    public void onFailure(String message) {

                        presenter.finalFailed(loadId, message);
                    }
                });
            }

            @Override
            public BaseRecyclerViewViewHolder<PartnerTaskIncomeBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
    }

    @Override
    public void lazyLoad() {

        // Runs when the page is shown in its pager, and starts loading through load above.
        presenter.reload();
    }

    //endregion

}
