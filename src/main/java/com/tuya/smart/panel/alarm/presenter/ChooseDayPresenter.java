/*
 * Lets the user pick which weekdays an alarm repeats on. The choice is a seven-character string of
 * '0' and '1', where position i matches the label sWeekDay[i], Sunday first. Each item click flips
 * one character, and goBack returns the string as the activity result under EXTRA_CHOOSE_DAY.
 * initOption must run before clicks or updateAdapter, because mOption starts null.
 */
package com.tuya.smart.panel.alarm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.panel.R;
import com.tuya.smart.panel.alarm.adapter.AlarmOptionAdapter;

import java.util.ArrayList;

public class ChooseDayPresenter extends AlarmOptionPresenter {

    public final static String EXTRA_CHOOSE_DAY = "extra_choose_day";

    public String mOption;

    public Activity mActivity;

    /**
     * Sunday comes first, so index 0 of the option string is Sunday.
     */
    public static final int[] sWeekDay = new int[]{
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday
    };

    public ArrayList<Integer> mOptionItem;

    public static final String TAG = "ChooseDayPresenter";

    public ChooseDayPresenter(Activity activity) {
        super(activity);
        mActivity = activity;
        initData();
    }

    private void initData() {
        mOptionItem = new ArrayList<>();
        for (int i = 0 ; i < 7 ; i++) {
            mOptionItem.add(sWeekDay[i]);
        }
    }

    @Override
    public void initOption(String option) {
        mOption = option;
    }

    @Override
    public void onItemClick(View parent, int position) {
        // The clicked row's tag holds the view that marks selection; it is hidden when the day is
        // being cleared and shown when it is being selected.
        View childAt = (View) parent.getTag();
        char c = mOption.charAt(position);
        childAt.setVisibility(c == '1' ? View.GONE : View.VISIBLE);
        String first = mOption.substring(0, position);
        // Positions 0 to 6 always pass the check; position 6 gives substring(7, 7), which is "".
        // Example: "0100000" at position 1 becomes "0" + '0' + "00000" = "0000000". Characters
        // past index 6 are dropped.
        String last = (position < 7) ? mOption.substring(position + 1, 7) : "";
        char dist = c == '1' ? '0' : '1';
        mOption = first + dist + last;
    }

    @Override
    public void goBack() {
        L.d(TAG,"option");
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHOOSE_DAY, mOption);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    @Override
    public void updateAdapter(AlarmOptionAdapter adapter) {
        // The adapter gets the seven label ids together with the current flag string.
        adapter.setOptionList(mOptionItem, mOption);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initTitle(Toolbar toolbar) {
        toolbar.setTitle(R.string.repeat);
    }
}
