/*
 * Shows the confirmation screen after a work order is submitted. By default the layout's own image
 * and texts are used. When the routed isReturn flag is true they are swapped for the return-order
 * variants. injectARouter must run before isReturn is read, or the flag stays false.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityApplyWorkOrderSuccessBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

@Route(path = "/mall/ApplyWorkOrderSuccessActivity")
public class ApplyWorkOrderSuccessActivity extends VBBaseActivity<ActivityApplyWorkOrderSuccessBinding> {
    @Autowired
    public boolean isReturn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        if (isReturn) {
            vb.ivImage.setImageResource(R.mipmap.ic_apply_return_work_order_success);
            vb.tvText.setText(R.string.rd_apply_return_work_order_success);
            vb.tvDesc.setText(R.string.rd_apply_return_work_order_success_desc);
        }
    }
}
