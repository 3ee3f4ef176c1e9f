/*
 * Shows the user's questions and answers as two ViewPager pages with a custom pair of title
 * TextViews. Tapping a title switches pages. Both taps and swipes call refreshViewpagerTitleViews,
 * which highlights the title whose index equals the current page.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityMyQuestionsAnswersBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.fragment.MyAnswersListFragment;
import com.fenterex.home.iot.ui.fragment.MyQuestionsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.SimpleFragmentPagerAdapter;

@Route(path = "/mall/MyQuestionsAnswersActivity")
public class MyQuestionsAnswersActivity extends VBBaseActivity<ActivityMyQuestionsAnswersBinding>
        implements View.OnClickListener {
    /**
     * Index i must match pager page i (0 questions, 1 answers), because both the highlight and the
     * tap handling rely on that position.
     */
    public TextView[] tv_view_pager_titles = new TextView[2];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv_view_pager_titles[0] = vb.tvMyQuestions;
        tv_view_pager_titles[1] = vb.tvMyAnswers;

        for(TextView tv : tv_view_pager_titles) tv.setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyQuestionsListFragment());// 我的提问
        fragments.add(new MyAnswersListFragment());// 我的回答
        vb.viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        vb.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshViewpagerTitleViews();
            }
        });

        // Sets the first highlight, since the page listener only runs when the page later changes.
        refreshViewpagerTitleViews();
    }

    /**
     * The selected title gets white text on the green background, and every other title gets grey
     * text on white.
     */
    private void refreshViewpagerTitleViews() {
        int titleDef = ContextCompat.getColor(this, R.color.color_666666);
        int temp = vb.viewPager.getCurrentItem();
        for(int i = 0; i < tv_view_pager_titles.length; i++) {
            TextView tv = tv_view_pager_titles[i];
            if(i == temp) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.color.green_2e8b5e);
            } else {
                tv.setTextColor(titleDef);
                tv.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The id check limits this to the two titles. The loop then finds the tapped view's index
        // in the array to choose the page.
        if(v.getId() == R.id.tvMyQuestions || v.getId() == R.id.tvMyAnswers) {
            for(int i = 0; i < tv_view_pager_titles.length; i++) {
                if(v == tv_view_pager_titles[i]) {
                    vb.viewPager.setCurrentItem(i);
                    // Repaints directly as well as through the page listener, so the highlight
                    // matches the tapped index immediately.
                    refreshViewpagerTitleViews();
                    return;
                }
            }
        }
    }
}
