/*
 * Drops down a full-width list of homes, ticks the one TuyaSdkUtil reports as current, and hands
 * the tapped home to the subclass through onItemClickListener before closing. The constructor
 * stores the list and wires a RecyclerView whose MyAdapter creates a MyViewHolder for each row.
 * Each holder fills in its tick, name and status text. A separate home-management button routes
 * through ARouterUtil and also closes the popup. Subclasses must implement onItemClickListener to
 * act on the choice.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ItemHomeFragmentHomeBinding;
import com.fenterex.home.iot.databinding.PopupWindowDropdownHomeSelectBinding;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

//下拉家选择框
public abstract class DropdownHomeSelectPopupWindow extends VBBasePopupWindow<PopupWindowDropdownHomeSelectBinding>
        implements View.OnClickListener {

    /**
     * The same list reference is passed to MyAdapter in init.
     */
    public final List<HomeBean> data;

    public DropdownHomeSelectPopupWindow(Activity activity, List<HomeBean> data) {
        super(activity, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        this.data = data;
        // Must run after data is assigned, since the adapter is built from it.
        init();
    }

    private void init() {
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContentView().getContext()));
        vb.recyclerView.setAdapter(new MyAdapter(data));

        vb.btnHomeManagement.setOnClickListener(this);
    }

    /**
     * Called from a row tap with that row's context and home. The popup dismisses itself right
     * after, so implementations do not need to.
     */
    public abstract void onItemClickListener(Context context, HomeBean home);

    @Override
    public void onClick(View v) {
        // Only btnHomeManagement is registered with this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.btnHomeManagement:
                ARouterUtil.navigationToTuyaHomeManagementActivity();
                dismiss();
                break;
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<HomeBean, ItemHomeFragmentHomeBinding>
            implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemHomeFragmentHomeBinding.class);

            itemView.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Only the matching home shows the tick, others stay INVISIBLE so rows keep their
            // alignment.
            vb.ivChecked.setVisibility(TuyaSdkUtil.getCurrentHome() != null && TuyaSdkUtil.getCurrentHome().getHomeId() == item.getHomeId() ?
                    View.VISIBLE : View.INVISIBLE);
            vb.tvText.setText(item.getName());

            // Status 1 shows the waiting text and 3 the rejected text. Every other value clears
            // the label, so a recycled row does not keep an earlier status.
            switch (item.getHomeStatus()) {
                case 1:
                    vb.tvHomeStatus.setText(R.string.hm_member_status_waiting);
                    break;
                case 3:
                    vb.tvHomeStatus.setText(R.string.hm_member_status_rejected);
                    break;
                default:
                    vb.tvHomeStatus.setText("");
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // The callback receives the home before the popup closes.
            onItemClickListener(getContext(), item);
            dismiss();
        }

    }

    /**
     * Builds a MyViewHolder for every row whatever the viewType.
     */
    public class MyAdapter extends BaseRecyclerViewAdapter<HomeBean> {

        public MyAdapter(@NonNull List<HomeBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<HomeBean> onCreateItemViewHolder(
                @NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }

    }
}
