/*
 * Shows the confirmation screen for a just-paid goods order by reusing the order-detail layout
 * with the delivery, after-sale and install sections hidden. onCreate needs orderId and goodsBean
 * to be injected first and closes the screen if either is missing. It then starts two independent
 * requests: the order detail, which fills the views through refreshViews, and the share content
 * for the goods, which opens the invite-to-speed-up dialog. Both callbacks share the one loading
 * indicator that load() shows.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.databinding.ActivityGoodsOrderDetailBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.InviteFriendToSpeedUpDialog;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.T;

import org.hg.lib.util.NumberUtil;

/**
 * 支付成功
 */
@Route(path = "/mall/GoodsPaymentSuccessActivity")
public class GoodsPaymentSuccessActivity extends VBBaseActivity<ActivityGoodsOrderDetailBinding> {

    @Autowired
    public long orderId;
    @Autowired
    public GoodsBean goodsBean;
    public OrderDetailBean orderDetailBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the check below, because orderId and goodsBean are only filled
        // from the launching intent here.
        injectARouter();
        // The order id is needed for the detail request and goodsBean.id for the share request, so
        // an id of 0 or a missing bean ends the screen before any request is made.
        if (orderId == 0 || goodsBean == null) {
            finish();
            return;
        }
        vb.containerOfExpressInfo.setVisibility(View.GONE);
        vb.containerOfAfterSale.setVisibility(View.GONE);
        vb.btnDoorInstallInfo.setVisibility(View.GONE);
        vb.btnMerchantInstallInfo.setVisibility(View.GONE);
        // Retry only repeats the order-detail request; a failed share request is not repeated.
        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                load();
            }
        });
        load();
        loadSpeedUpShareContent();
    }

    private void load() {
        vb.emptyDataView.onStartLoad();
        showLoading();
        MallApi.getOrderDetail(orderId, new BaseResponseCallback<BaseResult<OrderDetailBean>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<OrderDetailBean> data) {
                vb.emptyDataView.onLoadSuccess();
                dismissLoading();
                // The result is stored before refreshViews, which reads every field from
                // orderDetailBean.
                orderDetailBean = data.data;
                refreshViews();
            }

            @Override
            public void onFailure(String message) {
                vb.emptyDataView.onLoadFailed();
                dismissLoading();
                T.showLong(message);
            }
        });
    }

    /**
     * 加载加速分享的内容
     */
    private void loadSpeedUpShareContent() {
        // This request never shows the loading indicator itself; its dismissLoading calls hide the
        // one shown by load(), whichever request finishes first.
        MallApi.getShareGoodsContent(goodsBean.id, new BaseResponseCallback<BaseResult<String>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<String> data) {
                dismissLoading();
                // The dialog receives the share text from the server together with the goods and
                // its expectedPrice.
                new InviteFriendToSpeedUpDialog(getActivity(), data.data, goodsBean, goodsBean.expectedPrice).show();
            }

            @Override
            public void onFailure(String message) {
                T.showLong(message);
                dismissLoading();
            }
        });
    }

    /**
     * Called only after a successful detail load, so orderDetailBean is non-null here; the status
     * is always shown as paid.
     */
    private void refreshViews() {
        vb.ivOrderStatus.setImageResource(R.mipmap.ic_payed);
        vb.tvOrderStatus.setText(R.string.od_order_status_payed);
        vb.tvOrderStatusDesc.setVisibility(View.GONE);

        vb.tvReceiverName.setText(orderDetailBean.addressName);
        vb.tvReceiverPhone.setText(orderDetailBean.mobilePhone);
        vb.tvAddress.setText(orderDetailBean.address);

        vb.ivGoodsPicture.loadNetworkImage(orderDetailBean.firstImageUrl);
        vb.tvGoodsName.setText(orderDetailBean.productName);
        // The unit price is freezeAmount divided by productCount to 2 decimals, e.g. 30 over 3
        // items gives 10.00 before money formatting.
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(NumberUtil.divide(orderDetailBean.freezeAmount, orderDetailBean.productCount, 2))));
        vb.tvSelectedSku.setText(orderDetailBean.skuList);
        vb.tvTotalCount.setText(getString(R.string.co_total_count, orderDetailBean.productCount));
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(orderDetailBean.freezeAmount)));

        vb.tvOrderNo.setText(getString(R.string.od_order_no, orderDetailBean.orderNumber));
        vb.tvOrderPaymentTime.setText(getString(R.string.od_payment_time, orderDetailBean.payTime));
        vb.tvOrderPaymentWay.setText(getString(R.string.od_payment_way, orderDetailBean.getPaymentWay(this)));
    }
}
