/*
 * Builds a treasure/earnings screen: the user's profit figures, a horizontal strip of friends, an
 * ad banner, and a ViewPager with one task list per task type. load() hands work to the presenter,
 * and onLoadSuccess and onLoadFailed apply the outcome. A success copies the results into the
 * fragment's own lists and calls refreshViews, which also builds the pager the first time task
 * types exist. Each pager page is a TreasureListViewHolder that fetches its tasks the first time
 * it is selected. EventBus subscribers react to login, withdraw, task submission and red-packet
 * events by reloading data, replacing it or patching it in place.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.SimpleViewHolder;
import com.fenterex.home.iot.adapter.TreasureTaskTypeNavigator;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.AdBean1;
import com.fenterex.home.iot.bean.AdBean2;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.FriendsProfitBean;
import com.fenterex.home.iot.bean.ProfitBean;
import com.fenterex.home.iot.bean.TreasureTaskBean;
import com.fenterex.home.iot.bean.TreasureTaskTypeBean;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.databinding.FragmentTreasureBinding;
import com.fenterex.home.iot.databinding.ItemFinancialTreasureTaskBinding;
import com.fenterex.home.iot.databinding.ItemInviteFriendBinding;
import com.fenterex.home.iot.databinding.ItemMyFriendHorizontalBinding;
import com.fenterex.home.iot.databinding.ItemTreasureTaskBinding;
import com.fenterex.home.iot.databinding.LayoutRecyclerViewBinding;
import com.fenterex.home.iot.event.LoginEvent;
import com.fenterex.home.iot.event.OpenRedPacketEvent;
import com.fenterex.home.iot.event.SubmitTreasureTaskEvent;
import com.fenterex.home.iot.event.UpdateUserInfoEvent;
import com.fenterex.home.iot.event.WithdrawEvent;
import com.fenterex.home.iot.presenter.TreasureFragmentPresenter;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.BannerUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.SimpleViewPagerAdapter;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.NumberUtil;

public class TreasureFragment extends VBBaseFragment<FragmentTreasureBinding> implements View.OnClickListener, EmptyDataView.OnRetryListener {
    /**
     * Built with this fragment. load() starts its work, and the public onLoadSuccess and
     * onLoadFailed methods apply a finished load.
     */
    public final TreasureFragmentPresenter presenter = new TreasureFragmentPresenter(this);
    public final List<AdBean1> adBean1List = new ArrayList<>();
    /**
     * Cleared and refilled in place on each success; a non-empty list makes refreshViews show the
     * banner.
     */
    public final List<AdBean2> adBean2List = new ArrayList<>();
    /**
     * The same list instance is handed to friendAdapter, so clearing, refilling or padding it here
     * changes what the adapter shows after notifyDataSetChanged.
     */
    public final List<FriendsProfitBean> friendsProfitList = new ArrayList<>();
    public MyFriendAdapter friendAdapter;

    public final List<TreasureTaskTypeBean> taskTypeBeanList = new ArrayList<>();
    /**
     * One holder per entry of taskTypeBeanList, in the same order, so a pager position indexes
     * both lists; filled once by initViewPager.
     */
    public final List<TreasureListViewHolder> holders = new ArrayList<>();

    /**
     * Null until the first successful load; the click handlers and onOpenRedPacketEvent check for
     * null before using these.
     */
    public ProfitBean myProfitBean;
    public TreasureUserInfo treasureUserInfo;

    public TreasureFragment() {
        ifLazyLoadInFragmentTransaction = true;
    }

    @Override
    public boolean registerEventBus() {
        // Returning true subscribes this fragment to EventBus, so the @Subscribe methods below
        // receive events on the main thread.
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        vb.emptyDataView.setVisibility(View.GONE);

        vb.btnMyTasks.setOnClickListener(this);
        vb.btnMakeMoneyGuide.setOnClickListener(this);
        vb.btnProfitRank.setOnClickListener(this);
        vb.containerOfMySelfProfit.setOnClickListener(this);
        vb.containerOfMySpreadProfit.setOnClickListener(this);
        vb.btnMoreFriends.setOnClickListener(this);
        vb.emptyDataView.setOnRetryListener(this);

        vb.recyclerViewMyFriends.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter keeps a reference to friendsProfitList rather than a copy of it, which is
        // what lets refreshViews pad the list and then notify.
        vb.recyclerViewMyFriends.setAdapter(friendAdapter = new MyFriendAdapter(friendsProfitList));

        // Runs before any data arrives, so only the login-dependent parts change: the banner is
        // hidden and initViewPager does nothing while taskTypeBeanList is empty.
        refreshViews();
    }

    @Override
    public void lazyLoad() {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Reloads everything after a login so the profit and friends sections, shown only when
        // logged in, get real values.
        lazyLoad();
    }

    private void load() {
        vb.emptyDataView.onStartLoad();
        // Both outcomes (onLoadSuccess and onLoadFailed) dismiss this loading state.
        showBaseActivityLoading();

        presenter.load();
    }

    /**
     * friendsProfits may be null and then leaves the friends list empty; adList1, adList2 and
     * taskTypeList are read without a null check, so they must be non-null.
     */
    public void onLoadSuccess(TreasureUserInfo treasureUserInfo, ProfitBean profitBean, List<AdBean1> adList1, List<AdBean2> adList2, List<FriendsProfitBean> friendsProfits, List<TreasureTaskTypeBean> taskTypeList) {
        vb.emptyDataView.onLoadSuccess();

        dismissBaseActivityLoading();

        this.treasureUserInfo = treasureUserInfo;
        this.myProfitBean = profitBean;

        adBean1List.clear();
        adBean1List.addAll(adList1);

        adBean2List.clear();
        adBean2List.addAll(adList2);

        friendsProfitList.clear();
        if (friendsProfits != null) {
            friendsProfitList.addAll(friendsProfits);
        }

        taskTypeBeanList.clear();
        for (TreasureTaskTypeBean taskTypeBean : taskTypeList) {
            // Drops the two task types whose names match these strings; for example, types [A,
            // "新手福利", B] leave [A, B] as the pager pages.
            if ("新手福利".equals(taskTypeBean.name) || "每日福利".equals(taskTypeBean.name)) {
                continue;
            }
            taskTypeBeanList.add(taskTypeBean);
        }

        // On a later reload the pager is not rebuilt, because initViewPager only builds pages
        // while holders is empty.
        refreshViews();
    }

    public void onLoadFailed(String error) {
        T.showLong(error);

        vb.emptyDataView.onLoadFailed();

        dismissBaseActivityLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UpdateUserInfoEvent event) {
        // Same header update as in refreshViews: avatar and nickname, with the username shown
        // instead when the nickname is empty.
        if (Sp.getUserDetail() != null) {
            Sp.getUserDetail().displayAvatar(vb.ivAvatar);
            vb.tvNickname.setText(Sp.getUserDetail().getNickname());
            if (TextUtils.isEmpty(vb.tvNickname.getText())) {
                vb.tvNickname.setText(Sp.getUsername());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawEvent(WithdrawEvent event) {
        // Replaces the stored user info with the post-withdraw bean so the withdraw detail screen
        // opens with current values; myProfitBean and the displayed totals are left unchanged.
        treasureUserInfo = event.afterBean;
    }

    private void refreshViews() {
        // When logged out, both profit and friends containers are hidden and no profit text or
        // friend padding is touched.
        if (Sp.isLogin()) {
            vb.containerOfUserProfit.setVisibility(View.VISIBLE);
            vb.containerOfFriendsInfo.setVisibility(View.VISIBLE);

            if (Sp.getUserDetail() != null) {
                Sp.getUserDetail().displayAvatar(vb.ivAvatar);
                vb.tvNickname.setText(Sp.getUserDetail().getNickname());
                if (TextUtils.isEmpty(vb.tvNickname.getText())) {
                    vb.tvNickname.setText(Sp.getUsername());
                }
            }

            // Stays null until a successful load, so the earnings texts keep their layout defaults
            // before then.
            if (myProfitBean != null) {
                vb.tvTotalEarnings.setText(NumberUtil.formatMoney(myProfitBean.currentAmount));
                vb.tvYesterdayEarnings.setText(NumberUtil.formatMoney(myProfitBean.yesterdayAmount));

                vb.tvPromotionTotalEarnings.setText(NumberUtil.formatMoney(myProfitBean.partnerCurrentAmount));
                vb.tvPromotionYesterdayEarnings.setText(NumberUtil.formatMoney(myProfitBean.partnerYesterdayAmount));
            }

            // Pads the list to five entries with new beans, which MyFriendAdapter shows as invite
            // cells when their id is 0. For example, 2 friends gain 3 placeholders, and 5 or more
            // gain none; onLoadSuccess clears the list first, so padding never piles up.
            for (int i = friendsProfitList.size(); i < 5; i++) {
                friendsProfitList.add(new FriendsProfitBean());
            }
            friendAdapter.notifyDataSetChanged();
        } else {
            vb.containerOfUserProfit.setVisibility(View.GONE);
            vb.containerOfFriendsInfo.setVisibility(View.GONE);
        }

        if (adBean2List.size() > 0) {
            vb.banner.setVisibility(View.VISIBLE);
            BannerUtil.initTreasureAdBanner(vb.banner, adBean2List);
        } else {
            vb.banner.setVisibility(View.GONE);
        }

        initViewPager();
    }

    private void initViewPager() {
        // Builds the pages only once, and only after at least one task type exists.
        if (holders.size() == 0 && taskTypeBeanList.size() != 0) {
            vb.magicIndicator.setNavigator(new TreasureTaskTypeNavigator(getContext(), taskTypeBeanList, true, new BaseNavigator.OnTitleClickListener() {
                @Override
                public void onClick(int index) {
                    vb.viewPager.setCurrentItem(index);
                }
            }));

            // The navigator's title click moves the pager, and this binding makes pager swipes
            // move the indicator as well.
            ViewPagerHelper.bind(vb.magicIndicator, vb.viewPager);
            vb.viewPager.removeAllViews();

            List<View> views = new ArrayList<>();

            for (int i = 0; i < taskTypeBeanList.size(); i++) {
                TreasureListViewHolder holder;
                if (i < holders.size()) {
                    holder = holders.get(i);
                } else {
                    holder = new TreasureListViewHolder(vb.viewPager, taskTypeBeanList.get(i));
                    holders.add(holder);
                }

                // A View may have only one parent, so the root is detached before the pager
                // adapter adds it, which avoids an IllegalStateException.
                if (holder.vb.getRoot().getParent() != null) {
                    ((ViewGroup) (holder.vb.getRoot().getParent())).removeView(holder.vb.getRoot());
                }
                views.add(holder.vb.getRoot());
            }

            vb.viewPager.setAdapter(new SimpleViewPagerAdapter(views));

            // onPageSelected is not fired for the page shown initially, so that page is loaded
            // directly here.
            holders.get(vb.viewPager.getCurrentItem()).lazyLoad();

            vb.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Every selection calls lazyLoad, but each holder only fetches on its first
                    // call.
                    holders.get(position).lazyLoad();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMakeMoneyGuide:
                ARouterUtil.navigationToMakeMoneyGuideActivity();

                break;
            case R.id.btnProfitRank:
                ARouterUtil.navigationToProfitRankActivity();

                break;
            case R.id.btnMoreFriends:
                if (Sp.isLogin()) {
                    ARouterUtil.navigationToMyFriendsListActivity();
                } else {
                    toLogin();
                }
                break;
            case R.id.btnMyTasks:
                if (Sp.isLogin()) {
                    // Before the first successful load this click does nothing, because the VIP
                    // flag comes from treasureUserInfo.
                    if (treasureUserInfo != null) {
                        ARouterUtil.navigationToMyAcceptedTreasureTaskListActivity(treasureUserInfo.vipAccount);
                    }
                } else {
                    toLogin();
                }

                break;
            // Both profit containers open the same withdraw detail screen with the whole user info
            // bean.
            case R.id.containerOfMySelfProfit:
            case R.id.containerOfMySpreadProfit:
                if (Sp.isLogin()) {
                    if (treasureUserInfo != null) {
                        ARouterUtil.navigationToTreasureWithdrawAmountDetailActivity(treasureUserInfo);
                    }
                } else {
                    toLogin();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitTreasureTaskEvent(SubmitTreasureTaskEvent event) {
        //当领取的任务提交之后，先从原列表中移除
        for (TreasureListViewHolder holder : holders) {
            // Scans the pages in order and returns after the first match, so a task id is removed
            // from one list only, even if it appears in several.
            for (int i = 0; i < holder.data.size(); i++) {
                TreasureTaskBean treasureTaskBean = holder.data.get(i);
                if (event.taskId.equals(treasureTaskBean.taskId)) {
                    // Removing and then returning right away means the index shift caused by
                    // remove never skips an element.
                    holder.data.remove(i);
                    holder.adapter.notifyDataSetChanged();

                    //当一个列表没有数据的时候，刷新列表
                    if (holder.data.size() == 0) {
                        // Calls loadTasks directly rather than lazyLoad, because firstLoad is
                        // already true and lazyLoad would do nothing.
                        holder.loadTasks();
                    }

                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenRedPacketEvent(OpenRedPacketEvent event) {
        if (myProfitBean != null) {
            // An unparsable amount falls back to 0.0 and adds nothing. For example, "1.50" adds
            // 1.5 to both the current and the monthly amount, and only the total-earnings text is
            // redrawn.
            double amount = NumberUtil.parseDouble(event.amount, 0.0);
            myProfitBean.currentAmount += amount;
            myProfitBean.currentMonthAmount += amount;
            vb.tvTotalEarnings.setText(NumberUtil.formatMoney(myProfitBean.currentAmount));
        }
    }

    @Override
    public void onRetry() {
        // Retry repeats the full initial load, presenter call included.
        load();
    }

    public static class MyFriendAdapter extends BaseRecyclerViewAdapter<FriendsProfitBean> {
        public MyFriendAdapter(@NonNull List<FriendsProfitBean> data) {
            super(data);
        }

        @Override
        public int getViewType(int pos) {
            //加个邀请好友的标识
            if (getItem(pos).id == 0) {
                // Entries with id 0, such as the padding added in refreshViews, get the
                // invite-friend layout; all others get the friend layout.
                return 0;
            }
            return 1;
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<FriendsProfitBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new MyInviteFriendViewHolder(parent);
            }
            return new MyFriendViewHolder(parent);
        }
    }

    public static class MyFriendViewHolder extends VBBaseRecyclerViewViewHolder<FriendsProfitBean, ItemMyFriendHorizontalBinding> {
        public MyFriendViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMyFriendHorizontalBinding.class);
        }

        @Override
        public void refreshViews() {
            vb.ivHead.loadNetworkImage(item.avatar);
            vb.tvName.setText(item.getNickname());
            //显示好友本月收益
            vb.tvValue.setText(String.format(Locale.getDefault(), "收益%s", NumberUtil.formatMoney(item.partnerCurrentMonthAmount)));
        }
    }

    public static class MyInviteFriendViewHolder extends VBBaseRecyclerViewViewHolder<FriendsProfitBean, ItemInviteFriendBinding> implements View.OnClickListener {

        public MyInviteFriendViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemInviteFriendBinding.class);
            // The whole cell is the click target; it binds no data, so refreshViews is empty.
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {

        }

        @Override
        public void onClick(View v) {
            //跳邀请好友页面
            ARouterUtil.navigationToInviteFriendActivity();
        }
    }

    /**
     * Inner (non-static) class, like the holders below it, so rows can read the fragment's
     * treasureUserInfo.
     */
    public class MyAdapter extends BaseRecyclerViewAdapter<TreasureTaskBean> {
        public final TreasureTaskTypeBean taskTypeBean;

        public MyAdapter(@NonNull List<TreasureTaskBean> data, TreasureTaskTypeBean taskTypeBean) {
            super(data);

            this.taskTypeBean = taskTypeBean;
        }

        @Override
        public int getViewType(int pos) {
            // Every row in one list has the same view type, the list's task type id, so each list
            // uses a single row layout.
            return taskTypeBean.id;
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<TreasureTaskBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Financial task lists get the financial row layout; every other type id falls back to
            // MyViewHolder.
            if (viewType == TreasureTaskTypeBean.ID_FINANCIAL) {
                return new MyFinancialViewHolder(parent);
            }
            return new MyViewHolder(parent);
        }
    }

    public class MyFinancialViewHolder extends VBBaseRecyclerViewViewHolder<TreasureTaskBean, ItemFinancialTreasureTaskBinding>
            implements View.OnClickListener {
        public MyFinancialViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemFinancialTreasureTaskBinding.class);

            vb.containerOfItem.setOnClickListener(this);
            vb.btnClick.setOnClickListener(this);

            // All four labels start hidden, and setTexts shows only those that receive text.
            vb.tvOneLabelOne.setVisibility(View.GONE);
            vb.tvOneLabelTwo.setVisibility(View.GONE);
            vb.tvTwoLabelOne.setVisibility(View.GONE);
            vb.tvTwoLabelTwo.setVisibility(View.GONE);
        }

        @Override
        public void refreshViews() {
            vb.ivPhoto.loadNetworkImage(item.logo, R.color.color_E5E5E5);
            vb.tvName.setText(item.name);

            // Splits a comma-separated string across the given views. For example, "a,b,c" shows a
            // and b, "a" shows a and hides the second view, and an empty value hides both.
            setTexts(item.oneLabelNames, vb.tvOneLabelOne, vb.tvOneLabelTwo);
            setTexts(item.twoLabelNames, vb.tvTwoLabelOne, vb.tvTwoLabelTwo);

            // Shows the VIP award when the account is VIP. treasureUserInfo is assigned in
            // onLoadSuccess before any page exists, so it is set by the time rows bind.
            vb.tvMoney.setText(String.format("￥%s", treasureUserInfo.vipAccount ? item.vipAward : item.award));

            // No divider under the last row.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        private void setTexts(String info, TextView... textViews) {
            String[] strings;
            if (!TextUtils.isEmpty(info)) {
                strings = info.split(",");
            } else {
                strings = new String[0];
            }

            // Bounded by both lengths, so extra comma-separated parts beyond the number of views
            // are ignored.
            for (int i = 0; i < strings.length && i < textViews.length; i++) {
                textViews[i].setVisibility(View.VISIBLE);
                textViews[i].setText(strings[i]);
            }

            // Starts at strings.length, so when there are at least as many parts as views, nothing
            // is hidden.
            for (int i = strings.length; i < textViews.length; i++) {
                textViews[i].setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The row and its button open the same financial detail screen, passing the task id as
            // a string and the VIP flag.
            ARouterUtil.navigationToTreasureFinancialTaskDetailActivity(String.valueOf(item.id), treasureUserInfo.vipAccount);
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<TreasureTaskBean, ItemTreasureTaskBinding>
            implements View.OnClickListener {
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTreasureTaskBinding.class);

            vb.containerOfItem.setOnClickListener(this);
            vb.btnClick.setOnClickListener(this);

            vb.tvOneLabelOne.setVisibility(View.GONE);
            vb.tvOneLabelTwo.setVisibility(View.GONE);
            vb.tvTwoLabelOne.setVisibility(View.GONE);
            vb.tvTwoLabelTwo.setVisibility(View.GONE);
        }

        @Override
        public void refreshViews() {
            vb.ivPhoto.loadNetworkImage(item.logo, R.color.color_E5E5E5);
            vb.tvName.setText(item.name);

            // Generic rows show only the guide text, in the first label; the other three stay
            // hidden from the constructor.
            vb.tvOneLabelOne.setText(item.guide);
            vb.tvOneLabelOne.setVisibility(View.VISIBLE);

            // Same VIP-dependent award as financial rows, prefixed with "+" here instead of "￥".
            vb.tvMoney.setText(String.format("+%s", treasureUserInfo.vipAccount ? item.vipAward : item.award));

            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        private void setTexts(String info, TextView... textViews) {
            String[] strings;
            if (!TextUtils.isEmpty(info)) {
                strings = info.split(",");
            } else {
                strings = new String[0];
            }

            for (int i = 0; i < strings.length && i < textViews.length; i++) {
                textViews[i].setVisibility(View.VISIBLE);
                textViews[i].setText(strings[i]);
            }

            for (int i = strings.length; i < textViews.length; i++) {
                textViews[i].setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Opens the snapshot task detail screen with the task id as a string and the VIP flag.
            ARouterUtil.navigationToSnapshotTreasureTaskDetailActivity(String.valueOf(item.id), treasureUserInfo.vipAccount);
        }
    }

    public class TreasureListViewHolder extends SimpleViewHolder<LayoutRecyclerViewBinding> implements SwipeRefreshLayout.OnRefreshListener {
        public final MyAdapter adapter;
        /**
         * Shared with adapter by reference; loadTasks and onSubmitTreasureTaskEvent change it in
         * place and then notify.
         */
        public final List<TreasureTaskBean> data = new ArrayList<>();

        public final TreasureTaskTypeBean taskTypeBean;
        /**
         * Starts false, and lazyLoad sets it before fetching, so repeated page selections do not
         * refetch.
         */
        public boolean firstLoad;

        public TreasureListViewHolder(ViewGroup parent, TreasureTaskTypeBean taskTypeBean) {
            super(parent);

            this.taskTypeBean = taskTypeBean;

            // Each page is a vertical list inside its own RecyclerView.
            vb.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            vb.recyclerView.setAdapter(this.adapter = new MyAdapter(data, taskTypeBean));
        }

        public void lazyLoad() {
            if (!firstLoad) {
                firstLoad = true;
                loadTasks();
            }
        }

        /**
         * Picks the endpoint by task type id. Every branch, including the unsupported one,
         * dismisses the loading state it shows here.
         */
        private void loadTasks() {
            showBaseActivityLoading();

            switch (taskTypeBean.id) {
                case TreasureTaskTypeBean.ID_XIANYU_SNAPSHOT:
                    //快照任务
                    TreasureApi.getTreasureSnapshotTaskList(new BaseResponseCallback<BaseResult<List<TreasureTaskBean>>>(TreasureFragment.this.getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<List<TreasureTaskBean>> result) {
                            dismissBaseActivityLoading();

                            // Replaces the whole list on success; on failure the previous rows
                            // stay.
                            data.clear();
                            data.addAll(result.data);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String error) {
                            dismissBaseActivityLoading();

                            T.showLong(error);
                        }
                    });
                    break;
                case TreasureTaskTypeBean.ID_FINANCIAL:
                    //理财任务
                    TreasureApi.getTreasureFinacialTaskList(new BaseResponseCallback<BaseResult<BasePagerBean<TreasureTaskBean>>>(TreasureFragment.this.getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<BasePagerBean<TreasureTaskBean>> result) {
                            dismissBaseActivityLoading();

                            data.clear();
                            // Only the records of the returned page object are shown; an empty
                            // page leaves the list cleared.
                            if (result.data.getRecords().size() > 0) {
                                data.addAll(result.data.getRecords());
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String error) {
                            dismissBaseActivityLoading();

                            T.showLong(error);
                        }
                    });
                    break;
                default:
                    // Unknown type ids load nothing, so the page stays empty and a message is
                    // shown.
                    dismissBaseActivityLoading();

                    T.showLong("不支持的任务类型");
                    break;
            }
        }

        @Override
        public void onRefresh() {
            // Refetches regardless of firstLoad.
            loadTasks();
        }
    }
}
