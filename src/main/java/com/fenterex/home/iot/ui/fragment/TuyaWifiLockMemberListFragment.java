/*
 * Lists a lock's members, which a host passes in through setData; the fragment loads nothing
 * itself. The fragment and its adapter share one list, which setData replaces in place before
 * notifying the adapter. A tap on a row opens that member's detail screen for the stored device
 * id.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.fenterex.home.iot.databinding.ItemTuyaWifiLockFamilyMemberBinding;
import com.fenterex.home.iot.databinding.LayoutRecyclerViewBinding;
import com.fenterex.home.iot.util.ARouterUtil;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

public class TuyaWifiLockMemberListFragment extends VBBaseFragment<LayoutRecyclerViewBinding> {

    public String devId;
    /**
     * Final and handed to the adapter in initViews, so refilling it in place is enough for the
     * adapter to see new data.
     */
    public final List<WifiLockUser> data = new ArrayList<>();
    public MyAdapter adapter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vb.recyclerView.setAdapter(adapter = new MyAdapter(data));
    }

    /**
     * Safe to call before initViews. The list is filled now, and the adapter made later is built
     * over it. When the view already exists, the adapter is refreshed at once.
     */
    public void setData(String devId, List<WifiLockUser> data) {
        this.devId = devId;
        // Clearing first means duplicate entries pile up only if the caller's own list holds them.
        this.data.clear();
        this.data.addAll(data);
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<WifiLockUser> {
        public MyAdapter(@NonNull List<WifiLockUser> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<WifiLockUser> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FamilyMemberVH(parent);
        }
    }

    /**
     * Inner class, so onClick can read the fragment's current devId.
     */
    public class FamilyMemberVH extends VBBaseRecyclerViewViewHolder<WifiLockUser, ItemTuyaWifiLockFamilyMemberBinding> implements View.OnClickListener {
        public FamilyMemberVH(ViewGroup parent) {
            super(parent, ItemTuyaWifiLockFamilyMemberBinding.class);
            // The listener is set once per holder; onClick uses whichever item is bound at the
            // time of the tap.
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            TuyaWifiLockBean.loadUserAvatar(vb.ivHead, item.avatarUrl);
            vb.tvName.setText(item.userName);
            vb.tvAccount.setText(item.contact);
            // Checked after setText, so an empty contact hides the account line.
            vb.tvAccount.setVisibility(0 == vb.tvAccount.length() ? View.GONE : View.VISIBLE);
            // The "associated" marker shows only for members with no unlock relations.
            vb.tvAssociated.setVisibility(0 == item.unlockRelations.size() ? View.VISIBLE : View.GONE);
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            ARouterUtil.navigationToTuyaWifiLockMemberDetailActivity(devId, item);
        }
    }
}
