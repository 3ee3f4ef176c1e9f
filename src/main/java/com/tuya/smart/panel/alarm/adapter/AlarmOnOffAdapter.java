/*
 * Lists text options in a ListView. Every row shows the same selection mark, or none does,
 * depending on the single option code the adapter holds.
 */
package com.tuya.smart.panel.alarm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tuya.smart.panel.R;

import java.util.ArrayList;

public class AlarmOnOffAdapter extends BaseAdapter {
    public final static String TAG = "AlarmOptionAdapter";

    public ArrayList<String> mNameList = new ArrayList<>();

    public final LayoutInflater mInflater;

    public int mOption;

    public ArrayList<String> getOptionList() {
        return mNameList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * getCount and getView.
     */
    public void setOptionList(ArrayList<String> optionList, int option) {
        this.mNameList = optionList;
        this.mOption = option;
    }


    public AlarmOnOffAdapter(Activity context, int option) {
        mInflater = LayoutInflater.from(context);
        this.mOption = option;
    }

    @Override
    public int getCount() {
        return mNameList.size();
    }

    @Override
    public String getItem(int position) {
        return mNameList.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is replaced, so nothing
        // set on an earlier row carries over.
        convertView = mInflater.inflate(R.layout.panel_list_choose_clock_day, parent, false);
        TextView tv_day_of_week = ((TextView) convertView.findViewById(R.id.tv_weekday));
        tv_day_of_week.setText(mNameList.get(position));
        View stateView = convertView.findViewById(R.id.iv_choose);
        // The tag holds the check-mark view, so code that has the row can reach it without another
        // findViewById.
        convertView.setTag(stateView);
        // option 49 shows the check mark
        stateView.setVisibility(mOption == 49 ? View.VISIBLE : View.GONE);
        // Only the last row hides its long divider. With 3 items, that is position 2.
        if (position == getCount() - 1) {
            convertView.findViewById(R.id.line_long).setVisibility(View.GONE);
        }
        return convertView;
    }
}
