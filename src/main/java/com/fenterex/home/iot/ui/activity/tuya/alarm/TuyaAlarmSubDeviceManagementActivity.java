/*
 * Management screen for the sub-devices of one device, identified by devId. It has two tabs,
 * detectors and remote controllers, and each tab is a TuyaAlarmSubDeviceListFragment for the same
 * devId filtered by its category. The tab strip and the pager stay in step both ways: tapping a
 * title moves the pager, and ViewPagerHelper.bind moves the indicator when the pager is swiped.
 * The title-bar add button opens the add-sub-device screen for the same devId.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.StringNavigator;
import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;
import com.fenterex.home.iot.databinding.ActivityTuyaAlarmSubDeviceManagementBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.fragment.TuyaAlarmSubDeviceListFragment;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.hg.lib.adapter.SimpleFragmentPagerAdapter;

/**
 * 涂鸦安防子设备管理
 */
@Route(path = "/device/controller/TuyaAlarmSubDeviceManagementActivity")
public class TuyaAlarmSubDeviceManagementActivity extends VBBaseActivity<ActivityTuyaAlarmSubDeviceManagementBinding> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // The fragments and the add button both need devId, so the screen closes before building
        // any of them when it is missing.
        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }

        setTitleRightText(R.string.common_add);
        // The title order must match the fragment order below, because a tapped title's index is
        // used directly as the pager page.
        List<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add(getString(R.string.tasdm_sub_device_type_detector));
        mTitleDataList.add(getString(R.string.tasdm_sub_device_type_remote_controller));
        vb.magicIndicator.setNavigator(new StringNavigator(this, mTitleDataList, false, new BaseNavigator.OnTitleClickListener() {
            @Override
            public void onClick(int index) {
                vb.pager.setCurrentItem(index);
            }
        }));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TuyaAlarmSubDeviceListFragment.getInstance(devId, TuyaAlarmSubDeviceBean.CATEGORY_DETECTOR));
        fragments.add(TuyaAlarmSubDeviceListFragment.getInstance(devId, TuyaAlarmSubDeviceBean.CATEGORY_REMOTE_CONTROLLER));
        vb.pager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        ViewPagerHelper.bind(vb.magicIndicator, vb.pager);
    }

    @Override
    public void onClickTitleRight() {
        ARouterUtil.navigationToTuyaAlarmAddSubDeviceActivity(devId);
    }

    @Autowired
    public String devId;
}
