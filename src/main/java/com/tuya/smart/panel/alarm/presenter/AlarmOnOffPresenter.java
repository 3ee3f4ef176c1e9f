/*
 * Backs the on/off option screen. initOption parses the selected index, setItemList supplies the
 * labels, and updateAlarmAdapter gives both to an AlarmOnOffAdapter. goBack returns the index as
 * EXTRA_ON_OFF with RESULT_OK and finishes the activity.
 */
package com.tuya.smart.panel.alarm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.panel.alarm.adapter.AlarmOnOffAdapter;
import com.tuya.smart.panel.alarm.adapter.AlarmOptionAdapter;
import com.tuyasmart.stencil.R;

import java.util.ArrayList;

public class AlarmOnOffPresenter extends AlarmOptionPresenter {
    public ArrayList<String> mItemList = new ArrayList<String>();
    /**
     * Selected label index. It is set only by initOption and returned by goBack, because
     * onItemClick does nothing here.
     */
    public int mOption;
    public AlarmOnOffAdapter mAdapter;
    /**
     * Result keys read by AddAlarmPresenter.onActivityResult.
     */
    public static final String EXTRA_ON_OFF = "extra_on_off";
    public static final String EXTRA_ON_LOCATION = "extra_on_location";
    public final Activity mActivity;

    public AlarmOnOffPresenter(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void goBack() {
        Intent data = new Intent();
        data.putExtra(EXTRA_ON_OFF, mOption);
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    public void setItemList(ArrayList<String> itemList){
        this.mItemList = itemList;
    };

    /**
     * setItemList should run first; otherwise the adapter receives the initial empty list.
     */
    public void updateAlarmAdapter(AlarmOnOffAdapter adapter){
        this.mAdapter = adapter;
        mAdapter.setOptionList(mItemList, mOption);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void updateAdapter(AlarmOptionAdapter adapter) {
        // do nothing
    }

    @Override
    public void initTitle(Toolbar toolbar) {
        toolbar.setTitle(R.string.device_on_off);
    }

    @Override
    public void initOption(String option) {
        // The option must be a decimal integer string, or parseInt throws NumberFormatException.
        mOption = Integer.parseInt(option);

    }

}
