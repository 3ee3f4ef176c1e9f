/*
 * Shows a two-tab pager of ExperienceOrderListFragment pages, created with arguments 0 and 1, with
 * two text views acting as the tab headers. A TreasureUserInfo injected by ARouter must be
 * present, or the screen closes before any view is wired. Tapping a header moves the pager. Both
 * header taps and page swipes end in refreshViewpagerTitleViews, which recolors the headers to
 * match the pager's current item.
 */
package com.fenterex.home.iot.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.databinding.ActivityExperienceWithdrawAmountDetailBinding;
import com.fenterex.home.iot.ui.fragment.ExperienceOrderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.SimpleFragmentPagerAdapter;

/**
 * 每一笔可体验金额详情
 */
@Route(path = "/mall/ExperienceWithdrawAmountDetailActivity")
public class ExperienceWithdrawAmountDetailActivity extends VBBaseActivity<ActivityExperienceWithdrawAmountDetailBinding> implements View.OnClickListener {

    /**
     * Filled by injectARouter(), which parses the intent's "treasureUserInfo" string extra through
     * ARouter's SerializationService. It stays null if that service is absent.
     */
    @Autowired
    public TreasureUserInfo treasureUserInfo;

    /**
     * Entry i must be the header for pager page i, because onClick and refreshViewpagerTitleViews
     * both map between headers and pages by array index.
     */
    public TextView[] tv_view_pager_titles = new TextView[2];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before the null check. Without it the field is still null and
        // the activity would always finish.
        injectARouter();
        if (treasureUserInfo == null) {
            finish();
            return;
        }

        tv_view_pager_titles[0] = vb.tvActivated;
        tv_view_pager_titles[1] = vb.tvUnactivated;

        for (TextView tv : tv_view_pager_titles) {
            tv.setOnClickListener(this);
        }


        List<Fragment> fragmentList = new ArrayList<>();
        // Same order as the title array: page 0 belongs to tvActivated and page 1 to
        // tvUnactivated.
        fragmentList.add(ExperienceOrderListFragment.getInstance(0));
        fragmentList.add(ExperienceOrderListFragment.getInstance(1));
        vb.viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        vb.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshViewpagerTitleViews();
            }
        });
        // Colors the headers for the starting page, because onPageSelected does not fire for the
        // page shown first.
        refreshViewpagerTitleViews();
    }

    /**
     * The selected header gets white text on green and every other header gets grey text on white.
     * For example, with current item 1, tvUnactivated turns green and tvActivated turns white.
     */
    private void refreshViewpagerTitleViews() {
        int normalColor = ContextCompat.getColor(this, R.color.color_666666);

        int currentItem = vb.viewPager.getCurrentItem();
        for (int i = 0; i < tv_view_pager_titles.length; i++) {
            TextView tv = tv_view_pager_titles[i];
            if (i == currentItem) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.color.green_2e8b5e);
            } else {
                tv.setTextColor(normalColor);
                tv.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Finds the tapped header's index by identity in the title array. setCurrentItem fires
        // onPageSelected only when the page actually changes, so the direct refresh also covers a
        // tap on the tab already shown.
        if (vid == R.id.tvActivated || vid == R.id.tvUnactivated) {
            for (int i = 0; i < tv_view_pager_titles.length; i++) {
                if (v == tv_view_pager_titles[i]) {
                    vb.viewPager.setCurrentItem(i);
                    refreshViewpagerTitleViews();
                    break;
                }
            }
        }
    }

}
