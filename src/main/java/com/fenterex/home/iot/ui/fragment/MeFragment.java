/*
 * Builds the account page: a user header, order shortcuts, an earnings panel with two tabs and a
 * fixed menu list. When the activity is created it fills the header from the user detail stored in
 * Sp and starts a load through the presenter, showing the loading state on the empty-data view.
 * The fields treasureUserInfo, unreadMessageCountBean and currentProfitIndex are shared state.
 * Every path that changes them, whether a load, a click or an EventBus event, ends in
 * refreshWithdrawAmountView, which redraws both the earnings panel and the unread badge from them.
 */
package com.fenterex.home.iot.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.azhon.appupdate.manager.DownloadManager;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.OtherApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.bean.UserDetailBean;
import com.fenterex.home.iot.bean.VersionInfoBean;
import com.fenterex.home.iot.databinding.FragmentMeBinding;
import com.fenterex.home.iot.databinding.ItemMeBinding;
import com.fenterex.home.iot.event.MarkAsReadedEvent;
import com.fenterex.home.iot.event.UpdateUserInfoEvent;
import com.fenterex.home.iot.event.WithdrawEvent;
import com.fenterex.home.iot.presenter.MeFragmentPresenter;
import com.fenterex.home.iot.ui.dialog.ChoiceMerchantTypeDialog;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.AppUtil;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.NumberUtil;

public class MeFragment extends VBBaseFragment<FragmentMeBinding> implements View.OnClickListener, EmptyDataView.OnRetryListener {

    /**
     * Built with a reference to this fragment; load drives it only through reload.
     */
    public final MeFragmentPresenter presenter = new MeFragmentPresenter(this);
    /**
     * Unread message count shown in the badge; it is set by onLoadSuccess, lowered by
     * onMarkAsReadedEvent without going below zero there, and a value of zero hides the badge.
     */
    public int unreadMessageCountBean;
    public List<MyData> data;
    /**
     * Earnings snapshot. It is null until onLoadSuccess or a WithdrawEvent sets it; while it is
     * null the earnings text is left unchanged and the detail and withdraw buttons do nothing.
     */
    public TreasureUserInfo treasureUserInfo;
    // 0: device experience money, 1: treasure task money
    public int currentProfitIndex;

