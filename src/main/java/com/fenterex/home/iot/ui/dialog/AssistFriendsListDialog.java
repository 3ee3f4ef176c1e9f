/*
 * Shows a dialog listing assist records, one row per record with the friend's phone number and the
 * referral amount formatted as money. The caller supplies the list, and onCreate hands it to a
 * single-view-type adapter.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.ExperienceBean;
import com.fenterex.home.iot.databinding.DialogAssistFriendsListBinding;
import com.fenterex.home.iot.databinding.ItemAssistFriendBinding;

import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.dialog.VBBaseDialog;
import org.hg.lib.util.NumberUtil;

public class AssistFriendsListDialog extends VBBaseDialog<DialogAssistFriendsListBinding> {
    /**
     * Stores the caller's list reference as given and binds it in onCreate.
     */
    public final List<ExperienceBean.AssistBean> data;

    public AssistFriendsListDialog(@NonNull Context context, List<ExperienceBean.AssistBean> data) {
        super(context, R.style.AppTheme_DialogTransparentStyle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created over the same list each time onCreate runs.
        vb.recyclerView.setAdapter(new MyAdapter(data));
    }

    public static class MyAdapter extends BaseRecyclerViewAdapter<ExperienceBean.AssistBean> {
        public MyAdapter(@NonNull List<ExperienceBean.AssistBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<ExperienceBean.AssistBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All rows use one layout, so viewType is ignored.
            return new MyViewHolder(parent);
        }
    }

    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<ExperienceBean.AssistBean, ItemAssistFriendBinding> {
        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemAssistFriendBinding.class);
        }

        @Override
        public void refreshViews() {
            vb.tvFriendName.setText(item.mobilePhone);
            // The amount is formatted by NumberUtil.formatMoney before display.
            vb.tvAssistMoney.setText(NumberUtil.formatMoney(item.referralAmount));
        }
    }
}
