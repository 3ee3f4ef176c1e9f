// Stand-in for Android-PickerView's WheelView: a NumberPicker wheel, drawn without its text field, showing the adapter's items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {
    private ArrayWheelAdapter<?> adapter;
    private String label = "";

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                getChildAt(i).setVisibility(INVISIBLE);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** A text shown after every item. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        refresh();
    }

    /** The label follows every item either way. */
    public void isCenterLabel(boolean centerLabel) {
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    /** The listener hears the turns made by the user, not setCurrentItem. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // NumberPicker calls this for each value it passes while scrolling or flinging, whereas
        // the library reports once, after the wheel comes to rest.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    private void refresh() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = adapter.getItemText(i) + label;
        }
        int current = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(current);
    }
}
