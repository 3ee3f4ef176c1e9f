/*
 * Lists the three timing tasks of an aroma device (main switch, spray and light) as a card of
 * rounded rows. Tapping a row opens TuyaAromaTimerListActivity for that device and task name. The
 * devId extra comes from ARouter injection, and the task list is fixed in onCreate. MyAdapter and
 * MyViewHolder bind each MyTask to its label, corners and divider.
 */
package com.fenterex.home.iot.ui.activity.tuya.aroma;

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
import com.fenterex.home.iot.databinding.ActivityRecyclerViewBinding;
import com.fenterex.home.iot.databinding.ItemTuyaAromaTimingCategoryBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.UIUtil;

@Route(path = "/device/controller/TuyaAromaTimingTasksActivity")
public class TuyaAromaTimingTasksActivity extends VBBaseActivity<ActivityRecyclerViewBinding> {
    @Autowired
    public String devId;

    public List<MyTask> data = new ArrayList<>();

    /**
     * taskName is the key sent to the timer list and has to be one of the names that screen's
     * switch handles; taskText is the label shown in the row.
     */
    public static class MyTask {
        public String taskName;
        public String taskText;

        public MyTask(String taskName, String taskText) {
            this.taskName = taskName;
            this.taskText = taskText;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }
        // The order here is the row order; the names match the cases decoded by the timer list.
        data.add(new MyTask("switch", getString(R.string.tat_task_main_switch)));
        data.add(new MyTask("mode", getString(R.string.tat_task_switch_spray)));
        data.add(new MyTask("work_mode", getString(R.string.tat_task_switch_light)));

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(new MyAdapter(data));
        // Padding of 10 dp above and below the list, with clipping turned off, leaves a margin
        // that rows can still scroll through.
        int padding = UIUtil.dp2px(this, 10.0F);
        vb.recyclerView.setPadding(0, padding, 0, padding);
        vb.recyclerView.setClipToPadding(false);

        // Set in onCreate, before the first layout binds any rows, so refreshViews sees the 5 dp
        // radius rather than 0.
        cornersRadius = UIUtil.dp2px(this, 5.0F);
    }

    public int cornersRadius;

    public class MyAdapter extends BaseRecyclerViewAdapter<MyTask> {

        public MyAdapter(@NonNull List<MyTask> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<MyTask> onCreateItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyViewHolder(viewGroup);
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MyTask, ItemTuyaAromaTimingCategoryBinding>
            implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTuyaAromaTimingCategoryBinding.class);
            vb.containerofItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // With three rows, the first gets rounded top corners, the last gets rounded bottom
            // corners and the middle gets none; a single row gets all four.
            int topCorner = isFirstItem() ? cornersRadius : 0;
            int bottomCorner = 0;
            if (isLastItem()) {
                bottomCorner = cornersRadius;
                vb.dividerBottom.setVisibility(View.GONE);
            } else {
                vb.dividerBottom.setVisibility(View.VISIBLE);
            }
            vb.containerofItem.setCornersRadius(topCorner, topCorner, bottomCorner, bottomCorner);
            vb.tvText.setText(item.taskText);
        }

        @Override
        public void onClick(View v) {
            // Passes this row's task name, so the timer list fetches and decodes timers for that
            // task only.
            ARouterUtil.navigationToTuyaAromaTimerListActivity(devId, item.taskName);
        }
    }


}
