/*
 * Renders Setting rows as either normal rows or bold divider rows, choosing the holder from each
 * row's SettingType value. Normal rows show an icon, a name, a value, and an arrow when clickable.
 * They draw their own thin bottom divider only when the next row is another normal row. Taps on
 * clickable rows report the whole Setting to OnItemClickListener.
 */
package com.fenterex.home.iot.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.databinding.ItemBoldDividerHorizontalBinding;
import com.fenterex.home.iot.databinding.ItemCommonSettingBinding;

import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

public class SettingsAdapter extends BaseRecyclerViewAdapter<Setting> {

    public final OnItemClickListener listener;

    public SettingsAdapter(@NonNull List<Setting> list, OnItemClickListener listener) {
        super(list);

        this.listener = listener;
    }

    @Override
    public int getViewType(int position) {
        return getItem(position).settingType.value;
    }

    @NonNull
    @Override
    public BaseRecyclerViewViewHolder<Setting> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Compared with if rather than switch because enum field values are not compile-time
        // constants.
        if (viewType == Setting.SettingType.NORMAL.value) {
            return new ViewHolder(parent);
        } else if (viewType == Setting.SettingType.BOLD_DIVIDER.value) {
            return new BoldDividerViewHolder(parent);
        }
        // Reached only for a view type that matches neither SettingType value.
        throw new IllegalStateException();
    }

    public interface OnItemClickListener {
        void onItemClick(Setting setting);
    }

    public static class BoldDividerViewHolder extends VBBaseRecyclerViewViewHolder<Setting, ItemBoldDividerHorizontalBinding> {

        public BoldDividerViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemBoldDividerHorizontalBinding.class);
        }

        @Override
        public void refreshViews() {

        }

    }

    public class ViewHolder extends VBBaseRecyclerViewViewHolder<Setting, ItemCommonSettingBinding> implements View.OnClickListener {

        public ViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemCommonSettingBinding.class);

            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // GONE rather than INVISIBLE, so a row without an icon leaves no empty space for it.
            if (item.settingIconResId == null) {
                vb.ivIcon.setVisibility(View.GONE);
            } else {
                vb.ivIcon.setVisibility(View.VISIBLE);
                vb.ivIcon.setImageResource(item.settingIconResId);
            }
            // settingNameResId is a string resource id, so this resolves to setText(int).
            vb.tvSettingName.setText(item.settingNameResId);
            vb.tvSettingValue.setText(item.settingValue);

            // Set on every bind because holders are recycled and setOnClickListener had made the
            // container clickable.
            vb.containerOfItem.setClickable(item.clickable);

            vb.ivSettingArrow.setVisibility(item.clickable ? View.VISIBLE : View.GONE);

            // For rows A, B, divider, C, row A shows its line, row B hides it above the bold
            // divider, and row C hides it as the last row.
            if (isLastItem()) {
                vb.divider.setVisibility(View.GONE);
            } else {
                // position + 1 is in range because the last row was handled above.
                Setting next = getItem(position + 1);
                if (next.settingType == Setting.SettingType.BOLD_DIVIDER) {
                    vb.divider.setVisibility(View.GONE);
                } else {
                    vb.divider.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }

    }

}