    /**
     * Wires every clickable view to onClick and the empty view's retry to onRetry, fills the six
     * menu rows and draws the panel once. At this point treasureUserInfo is still null and the
     * count is zero, so only the tab cursor changes and the badge stays hidden.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        vb.btnMessageCenter.setOnClickListener(this);
        vb.tvTouch.setOnClickListener(this);
        vb.btnSettings.setOnClickListener(this);
        vb.btnMakeMoneyGuide.setOnClickListener(this);
        vb.btnAllOrders.setOnClickListener(this);
        vb.btnInstallingOrders.setOnClickListener(this);
        vb.btnInstalledOrders.setOnClickListener(this);
        vb.btnAfterSaleOrders.setOnClickListener(this);
        vb.btnUncommentOrders.setOnClickListener(this);
        vb.btnDeviceExperienceMoney.setOnClickListener(this);
        vb.btnTreasureTaskMoney.setOnClickListener(this);
        vb.btnViewWithdrawAmountDetail.setOnClickListener(this);
        vb.btnWithdraw.setOnClickListener(this);

        vb.emptyDataView.setOnRetryListener(this);
        vb.tvUnreadMessageCount.setVisibility(View.GONE);

        // The order of these rows is their order on screen; each row's string resource is also its
        // key in MyViewHolder.onClick, so a row added here needs a matching case there or its
        // click does nothing.
        data = new ArrayList<>();

        data.add(new MyData(R.mipmap.icon_custom_server, R.string.find_custom_server));
        data.add(new MyData(R.mipmap.icon_ele_card, R.string.find_ele_card));
        data.add(new MyData(R.mipmap.ic_offline_store, R.string.find_offline_store));
        data.add(new MyData(R.mipmap.icon_on, R.string.find_about_tab));
        data.add(new MyData(R.mipmap.icon_fan, R.string.find_optiton_back));
        data.add(new MyData(R.mipmap.ic_about_join_us, R.string.find_about_join_us));

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vb.recyclerView.setAdapter(new MyAdapter(data));

        refreshWithdrawAmountView();
    }

    /**
     * The header comes from local data through Sp, then load shows the loading state and asks the
     * presenter for fresh data.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshUserInfoViews();
        load();
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Keeps the badge in step when messages are read elsewhere: markAll clears the count;
     * otherwise the count drops by the number of messages in the event and is clamped at zero. For
     * example, 5 unread minus 3 read leaves 2, while 5 minus 7 gives -2, which is clamped to 0 and
     * hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkAsReadedEvent(MarkAsReadedEvent event) {
        if (event.markAll) {
            unreadMessageCountBean = 0;
        } else {
            unreadMessageCountBean -= event.messages.size();
            if (unreadMessageCountBean < 0) {
                unreadMessageCountBean = 0;
            }
        }
        refreshWithdrawAmountView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UpdateUserInfoEvent event) {
        refreshUserInfoViews();
    }

    /**
     * Takes the post-withdrawal snapshot from the event as the new earnings data, so the panel
     * shows the new balance without a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawEvent(WithdrawEvent event) {
        treasureUserInfo = event.afterBean;
        refreshWithdrawAmountView();
    }

    /**
     * Reads the user detail from Sp on each call, so it shows whatever was last stored; the result
     * must be non-null because its fields are read directly.
     */
    private void refreshUserInfoViews() {
        UserDetailBean data = Sp.getUserDetail();

        vb.tvName.setText(data.getNickname());
        vb.tvPhone.setText(data.mobilePhone);

        data.displayAvatar(vb.ivHead);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTouch:
                ARouterUtil.navigationToUserDetailActivity();
                break;
            case R.id.btnMessageCenter:
                ARouterUtil.navigationToMessageCenterActivity();
                break;
            case R.id.btnSettings:
                ARouterUtil.navigationToSettingsActivity();
                break;
            case R.id.btnMakeMoneyGuide:
                ARouterUtil.navigationToMakeMoneyGuideActivity();
                break;
            // Each order button opens the same list screen with a different status value: all -1,
            // installing 0, installed 1, after-sale -2, uncommented 2.
            case R.id.btnAllOrders:
                ARouterUtil.navigationToMyOrderListActivity(-1);
                break;
            case R.id.btnInstallingOrders:
                ARouterUtil.navigationToMyOrderListActivity(0);
                break;
            case R.id.btnInstalledOrders:
                ARouterUtil.navigationToMyOrderListActivity(1);
                break;
            case R.id.btnAfterSaleOrders:
                ARouterUtil.navigationToMyOrderListActivity(-2);
                break;
            case R.id.btnUncommentOrders:
                ARouterUtil.navigationToMyOrderListActivity(2);
                break;
            // The two tab buttons only switch currentProfitIndex and redraw; they fetch no data.
            case R.id.btnDeviceExperienceMoney:
                currentProfitIndex = 0;
                refreshWithdrawAmountView();
                break;
            case R.id.btnTreasureTaskMoney:
                currentProfitIndex = 1;
                refreshWithdrawAmountView();
                break;
            // Tab 0 opens the experience detail and tab 1 the treasure detail, both with the
            // current snapshot.
            case R.id.btnViewWithdrawAmountDetail:
                if (currentProfitIndex == 0) {
                    if (treasureUserInfo != null) {
                        ARouterUtil.navigationToExperienceWithdrawAmountDetailActivity(treasureUserInfo);
                    }
                } else if (currentProfitIndex == 1) {
                    if (treasureUserInfo != null) {
                        ARouterUtil.navigationToTreasureWithdrawAmountDetailActivity(treasureUserInfo);
                    }
                }
                break;
            // The boolean tells the withdraw screen which balance is meant: true for tab 0, false
            // for tab 1.
            case R.id.btnWithdraw:
                if (currentProfitIndex == 0) {
                    if (treasureUserInfo != null) {
                        ARouterUtil.navigationToWithdrawActivity(treasureUserInfo, true);
                    }
                } else if (currentProfitIndex == 1) {
                    if (treasureUserInfo != null) {
                        ARouterUtil.navigationToWithdrawActivity(treasureUserInfo, false);
                    }
                }
                break;
        }
    }

    /**
     * Shared by onActivityCreated and onRetry: puts the empty view into its loading state before
     * asking the presenter to reload.
     */
    private void load() {
        vb.emptyDataView.onStartLoad();
        presenter.reload();
    }

    /**
     * Ends the loading state, stores the snapshot and the unread count, saves the parent id and
     * invitation code to Sp, then redraws. The data argument must be non-null because its fields
     * are read directly.
     */
    public void onLoadSuccess(TreasureUserInfo data, int unreadMessageCount) {
        vb.emptyDataView.onLoadSuccess();
        treasureUserInfo = data;
        unreadMessageCountBean = unreadMessageCount;
        Sp.putCurrentUserParentId(data.parentId);
        Sp.putCurrentUserInvitationCode(data.appInvitationCode);
        refreshWithdrawAmountView();
    }

    /**
     * Shows the failed state on the empty view and the message as a long toast; the view's retry
     * leads back through onRetry to load.
     */
    public void onLoadFaield(String errorMsg) {
        vb.emptyDataView.onLoadFailed();
        T.showLong(errorMsg);
    }

    /**
     * Redraws the panel from the shared fields. It shows the cursor under the active tab, sets the
     * total from experienceAmount on tab 0 or withdrawableAmount on tab 1, formats it into the
     * fl_n_rmb string, and updates the badge. Any index other than 0 or 1 throws, but only while a
     * snapshot is present.
     */
    private void refreshWithdrawAmountView() {
        vb.cursorExperience.setVisibility(currentProfitIndex == 0 ? View.VISIBLE : View.GONE);
        vb.cursorTreasure.setVisibility(currentProfitIndex == 1 ? View.VISIBLE : View.GONE);

        if (treasureUserInfo != null) {
            if (currentProfitIndex == 0) {
                vb.tvTotalEarnings.setText(getString(R.string.fl_n_rmb, NumberUtil.formatMoney(treasureUserInfo.experienceAmount)));
            } else if (currentProfitIndex == 1) {
                vb.tvTotalEarnings.setText(getString(R.string.fl_n_rmb, NumberUtil.formatMoney(treasureUserInfo.withdrawableAmount)));
            } else {
                throw new IllegalStateException();
            }
        }

        // Any non-zero count is shown as its decimal text.
        if (unreadMessageCountBean != 0) {
            vb.tvUnreadMessageCount.setText(String.valueOf(unreadMessageCountBean));
            vb.tvUnreadMessageCount.setVisibility(View.VISIBLE);
        } else {
            vb.tvUnreadMessageCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetry() {
        load();
    }

    /**
     * Shows the host activity's loading indicator and asks for the latest version; both callbacks
     * dismiss the indicator first, and the callback is given this fragment's lifecycle.
     */
    private void checkUpdate() {
        showBaseActivityLoading();
        OtherApi.checkUpdate(new BaseResponseCallback<BaseResult<VersionInfoBean>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<VersionInfoBean> result) {
                dismissBaseActivityLoading();
                // Compares the installed version with the server's versionName. Only a newer
                // server version opens the update dialog with its download url; otherwise a long
                // toast is shown.
                if (AppUtil.isNewVersionBigger(getContext(), result.data.versionName)) {
                    showUpdateDialog(result.data.url);
                } else {
                    T.showLong(R.string.commom_the_newest_version);
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissBaseActivityLoading();
                T.showLong(msg);
            }
        });
    }

    /**
     * Asks the user to confirm; only the positive button starts a download from the given url,
     * saved as app.apk with the app logo as its small icon.
     */
    private void showUpdateDialog(String url) {
        DialogUtil.showConfirmDialog(getContext(), getString(R.string.commom_found_new_version), getString(R.string.commom_found_update), getString(R.string.commom_found_donot_care), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    DownloadManager.getInstance(getContext())
                            .setApkName("app.apk")
                            .setApkUrl(url)
                            .setSmallIcon(R.mipmap.logo)
                            .download();
                }
            }
        });
    }

    /**
     * One menu row: an icon and a label resource, where the label id also selects the row's click
     * action.
     */
    public static class MyData {

        @DrawableRes
        public int imgRes;
        @StringRes
        public int textRes;

        public MyData(int imgRes, int textRes) {
            this.imgRes = imgRes;
            this.textRes = textRes;
        }
    }

    /**
     * It is an inner class rather than a static one, because its clicks call the fragment's
     * checkUpdate, getString and requireContext.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemMeBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMeBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivIcon.setImageResource(item.imgRes);
            vb.tvName.setText(item.textRes);

            // Hides the divider under the last row only.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.containerOfItem) {
                // The label is resolved from the clicked view's context, and only the help-center
                // case uses it.
                String title = v.getContext().getString(item.textRes);

                switch (item.textRes) {
                    case R.string.find_install_guide:
                        ARouterUtil.navigationToWebViewActivityWithDataType("app_install_guide", getString(R.string.find_install_guide));
                        break;
                    case R.string.find_help_center:
                        ARouterUtil.navigationToWebViewActivityWithDataType("app_help_center", title);
                        break;
                    case R.string.find_about_tab:
                        ARouterUtil.navigationToAboutUsActivity();
                        break;
                    case R.string.find_optiton_back:
                        ARouterUtil.navigationToFeedbackActivity();
                        break;
                    case R.string.find_check_update:
                        checkUpdate();
                        break;
                    case R.string.find_ele_card:
                        ARouterUtil.navigationToInsuranceCardListActivity();
                        break;
                    case R.string.find_offline_store:
                        ARouterUtil.navigationToOfflineStoreListActivity();
                        break;
                    case R.string.find_custom_server:
                        ARouterUtil.navigationToContactCustomerServiceActivity();
                        break;
                    case R.string.find_about_join_us:
                        // The dialog reports whether the agent type was chosen, and that choice is
                        // passed on to merchant registration.
                        new ChoiceMerchantTypeDialog(requireContext(), new ChoiceMerchantTypeDialog.OnMerchantTypeSelectedListener() {
                            @Override
                            public void onSelected(boolean isAgent) {
                                ARouterUtil.navigationToMerchantRegisterActivity(isAgent);
                            }
                        }).show();
                        break;
                }
            }
        }
    }

    /**
     * Serves rows from the list it is given with a single view type, so every row is a
     * MyViewHolder.
     */
    public class MyAdapter extends BaseRecyclerViewAdapter<MyData> {

        public MyAdapter(@NonNull List<MyData> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }
}
