/*
 * Shows a fixed catalogue of device categories and their types in a three-column grid, and starts
 * the add-device flow for the tapped type. onCreate flattens LIST into the shared data list, with
 * one header row per category followed by its types. Both the span lookup and MyAdapter read that
 * list by position, and MyAdapter picks the holder class from each row's viewType. A device tap
 * opens the next screen for a result, passing homeId, and an OK result for REQUEST_CODE_ADD closes
 * this screen. Without a nonzero homeId the screen closes at once.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.DeviceCategory;
import com.fenterex.home.iot.bean.DeviceType;
import com.fenterex.home.iot.databinding.ActivityDeviceTypeListBinding;
import com.fenterex.home.iot.databinding.ItemDeviceCategoryBinding;
import com.fenterex.home.iot.databinding.ItemDeviceTypeBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

@Route(path = "/bind/DeviceTypeListActivity")
public class DeviceTypeListActivity extends VBBaseActivity<ActivityDeviceTypeListBinding> {

    /**
     * Read from the "homeId" intent extra; the default 0 stands for no home, and onCreate then
     * closes the screen.
     */
    @Autowired
    public long homeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the homeId check, otherwise homeId is still 0 and the screen always
        // closes.
        injectARouter();
        if (homeId == 0) {
            finish();
        } else {
            // Flattening keeps each category directly before its types: with the current LIST that
            // is 15 rows, with headers at positions 0 and 8, security types at 1 to 7 and aroma
            // types at 9 to 14.
            for (DeviceCategory category : LIST) {
                data.add(new MyData(category));
                for (DeviceType deviceType : category.deviceTypes) {
                    data.add(new MyData(deviceType));
                }
            }
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            // Header rows take all 3 spans, so each category starts on its own line; types take 1
            // span, so the 7 security types fill lines of 3, 3 and 1 before the next header.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return data.get(position).viewType == MyData.VIEW_TYPE_CATEGORY ? 3 : 1;
                }
            });
            vb.recyclerView.setLayoutManager(manager);
            // The adapter gets the same list the span lookup reads, so their positions agree; the
            // list is filled above before it is attached.
            vb.recyclerView.setAdapter(new MyAdapter(data));
        }
    }

    /**
     * One grid row: the constructor that is used sets either category or deviceType, leaves the
     * other null, and records which one in viewType.
     */
    public static class MyData {
        public static final int VIEW_TYPE_CATEGORY = 1;
        public static final int VIEW_TYPE_DEVICE_TYPE = 2;

        public DeviceCategory category;
        public DeviceType deviceType;
        public int viewType;

        public MyData(DeviceCategory category) {
            this.category = category;
            viewType = VIEW_TYPE_CATEGORY;
        }

        public MyData(DeviceType deviceType) {
            this.deviceType = deviceType;
            viewType = VIEW_TYPE_DEVICE_TYPE;
        }
    }

    /**
     * Created with the instance, so it already exists when onCreate fills it; onCreate is the only
     * place it is filled.
     */
    public List<MyData> data = new ArrayList<>();

    public class MyAdapter extends BaseRecyclerViewAdapter<MyData> {

        public MyAdapter(@NonNull List<MyData> data) {
            super(data);
        }

        /**
         * Passes the row's own viewType through, so onCreateItemViewHolder receives 1 for headers
         * and 2 for device types.
         */
        @Override
        public int getViewType(int position) {
            return getItem(position).viewType;
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case MyData.VIEW_TYPE_CATEGORY:
                    return new CategoryViewHolder(parent);
                case MyData.VIEW_TYPE_DEVICE_TYPE:
                    return new DeviceTypeViewHolder(parent);
                // Only the two MyData constants are produced by the constructors, and any other
                // value is rejected with an exception.
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Static because it needs nothing but the bound row; it shows the category's name.
     */
    public static class CategoryViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemDeviceCategoryBinding> {

        public CategoryViewHolder(ViewGroup parent) {
            super(parent, ItemDeviceCategoryBinding.class);
        }

        @Override
        public void refreshViews() {
            vb.tvName.setText(item.category.categoryName);
        }
    }

    /**
     * Non-static so that onClick can reach homeId, the activity and REQUEST_CODE_ADD; the listener
     * is set once per holder and reads whichever row is bound at the moment of the tap.
     */
    public class DeviceTypeViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemDeviceTypeBinding> implements View.OnClickListener {

        public DeviceTypeViewHolder(ViewGroup parent) {
            super(parent, ItemDeviceTypeBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivIcon.setImageResource(item.deviceType.icon);
            vb.tvName.setText(item.deviceType.name);
        }

        @Override
        public void onClick(View v) {
            // Every type in LIST has a case here and leads to the same add flow; a type without a
            // case does nothing when tapped.
            switch (item.deviceType) {
                case TYPE_DOOR_A1:
                case TYPE_DOOR_A2:
                case TYPE_DOOR_A3:
                case TYPE_DOOR_B1:
                case TYPE_ALARM_T0:
                case TYPE_ALARM_T11:
                case TYPE_ALARM_T30:
                case TYPE_AROMA_SJA_11A:
                case TYPE_AROMA_SJA_11B:
                case TYPE_AROMA_SJA_11C:
                case TYPE_AROMA_SJA_12A:
                case TYPE_AROMA_SJA_12B:
                case TYPE_AROMA_SJA_12C:
                    // Launched with REQUEST_CODE_ADD so that the outcome arrives in
                    // onActivityResult below.
                    ARouterUtil.navigationToAddTuyaWifiDeviceRestoreFactoryActivity(DeviceTypeListActivity.this.getActivity(), homeId, item.deviceType, REQUEST_CODE_ADD);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Array order is display order, both for the categories and for the types inside each one.
     */
    static final DeviceCategory[] LIST = new DeviceCategory[]{
            new DeviceCategory(
                    R.string.ad_category_security,
                    new DeviceType[]{
                            DeviceType.TYPE_DOOR_A1,
                            DeviceType.TYPE_DOOR_A2,
                            DeviceType.TYPE_DOOR_A3,
                            DeviceType.TYPE_DOOR_B1,
                            DeviceType.TYPE_ALARM_T0,
                            DeviceType.TYPE_ALARM_T11,
                            DeviceType.TYPE_ALARM_T30,
                    }
            ),
            new DeviceCategory(
                    R.string.ad_sports_health,
                    new DeviceType[]{
                            DeviceType.TYPE_AROMA_SJA_11A,
                            DeviceType.TYPE_AROMA_SJA_11B,
                            DeviceType.TYPE_AROMA_SJA_11C,
                            DeviceType.TYPE_AROMA_SJA_12A,
                            DeviceType.TYPE_AROMA_SJA_12B,
                            DeviceType.TYPE_AROMA_SJA_12C,
                    }
            )
    };
    public final int REQUEST_CODE_ADD = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list open so the user can pick again.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                // A completed add closes the type list as well, returning to the screen that
                // opened it.
                finish();
                break;
            default:
                break;
        }
    }
}
