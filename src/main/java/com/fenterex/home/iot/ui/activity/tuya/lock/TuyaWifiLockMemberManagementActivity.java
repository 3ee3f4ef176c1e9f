/*
 * Lists the users of one Wi-Fi lock in two tabs, family members and others, and opens the add
 * screen. Loading happens in two steps: reload fetches the home's member list once and caches it,
 * then load fetches the lock users, drops user "0", gives family users the avatar of the matching
 * home member, and hands each group to its fragment. Add, delete and edit events all trigger
 * reload, so the tabs refresh after changes made on other screens. The empty-data view tracks each
 * load and its retry button runs reload again.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.StringResNavigator;
import com.fenterex.home.iot.databinding.ActivityTuyaWifiLockMemberManagementBinding;
import com.fenterex.home.iot.event.tuya.AddOrDeleteTuyaWifiLockUserEvent;
import com.fenterex.home.iot.event.tuya.EditTuyaWifiLockUserEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.fragment.TuyaWifiLockMemberListFragment;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.SimpleFragmentPagerAdapter;
import org.me.tuya_lib.TuyaMemberApi;
import org.me.tuya_lib.TuyaWifiLockApi;

@Route(path = "/device/controller/TuyaWifiLockMemberManagementActivity")
public class TuyaWifiLockMemberManagementActivity extends VBBaseActivity<ActivityTuyaWifiLockMemberManagementBinding> implements View.OnClickListener
{
    @Autowired
    public String devId;

    /**
     * Home members used only for avatar lookup; null until the first successful query, after which
     * reload reuses it and does not fetch it again.
     */
    public List<MemberBean> memberBeans;

    public TuyaWifiLockMemberListFragment familyMemberFragment;
    public TuyaWifiLockMemberListFragment notFamilyMemberFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        injectARouter();
        // Without a device id nothing can be loaded, so the screen closes.
        if (TextUtils.isEmpty(devId)) finish();
        else
        {
            vb.btnAddMember.setOnClickListener(this);

            List<Integer> titles = new ArrayList<>();
            titles.add(R.string.twlmm_family_member);
            titles.add(R.string.twlmm_not_family_member);
            // Tab titles are in the same order as the fragments below, so title index 0 selects
            // the family tab and index 1 the other tab.
            vb.magicIndicator.setNavigator(new StringResNavigator(this, titles, false, new BaseNavigator.OnTitleClickListener()
            {
                @Override
                public void onClick(int index)
                {
                    vb.pager.setCurrentItem(index);
                }
            }));
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(familyMemberFragment = new TuyaWifiLockMemberListFragment());
            fragments.add(notFamilyMemberFragment = new TuyaWifiLockMemberListFragment());
            // Index 0 is the family list and index 1 the non-family list, matching the titles.
            vb.pager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));

            vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener()
            {
                @Override
                public void onRetry()
                {
                    reload();
                }
            });

            // Links pager swipes to the indicator so the highlighted title follows the current
            // page.
            ViewPagerHelper.bind(vb.magicIndicator, vb.pager);

            reload();
        }
    }

    /**
     * Makes sure memberBeans is set before load runs, because load walks that list for every
     * family user.
     */
    private void reload()
    {
        showLoading();
        vb.emptyDataView.onStartLoad();

        if (memberBeans == null)
        {
            TuyaMemberApi.queryMemberList(TuyaSdkUtil.getCurrentHome().getHomeId(), getLifecycle(), new ITuyaGetMemberListCallback()
            {
                @Override
                public void onSuccess(List<MemberBean> result)
                {
                    memberBeans = result;
                    load();
                }

                @Override
                public void onError(String errorCode, String errorMessage)
                {
                    // memberBeans stays null here, so a retry queries the member list again before
                    // loading lock users.
                    com.fenterex.home.iot.util.T.showLong(errorMessage);
                    vb.emptyDataView.onLoadFailed();
                    dismissLoading();
                }
            });
        }
        else load();
    }

    private void load()
    {
        showLoading();
        vb.emptyDataView.onStartLoad();

        TuyaWifiLockApi.getLockUsers(devId, new ITuyaResultCallback<List<WifiLockUser>>()
        {
            @Override
            public void onSuccess(List<WifiLockUser> result)
            {
                List<WifiLockUser> familyLockUsers = new ArrayList<>();
                List<WifiLockUser> notFamilyLockUsers = new ArrayList<>();
                for (WifiLockUser lockUser : result)
                {
                    // Lock users whose userId is "0" are left out of both tabs.
                    if ("0".equals(lockUser.userId)) continue;
                    // Replaces a missing relations list with an empty one so the detail screen can
                    // call size() and bind it to its adapter.
                    if (lockUser.unlockRelations == null) lockUser.unlockRelations = new ArrayList<>();
                    // Only userType 1 counts as family; every other value goes to the non-family
                    // tab.
                    if (lockUser.userType == 1)
                    {
                        for (MemberBean memberBean : memberBeans)
                        {
                            // memberId is compared as text, so member 12345 matches userId
                            // "12345"; with no match the avatarUrl the user already had is kept.
                            if (String.valueOf(memberBean.getMemberId()).equals(lockUser.userId))
                            {
                                lockUser.avatarUrl = memberBean.getHeadPic();
                                break;
                            }
                        }
                        familyLockUsers.add(lockUser);
                    }
                    else notFamilyLockUsers.add(lockUser);
                }

                // Each load replaces both fragments' lists completely, so a deleted user
                // disappears on the next reload.
                familyMemberFragment.setData(devId, familyLockUsers);
                notFamilyMemberFragment.setData(devId, notFamilyLockUsers);

                vb.emptyDataView.onLoadSuccess();
                dismissLoading();
            }

            @Override
            public void onError(String errorCode, String errorMessage)
            {
                com.fenterex.home.iot.util.T.showLong(errorMessage);
                vb.emptyDataView.onLoadFailed();
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnAddMember:
                ARouterUtil.navigationToTuyaWifiLockAddMemberActivity(devId);
                break;
        }
    }

    /**
     * Posted after a user is deleted on the detail screen, and used for additions as well; the
     * member cache is kept, so only lock users are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddOrDeleteTuyaWifiLockUserEvent event)
    {
        reload();
    }

    /**
     * Reloads so edited names or unlock methods appear in the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditTuyaWifiLockUserEvent event)
    {
        reload();
    }
}
