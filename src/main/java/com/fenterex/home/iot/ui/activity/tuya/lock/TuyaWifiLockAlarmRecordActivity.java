/*
 * Shows a lock's records in a pager with two tab buttons and a cursor under the selected tab. The
 * device id from the intent is required, or the screen closes. The pager holds a list fragment
 * built for that device. Both tab clicks and page swipes end in refreshCursor, so the cursor
 * follows the pager's current item.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityTuyaWifiLockAlarmRecordBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.fragment.TuyaWifiLockAlarmRecordListFragment;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.SimpleFragmentPagerAdapter;

@Route(path = "/device/controller/TuyaWifiLockAlarmRecordActivity")
public class TuyaWifiLockAlarmRecordActivity extends VBBaseActivity<ActivityTuyaWifiLockAlarmRecordBinding> implements View.OnClickListener {
    @Autowired
    public String devId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }
        vb.btnAlarmRecord.setOnClickListener(this);
        vb.btnDoorbellRecord.setOnClickListener(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TuyaWifiLockAlarmRecordListFragment.getInstance(devId, false));
        fragments.add(TuyaWifiLockAlarmRecordListFragment.getInstance(devId, true));
        vb.pager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Swipes change the page without any button click, so the cursor is refreshed here as
        // well.
        vb.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshCursor();
            }
        });
        // Sets the cursor for the initial page, since no selection event arrives for it.
        refreshCursor();
    }

    /**
     * Index 0 shows the alarm cursor and any other index shows the doorbell cursor, so exactly one
     * of them is visible.
     */
    private void refreshCursor() {
        if (vb.pager.getCurrentItem() == 0) {
            vb.cursorAlarm.setVisibility(View.VISIBLE);
            vb.cursorDoorbell.setVisibility(View.GONE);
        } else {
            vb.cursorAlarm.setVisibility(View.GONE);
            vb.cursorDoorbell.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAlarmRecord:
                vb.pager.setCurrentItem(0);
                break;
            case R.id.btnDoorbellRecord:
                vb.pager.setCurrentItem(1);
                break;
        }
    }
}
