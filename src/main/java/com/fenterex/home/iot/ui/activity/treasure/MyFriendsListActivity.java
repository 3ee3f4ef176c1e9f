/*
 * Lists the user's invited friends with their earnings through a RecyclerViewPresenter, whose load
 * callback fetches data from TreasureApi and reports back through finalSuccess or finalFailed with
 * the same load id. After a successful load the header count and totals are recomputed from the
 * presenter's data. Each row shows a badge image for the top three positions and a number from
 * there on. The list is loaded once, by reload() at the end of onCreate.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.FriendsProfitBean;
import com.fenterex.home.iot.databinding.ActivityMyFriendsListBinding;
import com.fenterex.home.iot.databinding.ItemMyFriendVerticalBinding;
import com.fenterex.home.iot.presenter.RecyclerViewPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.NumberUtil;

@Route(path = "/treasure/MyFriendsListActivity")
public class MyFriendsListActivity extends VBBaseActivity<ActivityMyFriendsListBinding> {

    /**
     * Holds the list data and loading state; refreshViews reads presenter.data, so the field must
     * be assigned before any load can complete.
     */
    public RecyclerViewPresenter<FriendsProfitBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new RecyclerViewPresenter<FriendsProfitBean>(new RecyclerViewPresenter.ActivityView<FriendsProfitBean>(MyFriendsListActivity.this) {
            @Override
            public void load(final Object loadId) {
                TreasureApi.getMyFriendsProfit(new BaseResponseCallback<BaseResult<List<FriendsProfitBean>>>(MyFriendsListActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<List<FriendsProfitBean>> arg) {
                        // refreshViews reads presenter.data, so it is called only after the
                        // presenter has been handed this result.
                        MyFriendsListActivity.this.presenter.finalSuccess(loadId, arg.data);
                        MyFriendsListActivity.this.refreshViews();
                    }

                    @Override
                    public void onFailure(String error) {
                        MyFriendsListActivity.this.presenter.finalFailed(loadId, error);
                    }
                });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<FriendsProfitBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }

        });
        presenter.reload();
    }

    private void refreshViews() {
        // Both totals start at zero and grow through NumberUtil.add rather than plain +; with no
        // friends the header shows a count of 0 and two formatted zero amounts.
        double totalExperienceHelpAmount = 0.0;
        double totalTreasureHelpAmount = 0.0;
        for (FriendsProfitBean item : presenter.data) {
            // Each friend's current-month amount is added to both totals, e.g. friends with 1.5
            // and 2.25 give 3.75 in each field.
            totalExperienceHelpAmount = NumberUtil.add(totalExperienceHelpAmount, item.partnerCurrentMonthAmount);
            totalTreasureHelpAmount = NumberUtil.add(totalTreasureHelpAmount, item.partnerCurrentMonthAmount);
        }

        vb.tvFriendsCount.setText(String.valueOf(presenter.data.size()));
        vb.tvFriendsTotalExperienceHelpAmount.setText(NumberUtil.formatMoney(totalExperienceHelpAmount));
        vb.tvFriendsTotalTreasureHelpAmount.setText(NumberUtil.formatMoney(totalTreasureHelpAmount));
    }

    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<FriendsProfitBean, ItemMyFriendVerticalBinding> {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMyFriendVerticalBinding.class);
        }

        @Override
        public void refreshViews() {
            // Positions 0 to 2 show an image badge and hide the rank text; from position 3 on the
            // text is shown instead.
            if (position < 3) {
                vb.ivRankNo.setVisibility(View.VISIBLE);
                vb.tvRankNo.setVisibility(View.GONE);
                if (position == 0) {
                    vb.ivRankNo.setImageResource(R.mipmap.ic_friends_champion);
                } else if (position == 1) {
                    vb.ivRankNo.setImageResource(R.mipmap.ic_friends_second);
                } else if (position == 2) {
                    vb.ivRankNo.setImageResource(R.mipmap.ic_friends_third);
                }
            } else {
                vb.ivRankNo.setVisibility(View.GONE);
                vb.tvRankNo.setVisibility(View.VISIBLE);
                // position is zero-based, so the fourth row (position 3) displays rank 4.
                vb.tvRankNo.setText(String.valueOf(position+1));
            }

            vb.ivHead.loadNetworkImage(item.avatar);
            vb.tvName.setText(item.getNickname());

            vb.tvYeasterdayProfit.setText(String.format("+%s", NumberUtil.formatMoney(item.partnerYesterdayAmount)));
            vb.tvTotalProfit.setText(NumberUtil.formatMoney(item.partnerCurrentMonthAmount));

            // The last row hides its bottom divider so the list does not end with a separator
            // line.
            vb.dividerBottom.setVisibility(isLastItem()?View.GONE:View.VISIBLE);
        }
    }
}
