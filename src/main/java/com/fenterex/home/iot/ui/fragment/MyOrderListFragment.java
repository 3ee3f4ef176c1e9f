/*
 * Shows a paged list of the user's mall orders, filtered by the order status passed in through
 * getInstance, and lets each row act on its order. A LoadMorePresenter owns the list data, the
 * adapter and paging; its load callback calls MallApi.getMyOrders and reports back through
 * finalSuccess or finalFailed with the same loadId. Each MyViewHolder picks up to three action
 * buttons from the order's flags and stores the chosen string resource as the button's tag, and
 * onClick dispatches on that tag. The confirm and pay actions call the mall API behind a loading
 * indicator and reload the whole list on success. A CommentGoodsEvent from the event bus updates a
 * matching row in place.
 */
package com.fenterex.home.iot.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ConfirmWorkOrderResultBean;
import com.fenterex.home.iot.bean.OrderBean;
import com.fenterex.home.iot.databinding.ItemMyOrderBinding;
import com.fenterex.home.iot.databinding.LayoutSwipeRefreshRecyclerViewBinding;
import com.fenterex.home.iot.event.CommentGoodsEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.presenter.MallPresenter;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.NumberUtil;

public class MyOrderListFragment extends VBBaseFragment<LayoutSwipeRefreshRecyclerViewBinding> {
    /**
     * Status filter sent to getMyOrders and used to choose the empty-list text. It is set from the
     * arguments in initViews, and is -1 when none were given.
     */
    public int orderStatus;

