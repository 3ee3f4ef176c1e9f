/*
 * Shows the withdrawable treasure balance above a two-tab pager of personal and partner task
 * income. treasureUserInfo is injected from the Intent in onCreate, and if it is missing the
 * activity finishes before any view is set up. A WithdrawEvent replaces treasureUserInfo with the
 * event's afterBean and refreshes the total, so a later withdraw tap sends the updated info. The
 * withdraw button opens the withdraw page with the current treasureUserInfo and false.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.StringResNavigator;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.databinding.ActivityTreasureWithdrawAmountDetailBinding;
import com.fenterex.home.iot.event.WithdrawEvent;
import com.fenterex.home.iot.ui.fragment.MyPersonalTreasureIncomeFragment;
import com.fenterex.home.iot.ui.fragment.PartnerTaskIncomeFragment;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.SimpleFragmentPagerAdapter;
import org.hg.lib.util.NumberUtil;

@Route(path = "/mall/TreasureWithdrawAmountDetailActivity")
public class TreasureWithdrawAmountDetailActivity extends VBBaseActivity<ActivityTreasureWithdrawAmountDetailBinding>
        implements View.OnClickListener{
    @Autowired
    public TreasureUserInfo treasureUserInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // The return after finish() is needed because the rest of onCreate dereferences
        // treasureUserInfo.
        if(treasureUserInfo == null){
            finish();
            return;
        }

        vb.btnWithdraw.setOnClickListener(this);

        vb.tvTotalMoney.setText(NumberUtil.formatMoney(treasureUserInfo.withdrawableAmount));

        // Titles and fragments are matched by index: entry 0 is personal income and entry 1 is
        // partner task income, so a new tab must be added to both lists at the same position.
        List<Integer> titleResIds = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titleResIds.add(R.string.wd_my_personal_income);
        titleResIds.add(R.string.wd_partner_task_income);
        fragments.add(new MyPersonalTreasureIncomeFragment());
        fragments.add(new PartnerTaskIncomeFragment());

        vb.viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                fragments));
        // A title click moves the pager, and ViewPagerHelper.bind below keeps the indicator in
        // step when the pager is swiped.
        vb.magicIndicator.setNavigator(new StringResNavigator(this, titleResIds, true, new BaseNavigator.OnTitleClickListener() {
            @Override
            public void onClick(int index) {
                vb.viewPager.setCurrentItem(index);
            }
        }));
        ViewPagerHelper.bind(vb.magicIndicator, vb.viewPager);
    }

    /**
     * Main thread mode lets the handler update tvTotalMoney directly; the new balance is formatted
     * the same way as in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawEvent(WithdrawEvent event){
        //更新数据
        treasureUserInfo = event.afterBean;
        vb.tvTotalMoney.setText(NumberUtil.formatMoney(treasureUserInfo.withdrawableAmount));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btnWithdraw) {
            //提现
            ARouterUtil.navigationToWithdrawActivity(treasureUserInfo, false);
        }
    }
}
