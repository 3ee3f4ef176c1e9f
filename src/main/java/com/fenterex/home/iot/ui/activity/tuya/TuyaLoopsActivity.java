/*
 * Lets the user pick the weekdays on which a scene condition repeats, editing a compact day string
 * passed in the "loops" extra. The routed extras are injected first, and the screen closes at once
 * when no day string arrived. Each row is one weekday from a string array, and its position is
 * passed to TuyaSceneConditionWrapper to read or flip that day in the string. Every accepted tap
 * replaces the shared loops field, redraws the row and resets the activity result, so the caller
 * gets whatever the string was after the last tap.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityTuyaLoopsBinding;
import com.fenterex.home.iot.databinding.ItemTuyaLoopsBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.me.tuya_lib.TuyaSceneConditionWrapper;

/**
 * 选择重复
 */
@Route(path = "/device/controller/TuyaLoopsActivity")
public class TuyaLoopsActivity extends VBBaseActivity<ActivityTuyaLoopsBinding> {

    /**
     * Weekday labels in list order; a row's index is the day index used against the loops string.
     */
    public List<String> data = new ArrayList<>();

    /**
     * Current day-selection string; it starts as the caller's value and is replaced after each
     * accepted toggle.
     */
    @Autowired
    public String loops;

    /**
     * When false, the selection may not become all unchecked, so the condition must repeat on at
     * least one day.
     */
    @Autowired
    public boolean canBeOnce;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loops and canBeOnce are read, since they are filled from the intent
        // here.
        injectARouter();
        if (TextUtils.isEmpty(loops)) {
            finish();
            return;
        }
        vb.labelOnce.setVisibility(canBeOnce ? View.VISIBLE : View.GONE);
        Collections.addAll(data, getResources().getStringArray(R.array.tuya_repeat_week_days));
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(new MyAdapter(data));
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<String, ItemTuyaLoopsBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTuyaLoopsBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        /**
         * The checkbox state is read from the shared loops string on every bind, so the row always
         * matches the latest toggle.
         */
        @Override
        public void refreshViews() {
            vb.tvName.setText(item);
            vb.ivCheckbox.setImageResource(TuyaSceneConditionWrapper.isWeekDayChecked(loops, position) ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Computes the toggled string without committing it, so a rejected tap leaves loops
            // and the row unchanged.
            String _loops = TuyaSceneConditionWrapper.toggleWeekDayChecked(loops, position);
            // Seven zeros means no day is selected; that is refused unless a one-off run is
            // allowed.
            if (!canBeOnce && "0000000".equals(_loops)) {
                T.showLong(R.string.taat_repeat_please_select_at_least_one_day);
                return;
            }
            loops = _loops;
            refreshViews();

            // The result is set again on every accepted tap, so closing the screen returns the
            // most recent string with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("loops", loops);
            setResult(RESULT_OK, intent);
        }
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<String> {

        public MyAdapter(@NonNull List<String> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<String> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }
}
