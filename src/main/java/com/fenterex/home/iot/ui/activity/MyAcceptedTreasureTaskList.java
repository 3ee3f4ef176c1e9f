/*
 * Shows the user's accepted treasure tasks under two category tabs, each with its own row of
 * status filters in a magic indicator. A tab click, a status click, a pull-to-refresh, a retry or
 * a matching submit event each start a new MyReloadTask. That task calls the list API for the
 * current tab and status. Only the newest task's callbacks are allowed to refill the shared data
 * list and the adapter. Tapping a row either opens the snapshot task detail or shows a dialog,
 * depending on the task's status code.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.StringResNavigator;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.TreasureTaskBean;
import com.fenterex.home.iot.bean.TreasureTaskTypeBean;
import com.fenterex.home.iot.databinding.ActivityMyAcceptedTreasureTaskListBinding;
import com.fenterex.home.iot.databinding.ItemAcceptedTreasureSnapshotTaskBinding;
import com.fenterex.home.iot.event.SubmitTreasureTaskEvent;
import com.fenterex.home.iot.ui.dialog.TreasureTaskConfirmDialog;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.text.HGTextAppearanceSpan;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.view.HGRoundRectBgTextView;

/**
 * The router path opens this screen, and ARouter injection fills vipAccount from the launch intent
 * extra of the same name.
 */
@Route(path = "/treasure/MyAcceptedTreasureTaskListActivity")
public class MyAcceptedTreasureTaskList extends VBBaseActivity<ActivityMyAcceptedTreasureTaskListBinding> implements View.OnClickListener {
    //是否是vip账号
    @Autowired
    public boolean vipAccount;

    /**
     * Both titles also serve as case labels in the switches in onCreate and MyReloadTask.reload;
     * final fields with constant initializers count as constants, so those switches compile.
     */
    public final String TITLE_SNAPSHOT = "联盟福利";
    public final String TITLE_FINANCIAL = "金融福利";
    /**
     * The tab views share indexes with titles, so tv_titles[i] shows titles[i] and selects
     * statusListList.get(i).
     */
    public HGRoundRectBgTextView[] tv_titles;
    /**
     * Index of the selected tab into titles, tv_titles and statusListList; it starts at 0, the
     * first tab.
     */
    public int titleIndex;
    /**
     * Holds one list of status string resource ids per tab, added in onCreate in the same order as
     * titles.
     */
    public List<List<Integer>> statusListList = new ArrayList<>();
    /**
     * The navigator keeps this exact list object, so refreshTitleViews changes its contents in
     * place rather than replacing it.
     */
    public final List<Integer> statusList = new ArrayList<>();
    public FragmentContainerHelper fragmentContainerHelper;
    public CommonNavigator navigator;
    /**
     * This is a position in statusList, set by the navigator click. It is not reset on a tab
     * switch; both tabs have five entries, so it stays in range.
     */
    @StringRes
    public int statusIndex;
    public final String[] titles = new String[]{TITLE_SNAPSHOT, TITLE_FINANCIAL};
    /**
     * Holds the newest reload. Callbacks of earlier tasks compare themselves against it and drop
     * their results.
     */
    public MyReloadTask task;

    /**
     * Every reload sets page back to 1, so a successful response always clears the list before
     * adding records.
     */
    public int page = 1;
    public int pageSize = 20;

