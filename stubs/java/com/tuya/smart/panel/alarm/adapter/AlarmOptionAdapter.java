// Stand-in for the Tuya panel's AlarmOptionAdapter: the week days of a timer, each marked when chosen.
package com.tuya.smart.panel.alarm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tuya.smart.panel.R;

import java.util.ArrayList;

public class AlarmOptionAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /** Names of the days as string resources, from Sunday. */
    private ArrayList<Integer> days = new ArrayList<>();
    /** Seven 0/1 flags from Sunday. */
    private String option = "0000000";

    public AlarmOptionAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOptionList(ArrayList<Integer> days, String option) {
        this.days = days;
        this.option = option;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Integer getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The row's tag is its check mark, which ChooseDayPresenter turns on and off. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.panel_list_choose_clock_day, parent, false);
        ((TextView) v.findViewById(R.id.tv_weekday)).setText(days.get(position));
        View check = v.findViewById(R.id.iv_choose);
        v.setTag(check);
        check.setVisibility(option.charAt(position) == '1' ? View.VISIBLE : View.GONE);
        return v;
    }
}
