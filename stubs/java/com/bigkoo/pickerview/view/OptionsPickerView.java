// Stand-in for Android-PickerView's OptionsPickerView: up to three linked option wheels handing the chosen indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.decorView, builder.submitColor, builder.cancelColor);
        listener = builder.listener;
        for (int i = 0; i < 3; i++) {
            int level = i;
            wheels[i] = addWheel(new int[] {R.id.options1, R.id.options2, R.id.options3}[i]);
            wheels[i].setCyclic(builder.cyclic[i]);
            wheels[i].setOnItemSelectedListener(index -> link(level + 1));
        }
    }

    /** Level two lists the children of each level-one item, level three those of each level-two item; null leaves a level out. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        fill(0, options1);
        link(1);
    }

    /** Refills the wheels from the given level on to follow the ones above. */
    private void link(int from) {
        int first = wheels[0].getCurrentItem();
        if (from <= 1) {
            fill(1, options2 == null || first >= options2.size() ? null : options2.get(first));
        }
        int second = wheels[1].getCurrentItem();
        if (from <= 2) {
            fill(2, options3 == null || first >= options3.size() || second >= options3.get(first).size() ? null : options3.get(first).get(second));
        }
    }

    private void fill(int level, List<T> items) {
        wheels[level].setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheels[level].setAdapter(new ArrayWheelAdapter<>(items == null ? Collections.emptyList() : items));
        wheels[level].setCurrentItem(0);
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
    }
}
