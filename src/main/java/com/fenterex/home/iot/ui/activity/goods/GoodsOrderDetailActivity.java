/*
 * Shows one mall order fetched by its id: load() requests the detail, stores it in orderDetailBean
 * and calls refreshViews(), which fills in the fields and decides which buttons and sections
 * appear. refreshOrderStatus() draws the status header and is called from both refreshViews() and
 * onResume(). Button taps open other screens using the stored detail. Events delivered on the main
 * thread either reload the order or change the stored detail in place. orderDetailBean stays null
 * until the first successful load, so most handlers check it first.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ExpressBean;
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.databinding.ActivityGoodsOrderDetailBinding;
import com.fenterex.home.iot.event.CommentGoodsEvent;
import com.fenterex.home.iot.event.SubmitInstallInfoEvent;
import com.fenterex.home.iot.event.WorkOrderCommentSuccessEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.util.NumberUtil;

/**
 * <pre>
 *     desc   : 商品订单详情界面
 * </pre>
 */
@Route(path = "/mall/GoodsOrderDetailActivity")
public class GoodsOrderDetailActivity extends VBBaseActivity<ActivityGoodsOrderDetailBinding>
        implements View.OnClickListener, EmptyDataView.OnRetryListener {

    /**
     * Filled from the launching intent's "orderBean" long extra; the value 0 is treated as
     * missing.
     */
    @Autowired
    public long orderBean;//订单id

    /**
     * Null until the first successful load, then replaced as a whole on each reload; every click
     * handler and refresh method reads it.
     */
    public OrderDetailBean orderDetailBean;//订单详情

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the check below, because orderBean only receives the intent
        // extra here; without it the field would still be 0 and the screen would close.
        injectARouter();
        // With no id there is nothing to load: when the extra is absent, the injected value keeps
        // its default 0, so the screen closes at once.
        if (orderBean == 0) {
            finish();
            return;
        }
        // Stays hidden until a loaded order turns out to be a shipped product with logistics info;
        // its click listener is also attached only then, in refreshViews().
        vb.containerOfExpressInfo.setVisibility(View.GONE);
        vb.btnRequireAfterSale.setOnClickListener(this);
        vb.btnComment.setOnClickListener(this);
        vb.btnDoorInstallInfo.setOnClickListener(this);
        vb.btnMerchantInstallInfo.setOnClickListener(this);
        vb.emptyDataView.setOnRetryListener(this);
        // If the response has not arrived by the time onResume runs, its refreshOrderStatus() call
        // returns early on the null detail.
        load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRequireAfterSale:
                if (orderDetailBean != null) ARouterUtil.navigationToSelectAfterSaleTypeActivity(orderDetailBean);
                break;
            case R.id.btnComment:
                if (orderDetailBean != null) ARouterUtil.navigationToGoodsOrderCommentActivity(orderDetailBean.orderId,
                        orderDetailBean.productId, orderDetailBean.firstImageUrl, orderDetailBean.productName);
                break;
            // Reachable only after refreshViews() has attached this listener, which happens only
            // when a loaded detail carries logistics info.
            case R.id.containerOfExpressInfo:
                ARouterUtil.navigationToExpressDetailActivity(orderDetailBean.orderId,
                        orderDetailBean.firstImageUrl, orderDetailBean.address);
                break;
            case R.id.btnDoorInstallInfo:
                if (orderDetailBean != null) {
                    // refreshViews() uses the same condition to show or hide the completion hint,
                    // so the hint and this branch agree: submit new install info when allowed,
                    // otherwise view the existing info.
                    if (orderDetailBean.canSubmitClaimInfo()) {
                        ARouterUtil.navigationToSubmitInstallInfoActivity(orderDetailBean.orderId,
                                false, null);
                    } else {
                        ARouterUtil.navigationToOrderInstallInfoActivity(orderDetailBean);
                    }
                }
                break;
            case R.id.btnMerchantInstallInfo:
                if (orderDetailBean != null) {
                    ARouterUtil.navigationToInstallCompleteInfoActivity(orderDetailBean);
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        // A retry from the empty-data view repeats the full request with the same order id.
        load();
    }

    /**
     * 安装信息提交成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitInstallInfoEvent(SubmitInstallInfoEvent event) {
        // Reloads instead of changing the detail locally, since the door-install button's target
        // and hint depend on canSubmitClaimInfo() of fresh data.
        load();
    }

    /**
     * 成功评论事件，隐藏评论按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentGoodsEvent(CommentGoodsEvent event) {
        // Only the matching order is touched, and no request is made; the button follows
        // canComment() evaluated after appraise is set to 0.
        if (orderDetailBean != null && event.orderId == orderDetailBean.orderId) {
            orderDetailBean.appraise = 0;
            vb.btnComment.setVisibility(orderDetailBean.canComment() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 工单评价成功事件，重新加载订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkOrderCommentSuccessEvent event) {
        load();
    }

    private void load() {
        // The empty-data view and the loading dialog both start here and both end in each callback
        // branch, so neither stays stuck after success or failure.
        vb.emptyDataView.onStartLoad();
        showLoading();
        MallApi.getOrderDetail(orderBean, new BaseResponseCallback<BaseResult<OrderDetailBean>>(
                getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<OrderDetailBean> result) {
                vb.emptyDataView.onLoadSuccess();
                dismissLoading();
                // The new detail replaces the old one before refreshViews(), which reads only this
                // field.
                orderDetailBean = result.data;
                if (orderDetailBean != null) {
                    refreshViews();
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure any previous detail is kept and the views are not redrawn; the
                // empty-data view offers a retry through onRetry().
                vb.emptyDataView.onLoadFailed();
                dismissLoading();
                T.showLong(message);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws only the status header from the stored detail, with no new request, so text that
        // depends on the current time, such as the remaining auto-confirm time, is recomputed when
        // the screen returns.
        refreshOrderStatus();
    }

    /**
     * 根据订单状态刷新订单状态信息
     */
    private void refreshOrderStatus() {
        // Null before the first successful load, for example on the first onResume.
        if (orderDetailBean == null) return;
        // Every branch sets the icon and title; the description starts visible and only some
        // branches hide it.
        vb.tvOrderStatusDesc.setVisibility(View.VISIBLE);
        switch (orderDetailBean.orderStatus) {
            // Statuses 2 and 3 share the same icon and title and differ only in the description
            // text.
            case 2: {
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_payed);
                vb.tvOrderStatus.setText(R.string.od_order_status_payed);
                vb.tvOrderStatusDesc.setText(R.string.mo_merchant_status_wait_accept);
                vb.tvOrderStatusDesc.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_payed);
                vb.tvOrderStatus.setText(R.string.od_order_status_payed);
                vb.tvOrderStatusDesc.setText(R.string.mo_merchant_status_accepted);
                vb.tvOrderStatusDesc.setVisibility(View.VISIBLE);
                break;
            }
            // Install products show no description here. Other products show the remaining-confirm
            // text only when logistics info exists, isWaitConfirm() returns true and the text is
            // non-empty.
            case 1: {
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_goods_order_status_on_road);
                vb.tvOrderStatus.setText(R.string.od_order_status_on_road);
                if (orderDetailBean.isInstallProduct()) {
                    vb.tvOrderStatusDesc.setVisibility(View.GONE);
                } else {
                    ExpressBean expressBean = orderDetailBean.logisticsInfoVo;
                    if (expressBean != null && expressBean.isWaitConfirm()) {
                        String desc = orderDetailBean.logisticsInfoVo.getRemainAutoConfirmTime(this);
                        if (TextUtils.isEmpty(desc)) {
                            vb.tvOrderStatusDesc.setVisibility(View.GONE);
                        } else {
                            vb.tvOrderStatusDesc.setText(desc);
                            vb.tvOrderStatusDesc.setVisibility(View.VISIBLE);
                        }
                    } else {
                        vb.tvOrderStatusDesc.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 5:
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_goods_order_status_done);
                vb.tvOrderStatus.setText(R.string.od_order_completed);
                vb.tvOrderStatusDesc.setText(R.string.od_order_completed_desc);
                break;
            case 6:
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_goods_order_status_done);
                vb.tvOrderStatus.setText(R.string.od_order_money_returned);
                vb.tvOrderStatusDesc.setText(R.string.od_order_completed_desc);
                break;
            case 7:
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_order_status_returning);
                vb.tvOrderStatus.setText(R.string.od_order_returning);
                vb.tvOrderStatusDesc.setText(R.string.od_order_returning_desc);
                break;
            case 8:
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_goods_order_status_done);
                vb.tvOrderStatus.setText(R.string.od_order_return_completed);
                vb.tvOrderStatusDesc.setText(R.string.od_order_completed_desc);
                break;
            case 4:
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_trying);
                vb.tvOrderStatus.setText(R.string.od_order_status_trying);
                // lastDate is substituted into the formatted remaining-days string.
                vb.tvOrderStatusDesc.setText(getString(R.string.od_remain_trying_days,
                        orderDetailBean.lastDate));
                break;
            case 9:
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_my_repair_orders);
                vb.tvOrderStatus.setText(R.string.od_order_repairing);
                vb.tvOrderStatusDesc.setText(R.string.od_order_repairing_desc);
                break;
            // Any status not listed above shows the paid header, with a description chosen by
            // whether the product is an install product.
            default:
                vb.ivOrderStatus.setImageResource(R.mipmap.ic_payed);
                vb.tvOrderStatus.setText(R.string.od_order_status_payed);
                if (orderDetailBean.isInstallProduct()) {
                    vb.tvOrderStatusDesc.setText(R.string.mo_merchant_status_wait_accept);
                } else {
                    vb.tvOrderStatusDesc.setText(R.string.mo_merchant_status_wait_merchant_send);
                }
                vb.tvOrderStatusDesc.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void refreshViews() {
        // Draws the status header first, then the fixed fields; it needs a non-null
        // orderDetailBean, which only the success callback guarantees.
        refreshOrderStatus();
        vb.tvReceiverName.setText(orderDetailBean.addressName);
        vb.tvReceiverPhone.setText(orderDetailBean.mobilePhone);
        vb.tvAddress.setText(orderDetailBean.address);
        vb.ivGoodsPicture.loadNetworkImage(orderDetailBean.firstImageUrl);
        vb.tvGoodsName.setText(orderDetailBean.productName);
        // freezeAmount is the order's total: the per-item line divides it by productCount, the
        // total line shows it as it is, both formatted as money into the same price string resource.
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price,
                NumberUtil.formatMoney(NumberUtil.divide(orderDetailBean.freezeAmount,
                        orderDetailBean.productCount, 2))));
        vb.tvSelectedSku.setText(orderDetailBean.skuList);
        vb.tvTotalCount.setText(getString(R.string.co_total_count, orderDetailBean.productCount));
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price,
                NumberUtil.formatMoney(orderDetailBean.freezeAmount)));
        vb.tvOrderNo.setText(getString(R.string.od_order_no, orderDetailBean.orderNumber));
        vb.tvOrderPaymentTime.setText(getString(R.string.od_payment_time, orderDetailBean.payTime));
        vb.tvOrderPaymentWay.setText(getString(R.string.od_payment_way, orderDetailBean.getPaymentWay(this)));
        // Install products and shipped products get separate layouts: the first hides the express
        // info and shows the install buttons, the second hides both install buttons.
        if (orderDetailBean.isInstallProduct()) {
            vb.containerOfExpressInfo.setVisibility(View.GONE);
            vb.btnDoorInstallInfo.setVisibility(View.VISIBLE);
            if (orderDetailBean.canSubmitClaimInfo()) {
                vb.tvCompleteDoorInstallInfo.setVisibility(View.VISIBLE);
            } else {
                vb.tvCompleteDoorInstallInfo.setVisibility(View.INVISIBLE);
            }
            // Merchant install info, after-sale and comment appear only when merchantStatus parses
            // to 2; any other value, including the fallback 0, hides the merchant button and the
            // after-sale container.
            if (NumberUtil.parseInt(orderDetailBean.merchantStatus, 0) == 2) {
                vb.btnMerchantInstallInfo.setVisibility(View.VISIBLE);
                vb.containerOfAfterSale.setVisibility(View.VISIBLE);
                vb.btnRequireAfterSale.setVisibility(View.VISIBLE);
                vb.btnComment.setVisibility(orderDetailBean.canComment() ?
                        View.VISIBLE : View.GONE);
            } else {
                vb.btnMerchantInstallInfo.setVisibility(View.GONE);
                vb.containerOfAfterSale.setVisibility(View.GONE);
            }
        } else {
            //物流信息
            ExpressBean expressBean = orderDetailBean.logisticsInfoVo;
            // Hidden by default and shown below only once a receipt-confirmation time exists.
            vb.containerOfAfterSale.setVisibility(View.GONE);
            if (expressBean != null) {
                vb.containerOfExpressInfo.setVisibility(View.VISIBLE);
                vb.tvExpressStatus.setText(expressBean.getStateStr());
                // The first entry of the logistics data list supplies the displayed update time;
                // an empty list hides the time view.
                if (expressBean.getDataArr().size() > 0) {
                    vb.tvExpressUpdateTime.setVisibility(View.VISIBLE);
                    vb.tvExpressUpdateTime.setText(expressBean.getDataArr().get(0).time);
                } else {
                    vb.tvExpressUpdateTime.setVisibility(View.GONE);
                }
                // Attaching the listener only here keeps the express case in onClick from running
                // without a loaded detail.
                vb.containerOfExpressInfo.setOnClickListener(this);
                //表示已确认收货
                if (orderDetailBean.logisticsInfoVo.userConfirmReceiptTime != null) {
                    vb.containerOfAfterSale.setVisibility(View.VISIBLE);
                    vb.btnRequireAfterSale.setVisibility(View.VISIBLE);
                    vb.btnComment.setVisibility(orderDetailBean.canComment() ? View.VISIBLE : View.GONE);
                }
            }
            vb.btnDoorInstallInfo.setVisibility(View.GONE);
            vb.btnMerchantInstallInfo.setVisibility(View.GONE);
        }
    }
}
