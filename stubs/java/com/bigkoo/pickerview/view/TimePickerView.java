// Stand-in for Android-PickerView's TimePickerView: wheels for the chosen date fields within a range, handing the date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Keeps one Calendar, clamped between the start and end bounds (1900-01-01 and 2100-12-31 23:59:59
 * when unset). Each wheel turn sets that field, caps the day at the new month's length, clamps the
 * date again and rebuilds every wheel's range. A field's wheel is narrowed to a bound only where
 * all larger fields equal that bound's.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final OnTimeSelectListener listener;
    private final Calendar start, end, date;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, null, builder.submitColor, builder.cancelColor);
        listener = builder.listener;
        start = builder.startDate != null ? builder.startDate : new GregorianCalendar(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        date = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        clamp();
        for (int i = 0; i < 6; i++) {
            int field = i;
            wheels[i] = addWheel(IDS[i]);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setCyclic(builder.cyclic);
            wheels[i].setLabel(LABELS[i]);
            wheels[i].setOnItemSelectedListener(index -> select(field, index));
        }
        refresh();
    }

    /** The value of field i at range's bound where all larger fields of the date equal range's, else the natural one. */
    private int bound(int i, Calendar range, int natural) {
        for (int j = 0; j < i; j++) {
            if (date.get(FIELDS[j]) != range.get(FIELDS[j])) {
                return natural;
            }
        }
        return range.get(FIELDS[i]);
    }

    private int low(int i) {
        return bound(i, start, date.getActualMinimum(FIELDS[i]));
    }

    private void select(int i, int index) {
        int low = low(i), day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(FIELDS[i], low + index);
        if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int low = low(i), high = bound(i, end, date.getActualMaximum(FIELDS[i]));
            List<String> items = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                items.add(String.valueOf(FIELDS[i] == Calendar.MONTH ? v + 1 : v));
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - low);
        }
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(date.getTime(), v);
    }
}
