/*
 * Builds the order-list screen as five swipeable tabs: All, delivering, installed, after-sale and
 * uncommented. All tabs but one are MyOrderListFragment pages keyed by a status code. The
 * after-sale tab is a MyWorkOrderFragment. The routed orderStatus extra picks which tab opens
 * first, and a MagicIndicator title strip stays bound to the ViewPager for taps and swipes.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.StringResNavigator;
import com.fenterex.home.iot.databinding.ActivityMyOrderListBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.fragment.MyOrderListFragment;
import com.fenterex.home.iot.ui.fragment.MyWorkOrderFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.hg.lib.adapter.SimpleFragmentPagerAdapter;

/**
 * 我的订单列表
 */
@Route(path = "/mall/MyOrderListActivity")
public class MyOrderListActivity extends VBBaseActivity<ActivityMyOrderListBinding> {
    /**
     * Status code of the tab to open first. It stays 0 unless filled from the launching Intent.
     */
    @Autowired
    public int orderStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the tab loop, which compares each status with orderStatus.
        injectARouter();

        List<Integer> pageTitles = new ArrayList<>();
        List<Integer> orderStatusList = new ArrayList<>();

        // Tab order follows this list. -2 sits at index 3, so the after-sale tab comes before the
        // uncommented one.
        orderStatusList.add(-1);// 状态码
        orderStatusList.add(0);
        orderStatusList.add(1);
        orderStatusList.add(-2);
        orderStatusList.add(2);

        int defItem = 0;
        List<Fragment> fragments = new ArrayList<>();
        for(int i = 0; i < orderStatusList.size(); i++) {
            int tempStatus = orderStatusList.get(i);
            // defItem is the index of the tab whose code equals orderStatus, and it stays 0 (All)
            // if none match. For example, orderStatus -2 gives 3 and 0 gives 1.
            if(tempStatus == orderStatus) defItem = i;

            switch(tempStatus) {
                case -1: {
                    pageTitles.add(R.string.mo_status_all);
                    fragments.add(MyOrderListFragment.getInstance(tempStatus));
                } break;
                case 0: {
                    pageTitles.add(R.string.mo_status_delivering);
                    fragments.add(MyOrderListFragment.getInstance(tempStatus));
                } break;
                case 1: {
                    pageTitles.add(R.string.mo_status_installed);
                    fragments.add(MyOrderListFragment.getInstance(tempStatus));
                } break;
                case 2: {
                    pageTitles.add(R.string.mo_status_uncomment);
                    fragments.add(MyOrderListFragment.getInstance(tempStatus));
                } break;
                case -2: {
                    pageTitles.add(R.string.mo_status_after_sale);
                    fragments.add(MyWorkOrderFragment.getInstance());
                } break;
                // Any code added to the list without a matching case fails here while the screen
                // is created.
                default: throw new IllegalStateException("tempStatus=" + tempStatus);
            }
        }

        vb.viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Title indices match fragment indices because both lists are filled in the same loop.
        vb.magicIndicator.setNavigator(new StringResNavigator(this, pageTitles, true, new BaseNavigator.OnTitleClickListener() {
            @Override
            public void onClick(int index) {
                vb.viewPager.setCurrentItem(index);
            }
        }));
        ViewPagerHelper.bind(vb.magicIndicator, vb.viewPager);

        // Jumps straight to the chosen tab without animation. Index 0 is skipped because the pager
        // already starts there.
        if(defItem != 0) vb.viewPager.setCurrentItem(defItem, false);
    }
}
