/*
 * Builds the checkout screen for a single goods item. It reads the item, its SKU picks, the
 * quantity and a free-trial flag from the launching Intent, then loads the first saved address.
 * The user can then change quantity, coupon, address, store and payment method before placing the
 * order. The fields addressBean, storeBean, couponInfoBean, amount and paymentTypeIndex are shared
 * state: each handler changes one of them and then calls the matching refresh method, so the views
 * stay in step. commit() sends the order to MallApi and passes the server's payment payload to the
 * Alipay or WeChat helper; on payment success, paymentSuccess() routes onward and finishes. WeChat
 * results arrive later through an EventBus subscriber, which relies on the order id saved when the
 * order was placed.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.AddressApi;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.AddressBean;
import com.fenterex.home.iot.bean.AlipayPlaceOrderBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.CouponInfoBean;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.OfflineStoreBean;
import com.fenterex.home.iot.bean.SkuBean;
import com.fenterex.home.iot.bean.WechatPlaceOrderBean;
import com.fenterex.home.iot.databinding.ActivityGoodsPaymentBinding;
import com.fenterex.home.iot.event.WechatPayEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.AlipayUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.WechatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.hg.lib.text.HGTextAppearanceSpan;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.NumberUtil;

/**
 * Registered under this ARouter path. Callers supply bean and skuBeans as serialized strings, plus
 * amount and freeTry extras, which injectARouter() copies into the Autowired fields below.
 */
