/*
 * Lists the user's insurance cards page by page through LoadMorePresenter. The presenter calls
 * load with a page and size, and the answer comes back through finalSuccess or finalFailed with
 * the same loadId. Header buttons open the scanner with request code 1, customer service, or the
 * repair-order list. A scanned code is passed to ScanCodeResultHandlerPresenter, and an
 * ActivateInsuranceCardEvent reloads the list. Each row is a MyViewHolder whose top, middle and
 * bottom sections use three white shaped drawables. These are built once and shared by every row.
 */
package com.fenterex.home.iot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.InsuranceCardApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.InsuranceCardBean;
import com.fenterex.home.iot.databinding.ActivityInsuranceCardListBinding;
import com.fenterex.home.iot.databinding.ItemInsuranceCardBinding;
import com.fenterex.home.iot.event.ActivateInsuranceCardEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.presenter.ScanCodeResultHandlerPresenter;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.IntentUtil;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.UIUtil;
import org.hg.lib.view.HGCornerTreatment;
import org.hg.lib.view.HGCornerType;

@Route(path = "/insurance/InsuranceCardListActivity")
public class InsuranceCardListActivity extends VBBaseActivity<ActivityInsuranceCardListBinding> implements View.OnClickListener {
    /**
     * Assigned from the constructor before reload() is called. The load callbacks read this field,
     * so any response arrives after it is set.
     */
    public LoadMorePresenter<InsuranceCardBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnActivateWarrantyCard.setOnClickListener(this);
        vb.btnOnlineCustomerService.setOnClickListener(this);
        vb.btnMyRepairOrders.setOnClickListener(this);

