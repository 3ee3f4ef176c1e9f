/*
 * Shows a finished installation work order that arrives through the router: the merchant's name
 * and rating, pictures of the installed devices, an optional block of special pictures with a
 * description, and buttons to open merchant details, rate the service or phone the merchant.
 * onCreate first injects the order from the launch intent and closes the screen if it is absent,
 * so the click and event handlers read orderDetailBean without their own null checks. When a
 * WorkOrderCommentSuccessEvent arrives, the rate button is hidden.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.MyPicturesAdapter;
import com.fenterex.home.iot.bean.MerchantInfoBean;
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.databinding.ActivityInstallCompleteInfoBinding;
import com.fenterex.home.iot.event.WorkOrderCommentSuccessEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.util.IntentUtil;

@Route(path = "/mall/InstallCompleteInfoActivity")
public class InstallCompleteInfoActivity extends VBBaseActivity<ActivityInstallCompleteInfoBinding>
        implements View.OnClickListener {

    /**
     * Filled by injectARouter from the "orderDetailBean" extra. It stays null when the extra is
     * missing or no serialization service is registered.
     */
    @Autowired
    public OrderDetailBean orderDetailBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the null check below, because it is what fills orderDetailBean from
        // the intent.
        injectARouter();
        // Without an order nothing on this screen can be shown, so the screen closes before any
        // listener or view is set up.
        if (null == orderDetailBean) {
            finish();
            return;
        }

        vb.btnMerchantDetail.setOnClickListener(this);
        vb.btnAppraiseService.setOnClickListener(this);
        vb.btnContactMerchant.setOnClickListener(this);

        vb.tvMerchantName.setText(orderDetailBean.name);
        vb.rbMerchantRating.setRating(orderDetailBean.getStarLevelRound());
        vb.btnAppraiseService.setVisibility(orderDetailBean.showAppraiseButton() ? View.VISIBLE : View.GONE);

        vb.recyclerViewPictures.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the same GridLayoutManager that was just set, read back through a cast.
        vb.recyclerViewPictures.setAdapter(new MyPicturesAdapter(this,
                (GridLayoutManager) vb.recyclerViewPictures.getLayoutManager(),
                orderDetailBean.getInstallDeviceUrls(), 6));

        List<String> specialUrls = orderDetailBean.getSpecialUrls();
        // With no special pictures, the whole special section stays hidden, description included.
        if (specialUrls.size() == 0) {
            vb.containerOfSpecials.setVisibility(View.GONE);
        } else {
            vb.containerOfSpecials.setVisibility(View.VISIBLE);
            vb.recyclerViewSpecialPictures.setLayoutManager(new GridLayoutManager(this, 3));
            vb.recyclerViewSpecialPictures.setAdapter(new MyPicturesAdapter(this,
                    (GridLayoutManager) vb.recyclerViewSpecialPictures.getLayoutManager(),
                    specialUrls, 6));
            vb.tvSpecialDesc.setText(orderDetailBean.specialDesc);
            // length() measures the text that was actually set, so a null or empty specialDesc
            // leaves the description hidden.
            vb.tvSpecialDesc.setVisibility(vb.tvSpecialDesc.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnMerchantDetail) {
            // The merchant detail screen gets a MerchantInfoBean built from this order.
            ARouterUtil.navigationToMerchantDetailInfoActivity(
                    new MerchantInfoBean(orderDetailBean));
        } else if (viewId == R.id.btnAppraiseService) {
            // workId is passed as a string; orderId, name and logo are passed as they are.
            ARouterUtil.navigationToWorkOrderCommentActivity(
                    orderDetailBean.orderId,
                    String.valueOf(orderDetailBean.workId),
                    orderDetailBean.name,
                    orderDetailBean.logo,
                    0
            );
        } else if (viewId == R.id.btnContactMerchant) {
            IntentUtil.toPhoneCall(this, orderDetailBean.businessPhone);
        }
    }

    /**
     * Runs on the main thread, so it can change the view directly. It hides the rate button once a
     * comment has succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkOrderCommentSuccessEvent event) {
        vb.btnAppraiseService.setVisibility(View.GONE);
    }
}
