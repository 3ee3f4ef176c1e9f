/*
 * Shows the user's work orders as a paged, swipe-to-refresh list that loads only when its pager
 * page is shown. Each row shows the order number, the goods, a unit price worked out from the
 * frozen amount and the quantity, and a status label and confirm button chosen by work type and
 * status. Tapping the row opens the order's detail screen. Tapping the confirm button opens a
 * dialog, then calls one of two confirmation endpoints, reloads the list and navigates on. The
 * presenter field is built in initViews, and lazyLoad, the confirm callbacks and the event handler
 * all use it, so initViews must run before any of them.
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
import com.fenterex.home.iot.bean.WorkOrderBean;
import com.fenterex.home.iot.databinding.ItemMyWorkOrderBinding;
import com.fenterex.home.iot.databinding.LayoutSwipeRefreshRecyclerViewBinding;
import com.fenterex.home.iot.event.WorkOrderListChangedEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.NumberUtil;

//我的工单
public class MyWorkOrderFragment extends VBBaseFragment<LayoutSwipeRefreshRecyclerViewBinding> {

    //region 页面构造

    public static MyWorkOrderFragment getInstance() {
        return new MyWorkOrderFragment();
    }

    //endregion

    //region 页面视图

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<WorkOrderBean, ItemMyWorkOrderBinding> implements View.OnClickListener {

        /**
         * The holder itself is the single click listener for the whole row and both buttons, and
         * onClick tells them apart by view id.
         */
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMyWorkOrderBinding.class);

            vb.containerOfItem.setOnClickListener(this);
            vb.tvButton1.setOnClickListener(this);
            vb.tvButton2.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {

            vb.tvOrderNo.setText(getContext().getString(R.string.mwo_work_order_no, item.workOn));
            vb.ivGoodsPicture.loadNetworkImage(item.firstImageUrl);
            vb.tvGoodsName.setText(item.name);
            vb.tvGoodsSkus.setText(item.skuList);
            // Unit price is freezeAmount divided by productCount to 2 decimals, e.g. a frozen
            // amount of 199 over 2 items gives 99.50 before formatting.
            vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(NumberUtil.divide(item.freezeAmount, item.productCount, 2))));
            vb.tvGoodsAmount.setText(String.format(Locale.getDefault(), "x%d", item.productCount));
            // Holders are recycled, so the status and button texts are cleared first; otherwise a
            // label left from an earlier row would stay and setTextViewVisible would keep it
            // shown.
            vb.tvOrderStatus.setText("");
            vb.tvButton1.setText("");
            vb.tvButton2.setText("");

            // Types 1 and 2 switch to a canceled label when workStatus is 10, but type 0 never
            // does. Any other type leaves the status and both buttons empty, so the steps below
            // hide them all.
            switch (item.workType) {
                case 0:
                    vb.tvOrderStatus.setText(getContext().getString(R.string.mwo_work_order_type_install));
                    if (item.canConfirmed()) {
                        // The tag stores the same string resource id as the text, so onClick can
                        // tell which confirm action the button stands for.
                        setTextAndTag(vb.tvButton1, R.string.mwo_confirm_work_order_install_completed);
                    }
                    break;
                case 1:
                    if (item.workStatus == 10) {
                        vb.tvOrderStatus.setText(getContext().getString(R.string.mwo_work_order_type_repair_canceled));
                    } else {
                        vb.tvOrderStatus.setText(getContext().getString(R.string.mwo_work_order_type_repair));
                    }
                    if (item.canConfirmed()) {
                        setTextAndTag(vb.tvButton1, R.string.mwo_confirm_work_order_repair_completed);
                    }
                    break;
                case 2:
                    if (item.workStatus == 10) {
                        vb.tvOrderStatus.setText(getContext().getString(R.string.mwo_work_order_type_return_canceled));
                    } else {
                        vb.tvOrderStatus.setText(getContext().getString(R.string.mwo_work_order_type_return));
                    }
                    if (item.canConfirmed()) {
                        setTextAndTag(vb.tvButton1, R.string.mwo_confirm_work_order_return_completed);
                    }
                    break;
            }

            // Must run after all texts are set, since visibility is decided only by whether each
            // text is empty.
            setTextViewVisible(vb.tvOrderStatus);
            setTextViewVisible(vb.tvGoodsSkus);
            setTextViewVisible(vb.tvButton1);
            setTextViewVisible(vb.tvButton2);

            // No button in this method ever gives tvButton2 text, so this branch rests only on
            // tvButton1. With no button, workStatus 8 shows the completed block and divider, and
            // any other status hides both. With a button, the completed block is hidden and the
            // buttons row and divider are shown.
            if (vb.tvButton1.getVisibility() == View.GONE &&
                    vb.tvButton2.getVisibility() == View.GONE) {
                //按钮不显示
                vb.containerOfButtons.setVisibility(View.GONE);
                if (item.workStatus == 8) {
                    vb.containerOfCompleted.setVisibility(View.VISIBLE);
                    vb.dividerCenter.setVisibility(View.VISIBLE);
                } else {
                    //未完待定
                    vb.containerOfCompleted.setVisibility(View.GONE);
                    vb.dividerCenter.setVisibility(View.GONE);
                }
            } else {
                vb.containerOfCompleted.setVisibility(View.GONE);
                vb.dividerCenter.setVisibility(View.VISIBLE);
                vb.containerOfButtons.setVisibility(View.VISIBLE);
            }
        }

        public void setTextViewVisible(TextView textView) {

            // Both null and empty text count as empty here, and give GONE.
            if (TextUtils.isEmpty(textView.getText())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }

        public void setTextAndTag(TextView textView, @StringRes int stringResource) {

            textView.setText(stringResource);
            // The int tag is boxed as an Integer, and onClick casts it back to match it against
            // the confirm resources.
            textView.setTag(stringResource);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.containerOfItem:
                    ARouterUtil.navigationToWorkOrderDetailActivity(item);
                    break;
                case R.id.tvButton1:
                case R.id.tvButton2:
                    // Only the three confirm resource ids lead to a confirmation. Any other tag
                    // value is ignored.
                    switch ((int) v.getTag()) {
                        case R.string.mwo_confirm_work_order_install_completed:
                        case R.string.mwo_confirm_work_order_repair_completed:
                        case R.string.mwo_confirm_work_order_return_completed:
                            confirmWorkOrder(item);
                            break;
                    }
                    break;
            }
        }
    }

    //endregion

    //region LoadMorePresenter

    public LoadMorePresenter<WorkOrderBean> presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        // With this flag set, nothing loads here, and the first load waits for lazyLoad.
        ifLazyLoadInPagerAdapter = true;

        presenter = new LoadMorePresenter<WorkOrderBean>(new LoadMorePresenter.FragmentView<WorkOrderBean>(this) {
            @Override
            public void load(final Object loadId, int page, int pageSize) {

                // The callback is bound to the fragment's lifecycle. loadId is handed back with
                // the result so the presenter can match each response to its request.
                MallApi.getMyWorkOrders(page, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<WorkOrderBean>>>(MyWorkOrderFragment.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<BasePagerBean<WorkOrderBean>> result) {

                        // Besides the page records, the presenter is given an image and a text
                        // resource to use with them.
                        presenter.finalSuccess(loadId, result.data.getRecords(), R.mipmap.ic_empty_order, R.string.mo_empty_order_after_sale);
                    }

                    @Override
                    public void onFailure(String message) {

                        presenter.finalFailed(loadId, message);
                    }
                });
            }

            @Override
            public BaseRecyclerViewViewHolder<WorkOrderBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
    }

    @Override
    public void lazyLoad() {

        // Runs when the page is shown in its pager, and starts loading through load above.
        presenter.reload();
    }

    //endregion

    //region 确认工单

    private void confirmWorkOrder(final WorkOrderBean item) {

        DialogUtil.showConfirmDialog(getContext(), getString(R.string.mwo_confirm_work_order_completed), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only the positive button goes on, and any other choice closes the dialog without
                // a request.
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    // The loading indicator is dismissed in every success and failure callback
                    // below, so each new branch must also dismiss it.
                    showBaseActivityLoading();

                    // A status-8 order with no user confirmation time goes to confirmWorkOrder,
                    // whose result carries the merchant name and logo for the comment screen.
                    // Every other case, including status 8 already confirmed, goes to
                    // confirmExpressRepairWorkOrder. Both callbacks are bound to the activity's
                    // lifecycle rather than the fragment's.
                    if (item.workStatus == 8 && item.userConfirmationTime == null) {
                        MallApi.confirmWorkOrder(item.workId, new BaseResponseCallback<BaseResult<ConfirmWorkOrderResultBean>>(getActivityLifecycle()) {
                            @Override
                            public void onResultSuccess(BaseResult<ConfirmWorkOrderResultBean> result) {

                                dismissBaseActivityLoading();
                                // The list reloads before navigating, so on return it already
                                // shows the confirmed state.
                                presenter.reload();
                                // workId goes to the API as is, but is turned into a String for
                                // the comment screen.
                                ARouterUtil.navigationToWorkOrderCommentActivity(item.orderId, String.valueOf(item.workId), result.data.merchantName, result.data.merchantLogo, item.workType);
                            }

                            @Override
                            public void onFailure(String message) {

                                dismissBaseActivityLoading();
                                // On failure the list is not reloaded, and the order keeps its
                                // confirm button.
                                T.showLong(message);
                            }
                        });
                    } else {
                        MallApi.confirmExpressRepairWorkOrder(item.workId, new BaseResponseCallback<BaseResult>(getActivityLifecycle()) {
                            @Override
                            public void onResultSuccess(BaseResult result) {

                                dismissBaseActivityLoading();
                                presenter.reload();
                                ARouterUtil.navigationToCompleteWorkOrderSuccessActivity();
                            }

                            @Override
                            public void onFailure(String message) {

                                dismissBaseActivityLoading();
                                T.showLong(message);
                            }
                        });
                    }
                }
            }
        });
    }

    //endregion

    //region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkOrderListChangedEvent(WorkOrderListChangedEvent event) {

        // Any WorkOrderListChangedEvent reloads the list on the main thread, whatever its
        // contents.
        presenter.reload();
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    //endregion
}