    /**
     * Keeps the status in the fragment arguments rather than a field, so initViews reads it back
     * even when the system recreates the fragment from its saved arguments.
     */
    public static MyOrderListFragment getInstance(int orderStatus) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("orderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initViews. It holds the loaded orders in data and the adapter that
     * onCommentGoodsEvent refreshes.
     */
    public LoadMorePresenter<OrderBean> presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        orderStatus = ExtraUtil.getIntExtra(getArguments(), "orderStatus", -1);
        // No request is made here; the first page is fetched from lazyLoad.
        ifLazyLoadInPagerAdapter = true;
        presenter = new LoadMorePresenter<OrderBean>(
                new LoadMorePresenter.FragmentView<OrderBean>(MyOrderListFragment.this) {
                    @NonNull
                    @Override
                    public BaseRecyclerViewViewHolder<OrderBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new MyViewHolder(parent);
                    }

                    @Override
                    public void load(Object loadId, int page, int pageSize) {
                        MallApi.getMyOrders(orderStatus, page, pageSize,
                                new BaseResponseCallback<BaseResult<BasePagerBean<OrderBean>>>(getLifecycle()) {
                                    @Override
                                    public void onResultSuccess(BaseResult<BasePagerBean<OrderBean>> result) {
                                        @StringRes int emptyStringId;
                                        // 0: waiting for installation, 1: on trial, 2: waiting for comment
                                        switch (orderStatus) {
                                            case 0:
                                                emptyStringId = R.string.mo_empty_order_installing;
                                                break;
                                            case 1:
                                                emptyStringId = R.string.mo_empty_order_trying;
                                                break;
                                            case 2:
                                                emptyStringId = R.string.mo_empty_order_wait_comment;
                                                break;
                                            // Any other status, including the -1 default when no
                                            // argument was set, uses the text for the full order
                                            // list.
                                            default:
                                                emptyStringId = R.string.mo_empty_order_all;
                                                break;
                                        }
                                        // The empty-state icon and the text chosen above are
                                        // passed along with the page's records.
                                        presenter.finalSuccess(loadId, result.data.getRecords(),
                                                R.mipmap.ic_empty_order,
                                                emptyStringId);
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        presenter.finalFailed(loadId, error);
                                    }
                                });
                    }
                }
        );
        // Five orders per request. It is set after construction and before lazyLoad triggers the
        // first reload.
        presenter.pageSize = 5;
    }

    @Override
    public void lazyLoad() {
        // The same reload is used after each successful confirm or payment action to refresh the
        // list.
        presenter.reload();
    }

    @Override
    public boolean registerEventBus() {
        // Registers the fragment with the event bus so onCommentGoodsEvent receives
        // CommentGoodsEvent posts.
        return true;
    }

    /**
     * Runs on the main thread so the adapter can be notified directly. Rows are matched by their
     * id against event.orderId, and only the first match is changed: its evaluation flag is
     * cleared and the whole adapter redrawn. If no loaded row matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentGoodsEvent(CommentGoodsEvent event) {
        for (OrderBean item : presenter.data) {
            if (item.id == event.orderId) {
                item.evaluation = false;
                presenter.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Not static, because its click handlers call the fragment's confirm and pay methods, the
     * presenter and getBaseActivity.
     */
    public class MyViewHolder
            extends VBBaseRecyclerViewViewHolder<OrderBean, ItemMyOrderBinding>
            implements View.OnClickListener {
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMyOrderBinding.class);
            vb.containerOfItem.setOnClickListener(this);
            vb.tvButton1.setOnClickListener(this);
            vb.tvButton2.setOnClickListener(this);
            vb.tvButton3.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvOrderNo.setText(getString(R.string.mo_goods_order_no, item.orderNumber));
            vb.ivGoodsPicture.loadNetworkImage(item.firstImageUrl);
            vb.tvGoodsName.setText(item.productName);
            vb.tvGoodsSkus.setText(item.skuList);
            // Shows the unit price, which is orderAmount divided by productCount to two decimals.
            // For example, an amount of 299.97 for 3 items gives 99.99.
            vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price,
                    NumberUtil.formatMoney(NumberUtil.divide(item.orderAmount, item.productCount, 2))));
            vb.tvGoodsAmount.setText(String.format(Locale.getDefault(), "x%d", item.productCount));
            vb.tvOrderStatus.setText(item.orderMsg);

            // Holders are reused across rows, so all three labels are cleared first, and a button
            // whose label stays empty is hidden below. Tags are not cleared, but a hidden button
            // takes no clicks.
            vb.tvButton1.setText("");
            vb.tvButton2.setText("");
            vb.tvButton3.setText("");

            if (item.logistics) {
                setTextAndTag(vb.tvButton1, R.string.mo_express_details);
            }
            // Paying again takes precedence over buying again, since both share the second button.
            if (item.canBuyOut()) {
                setTextAndTag(vb.tvButton2, R.string.mo_pay_again);
            } else if (item.buyAgain) {
                setTextAndTag(vb.tvButton2, R.string.mo_buy_again);
            }
            // Only status 0 offers the install or receipt confirmation, with install checked
            // first. Statuses 1 and 2 offer a comment, and any other status leaves the third
            // button empty.
            switch (item.status) {
                case 0:
                    if (item.canConfirmMerchantInstalled()) {
                        setTextAndTag(vb.tvButton3, R.string.mo_confirm_complete_install);
                    } else if (item.canConfirmReceipt()) {
                        setTextAndTag(vb.tvButton3, R.string.mo_confirm_receipt);
                    }
                    break;
                case 1:
                case 2:
                    if (item.canComment()) {
                        setTextAndTag(vb.tvButton3, R.string.mo_comment);
                    }
                    break;
            }

            // Each view is shown only when its text is non-empty, so an order with no SKU text or
            // status message collapses those lines.
            setTextViewVisible(vb.tvOrderStatus);
            setTextViewVisible(vb.tvGoodsSkus);
            setTextViewVisible(vb.tvButton1);
            setTextViewVisible(vb.tvButton2);
            setTextViewVisible(vb.tvButton3);
            // When no button has a label, the divider and the whole button row are hidden too, so
            // no empty button row is left.
            if (vb.tvButton1.getVisibility() == View.GONE &&
                    vb.tvButton2.getVisibility() == View.GONE &&
                    vb.tvButton3.getVisibility() == View.GONE) {
                vb.dividerCenter.setVisibility(View.GONE);
                vb.containerOfButtons.setVisibility(View.GONE);
            } else {
                vb.dividerCenter.setVisibility(View.VISIBLE);
                vb.containerOfButtons.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Null or empty text gives GONE; anything else gives VISIBLE.
         */
        public void setTextViewVisible(TextView textView) {
            if (TextUtils.isEmpty(textView.getText())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The tag records which action the button stands for, and onClick reads it back as an int
         * resource id.
         */
        public void setTextAndTag(TextView textView, @StringRes int StringId) {
            textView.setText(StringId);
            textView.setTag(StringId);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.containerOfItem:
                    ARouterUtil.navigationToGoodsOrderDetailActivity(item);
                    break;
                case R.id.tvButton1:
                case R.id.tvButton2:
                case R.id.tvButton3:
                    // A button only gets a label, and so only becomes visible, through
                    // setTextAndTag, which sets the tag at the same time. Any clickable button
                    // therefore carries an Integer tag here.
                    switch ((int) v.getTag()) {
                        case R.string.mo_confirm_complete_install:
                            confirmInstalled(item);
                            break;
                        case R.string.mo_confirm_receipt:
                            confirmReceipt(item);
                            break;
                        case R.string.mo_pay_again:
                            payAgain(item);
                            break;
                        case R.string.mo_buy_again:
                            // Opens the product page through a new MallPresenter bound to the
                            // hosting activity.
                            new MallPresenter(getBaseActivity())
                                    .gotoGoodsDetailActivity(item.productId);
                            break;
                        case R.string.mo_comment:
                            ARouterUtil.navigationToGoodsOrderCommentActivity(
                                    item.orderId, item.productId, item.firstImageUrl, item.productName);
                            break;
                        case R.string.mo_express_details:
                            ARouterUtil.navigationToExpressDetailActivity(
                                    item.orderId, item.firstImageUrl, item.address);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Asks for confirmation first. Only the positive button sends item.id to
     * confirmOrderInstalled, and the loading indicator stays up until the reply arrives.
     */
    private void confirmInstalled(OrderBean item) {
        DialogUtil.showConfirmDialog(getContext(),
                getString(R.string.mo_confirm_installed),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            showBaseActivityLoading();
                            MallApi.confirmOrderInstalled(item.id,
                                    new BaseResponseCallback<BaseResult<ConfirmWorkOrderResultBean>>(getActivityLifecycle()) {
                                        @Override
                                        public void onResultSuccess(BaseResult<ConfirmWorkOrderResultBean> result) {
                                            dismissBaseActivityLoading();
                                            // The list is reloaded so the row reflects the new
                                            // state. Then the work-order comment screen opens with
                                            // the work id and merchant details from the response.
                                            presenter.reload();

                                            ARouterUtil.navigationToWorkOrderCommentActivity(item.id,
                                                    result.data.workId,
                                                    result.data.merchantName,
                                                    result.data.merchantLogo,
                                                    0);
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            // On failure the loading indicator is dismissed and
                                            // the error text shown, and the list is left as it is.
                                            dismissBaseActivityLoading();
                                            T.showLong(error);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Same confirm flow as confirmInstalled, but it calls confirmOrderReceipted and on success
     * opens the goods comment screen for this order and product.
     */
    private void confirmReceipt(OrderBean item) {
        DialogUtil.showConfirmDialog(getContext(),
                getString(R.string.mo_confirm_receipted),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            showBaseActivityLoading();
                            MallApi.confirmOrderReceipted(item.id,
                                    new BaseResponseCallback<BaseResult<ConfirmWorkOrderResultBean>>(getActivityLifecycle()) {
                                        @Override
                                        public void onResultSuccess(BaseResult<ConfirmWorkOrderResultBean> result) {
                                            dismissBaseActivityLoading();
                                            presenter.reload();

                                            ARouterUtil.navigationToGoodsOrderCommentActivity(
                                                    item.orderId, item.productId, item.firstImageUrl, item.productName);
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            dismissBaseActivityLoading();
                                            T.showLong(error);
                                        }
                                    });
                        }
                    }
                });
    }

    private void payAgain(OrderBean item) {
        // Does nothing when the fragment is not attached to an activity, since the loading
        // indicator and the callback lifecycle come from it.
        if (getActivity() != null) {
            BaseResponseCallback<BaseResult> callback = new BaseResponseCallback<BaseResult>(getActivityLifecycle()) {
                @Override
                public void onResultSuccess(BaseResult result) {
                    dismissBaseActivityLoading();
                    T.showLong(R.string.mall_pay_again_success);
                    presenter.reload();
                }

                @Override
                public void onFailure(String error) {
                    dismissBaseActivityLoading();
                    T.showLong(error);
                }
            };
            // The loading indicator goes up just before the request, and both callback branches
            // dismiss it.
            showBaseActivityLoading();
            // Pays by the order number, not the id used by the confirm calls. On success it shows
            // a message and reloads the list.
            MallApi.payAgainDirectlyByAlipay(item.orderNumber, callback);
        }
    }
}