@Route(path = "/mall/GoodsPaymentActivity")
public class GoodsPaymentActivity extends VBBaseActivity<ActivityGoodsPaymentBinding>
        implements View.OnClickListener {

    /**
     * Goods being bought. onCreate finishes at once if injection left this null, so every later
     * method reads it without a check.
     */
    @Autowired
    public GoodsBean bean;

    /**
     * One entry per SKU dimension, whose checkedChild is the user's pick or null. The whole list
     * is passed to bean.getPrice to get the unit price, and it is read without a null check.
     */
    @Autowired
    public List<SkuBean> skuBeans;

    /**
     * Quantity. It keeps its default of 0 when the extra is missing, and after any plus or minus
     * press onClick clamps it to the range 1..99.
     */
    @Autowired
    public int amount;

    /**
     * When true, the screen shows the store picker and the freeze agreement and hides the coupon
     * and payment-type choices. commit() then always places an Alipay order with type argument 2.
     */
    @Autowired
    public boolean freeTry;

    /**
     * Stays null until the address list returns a non-empty result or the address picker returns a
     * choice. commit() will not place an order while it is null.
     */
    public AddressBean addressBean;
    /**
     * Chosen offline store. Orders send its id, or -1 when none was picked.
     */
    public OfflineStoreBean storeBean;

    /**
     * The coupon that last validated successfully. It is reset to null on a failed lookup, so the
     * total falls back to the undiscounted price.
     */
    public CouponInfoBean couponInfoBean;

    /**
     * 0, 1 or 2 for the Alipay, WeChat and Alipay-stage buttons. commit() throws for any other
     * value.
     */
    public int paymentTypeIndex = 0;

    /**
     * Multiplier for the stage charge shown in refreshTotalPrice. This class never assigns it, so
     * at the default the charge reads ￥0.00.
     */
    public double chargeRate = 0.0d;

    /**
     * Checked by default. It only matters in free-trial mode, where the commit button is enabled
     * only while this is true.
     */
    public boolean agreeFreezeProtocol = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the bean check, because it fills bean, skuBeans, amount and freeTry from
        // the launching Intent.
        injectARouter();
        // Without goods there is nothing to price or order, so the screen closes before any view
        // is touched.
        if (bean == null) {
            finish();
            return;
        }

        // Every clickable view below is routed to onClick, which dispatches by view id.
        vb.containerOfStore.setOnClickListener(this);
        vb.containerOfAddress.setOnClickListener(this);
        vb.btnMinusAmount.setOnClickListener(this);
        vb.btnAddAmount.setOnClickListener(this);
        vb.btnInputCouponCode.setOnClickListener(this);
        vb.btnCommitOrder.setOnClickListener(this);
        vb.btnPaymentTypeAlipay.setOnClickListener(this);
        vb.btnPaymentTypeWechat.setOnClickListener(this);
        vb.btnPaymentTypeAlipayStage.setOnClickListener(this);
        vb.ivAgreeFreezeProtocol.setOnClickListener(this);
        vb.btnRetry.setOnClickListener(this);

        // Free-trial mode swaps the visible blocks: the store and freeze-agreement blocks appear,
        // and the coupon and payment-type blocks disappear.
        vb.containerOfStore.setVisibility(freeTry ? View.VISIBLE : View.GONE);
        vb.containerOfCouponCode.setVisibility(freeTry ? View.GONE : View.VISIBLE);
        vb.containerPaymentTypes.setVisibility(freeTry ? View.GONE : View.VISIBLE);
        vb.containerAgreeFreezeProtocol.setVisibility(freeTry ? View.VISIBLE : View.GONE);
        // Ordinary purchases are always committable; a free trial needs the agreement checkbox
        // ticked.
        vb.btnCommitOrder.setEnabled(!freeTry || agreeFreezeProtocol);

        vb.tvAmount.setText(String.valueOf(amount));
        vb.tvTotalCount.setText(getString(R.string.co_total_count, amount));
        // First total is quantity times the SKU unit price. couponInfoBean is still null here, so
        // no discount applies yet.
        refreshTotalPrice();

        vb.ivGoodsPicture.loadNetworkImage(bean.firstImageUrl);
        vb.tvGoodsName.setText(bean.name);
        // Shows the unit price for the current SKU picks, not the total for the whole quantity.
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(bean.getPrice(skuBeans))));

        vb.ivAgreeFreezeProtocol.setImageResource(agreeFreezeProtocol ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
        String protocolName = getString(R.string.co_freeze_protocol);
        String agreeFreezeProtocolStr = getString(R.string.co_agree_freeze_protocol, protocolName);
        SpannableString agreeFreezeProtocolSpStr = new SpannableString(agreeFreezeProtocolStr);
        // The formatted sentence embeds protocolName, and its first occurrence marks the span
        // range. For example, a 6-character name found at index 4 gives the range 4..10.
        int protocolNameStartIndex = agreeFreezeProtocolStr.indexOf(protocolName);
        int protocolNameEndIndex = protocolNameStartIndex + protocolName.length();
        // Only the protocol name is recoloured, resized and made clickable. The page it opens
        // depends on whether the goods need installation.
        agreeFreezeProtocolSpStr.setSpan(HGTextAppearanceSpan.builder(this)
                        .setTextColor(ContextCompat.getColor(this, R.color.color_00B0CD))
                        .setTextSizeSp(14)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 需要安装的商品与其他商品打开不同的协议页面
                                if (bean.needInstall()) {
                                    ARouterUtil.navigationToWebViewActivityWithUrl(
                                            "https://api.shop.example/static/protocolDocument.html",
                                            protocolName);
                                } else {
                                    ARouterUtil.navigationToWebViewActivityWithUrl(
                                            "https://api.shop.example/static/notrial.html",
                                            protocolName);
                                }
                            }
                        })
                        .build(),
                protocolNameStartIndex, protocolNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.tvAgreeFreezeProtocol.setText(agreeFreezeProtocolSpStr);
        // LinkMovementMethod is what passes taps on to the clickable span; without it the text
        // would not respond to taps.
        vb.tvAgreeFreezeProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // Freeze amount starts as quantity times unit price. refreshTotalPrice overwrites it with
        // the coupon-adjusted total whenever it runs later.
        vb.tvFreezeMoney.setText(getString(R.string.co_freeze_alipay_money,
                NumberUtil.formatMoney(NumberUtil.multiply(amount, bean.getPrice(skuBeans)))));

        refreshCheckedSkuText();

        refreshPaymentTypeViews();

        // Address loading is asynchronous; addressBean stays null until it completes.
        loadAddress();
    }

    /**
     * Fetches the saved address list and takes its first entry as the delivery address. The error
     * view is hidden at the start, so a retry clears the previous failure state.
     */
    private void loadAddress() {
        vb.emptyDataView.setVisibility(View.GONE);
        showLoading();
        AddressApi.getAddressList(new BaseResponseCallback<BaseResult<List<AddressBean>>>(getLifecycle()) {

            @Override
            public void onResultSuccess(BaseResult<List<AddressBean>> result) {
                dismissLoading();
                // An empty list leaves addressBean as it was (null on the first load), which shows
                // the no-address hint.
                if (result.data.size() > 0) {
                    addressBean = result.data.get(0);
                }
                refreshAddressViews();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                T.showLong(msg);
                // Reveals the empty-data view, whose retry button calls loadAddress again.
                vb.emptyDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Chooses between the receiver block and the no-address hint based on addressBean alone.
     */
    private void refreshAddressViews() {
        if (addressBean == null) {
            vb.groupReceiverInfo.setVisibility(View.GONE);
            vb.tvNoAddress.setVisibility(View.VISIBLE);
        } else {
            vb.groupReceiverInfo.setVisibility(View.VISIBLE);
            vb.tvNoAddress.setVisibility(View.GONE);

            vb.tvReceiverName.setText(addressBean.linkman);
            vb.tvReceiverPhone.setText(addressBean.telphone);
            vb.tvAddress.setText(addressBean.getFullAddress());
        }
    }

    /**
     * Same toggle for the store block. It runs only after the store picker returns a non-null
     * choice.
     */
    private void refreshStoreViews() {
        if (storeBean == null) {
            vb.tvNoStore.setVisibility(View.VISIBLE);
            vb.containerOfStoreInfo.setVisibility(View.GONE);
        } else {
            vb.tvNoStore.setVisibility(View.GONE);
            vb.containerOfStoreInfo.setVisibility(View.VISIBLE);

            vb.tvStoreName.setText(storeBean.name);
            vb.tvStoreLocation.setText(storeBean.address);
        }
    }

    /**
     * Joins each dimension's chosen child name with "/", keeping the slash even where a dimension
     * has no pick. For picks Red, none and 128G the text is "Red//128G".
     */
    private void refreshCheckedSkuText() {
        StringBuilder sKuSb = new StringBuilder();
        for (int i = 0; i < skuBeans.size(); i++) {
            SkuBean skuBean = skuBeans.get(i);
            SkuBean.SkuChildBean sku = skuBean.checkedChild;
            // A separator goes before every entry except the first, so names stay in skuBeans
            // order.
            if (i != 0) {
                sKuSb.append("/");
            }
            if (sku != null) {
                sKuSb.append(sku.name);
            }
        }
        vb.tvSelectedSku.setText(sKuSb.toString());
        // sku全为空时，gone
        vb.tvSelectedSku.setVisibility(
                TextUtils.isEmpty(
                        vb.tvSelectedSku.getText().toString().replace("/", "")
                )
                        ?
                        View.GONE
                        :
                        View.VISIBLE
        );
    }

    /**
     * Single dispatcher for every button. The quantity buttons only record a delta, and the shared
     * block after the switch applies it, so clamping lives in one place.
     */
    @Override
    public void onClick(View v) {
        int amountDif = 0;
        switch (v.getId()) {
            case R.id.btnRetry:
                // 重新加载
                loadAddress();
                break;
            case R.id.ivAgreeFreezeProtocol:
                // Toggles the agreement and recomputes the button state with the same rule
                // onCreate uses.
                agreeFreezeProtocol = !agreeFreezeProtocol;
                vb.ivAgreeFreezeProtocol.setImageResource(agreeFreezeProtocol ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
                vb.btnCommitOrder.setEnabled(!freeTry || agreeFreezeProtocol);
                break;
            // Each payment button only stores its index; refreshPaymentTypeViews then redraws the
            // three radio icons.
            case R.id.btnPaymentTypeAlipayStage:
                paymentTypeIndex = 2;
                refreshPaymentTypeViews();
                break;
            case R.id.btnPaymentTypeAlipay:
                paymentTypeIndex = 0;
                refreshPaymentTypeViews();
                break;
            case R.id.btnPaymentTypeWechat:
                paymentTypeIndex = 1;
                refreshPaymentTypeViews();
                break;
            case R.id.containerOfAddress:
                // Opens address management with request code 1, whose result onActivityResult
                // reads.
                ARouterUtil.navigationToAddressManagementActivity(this, true, 1);
                break;
            case R.id.btnCommitOrder:
                commit();
                break;
            case R.id.btnInputCouponCode:
                // Opens an edit dialog pre-filled with the current code. The entered code is then
                // looked up for this goods id.
                DialogUtil.showEditTextDialog(this, getString(R.string.mall_hint_of_coupon_code), vb.tvCouponCode.getText(), 16, new DialogUtil.Callback<CharSequence>() {

                    @Override
                    public void onResult(CharSequence s) {
                        // The trimmed text is kept for couponInfoBean.code, and the same text is
                        // displayed and sent in the lookup.
                        String code = s.toString().trim();
                        vb.tvCouponCode.setText(s.toString().trim());
                        // The wrong-code message is shown up front; a successful lookup clears it
                        // and writes the discount instead.
                        vb.tvWrongCouponCode.setText(R.string.mall_wrong_coupon_code);
                        showLoading();
                        MallApi.getCouponInfoByCode(bean.id, vb.tvCouponCode.getText().toString(), new BaseResponseCallback<BaseResult<CouponInfoBean>>(getLifecycle()) {
                            @Override
                            public void onResultSuccess(BaseResult<CouponInfoBean> result) {
                                couponInfoBean = result.data;
                                // Stores the code on the result so commit() can send it with the
                                // order.
                                couponInfoBean.code = code;
                                dismissLoading();
                                vb.tvWrongCouponCode.setText("");

                                // Type 1 coupons show their own price as the discount. For other
                                // types refreshTotalPrice shows quantity times unit price minus the
                                // coupon price, for example 2 × 50.00 with a coupon price of 30.00
                                // shows 70.00.
                                if (result.data.type == 1) {
                                    vb.tvWrongCouponCode.setText(getString(R.string.mall_discount_money, NumberUtil.formatMoney(result.data.price)));
                                }
                                refreshTotalPrice();
                            }

                            @Override
                            public void onFailure(String msg) {
                                // Dropping the coupon makes refreshTotalPrice fall back to the
                                // undiscounted total.
                                couponInfoBean = null;
                                dismissLoading();
                                T.showLong(msg);
                                vb.tvWrongCouponCode.setText(R.string.mall_wrong_coupon_code);
                                refreshTotalPrice();
                            }
                        });
                    }
                });
                break;
            case R.id.btnAddAmount:
                amountDif = 1;
                break;
            case R.id.btnMinusAmount:
                amountDif = -1;
                break;
            case R.id.containerOfStore:
                // The store picker uses request code 2.
                ARouterUtil.navigationToChoiceStoreByCity(this, 2);
                break;
        }

        // Applies the delta and clamps the result to 1..99. At 99 a plus press computes 100, which
        // is reset to 99; at 1 a minus press gives 0, which is reset to 1.
        if (amountDif != 0) {
            amount = amount + amountDif;
            if (amount < 1) {
                amount = 1;
            } else if (amount > 99) {
                amount = 99;
            }
            vb.tvAmount.setText(String.valueOf(amount));
            refreshTotalPrice();
        }
    }

    /**
     * Recomputes the payable total from amount, the SKU unit price and couponInfoBean, then writes
     * it to every view that shows it. Any change to those inputs must therefore be followed by a
     * call here.
     */
    private void refreshTotalPrice() {
        double price = NumberUtil.multiply(amount, bean.getPrice(skuBeans));
        if (couponInfoBean != null) {
            // Type 1 subtracts the coupon price from the total (2 × 50.00 − 20.00 = 80.00). Any
            // other type replaces the total with the coupon price itself, whatever the quantity.
            if (couponInfoBean.type == 1) {
                price = NumberUtil.subtract(price, couponInfoBean.price);
            } else {
                // The discount label follows the quantity.
                vb.tvWrongCouponCode.setText(getString(R.string.mall_discount_money, NumberUtil.formatMoney(NumberUtil.subtract(price, couponInfoBean.price))));
                price = couponInfoBean.price;
            }
        }
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(price)));
        // The all-money label and the stage-amount label copy the formatted total text rather than
        // recomputing it.
        vb.tvAllMomey.setText(vb.tvTotalPrice.getText());

        vb.tvAlipayStageAmount.setText(vb.tvTotalPrice.getText());
        // Stage charge is the total times chargeRate, formatted to two decimals in the default
        // locale.
        vb.tvAlipayStageCharge.setText(String.format(Locale.getDefault(), "￥%.2f", NumberUtil.multiply(price, chargeRate)));

        vb.tvTotalCount.setText(getString(R.string.co_total_count, amount));

        // Freeze money tracks the coupon-adjusted total.
        vb.tvFreezeMoney.setText(getString(R.string.co_freeze_alipay_money, NumberUtil.formatMoney(price)));
    }

    /**
     * Exactly one of the three icons is checked, matching paymentTypeIndex. The stage detail block
     * is visible only for index 2.
     */
    private void refreshPaymentTypeViews() {
        vb.ivPaymentTypeAlipayChecked.setImageResource(paymentTypeIndex == 0 ?
                R.drawable.ic_checkbox_circle_checked_20
                :
                R.drawable.ic_checkbox_circle_unchecked_20);

        vb.ivPaymentTypeWechatChecked.setImageResource(paymentTypeIndex == 1 ?
                R.drawable.ic_checkbox_circle_checked_20
                :
                R.drawable.ic_checkbox_circle_unchecked_20);

        vb.ivPaymentTypeAlipayStageChecked.setImageResource(paymentTypeIndex == 2 ?
                R.drawable.ic_checkbox_circle_checked_20
                :
                R.drawable.ic_checkbox_circle_unchecked_20);

        vb.containerOfAlipayStageDetail.setVisibility(paymentTypeIndex == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles results from the address picker (code 1) and the store picker (code 2). A cancelled
     * result or a null extra leaves the current choice unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Both pickers return their choice as a Serializable extra named "bean".
                AddressBean address = (AddressBean) ExtraUtil.getSerializableExtra(data, "bean");
                if (address != null) {
                    addressBean = address;
                    refreshAddressViews();
                }
                break;
            case 2:
                OfflineStoreBean storeBean = (OfflineStoreBean) ExtraUtil.getSerializableExtra(data, "bean");
                if (storeBean != null) {
                    this.storeBean = storeBean;
                    refreshStoreViews();
                }
                break;
        }
    }

    /**
     * Requires an address first, then collects the chosen SKU children and places the order
     * through one of four paths: free trial, Alipay, WeChat or Alipay stage. The Alipay paths
     * start the pay task straight from the response; the WeChat path hands off to WechatUtil and
     * waits for an EventBus result.
     */
    public void commit() {
        if (addressBean == null) {
            // Without an address, this offers to open address management under request code 1. A
            // chosen address then refreshes the view, but the user must press commit again.
            DialogUtil.showConfirmDialog(this, getString(R.string.mall_add_address_first), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ARouterUtil.navigationToAddressManagementActivity(GoodsPaymentActivity.this, true, 1);
                    }
                }
            });
            return;
        }
        // Dimensions with no pick are skipped, so this list can be shorter than skuBeans.
        List<SkuBean.SkuChildBean> checkedSkuChildList = new ArrayList<>();
        for (SkuBean bean : skuBeans) {
            SkuBean.SkuChildBean item = bean.checkedChild;
            if (item != null) {
                checkedSkuChildList.add(item);
            }
        }
        if (freeTry) {
            // 免费试用产品固定走支付宝下单
            showLoading();
            // Free-trial orders pass type argument 2 and ignore paymentTypeIndex.
            MallApi.placeOrder(bean.id
                    , addressBean.id, addressBean.linkman, addressBean.telphone, addressBean.getFullAddress()
                    , checkedSkuChildList
                    , 2
                    , amount
                    , storeBean != null ? storeBean.id : -1
                    , couponInfoBean != null ? couponInfoBean.code : null
                    , new BaseResponseCallback<BaseResult<AlipayPlaceOrderBean>>(getLifecycle()) {

                        @Override
                        public void onResultSuccess(BaseResult<AlipayPlaceOrderBean> result) {
                            dismissLoading();
                            // The server's responseStr is what the Alipay helper consumes. Only
                            // onPaySuccess moves on to the next screen.
                            AlipayUtil.startPayTask(GoodsPaymentActivity.this,
                                    result.data.responseStr, new AlipayUtil.PayResultCallback() {

                                        @Override
                                        public void onPaySuccess() {
                                            paymentSuccess(result.data.orderId);
                                        }

                                        @Override
                                        public void onPayFailed(String errCode) {
                                            // Error code 6001 produces no toast; any other code is
                                            // appended to the pay-failed text.
                                            if (!"6001".equals(errCode)) {
                                                T.showLong(getString(R.string.pay_failed) + errCode);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(String msg) {
                            dismissLoading();
                            // Only when the failure text exactly matches the server's message that
                            // a trial is already running does it offer to buy out all free-trial
                            // orders. Any other message is just shown as a toast.
                            if ("您已在试用产品了，暂不允许同时试用产品，请先结束当前试用产品订单！".equals(msg)) {
                                DialogUtil.showConfirmDialog(getActivity(),
                                        getString(R.string.mo_confirm_buyout_title),
                                        getString(R.string.mo_confirm_buyout_content),
                                        getString(R.string.common_confirm),
                                        getString(R.string.common_later), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    buyoutAllFreeTryOrder();
                                                }
                                            }
                                        });
                            } else {
                                T.showLong(msg);
                            }
                        }
                    });
        } else {
            // Maps the index to the placeOrder type argument: index 0 sends 0 and index 2 sends 1.
            // Index 1 uses the separate WeChat endpoint instead.
            switch (paymentTypeIndex) {
                case 0:
                    showLoading();
                    MallApi.placeOrder(bean.id
                            , addressBean.id, addressBean.linkman, addressBean.telphone, addressBean.getFullAddress()
                            , checkedSkuChildList
                            , 0
                            , amount
                            , storeBean != null ? storeBean.id : -1
                            , couponInfoBean != null ? couponInfoBean.code : null
                            , new BaseResponseCallback<BaseResult<AlipayPlaceOrderBean>>(getLifecycle()) {

                                @Override
                                public void onResultSuccess(BaseResult<AlipayPlaceOrderBean> result) {
                                    dismissLoading();
                                    AlipayUtil.startPayTask(GoodsPaymentActivity.this,
                                            result.data.responseStr, new AlipayUtil.PayResultCallback() {

                                                @Override
                                                public void onPaySuccess() {
                                                    paymentSuccess(result.data.orderId);
                                                }

                                                @Override
                                                public void onPayFailed(String errCode) {
                                                    if (!"6001".equals(errCode)) {
                                                        T.showLong(getString(R.string.pay_failed) + errCode);
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dismissLoading();
                                    if ("您已在试用产品了，暂不允许同时试用产品，请先结束当前试用产品订单！".equals(msg)) {
                                        DialogUtil.showConfirmDialog(getActivity(),
                                                getString(R.string.mo_confirm_buyout_title),
                                                getString(R.string.mo_confirm_buyout_content),
                                                getString(R.string.common_confirm),
                                                getString(R.string.common_later), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                                            buyoutAllFreeTryOrder();
                                                        }
                                                    }
                                                });
                                    } else {
                                        T.showLong(msg);
                                    }
                                }
                            });
                    break;
                case 1:
                    showLoading();
                    MallApi.placeOrderByWechat(bean.id
                            , addressBean.id, addressBean.linkman, addressBean.telphone, addressBean.getFullAddress()
                            , checkedSkuChildList
                            , amount
                            , storeBean != null ? storeBean.id : -1
                            , couponInfoBean != null ? couponInfoBean.code : null
                            , new BaseResponseCallback<BaseResult<WechatPlaceOrderBean>>(getLifecycle()) {

                                @Override
                                public void onResultSuccess(BaseResult<WechatPlaceOrderBean> result) {
                                    dismissLoading();
                                    // Saved because the WeChat result arrives later as an event
                                    // that carries no order id; onWechatPayEvent reads it from
                                    // here.
                                    currentWechatPayOrderId = result.data.orderId;
                                    new WechatUtil(getApplicationContext()).wechatPay(result.data.orderInfo);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dismissLoading();
                                    T.showLong(msg);
                                }
                            });
                    break;
                case 2:
                    showLoading();
                    MallApi.placeOrder(bean.id
                            , addressBean.id, addressBean.linkman, addressBean.telphone, addressBean.getFullAddress()
                            , checkedSkuChildList
                            , 1
                            , amount
                            , storeBean != null ? storeBean.id : -1
                            , couponInfoBean != null ? couponInfoBean.code : null
                            , new BaseResponseCallback<BaseResult<AlipayPlaceOrderBean>>(getLifecycle()) {

                                @Override
                                public void onResultSuccess(BaseResult<AlipayPlaceOrderBean> result) {
                                    dismissLoading();
                                    AlipayUtil.startPayTask(GoodsPaymentActivity.this,
                                            result.data.responseStr, new AlipayUtil.PayResultCallback() {
                                                @Override
                                                public void onPaySuccess() {
                                                    paymentSuccess(result.data.orderId);
                                                }

                                                @Override
                                                public void onPayFailed(String errCode) {
                                                    if (!"6001".equals(errCode)) {
                                                        T.showLong(getString(R.string.pay_failed) + errCode);
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dismissLoading();
                                    if ("您已在试用产品了，暂不允许同时试用产品，请先结束当前试用产品订单！".equals(msg)) {
                                        DialogUtil.showConfirmDialog(getActivity(),
                                                getString(R.string.mo_confirm_buyout_title),
                                                getString(R.string.mo_confirm_buyout_content),
                                                getString(R.string.common_confirm),
                                                getString(R.string.common_later), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                                            buyoutAllFreeTryOrder();
                                                        }
                                                    }
                                                });
                                    } else {
                                        T.showLong(msg);
                                    }
                                }
                            });
                    break;
                default:
                    // The buttons only ever set 0, 1 or 2, so any other index fails loudly here.
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Order id of the most recent WeChat order; it stays 0 until one is placed in this screen.
     */
    public long currentWechatPayOrderId;

    /**
     * Receives WeChat pay results through EventBus. On success it uses the order id stored when
     * the WeChat order was placed.
     */
    @Subscribe
    public void onWechatPayEvent(WechatPayEvent evt) {
        if (evt.isSuccess()) {
            paymentSuccess(currentWechatPayOrderId);
        } else {
            // -2：用户取消支付
            if (evt.errCode != -2) {
                T.showLong(getString(R.string.pay_failed) + evt.getErrStr(getActivity()));
            }
        }
    }

    /**
     * Routes to install-info submission or to the success page, depending on whether the goods
     * need installation. It then finishes this checkout screen.
     */
    private void paymentSuccess(long orderId) {
        if (bean.needInstall()) {
            // 需要安装时跳转到提交安装信息页面
            ARouterUtil.navigationToSubmitInstallInfoActivity(orderId, true, bean);
        } else {
            ARouterUtil.navigationToGoodsPaymentSuccessActivity(orderId, bean);
        }
        finish();
    }

    /**
     * Asks the server to buy out every free-trial order. Success only shows a toast, so the user
     * must commit again. Unlike the other calls here, its callback is given a null lifecycle.
     */
    private void buyoutAllFreeTryOrder() {
        showLoading();
        MallApi.buyoutAllFreeTryOrder(new BaseResponseCallback<BaseResult>(null) {

            @Override
            public void onResultSuccess(BaseResult result) {
                dismissLoading();
                T.showLong(R.string.mall_pay_again_success);
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                T.showLong(msg);
            }
        });
    }

}
