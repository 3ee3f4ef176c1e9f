/*
 * A full-width popup with a title and a non-cyclic wheel of strings, plus cancel and confirm
 * buttons. The wheel's selection listener and an optional initial index fill selectedIndex and
 * selectedItem. Confirm passes those two values to the OnItemConfirmListener and closes the popup,
 * while cancel only closes it.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.PopupWindowPickerBinding;

import java.util.List;

/**
 * 选择器PopupWindow
 */
public class PickerPopupWindow extends VBBasePopupWindow<PopupWindowPickerBinding> implements View.OnClickListener {
    /**
     * Optional; confirm skips the callback when it is null but still dismisses.
     */
    public OnItemConfirmListener listener;
    /**
     * These hold what the wheel reported through its listener, or the initial index and item when
     * a valid initial index was set and the user confirms without scrolling.
     */
    public int selectedIndex;
    public String selectedItem;

    public PickerPopupWindow(Activity activity, String title, List<String> items,
                             int selectedItemIndex, String labelText,
                             OnItemConfirmListener listener) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        vb.tvTitle.setText(title);
        // The wheel gets a unit label that is not centered, and it stops at both ends instead of
        // wrapping.
        vb.wheelView.setCyclic(false);
        vb.wheelView.setLabel(labelText);
        vb.wheelView.isCenterLabel(false);
        vb.wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        vb.wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
                // Reads from the caller's list, so the list must still hold the item at that index
                // when the wheel reports it.
                selectedItem = items.get(index);
            }
        });
        // An index equal to or past the list size is ignored entirely. A negative index reaches
        // setCurrentItem but is not stored, so with no scroll confirm reports 0 and null.
        if (selectedItemIndex < items.size()) {
            vb.wheelView.setCurrentItem(selectedItemIndex);
            if (selectedItemIndex >= 0) {
                selectedIndex = selectedItemIndex;
                selectedItem = items.get(selectedItemIndex);
            }
        }
        vb.btnCancel.setOnClickListener(this);
        vb.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                if (listener != null) {
                    // With an empty or invalid start and no scrolling, this passes index 0 and a
                    // null item.
                    listener.onConfirm(selectedIndex, selectedItem);
                }
                dismiss();
                break;
        }
    }

    public interface OnItemConfirmListener {
        void onConfirm(int selectedItemIndex, String selectedItem);
    }
}
