/*
 * Shows the user's maintenance merchants, each followed by its service orders, in one flat list.
 * load() fetches every merchant and rebuilds the shared data list that MyAdapter reads. It adds a
 * header row for the merchant and then one row for each of its orders, so rows keep server order.
 * The adapter chooses a merchant or order view holder from each row's type. A load or retry
 * reports progress through emptyDataView.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.MerchantServiceBean;
import com.fenterex.home.iot.bean.OrderBean;
import com.fenterex.home.iot.databinding.ActivityMerchantServiceBinding;
import com.fenterex.home.iot.databinding.ItemMerchantServiceMerchantBinding;
import com.fenterex.home.iot.databinding.ItemMerchantServiceOrderBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.IntentUtil;
import org.hg.lib.util.NumberUtil;

/**
 * 我的维保服务列表
 */
@Route(path = "/mall/MyMerchantServiceActivity")
public class MyMerchantServiceActivity extends VBBaseActivity<ActivityMerchantServiceBinding> {
    /**
     * Flat row list shared with the adapter. A row whose o is null is a merchant header; any other
     * row is one order of merchant m.
     */
    public final List<MyData> data = new ArrayList<>();
    public MyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list object, so load() mutates it in place and then notifies
        // the adapter instead of creating a new one.
        vb.recyclerView.setAdapter(adapter = new MyAdapter(data));
        // After a failed load, the empty-data view's retry runs the same full reload.
        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                load();
            }
        });

        load();
    }

    private void load() {
        showLoading();
        vb.emptyDataView.onStartLoad();
        MallApi.getAllMyMerchantServices(new BaseResponseCallback<BaseResult<List<MerchantServiceBean>>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<List<MerchantServiceBean>> result) {
                // Clear first so a retry or repeat load replaces the rows instead of appending
                // duplicates.
                data.clear();

                for(MerchantServiceBean m : result.data) {
                    // The header row is added before the merchant's orders, so every order row
                    // sits directly below its own merchant.
                    data.add(new MyData(m, null));

                    List<OrderBean> serviceOrderVoList = m.serviceOrderVoList;
                    if(serviceOrderVoList != null) {
                        for(OrderBean o : serviceOrderVoList) {
                            // Orders that come back with id 0 take orderId instead. This mutates
                            // the bean in place, and the same OrderBean is later handed to
                            // order-detail navigation.
                            if(o.id == 0) o.id = o.orderId;
                            data.add(new MyData(m, o));
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                // The row count goes to the empty-data view, and merchants with no orders still
                // count as rows.
                vb.emptyDataView.onLoadSuccess(data.size(), R.mipmap.ic_common_empty_data, R.string.common_empty_data);

                dismissLoading();
            }

            @Override
            public void onFailure(String errorMessage) {
                vb.emptyDataView.onLoadFailed();

                dismissLoading();
            }
        });
    }

    /**
     * Pairs an order with its merchant so order rows can still reach the merchant's phone number.
     */
    public static class MyData {
        public MerchantServiceBean m;
        public OrderBean o;

        public MyData(MerchantServiceBean m, OrderBean o) {
            this.m = m;
            this.o = o;
        }
    }

    public static class MyAdapter extends BaseRecyclerViewAdapter<MyData> {
        public MyAdapter(@NonNull List<MyData> data) {
            super(data);
        }

        @Override
        public int getViewType(int position) {
            MyData data = getItem(position);
            // 1 selects the merchant header layout and 2 selects the order layout. Only a null o
            // decides which.
            return data.o == null ? 1 : 2;
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than 1 gets an order holder, so this must agree with getViewType.
            if(viewType == 1) return new MyMerchantViewHolder(parent);
            return new MyViewHolder(parent);
        }
    }

    public static class MyViewHolder
            extends VBBaseRecyclerViewViewHolder<MyData, ItemMerchantServiceOrderBinding>
            implements View.OnClickListener {
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMerchantServiceOrderBinding.class);
            vb.containerOfOrder.setOnClickListener(this);
            vb.btnContactMerchant.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvOrderNo.setText(item.o.orderNumber);
            vb.tvOrderStatus.setText(item.o.getOrderStatusText());

            vb.ivGoodsPicture.loadNetworkImage(item.o.firstImageUrl);
            vb.tvGoodsName.setText(item.o.productName);
            // The unit price is the order total divided by quantity, rounded to 2 decimals. For
            // example, orderAmount 300 with productCount 3 shows 100.00.
            vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(NumberUtil.divide(item.o.orderAmount, item.o.productCount, 2))));
            vb.tvTotalCount.setText(String.format(Locale.getDefault(), "x%d", item.o.productCount));
            vb.tvSelectedSku.setText(item.o.skuList);
            // The SKU line is hidden when skuList is null or empty, so no blank row takes up
            // space.
            vb.tvSelectedSku.setVisibility(TextUtils.isEmpty(item.o.skuList) ? View.GONE : View.VISIBLE);

            Date tTime = DateTimeUtil.parseDate(item.o.transactionTime, null);
            Date eTime = DateTimeUtil.parseDate(item.o.warrantyExpires, null);
            // The service period appears only when the transaction time parses. Otherwise the
            // whole install-time container is hidden.
            if(tTime != null) {
                Calendar defETime = Calendar.getInstance();
                // When warrantyExpires is missing or unparseable, the period ends one year after
                // the current date. The period always starts at the transaction time.
                defETime.add(Calendar.YEAR, 1);// 默认+1年

                vb.containerOfInstallTime.setVisibility(View.VISIBLE);
                vb.tvInsuranceExpireAt.setText(String.format("%s - %s",
                        DateTimeUtil.formatDate(tTime),
                        DateTimeUtil.formatDate(eTime == null ? defETime.getTime() : eTime)));
            } else {
                vb.containerOfInstallTime.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.containerOfOrder) {
                ARouterUtil.navigationToGoodsOrderDetailActivity(item.o);
            } else if(v.getId() == R.id.btnContactMerchant) {
                // Calls the merchant of this order's row, taken from the paired
                // MerchantServiceBean.
                IntentUtil.toPhoneCall(getContext(), item.m.businessPhone);
            }
        }
    }

    public static class MyMerchantViewHolder
            extends VBBaseRecyclerViewViewHolder<MyData, ItemMerchantServiceMerchantBinding>
            implements View.OnClickListener {
        public MyMerchantViewHolder(ViewGroup parent) {
            super(parent, ItemMerchantServiceMerchantBinding.class);
            vb.btnMerchantBusinessLicense.setOnClickListener(this);
            vb.btnContactMerchant.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvMerchantName.setText(item.m.name);
            vb.tvMerchantAddress.setText(item.m.address);
            vb.tvMerchantOpeningTime.setText(String.format("%s\n%s", item.m.getMerchantOpeningDateStr(getContext()), item.m.businessHoursTime));
            vb.rbRating.setRating(item.m.getStarLevelRound());
            // The header's contact button shows only for a merchant with a null or empty order
            // list. When orders exist, each order row carries its own contact button instead.
            vb.btnContactMerchant.setVisibility(item.m.serviceOrderVoList == null || item.m.serviceOrderVoList.size() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btnMerchantBusinessLicense) {// 查看商家资质
                ARouterUtil.navigationToMerchantQualificationActivity(item.m.businessQualification);
            } else if(v.getId() == R.id.btnContactMerchant) {
                IntentUtil.toPhoneCall(getContext(), item.m.businessPhone);
            }
        }
    }
}
