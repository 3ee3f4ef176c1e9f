/*
 * Shows a three-tab message center for report, family and notification messages, each tab backed
 * by a TuyaMessageListFragment in a ViewPager. Unread flags passed in through the route decide
 * which of three dot views are visible. When a fragment's list load is announced on the event bus,
 * the matching flag is cleared and its dot hidden. Tapping a tab container moves the pager, and
 * every page change restyles all three tabs. On finish, any flag still set triggers a new
 * unread-message query.
 */
package com.fenterex.home.iot.ui.activity.tuya;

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
import com.fenterex.home.iot.databinding.ActivityTuyaMessageCenterBinding;
import com.fenterex.home.iot.event.tuya.GetTuyaMessageListEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.fragment.TuyaMessageListFragment;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.SimpleFragmentPagerAdapter;
import org.hg.lib.view.HGColoredImageView;
import org.hg.lib.view.HGRoundRectBgConstraintLayout;

@Route(path = "/user/TuyaMessageCenterActivity")
public class TuyaMessageCenterActivity extends VBBaseActivity<ActivityTuyaMessageCenterBinding>
        implements View.OnClickListener {
    @Autowired
    public MessageHasNew messageHasNew;//通过路由跳转过来的

    /**
     * The three arrays and the fragment list share one index order: 0 report, 1 family, 2 notify.
     * onClick and refreshViews both rely on position i meaning the same tab everywhere.
     */
    public HGRoundRectBgConstraintLayout[] container_of_message_types = new HGRoundRectBgConstraintLayout[3];
    public HGColoredImageView[] iv_message_types = new HGColoredImageView[3];
    public TextView[] tv_message_types = new TextView[3];
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        // The fallback comes after injection, so a routed value is kept. A missing or unparsed
        // extra still leaves a usable object, which lets the dot setup below call its getters
        // without a null check.
        if (messageHasNew == null) {
            messageHasNew = new MessageHasNew();
        }

        //初始化
        container_of_message_types[0] = vb.containerOfMessageReport;
        container_of_message_types[1] = vb.containerOfMessageFamily;
        container_of_message_types[2] = vb.containerOfMessageNotify;

        iv_message_types[0] = vb.ivMessageReport;
        iv_message_types[1] = vb.ivMessageFamily;
        iv_message_types[2] = vb.ivMessageNotify;

        tv_message_types[0] = vb.tvMessageReport;
        tv_message_types[1] = vb.tvMessageFamily;
        tv_message_types[2] = vb.tvMessageNotify;

        //设置点击监听
        for (HGRoundRectBgConstraintLayout container : container_of_message_types) {
            container.setOnClickListener(this);
        }

        //设置未读消息标志
        vb.dot1.setVisibility(messageHasNew.isAlarm() ? View.VISIBLE : View.GONE);
        vb.dot2.setVisibility(messageHasNew.isFamily() ? View.VISIBLE : View.GONE);
        vb.dot3.setVisibility(messageHasNew.isNotification() ? View.VISIBLE : View.GONE);

        //构造适配器所需数据
        titles.add(getString(R.string.mm_msg_type_report));
        titles.add(getString(R.string.mm_msg_type_family));
        titles.add(getString(R.string.mm_msg_type_notify));
        // Fragments are added in the same order as the tab arrays, so pager page i shows the list
        // for tab i.
        fragments.add(TuyaMessageListFragment.getInstance(MessageType.MSG_REPORT));
        fragments.add(TuyaMessageListFragment.getInstance(MessageType.MSG_FAMILY));
        fragments.add(TuyaMessageListFragment.getInstance(MessageType.MSG_NOTIFY));

        vb.viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        vb.viewPager.setSlidable(false);
        // Page changes, whether they come from onClick or elsewhere, restyle the tabs so the
        // highlighted one always follows the current page.
        vb.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshViews();
            }
        });

        setTitleRightText(R.string.mm_clear_messages);
        // Sets the initial styling: a new pager starts on page 0, so the report tab is highlighted
        // first.
        refreshViews();
    }

    /**
     * Clears the list on whichever page is showing. The cast holds because onCreate only adds
     * TuyaMessageListFragment instances to fragments.
     */
    @Override
    public void onClickTitleRight() {
        ((TuyaMessageListFragment) fragments.get(vb.viewPager.getCurrentItem())).clearMessages();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.containerOfMessageFamily:
            case R.id.containerOfMessageNotify:
            case R.id.containerOfMessageReport:
                // The clicked view is matched by identity against the containers to find its
                // index. For example, tapping containerOfMessageFamily matches i = 1 and opens the
                // family page.
                for (int i = 0; i < container_of_message_types.length; i++) {
                    if (v == container_of_message_types[i]) {
                        vb.viewPager.setCurrentItem(i);
                        break;
                    }
                }
                break;

            default:

                break;
        }
    }

    /**
     * Paints the current tab with a green fill, a darker green stroke and white icon and text.
     * Every other tab gets the inverse: white fill, pressed-white stroke, and green icon and text.
     */
    private void refreshViews() {
        int bgColor1 = ContextCompat.getColor(this, R.color.green_2e8b5e);
        int strokeColor1 = ContextCompat.getColor(this, R.color.green_darker_165a39);
        int bgColor2 = ContextCompat.getColor(this, R.color.white);
        int strokeColor2 = ContextCompat.getColor(this, R.color.white_pressed_color);

        int currentIndex = vb.viewPager.getCurrentItem();
        for (int i = 0; i < container_of_message_types.length; i++) {
            HGRoundRectBgConstraintLayout container = container_of_message_types[i];
            HGColoredImageView iv = iv_message_types[i];
            TextView tv = tv_message_types[i];

            boolean selected = currentIndex == i;
            if (selected) {
                container.setSolidColor(bgColor1, strokeColor1);
                iv.setImageColor(bgColor2);
                tv.setTextColor(bgColor2);
            } else {
                container.setSolidColor(bgColor2, strokeColor2);
                iv.setImageColor(bgColor1);
                tv.setTextColor(bgColor1);
            }
        }
    }

    /**
     * Runs on the main thread because it changes view visibility. Once a type's list is reported
     * loaded, its unread flag is cleared and its dot hidden, and this also decides what finish
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTuyaMessageListEvent(GetTuyaMessageListEvent event) {
        switch (event.messageType) {
            case MSG_FAMILY:
                if (messageHasNew != null) {
                    messageHasNew.setFamily(false);
                }
                vb.dot2.setVisibility(View.GONE);
                break;

            case MSG_REPORT:
                if (messageHasNew != null) {
                    messageHasNew.setAlarm(false);
                }
                vb.dot1.setVisibility(View.GONE);
                break;

            case MSG_NOTIFY:
                if (messageHasNew != null) {
                    messageHasNew.setNotification(false);
                }
                vb.dot3.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void finish() {
        // For example, after only the family tab was loaded, alarm or notification may still be
        // true, so the unread state is fetched again. If list events cleared all three flags, no
        // query is made.
        if (messageHasNew != null &&
                (messageHasNew.isAlarm() || messageHasNew.isFamily() || messageHasNew.isNotification())
        ) {
            TuyaSdkUtil.getMessageNew();
        }

        super.finish();
    }
}
