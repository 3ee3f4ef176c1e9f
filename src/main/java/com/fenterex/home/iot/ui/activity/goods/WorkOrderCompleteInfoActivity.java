/*
 * Shows the completion details of a work order passed in through the route. onCreate injects the
 * bean first and closes the screen if none arrived. It then sets the reason labels by work type:
 * type 1 also shows the part-consumption section and type 2 hides it. Finally it fills in the
 * reason text and a three-column picture grid built from the bean's URL list.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.MyPicturesAdapter;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;
import com.fenterex.home.iot.databinding.ActivityWorkOrderCompleteInfoBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

@Route(path = "/mall/WorkOrderCompleteInfoActivity")
public class WorkOrderCompleteInfoActivity extends VBBaseActivity<ActivityWorkOrderCompleteInfoBinding> {
    /**
     * Filled by injectARouter from the intent's string extra. It stays null when the serialization
     * service is missing, which makes onCreate finish.
     */
    @Autowired
    public WorkOrderDetailBean workOrderDetailBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null check, because this call is what assigns workOrderDetailBean.
        injectARouter();
        if (workOrderDetailBean == null) {
            finish();
            return;
        }
        // Any other work type skips both branches and keeps the label texts and the
        // part-consumption container visibility from the layout.
        if (workOrderDetailBean.workType == 1) {// 维修
            vb.labelWorkOrderCompleteReason.setText(R.string.woci_repair_complete_reason);
            vb.containerOfWorkOrderCompletePartConsumption.setVisibility(View.VISIBLE);
            // A null or empty description shows the placeholder string instead of a blank line.
            if (TextUtils.isEmpty(workOrderDetailBean.salesPartsDesc))
                vb.tvWorkOrderCompletePartConsumption.setText(R.string.woci_empty_part_consumption);
            else
                vb.tvWorkOrderCompletePartConsumption.setText(workOrderDetailBean.salesPartsDesc);
            vb.labelWorkOrderCompleteReasonPictures.setText(R.string.woci_repair_complete_reason_pictures);
        } else if (workOrderDetailBean.workType == 2) {
            vb.labelWorkOrderCompleteReason.setText(R.string.woci_return_complete_reason);
            vb.containerOfWorkOrderCompletePartConsumption.setVisibility(View.GONE);
            vb.labelWorkOrderCompleteReasonPictures.setText(R.string.woci_return_complete_reason_pictures);
        }
        vb.tvWorkOrderCompleteReason.setText(workOrderDetailBean.getReason());
        // The grid manager is also passed to the adapter, so both use the same three-column
        // layout.
        GridLayoutManager lm = new GridLayoutManager(this, 3);
        vb.recyclerViewPictures.setLayoutManager(lm);
        vb.recyclerViewPictures.setAdapter(new MyPicturesAdapter(this, lm, workOrderDetailBean.getSpecialUrls(), 6));
    }
}
