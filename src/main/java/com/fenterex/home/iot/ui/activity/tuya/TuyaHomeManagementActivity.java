/*
 * Lists the user's Tuya homes by name, with a button that opens the create-home screen; tapping a
 * row opens TuyaHomeDetailActivity for that home id. The list is a copy of TuyaSdkUtil.homes taken
 * in onCreate and refilled on TuyaHomeListChangedEvent. Events from the detail screen keep it
 * current. An update only triggers a redraw, relying on the shared HomeBean objects having been
 * renamed there. A delete or quit removes the entry by home id.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityTuyaHomeManagementBinding;
import com.fenterex.home.iot.databinding.ItemHomeManagementBinding;
import com.fenterex.home.iot.event.tuya.DeleteOrQuitHomeEvent;
import com.fenterex.home.iot.event.tuya.TuyaHomeListChangedEvent;
import com.fenterex.home.iot.event.tuya.UpdateTuyaHomeEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

@Route(path = "/home/TuyaHomeManagementActivity")
public class TuyaHomeManagementActivity extends VBBaseActivity<ActivityTuyaHomeManagementBinding> implements View.OnClickListener {
    /**
     * Holds the same HomeBean objects as TuyaSdkUtil.homes, since addAll copies references, so
     * changes made to those entries show after a redraw.
     */
    public final List<HomeBean> data = new ArrayList<>();
    public MyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.data.addAll(TuyaSdkUtil.homes);

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter = new MyAdapter(data));
        vb.btnCreateHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCreateHome:{
                ARouterUtil.navigationToCreateTuyaHomeActivity();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaHomeListChangedEvent(TuyaHomeListChangedEvent event){
        // Cleared before refilling so that entries are not duplicated.
        this.data.clear();
        this.data.addAll(TuyaSdkUtil.homes);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHomeEvent(UpdateTuyaHomeEvent event){
        // No data changes here; this relies on saveChanges having renamed the matching
        // TuyaSdkUtil.homes entry, which this list references.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteOrQuitHomeEvent(DeleteOrQuitHomeEvent event){
        int size = data.size();
        // Stops at the first match, so the cached size stays valid; the redraw below runs even if
        // no home matched.
        for(int i = 0; i < size; i++){
            if(data.get(i).getHomeId() == event.homeId){
                data.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Static, so it reads only its bound item: the row shows the home name and passes the home id
     * on tap.
     */
    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<HomeBean, ItemHomeManagementBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemHomeManagementBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvName.setText(item.getName());
        }

        @Override
        public void onClick(View v) {
            if(R.id.containerOfItem == v.getId()){
                ARouterUtil.navigationToTuyaHomeDetailActivity(item.getHomeId());
            }
        }
    }

    public static class MyAdapter extends BaseRecyclerViewAdapter<HomeBean> {

        public MyAdapter(@NonNull List<HomeBean> items) {
            super(items);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<HomeBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }
}
