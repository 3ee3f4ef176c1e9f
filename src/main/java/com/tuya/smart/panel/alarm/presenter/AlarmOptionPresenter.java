/*
 * Base for option-screen presenters. It holds the host activity and declares the callbacks the
 * screen uses for title, starting option, adapter content, item clicks and returning a result.
 */
package com.tuya.smart.panel.alarm.presenter;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.alarm.adapter.AlarmOptionAdapter;

public abstract class AlarmOptionPresenter extends BasePresenter {
    public final Activity mActivity;

    public AlarmOptionPresenter(Activity activity) {
        mActivity = activity;
    }

    public abstract void goBack();
    public abstract void updateAdapter(AlarmOptionAdapter adapter);
    public abstract void onItemClick(View view, int position);
    public abstract void initTitle(Toolbar toolbar);
    public abstract void initOption(String option);
}