    public MyAdapter adapter;
    /**
     * Backs the adapter; onResultSuccess fills it and onSubmitTreasureTaskEvent searches it.
     */
    public final List<TreasureTaskBean> data = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The array order must match titles, because the loop below indexes both with the same i.
        tv_titles = new HGRoundRectBgTextView[]{vb.tvTitle1, vb.tvTitle2};
        vb.swipeRefreshLayout.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                vb.emptyDataView.onLoadSuccess();
                reload();
            }
        });

        // Sets each tab's label and click listener and builds that tab's status filters; the first
        // filter is "all", which getStatus maps to -1.
        for (int i=0;i<tv_titles.length;i++) {
            tv_titles[i].setText(titles[i]);
            tv_titles[i].setOnClickListener(this);
            List<Integer> list = new ArrayList<>();
            switch (titles[i]) {
                case TITLE_SNAPSHOT:
                    //截屏赚福利的任务状态
                    list.add(R.string.fl_task_status_all);
                    list.add(R.string.fl_snapshot_task_status_accepted);
                    list.add(R.string.fl_snapshot_task_status_verifying);
                    list.add(R.string.fl_snapshot_task_status_success);
                    list.add(R.string.fl_snapshot_task_status_failed);
                    break;
                case TITLE_FINANCIAL:
                    //金融福利任务状态，这个是 taskTypeId =  4
                    list.add(R.string.fl_task_status_all);
                    list.add(R.string.fl_financial_task_status_verifying);
                    list.add(R.string.fl_financial_task_status_wait_first_completion);
                    list.add(R.string.fl_financial_task_status_completed);
                    list.add(R.string.fl_financial_task_status_failed);
                    break;
                default:
                    // Only reached if a title matches neither case label.
                    throw new IllegalStateException();
            }
            statusListList.add(list);
        }
        vb.swipeRefreshLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.swipeRefreshLayout.recyclerView.setAdapter(adapter = new MyAdapter(data));
        // statusList is still empty at this point; refreshTitleViews fills it and notifies the
        // navigator below.
        vb.magicIndicator.setNavigator(navigator = new StringResNavigator(this, statusList, false, new BaseNavigator.OnTitleClickListener() {
            @Override
            public void onClick(int index) {
                statusIndex = index;
                // fragmentContainerHelper is assigned just below, before any click can happen, so
                // the listener can use it.
                fragmentContainerHelper.handlePageSelected(index);
                reload();
            }
        }));
        fragmentContainerHelper = new FragmentContainerHelper();
        fragmentContainerHelper.attachMagicIndicator(vb.magicIndicator);
        // Must run after navigator is assigned, because it calls navigator.notifyDataSetChanged.
        refreshTitleViews();
        reload();
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped tab by reference. It reloads only when a different tab is chosen, so
        // tapping the current tab does nothing.
        switch (v.getId()) {
            case R.id.tvTitle1:
            case R.id.tvTitle2:
                for (int i=0;i<tv_titles.length;i++) {
                    if (tv_titles[i] == v) {
                        if (titleIndex!=i) {
                            titleIndex = i;
                            refreshTitleViews();
                            reload();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void refreshTitleViews() {
        int selectedTextColor = ContextCompat.getColor(getApplicationContext(), R.color.green_2e8b5e);//选中时的背景颜色，未选中时的字颜色
        int selectedBgColor = ContextCompat.getColor(getApplicationContext(), R.color.transparent);//未选中时的背景颜色
        for (int i=0;i<tv_titles.length;i++) {
            if (i==titleIndex) {
                tv_titles[i].setSolidColor(selectedTextColor);
                tv_titles[i].setTextColor(ContextCompat.getColor(this, R.color.white));
            }
            else {
                tv_titles[i].setSolidColor(selectedBgColor);
                tv_titles[i].setTextColor(selectedTextColor);
            }
        }
        // Swaps in the selected tab's filters and redraws the indicator; statusIndex keeps its old
        // position.
        statusList.clear();
        statusList.addAll(statusListList.get(titleIndex));
        navigator.notifyDataSetChanged();
    }

    /**
     * Replacing task makes any request still in flight stale, because its isContinue check now
     * fails.
     */
    private void reload() {
        page = 1;
        task = new MyReloadTask(getLifecycle());
        task.reload();
    }

    //提交任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitTreasureTaskEvent(SubmitTreasureTaskEvent event) {
        // Reloads when the submitted task is in the list. Each match calls reload, and every call
        // supersedes the one before it.
        for (TreasureTaskBean task : data){
            if (event.taskId.equals(task.taskId)){//判断taskId对不对
                reload();
            }
        }
    }

    /**
     * Uses a single row type; every task, snapshot or financial, uses MySnapshotTaskViewHolder.
     */
    public class MyAdapter extends BaseRecyclerViewAdapter<TreasureTaskBean> {

        public MyAdapter(@NonNull List<TreasureTaskBean> data) {
            super(data);
        }

        @Override
        public long getItemId(int position) {
            TreasureTaskBean task = getItem(position);
            // Returns the task id as the row id.
            return task.getTaskIdInt();
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<TreasureTaskBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MySnapshotTaskViewHolder(parent);
        }
    }

    /**
     * Binds one task row and reacts to taps on the whole row according to the task's status.
     */
    public class MySnapshotTaskViewHolder extends VBBaseRecyclerViewViewHolder<TreasureTaskBean, ItemAcceptedTreasureSnapshotTaskBinding> implements View.OnClickListener {

        private final ColorStateList defaultStatusColors;

        public MySnapshotTaskViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemAcceptedTreasureSnapshotTaskBinding.class);
            defaultStatusColors = vb.tvStatues.getTextColors();
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivPhoto.loadNetworkImage(item.logo);
            vb.tvName.setText(item.name);
            if (!TextUtils.isEmpty(item.twoLabelNames)) {
                // Shows at most the first two comma-separated labels; for example, "a,b,c" gives
                // "a,b". An empty or null value hides the view.
                String[] arr = item.twoLabelNames.split(",");
                StringBuilder detail = new StringBuilder();
                for (int i=0;i<arr.length&&i<2;i++) {
                    if (i!=0)
                        detail.append(",");
                    detail.append(arr[i]);
                }
                vb.tvDetail.setText(detail.toString());
                vb.tvDetail.setVisibility(View.VISIBLE);
            } else {
                vb.tvDetail.setVisibility(View.GONE);
            }
            vb.tvDate.setText(item.endDate);
            //taskTypeId 为 4 时是金融福利任务
            if (String.valueOf(TreasureTaskTypeBean.ID_FINANCIAL).equals(item.taskTypeId)) {
                vb.tvStatues.setText(item.getFinancialStatusString(getContext()));
                vb.tvStatues.setTextColor(defaultStatusColors);
            } else {
                vb.tvStatues.setText(item.getSnapshotStatusString(getContext()));
                vb.tvStatues.setTextColor(item.getSnapshotStatusColor(getContext()));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.containerOfItem:
                    // The status codes are 1 accepted, 2 verifying, 3 completed and 4 failed; any
                    // other code does nothing on tap.
                    switch (item.status) {
                        case TreasureTaskBean.STATUS_PLAY_ING:
                            //任务已接取状态，跳转到截屏赚福利任务详情页面，带宝箱任务ID
                            ARouterUtil.navigationToSnapshotTreasureTaskDetailActivity(String.valueOf(item.xyTaskId), vipAccount);
                            break;
                        case TreasureTaskBean.STATUS_PLAY_WATING:
                            //任务审核中
                            TreasureTaskConfirmDialog dialog = new TreasureTaskConfirmDialog(getContext(), R.mipmap.ic_tips, R.string.common_tips
                                    , getString(R.string.fl_wait_for_verification));
                            dialog.show();
                            break;
                        case TreasureTaskBean.STATUS_PLAY_SUCCESS:
                            // Shows the VIP award or the normal award, depending on vipAccount,
                            // and formats it as money.
                            String awardString = NumberUtil.formatMoney ( vipAccount ? item.vipAward : item.award);
                            String fulText = getString(R.string.fl_task_verified, awardString);
                            // Finds the first place the formatted amount appears in the message to
                            // style it; for example, amount "10.00" starting at 5 gives the range
                            // 5 to 10.
                            int startIndex = fulText.indexOf(awardString);
                            int endIndex = startIndex + awardString.length();
                            SpannableString ssb = new SpannableString(fulText);
                            ssb.setSpan(HGTextAppearanceSpan.builder(getContext()).setTextSizeSp(14).setTextColorResId(R.color.yellow_f9c056).setBold(true).build()
                                    , startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            TreasureTaskConfirmDialog completedDialog = new TreasureTaskConfirmDialog(getContext(), R.mipmap.ic_warning, R.string.common_tips
                                    , ssb);
                            completedDialog.show();
                            //任务完成状态
                            break;
                        case TreasureTaskBean.STATUS_PLAY_FAILED:
                            //任务失败状态
                            TreasureTaskConfirmDialog failedDialog = new TreasureTaskConfirmDialog(getContext(), R.mipmap.ic_error, R.string.common_tips
                                    , getString(R.string.fl_task_failed));
                            failedDialog.show();
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Created fresh for each reload and tied to the activity lifecycle; it sends the request and
     * applies the response.
     */
    public class MyReloadTask extends BaseResponseCallback<BaseResult<BasePagerBean<TreasureTaskBean>>> {
        public MyReloadTask(Lifecycle lifecycle) {
            super(lifecycle);
        }

        private int getStatus() {
            // Maps the selected filter's string resource to the server status code. On the
            // financial tab, index 2 (waiting for first completion) gives 5; index 0 ("all") falls
            // to the default and gives -1.
            int statusRes = statusList.get(statusIndex);
            switch (statusRes) {
                //status（1:已接取 2:资料验证中 3:任务已完成 4:任务已失败）
                case R.string.fl_snapshot_task_status_accepted:
                    return 1;
                case R.string.fl_snapshot_task_status_verifying:
                case R.string.fl_financial_task_status_verifying:
                    return 2;
                case R.string.fl_snapshot_task_status_success:
                case R.string.fl_financial_task_status_completed:
                    return 3;
                case R.string.fl_snapshot_task_status_failed:
                case R.string.fl_financial_task_status_failed:
                    return 4;
                case R.string.fl_financial_task_status_wait_first_completion:
                    return 5;
                default:
                    return -1;
            }
        }

        private void reload() {
            // Pull-to-refresh already shows the spinner, so it is only turned on for the other
            // triggers.
            if (!vb.swipeRefreshLayout.swipeRefreshLayout.isRefreshing()){
                vb.swipeRefreshLayout.swipeRefreshLayout.setRefreshing(true);
            }
            // Picks the API by the current tab; both APIs report back to this same callback.
            switch (titles[titleIndex]) {
                case TITLE_SNAPSHOT:
                    TreasureApi.getAcceptedSnapshotTaskList(getStatus(), this);
                    break;
                case TITLE_FINANCIAL:
                    TreasureApi.getAcceptedFinancialTaskList(getStatus(), this);
                    break;
                default:
            }
        }

        private boolean isContinue() {
            // Compared by reference: true only while no newer reload has replaced this task.
            return this == task;
        }

        @Override
        public void onResultSuccess(BaseResult<BasePagerBean<TreasureTaskBean>> data) {
            if (isContinue()) {
                vb.swipeRefreshLayout.swipeRefreshLayout.setRefreshing(false);
                // page is always 1 after reload, so each success replaces the list instead of
                // adding to it.
                if (page == 1) {
                    MyAcceptedTreasureTaskList.this.data.clear();
                }
                MyAcceptedTreasureTaskList.this.data.addAll(data.data.getRecords());
                adapter.notifyDataSetChanged();
                // Passes the row count along with the empty-data icon and text, so the empty view
                // can react to zero rows.
                vb.emptyDataView.onLoadSuccess(MyAcceptedTreasureTaskList.this.data.size(), R.mipmap.ic_common_empty_data, R.string.common_empty_data);
            }
        }

        @Override
        public void onFailure(String failedMessage) {
            if (isContinue()) {
                vb.swipeRefreshLayout.swipeRefreshLayout.setRefreshing(false);
                // Shows the server or network message as a toast, then puts the empty view into
                // its failed state; its retry listener calls reload.
                T.showLong(failedMessage);
                vb.emptyDataView.onLoadFailed();
            }
        }
    }

}
