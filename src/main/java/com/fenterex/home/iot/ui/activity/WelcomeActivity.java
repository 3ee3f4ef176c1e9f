/*
 * Runs the splash and onboarding entry screen. It either holds a splash for at least 1.5 seconds
 * and then routes to the main screen, or, on first launch, shows a three-page pager behind a
 * privacy-consent popup. The choice is made once, in onAttachedToWindow, guarded by first and
 * timed against onCreateStartTimeMillis recorded in onCreate. Both paths end in nextActivity,
 * which passes an optional "custom" intent extra on to the main screen and finishes this activity.
 * The first-launch flag is cleared only by a pager button, so a user who never taps one sees the
 * onboarding again on the next launch.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.OtherApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ShelfSwitch;
import com.fenterex.home.iot.databinding.ActivityWelcomeBinding;
import com.fenterex.home.iot.databinding.ItemWelcomePage12Binding;
import com.fenterex.home.iot.databinding.ItemWelcomePage3Binding;
import com.fenterex.home.iot.ui.dialog.AgreePrivacyPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.UmengTagAliasOperatorHelper;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.SimpleViewPagerAdapter;
import org.hg.lib.util.ExtraUtil;

@Route(path = "/app/WelcomeActivity")
public class WelcomeActivity extends VBBaseActivity<ActivityWelcomeBinding> {

    /**
     * 标记activity刚开始创建时的时刻
     */
    public long onCreateStartTimeMillis;
    /**
     * 标记onAttachedToWindow中的初始化逻辑是否还未执行过
     */
    public boolean first = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Recorded before super.onCreate so that time spent in the base class setup counts toward
        // the 1.5 second minimum splash time.
        onCreateStartTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        sharedContentParsePresenter = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent arriving while the splash is up skips any remaining wait and moves on at
        // once. During first-launch onboarding the consent popup and pager still decide.
        if (!Sp.getFirstLaunch()) {
            nextActivity();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onAttachedToWindow can run more than once over the activity's life; the flag limits the
        // splash timer, pager setup and server query to a single run.
        if (first) {
            first = false; // 标记欢迎页在当前activity上只显示一次
            if (Sp.getFirstLaunch()) {
                initViews();
            } else {
                // Keeps the splash on screen until 1500 ms after onCreate started. For example,
                // 400 ms elapsed gives a 1100 ms delay, while 2000 ms elapsed gives -500, which is
                // clamped to 0 so the post runs at once.
                long delay = 1500L - (System.currentTimeMillis() - onCreateStartTimeMillis);
                if (delay < 0) {
                    delay = 0;
                }
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //避免已经退出了当前的Activity，但是倒计时还没有走完还没有打开下级页面
                        if (!isDestroyed()) {
                            nextActivity();
                        }
                    }
                }, delay);
            }

            // 未登录时删除别名
            if (TextUtils.isEmpty(Sp.getAccessToken())) {
                UmengTagAliasOperatorHelper.getInstance(WelcomeActivity.this).deleteAlias();
                UmengTagAliasOperatorHelper.getInstance(WelcomeActivity.this).deleteTuyaAlias();
            }
            // 如果登录了，每次都查询Oppo寻宝上架是否开启
            if (!TextUtils.isEmpty(Sp.getAccessToken())) {
                // Runs on every launch while an access token is stored. On success the stored flag
                // is overwritten with the server value; on failure it keeps its old value because
                // onFailure does nothing.
                OtherApi.getOppoAppStoreResult(new BaseResponseCallback<BaseResult<ShelfSwitch>>(getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<ShelfSwitch> result) {
                        Sp.putIsOppoAppStoreSuccess(result.data.isOpenTreasure());
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
            }
        }
    }

    private void initViews() {
        List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // Pages 0 and 1 share one layout and page 2 uses another; see PageViewHolder.
        PageViewHolder holder1 = new PageViewHolder(inflater, vb.viewPager, 0);
        PageViewHolder holder2 = new PageViewHolder(inflater, vb.viewPager, 1);
        PageViewHolder holder3 = new PageViewHolder(inflater, vb.viewPager, 2);
        viewList.add(holder1.vb.getRoot());
        viewList.add(holder2.vb.getRoot());
        viewList.add(holder3.vb.getRoot());
        vb.viewPager.setAdapter(new SimpleViewPagerAdapter(viewList));
        vb.pagerDots.init(vb.viewPager);

        // Consent gates the onboarding: agreeing reveals the pager and dots, and declining
        // finishes the activity without clearing the first-launch flag.
        new AgreePrivacyPopupWindow(this, new AgreePrivacyPopupWindow.AgreeListener() {
            @Override
            public void onAgree(boolean agree) {
                if (agree) {
                    vb.viewPager.setVisibility(View.VISIBLE);
                    vb.pagerDots.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        }).show();


        // These run right after show(), so the pager stays hidden while the popup is up, until
        // onAgree(true) makes it visible.
        vb.viewPager.setVisibility(View.GONE);
        vb.pagerDots.setVisibility(View.GONE);
    }

    private void nextActivity() {
        Intent intent = getIntent();
        // "custom" defaults to null; both null and empty take the plain main-screen route, and any
        // other value is passed along.
        String custom = ExtraUtil.getStringExtra(intent, "custom", null);
        if (TextUtils.isEmpty(custom)) {
            ARouterUtil.navigationToMainActivity();
        } else {
            ARouterUtil.navigationToMainActivity(custom);
        }
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
    }

    /**
     * Builds one onboarding page. Indices other than 2 inflate the skip-button layout, with index
     * 1 swapping in a second image, and index 2 inflates the enter-button layout. Either button
     * leaves through the same onClick.
     */
    public class PageViewHolder implements View.OnClickListener {
        public final ViewBinding vb;

        public PageViewHolder(LayoutInflater inflater, ViewGroup parent, int pageIndex) {
            if (pageIndex != 2) {
                ItemWelcomePage12Binding b = ItemWelcomePage12Binding.inflate(inflater, parent, false);
                vb = b;
                if (pageIndex == 1) {
                    b.ivImage.setImageResource(R.mipmap.ic_welcome_2);
                }
                b.btnSkip.setOnClickListener(this);
            } else {
                ItemWelcomePage3Binding b = ItemWelcomePage3Binding.inflate(inflater, parent, false);
                vb = b;
                b.btnEnter.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Cleared before navigating so the next cold start takes the timed splash path instead
            // of the pager.
            Sp.putFirstLaunch(false);
            nextActivity();
        }
    }
}
