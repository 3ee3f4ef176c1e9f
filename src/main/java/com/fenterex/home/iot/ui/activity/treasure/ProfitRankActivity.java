/*
 * Profit leaderboard. One TreasureApi request returns the ranked list: the first three entries
 * fill the champion, second and third slots in the header, and the rest go to a RecyclerView whose
 * rows count from rank 4. A shared static refreshViews fills the avatar, name and amount for both
 * the header slots and the list rows, so both display the same way.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ProfitRankBean;
import com.fenterex.home.iot.databinding.ActivityProfitRankBinding;
import com.fenterex.home.iot.databinding.ItemProfitRankBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.view.HGNetworkImageView;

@Route(path = "/treasure/ProfitRankActivity")
public class ProfitRankActivity extends VBBaseActivity<ActivityProfitRankBinding> {

    /**
     * Backing list handed to the adapter; it is filled in place and the adapter is then notified,
     * so it must remain the same instance.
     */
    public final List<ProfitRankBean> data = new ArrayList<>();
    public MyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter = new MyAdapter(data));

        // Runs once per creation; refreshViews only appends to data and never clears it.
        load();
    }

    private void load() {
        showLoading();
        TreasureApi.getProfitRankList(new BaseResponseCallback<BaseResult<List<ProfitRankBean>>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<List<ProfitRankBean>> arg) {
                dismissLoading();
                refreshViews(arg.data);
            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                com.fenterex.home.iot.util.T.showLong(error);
            }
        });

    }
    private void refreshViews(List<ProfitRankBean> arg) {
        // Each block takes the next entry off the front of the response list, so after up to three
        // removals arg holds only rank 4 onward; e.g. 5 entries fill the three header slots and
        // leave 2 list rows, while fewer than three leave later slots untouched.
        if (arg.size() > 0) {
            ProfitRankBean bean = arg.remove(0);
            refreshViews(this, bean, vb.ivChampionHead, vb.tvChampionName, vb.tvChampionProfit);
        }
        if (arg.size() > 0) {
            ProfitRankBean bean = arg.remove(0);
            refreshViews(this, bean, vb.ivSecondWinnerHead, vb.tvSecondWinnerName, vb.tvSecondWinnerProfit);
        }
        if (arg.size() > 0) {
            ProfitRankBean bean = arg.remove(0);
            refreshViews(this, bean, vb.ivThirdWinnerHead, vb.tvThirdWinnerName, vb.tvThirdWinnerProfit);
        }

        data.addAll(arg);
        adapter.notifyDataSetChanged();
    }
    public static void refreshViews(Context context, ProfitRankBean bean, HGNetworkImageView ivHead, TextView tvUserName, TextView tvMoney) {
        ivHead.loadNetworkImage(bean.avatar, R.mipmap.fing_avatar);
        // A missing or empty user name falls back to the anonymous nickname string.
        tvUserName.setText(TextUtils.isEmpty(bean.userName)?context.getString(R.string.fl_anonymous_nickname):bean.userName);
        // The amount is formatted by formatMoney and then inserted into the fl_n_rmb template.
        tvMoney.setText(context.getString(R.string.fl_n_rmb, NumberUtil.formatMoney(bean.amountIncome)));
    }

    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<ProfitRankBean, ItemProfitRankBinding> {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemProfitRankBinding.class);
        }

        @Override
        public void refreshViews() {
            // Offset by 4 because the top three sit in the header and not in the list, so position
            // 0 shows rank 4.
            vb.tvRankNo.setText(String.valueOf(position + 4));
            ProfitRankActivity.refreshViews(getContext(), item, vb.ivRankIcon, vb.tvName, vb.tvMoney);
            vb.dividerBottom.setVisibility(isLastItem()?View.GONE:View.VISIBLE);
        }
    }

    public static class MyAdapter extends BaseRecyclerViewAdapter<ProfitRankBean> {
        public MyAdapter(@NonNull List<ProfitRankBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<ProfitRankBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }
}
