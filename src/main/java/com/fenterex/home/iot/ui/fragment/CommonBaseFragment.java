/*
 * A fragment base class that adds opt-in EventBus registration tied to the fragment lifecycle, and
 * safe access to the host activity. Subclasses override registerEventBus to return true. The
 * fragment then registers once its activity is created and unregisters in onDestroy. The activity
 * helpers return null, or do nothing, when the host is missing or is not the expected activity
 * type.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.util.EventBusUtil;

import org.hg.lib.fragment.HGBaseFragment;

public abstract class CommonBaseFragment extends HGBaseFragment {

    public boolean registerEventBus() {
        // Defaults to no EventBus registration, and the same value is read both when registering
        // and when unregistering.
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The isRegistered check prevents registering twice if onActivityCreated runs again for
        // the same instance.
        if (registerEventBus() && !EventBusUtil.isRegistered(this)) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens before super.onDestroy, so the fragment stops receiving events
        // before base teardown.
        if (registerEventBus() && EventBusUtil.isRegistered(this)) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }

    @Nullable
    public CommonBaseActivity getBaseActivity(){
        FragmentActivity activity = getActivity();
        // Returns null while the fragment is detached, when getActivity is null, or when the host
        // is another activity type. Callers must handle null.
        if (activity instanceof CommonBaseActivity) {
            return (CommonBaseActivity) activity;
        }
        return null;
    }

    public void showBaseActivityLoading(){
        CommonBaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
    }

    public void dismissBaseActivityLoading(){
        CommonBaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }

    @Nullable
    public Lifecycle getActivityLifecycle(){
        FragmentActivity activity = getActivity();
        // Returns null for hosts that are not an AppCompatActivity, and callers receive that null
        // as is.
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getLifecycle();
        }
        return null;
    }

    public abstract View getRootView();

    public abstract void initViews(@Nullable Bundle savedInstanceState);
}