        presenter = new LoadMorePresenter<InsuranceCardBean>(new LoadMorePresenter.ActivityView<InsuranceCardBean>(this) {
            @Override
            public void load(Object loadId, int page, int pageSize) {
                // Requests one page of the user's cards, with the callback bound to this
                // activity's lifecycle.
                InsuranceCardApi.getMyInsuranceCardList(page, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<InsuranceCardBean>>>(InsuranceCardListActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<BasePagerBean<InsuranceCardBean>> data) {
                        // Hands the page's records back with the loadId that load received,
                        // unchanged. finalFailed below does the same with the error message.
                        presenter.finalSuccess(loadId, data.data.getRecords());
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.finalFailed(loadId, msg);
                    }
                });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<InsuranceCardBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        // Starts the first load as soon as the presenter exists.
        presenter.reload();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btnActivateWarrantyCard) {
            // Request code 1 is the value onActivityResult checks to recognise a scan result.
            ARouterUtil.navigationToScanCodeActivity(this, 1);
        }else if (vid == R.id.btnOnlineCustomerService) {
            ARouterUtil.navigationToContactCustomerServiceActivity();
        }else if (vid == R.id.btnMyRepairOrders) {
            // -2 is passed through unchanged as the order-list selector for repair orders.
            ARouterUtil.navigationToMyOrderListActivity(-2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is even checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // Defaults to null when the extra is missing. Both a missing and an empty code are
            // skipped.
            String code = ExtraUtil.getStringExtra(data, "code", null);
            if (!TextUtils.isEmpty(code)) {
                ScanCodeResultHandlerPresenter.handleDeviceSnCode(code);
            }
        }
    }

    /**
     * Runs on the main thread and reloads the list, so a card activated elsewhere appears without
     * reopening the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivateInsuranceCardEvent event) {
        presenter.reload();
    }

    /**
     * Shared by all rows and built lazily by prepareTreatCorners when the first view holder is
     * created.
     */
    public MaterialShapeDrawable topDrawable;
    public MaterialShapeDrawable middleDrawable;
    public MaterialShapeDrawable bottomDrawable;
    /**
     * Both are set to the same 6 dp, converted to pixels.
     */
    public int concaveRadius, radius;
    public HGCornerTreatment roundedCorner;
    public HGCornerTreatment concaveCorner;

    /**
     * The null check on topDrawable guards the whole block, so the shapes and corner treatments
     * are built only once. The top shape has rounded upper corners and concave lower ones, the
     * middle shape is concave on all four corners, and the bottom shape is concave above and
     * rounded below. Where two sections meet, their concave corners line up.
     */
    private void prepareTreatCorners() {
        if (topDrawable == null) {
            concaveRadius = radius = UIUtil.dp2px(this, 6f);
            roundedCorner = new HGCornerTreatment(HGCornerType.ROUNDED);
            concaveCorner = new HGCornerTreatment(HGCornerType.CONCAVE);

            topDrawable = new MaterialShapeDrawable();
            topDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
            // setAllCornerSizes gives every corner the default size, and the explicit bottom sizes
            // then override it. Since both radii are 6 dp, the overrides only change anything if
            // the two values are made different.
            topDrawable.setShapeAppearanceModel(new ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(radius)
                    .setTopLeftCorner(roundedCorner)
                    .setTopRightCorner(roundedCorner)
                    .setBottomLeftCorner(concaveCorner)
                    .setBottomRightCorner(concaveCorner)
                    .setBottomLeftCornerSize(concaveRadius)
                    .setBottomRightCornerSize(concaveRadius)
                    .build());

            middleDrawable = new MaterialShapeDrawable();
            middleDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
            middleDrawable.setShapeAppearanceModel(new ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(concaveRadius)
                    .setTopLeftCorner(concaveCorner)
                    .setTopRightCorner(concaveCorner)
                    .setBottomLeftCorner(concaveCorner)
                    .setBottomRightCorner(concaveCorner)
                    .build());

            bottomDrawable = new MaterialShapeDrawable();
            bottomDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
            bottomDrawable.setShapeAppearanceModel(new ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(concaveRadius)
                    .setTopLeftCorner(concaveCorner)
                    .setTopRightCorner(concaveCorner)
                    .setBottomLeftCorner(roundedCorner)
                    .setBottomRightCorner(roundedCorner)
                    .setBottomLeftCornerSize(radius)
                    .setBottomRightCornerSize(radius)
                    .build());
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<InsuranceCardBean, ItemInsuranceCardBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemInsuranceCardBinding.class);

            // Must run before the backgrounds are set. Otherwise the first holder would receive
            // null drawables.
            prepareTreatCorners();

            // Each view gets its own drawable built from the shared templates, so bounds and
            // callbacks stay per view.
            vb.top.setBackground(topDrawable.getConstantState().newDrawable());
            vb.middle.setBackground(middleDrawable.getConstantState().newDrawable());
            vb.bottom.setBackground(bottomDrawable.getConstantState().newDrawable());

            vb.btnContactMerchant.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // needInstall() picks only the label text, install date or receive date. The value
            // shown beneath it is activeTime in both cases.
            vb.labelInstallDate.setText(item.needInstall() ? R.string.ic_install_date:R.string.ic_receive_date);

            vb.ivProductPicture.loadNetworkImage(item.firstImageUrl);
            vb.tvProductName.setText(item.productName);
            // Shows the unit price as freezeAmount divided by productCount to 2 decimals. For
            // example, 199.98 for 2 items shows 99.99.
            vb.tvProductPrice.setText(NumberUtil.formatMoney(NumberUtil.divide(item.freezeAmount, item.productCount, 2)));
            vb.tvProductSkus.setText(item.skuList);
            // Renders the quantity as "x" plus the count, for example "x3", with digits in the
            // default locale.
            vb.tvProductCount.setText(String.format(Locale.getDefault(), "x%d", item.productCount));

            vb.tvCreateTime.setText(item.createTime);
            vb.tvOrderNo.setText(item.orderNumber);
            vb.tvDeviceSn.setText(item.deviceCode);
            vb.tvInsuranceNo.setText(item.insuranceCard);
            vb.tvInstallDate.setText(item.activeTime);
            vb.tvInsuranceExpireAt.setText(item.warrantyExpires);
        }

        @Override
        public void onClick(View v) {
            // btnContactMerchant is the only view with this listener. It starts a phone call to
            // the current item's linkmanMobilePhone.
            IntentUtil.toPhoneCall(getContext(), item.linkmanMobilePhone);
        }
    }
}
