/*
 * Shows one after-sales work order. It fetches the order's detail by workId and, only for an
 * express order in status 1, also fetches the merchant's receiving address. It then renders the
 * page in refreshViews. That method picks which sections, status timeline and bottom buttons to
 * show from needInstall(), workType and workStatus. The timeline is built by initStatusViews and
 * coloured by refreshStatusViews, using one StatusViewHolder per node. Bottom buttons carry a
 * string resource id as their tag, and onClick dispatches on that tag. The whole load chain runs
 * again after a successful edit result, a confirmed completion, a retry, or a comment-success
 * event.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.MyPicturesAdapter;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.MerchantInfoBean;
import com.fenterex.home.iot.bean.MerchantReceiverInfo;
import com.fenterex.home.iot.bean.WorkOrderBean;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;
import com.fenterex.home.iot.databinding.ActivityWorkOrderDetailBinding;
import com.fenterex.home.iot.databinding.LayoutWorkOrderStatusBinding;
import com.fenterex.home.iot.event.WorkOrderCommentSuccessEvent;
import com.fenterex.home.iot.event.WorkOrderListChangedEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.text.HGTextAppearanceSpan;
import org.hg.lib.util.ClipboardUtil;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.IntentUtil;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.UIUtil;

/**
 * 工单详情页面
 */
@Route(path = "/mall/WorkOrderDetailActivity")
public class WorkOrderDetailActivity extends VBBaseActivity<ActivityWorkOrderDetailBinding> implements View.OnClickListener {

    /**
     * Filled from the intent by ARouter injection. Only its workId is used, as the key for every
     * request made from this page.
     */
    @Autowired
    public WorkOrderBean workOrderBean;
    /**
     * Replaced on each successful detail load. refreshViews and the click handlers read it, so it
     * is null until the first load succeeds.
     */
    public WorkOrderDetailBean workOrderDetailBean;
    /**
     * Fetched only when the order is not an install order and workStatus is 1. The same condition
     * guards its reads in refreshViews and the copy button.
     */
    public MerchantReceiverInfo merchantReceiverInfo;
    /**
     * Rebuilt by initStatusViews and read by refreshStatusViews. Its order matches the StatusData
     * array it was built from, which is what index-based colouring relies on.
     */
    public List<StatusViewHolder> statusViewHolders = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null check, because it is what sets workOrderBean.
        injectARouter();
        // Without a work order there is no workId to request, so the page closes at once.
        if (workOrderBean == null) {
            finish();
            return;
        }

        vb.btnMerchantDetail.setOnClickListener(this);
        vb.btnAppraiseService.setOnClickListener(this);
        vb.btnContactMerchant.setOnClickListener(this);
        vb.btnWordOrderCompleteInfo.setOnClickListener(this);
        vb.btnButton1.setOnClickListener(this);
        vb.btnButton2.setOnClickListener(this);
        // A retry repeats the whole chain: detail, then the receiver address if needed, then a
        // re-render.
        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadWorkOrderDetailBean();
            }
        });
        loadWorkOrderDetailBean();
    }

    /**
     * First step of the load chain. On failure it ends the loading state itself. On success it
     * hands off to loadMerchantReceiverAddressWhenNeed, which ends the loading state after
     * rendering.
     */
    private void loadWorkOrderDetailBean() {
        vb.emptyDataView.onStartLoad();
        showLoading();
        MallApi.getWorkOrderDetail(workOrderBean.workId, new BaseResponseCallback<BaseResult<WorkOrderDetailBean>>(getLifecycle()) {

            @Override
            public void onResultSuccess(BaseResult<WorkOrderDetailBean> baseResult) {
                workOrderDetailBean = baseResult.data;
                // Orders with workType 0 close the page before anything is rendered.
                if (workOrderDetailBean.workType == 0) {
                    //不应该显示的工单，不显示
                    finish();
                    return;
                }
                // The status is remapped before the next step reads it. For example, workStatus 1
                // with a null platformAuditStatus becomes 0, so no merchant address is fetched and
                // the status-0 layout and buttons are shown.
                if (workOrderDetailBean.workStatus == 1 && workOrderDetailBean.platformAuditStatus == null) {
                    //工单状态为1且平台审核状态为空时，按状态0显示
                    workOrderDetailBean.workStatus = 0;
                }
                // Called only after workOrderDetailBean is set, because its skip test and
                // refreshViews both read the bean.
                loadMerchantReceiverAddressWhenNeed();
            }

            @Override
            public void onFailure(String message) {
                T.showLong(message);
                vb.emptyDataView.onLoadFailed();
                dismissLoading();
            }

        });
    }

    /**
     * The merchant address is shown only for an express order in status 1, so every other case
     * renders straight away and finishes the load.
     */
    private void loadMerchantReceiverAddressWhenNeed() {
        if (workOrderDetailBean.needInstall() || workOrderDetailBean.workStatus != 1) {
            refreshViews();
            vb.emptyDataView.onLoadSuccess();
            dismissLoading();
            return;
        }

        // If this request fails, the views are not refreshed and the empty-data view shows the
        // failure with its retry option.
        MallApi.getMerchantReceiverInfo(new BaseResponseCallback<BaseResult<MerchantReceiverInfo>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<MerchantReceiverInfo> baseResult) {
                merchantReceiverInfo = baseResult.data;
                refreshViews();
                vb.emptyDataView.onLoadSuccess();
                dismissLoading();
            }

            @Override
            public void onFailure(String message) {
                T.showLong(message);
                vb.emptyDataView.onLoadFailed();
                dismissLoading();
            }
        });
    }

    /**
     * Resets visibility, text and listeners of every section for the current bean, so it can be
     * called again after each reload. It finishes by deriving the bottom bar's visibility from the
     * button texts.
     */
    private void refreshViews() {
        // The array holds three values: [0] is the short title shown above the first timeline
        // node, [1] is the progress title and [2] is its subtitle.
        CharSequence[] statusTitleAndSubTitle = workOrderDetailBean.getExpressOrderStatusTitleAndSubTitle(this);
        CharSequence expressOrderStatusShortTitle = statusTitleAndSubTitle[0];
        vb.tvOrderProgressTitle.setText(statusTitleAndSubTitle[1]);
        vb.tvOrderProgressSubtitle.setText(statusTitleAndSubTitle[2]);

        if (workOrderDetailBean.needInstall()) {
            //上门安装
            //去掉"订单进度"
            vb.containerOfOrderProgressDescription.setVisibility(View.GONE);
            //去掉"商家收货地址"
            vb.containerOfMerchantReceiverAddress.setVisibility(View.GONE);
            //去掉"工单类型"
            vb.containerOfWorkOrderType.setVisibility(View.GONE);
            //去掉"回寄地址"
            vb.containerOfBackAddress.setVisibility(View.GONE);

            // For install orders, status 0 hides both the provider line and the merchant info
            // block.
            boolean isWorkOrderCancel = workOrderDetailBean.workStatus == 0;
            if (isWorkOrderCancel) {
                //去掉“服务提供方”
                vb.tvServiceProvideBy.setVisibility(View.GONE);
            } else {
                //“服务提供方”显示
                String merchantName = workOrderDetailBean.merchantName != null ? workOrderDetailBean.merchantName : "";
                // A null merchant name is replaced by "" so the formatted string never contains
                // "null".
                String serviceProvidedBy = getString(R.string.wod_service_provide_by, merchantName);
                SpannableString serviceProvidedBySpannableStr = new SpannableString(serviceProvidedBy);
                if (!TextUtils.isEmpty(workOrderDetailBean.merchantName)) {
                    // indexOf finds the name inside the formatted sentence so only the name is
                    // coloured. Example: a name of 4 chars found at 6 colours chars 6 to 10. The
                    // span is skipped for an empty name.
                    int index = serviceProvidedBy.indexOf(workOrderDetailBean.merchantName);
                    serviceProvidedBySpannableStr.setSpan(
                            new HGTextAppearanceSpan.Builder(this)
                                    .setTextColorResId(R.color.green_2e8b5e)
                                    .build(),
                            index, index + workOrderDetailBean.merchantName.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                vb.tvServiceProvideBy.setVisibility(View.VISIBLE);
                vb.tvServiceProvideBy.setText(serviceProvidedBySpannableStr);
            }


            // Status 10 skips this timeline. It gets its own three-node timeline after the
            // install/express branch.
            if (workOrderDetailBean.workStatus != 10) {
                //显示“订单状态”
                initStatusViews(new StatusData[]{
                        new StatusData(0, R.string.wod_work_order_status1),
                        new StatusData(1, R.string.wod_work_order_status2),
                        new StatusData(2, R.string.wod_work_order_status3),
                        new StatusData(4, R.string.wod_work_order_status4),
                        new StatusData(8, R.string.wod_work_order_status5)
                }, expressOrderStatusShortTitle);
                // Must follow initStatusViews, because it colours the holders that call just
                // created.
                refreshStatusViews(workOrderDetailBean.workStatus);
            }


            if (isWorkOrderCancel) {
                //去掉“服务商信息”
                vb.containerMerchnatInfo.setVisibility(View.GONE);
            } else {
                //显示“服务商信息”
                vb.containerMerchnatInfo.setVisibility(View.VISIBLE);
                vb.tvMerchantName.setText(workOrderDetailBean.merchantName);
                vb.rbMerchantRating.setRating(workOrderDetailBean.getStarLevelRound());
                // Whether the appraise button shows is decided by the bean. A comment-success
                // event also hides it directly.
                vb.btnAppraiseService.setVisibility( workOrderDetailBean.showAppraiseButton() ? View.VISIBLE : View.GONE);
            }

            // The completion-info entry shows only for status 5 or 8 and only for workType 1 or 2.
            // Any other type hides it again inside the switch.
            if (workOrderDetailBean.workStatus == 5 || workOrderDetailBean.workStatus == 8) {
                vb.btnWordOrderCompleteInfo.setVisibility(View.VISIBLE);
                //完工资料
                switch (workOrderDetailBean.workType) {
                    case 1:
                        vb.tvCompleteWorkOrderType.setText(R.string.wod_label_repair_info);
                        vb.tvCompleteWorkOrderDesc.setText(R.string.wod_label_repair_info_desc);
                        break;
                    case 2:
                        vb.tvCompleteWorkOrderType.setText(R.string.wod_label_return_info);
                        vb.tvCompleteWorkOrderDesc.setText(R.string.wod_label_return_info_desc);
                        break;
                    default:
                        //隐藏
                        vb.btnWordOrderCompleteInfo.setVisibility(View.GONE);
                        break;
                }
            } else {
                //去掉“查看完工信息”
                vb.btnWordOrderCompleteInfo.setVisibility(View.GONE);
            }


            //显示“售后申请理由”
            vb.containerOfApplyReason.setVisibility(View.VISIBLE);
            vb.tvApplyReason.setText(workOrderDetailBean.claimDesc);
            List<String> pictures = workOrderDetailBean.getClaimUrls();
            // Applicant pictures are laid out three per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            vb.recyclerViewPictures.setLayoutManager(gridLayoutManager);
            vb.recyclerViewPictures.setAdapter(new MyPicturesAdapter(this, gridLayoutManager, pictures, 6));


            // Only statuses 0 and 1 set button texts in the install branch. The final visibility
            // step hides any button whose text is empty.
            if (workOrderDetailBean.workStatus == 0
                    || workOrderDetailBean.workStatus == 1
                    ) {
                //显示“取消申请”按钮
                setTextAndTag(vb.btnButton1, R.string.wod_cancel_apply);
                //显示“修改申请理由”按钮
                setTextAndTag(vb.btnButton2, R.string.wod_modify_apply_reason);
            } else {
                vb.btnButton1.setText("");
                vb.btnButton2.setText("");
            }


        } else {
            //非上门安装
            //去掉"服务提供方"
            vb.tvServiceProvideBy.setVisibility(View.GONE);
            //去掉"服务商信息"
            vb.containerMerchnatInfo.setVisibility(View.GONE);
            //去掉“查看完工信息”
            vb.btnWordOrderCompleteInfo.setVisibility(View.GONE);
            //去掉“售后申请理由”
            vb.containerOfApplyReason.setVisibility(View.GONE);

            //“订单进度”describe显示
            vb.containerOfOrderProgressDescription.setVisibility(View.VISIBLE);
            // Tapping the progress description opens the progress line page for this workId.
            vb.containerOfOrderProgressDescription.setOnClickListener(this);


            // Status 0 shows the address section with the details hidden and the explanatory label
            // in their place. Status 1 shows the fetched details. Other statuses hide the section.
            if (workOrderDetailBean.workStatus == 0) {
                //显示“商家收货地址”
                vb.containerOfMerchantReceiverAddress.setVisibility(View.VISIBLE);
                //隐藏“商家收货”的几个信息
                vb.groupMerchantReceiverAddressInfo.setVisibility(View.GONE);
                //显示“提交维修或退换货后可知”
                vb.labelPostWhenVerified.setVisibility(View.VISIBLE);
            } else if (workOrderDetailBean.workStatus == 1) {
                //显示“商家收货地址”
                vb.containerOfMerchantReceiverAddress.setVisibility(View.VISIBLE);
                //显示“商家收货”的几个信息
                vb.groupMerchantReceiverAddressInfo.setVisibility(View.VISIBLE);
                //隐藏“提交维修或退换货后可知”
                vb.labelPostWhenVerified.setVisibility(View.GONE);
                // merchantReceiverInfo is loaded for exactly this case (not install, status 1), so
                // it is set when this runs.
                vb.tvMerchantReceiverName.setText(merchantReceiverInfo.Receiver);
                vb.tvMerchantReceiverPhone.setText(merchantReceiverInfo.PhoneNumber);
                vb.tvMerchantReceiverAddress.setText(merchantReceiverInfo.ShippingAddress);
                // The copy listener is attached only here, where the receiver info is known to be
                // present.
                vb.btnCopyMerchantReceiverInfo.setOnClickListener(this);
            } else {
                //隐藏“商家收货地址”
                vb.containerOfMerchantReceiverAddress.setVisibility(View.GONE);
            }


            //工单状态
            if (workOrderDetailBean.workType == 1) {
                // Repair orders: status 10 is skipped here. In status 11 the second node's value
                // is 11 instead of 1, so the current-status search can match it.
                if (workOrderDetailBean.workStatus != 10) {
                    if (workOrderDetailBean.workStatus == 11) {
                        initStatusViews(new StatusData[]{
                                new StatusData(0, R.string.wod_express_repair_work_order_status1),
                                new StatusData(11, R.string.wod_express_repair_work_order_status2),
                                new StatusData(3, R.string.wod_express_repair_work_order_status3),
                                new StatusData(4, R.string.wod_express_repair_work_order_status4),
                                new StatusData(6, R.string.wod_express_repair_work_order_status5),
                                new StatusData(8, R.string.wod_express_repair_work_order_status6)
                        }, expressOrderStatusShortTitle);
                    } else {
                        //正常流程
                        initStatusViews(new StatusData[]{
                                new StatusData(0, R.string.wod_express_repair_work_order_status1),
                                new StatusData(1, R.string.wod_express_repair_work_order_status2),
                                new StatusData(3, R.string.wod_express_repair_work_order_status3),
                                new StatusData(4, R.string.wod_express_repair_work_order_status4),
                                new StatusData(6, R.string.wod_express_repair_work_order_status5),
                                new StatusData(8, R.string.wod_express_repair_work_order_status6)
                        }, expressOrderStatusShortTitle);
                    }
                    // Colours the nodes that were just created, whichever of the two arrays was
                    // used.
                    refreshStatusViews(workOrderDetailBean.workStatus);
                }

                //显示“工单类型：维修”
                vb.containerOfWorkOrderType.setVisibility(View.VISIBLE);
                vb.tvWorkOrderType.setText(R.string.wod_work_order_type_repair);

                //显示“回寄地址”
                vb.containerOfBackAddress.setVisibility(View.VISIBLE);
                // The return address is shown only for repair orders. Return orders hide this
                // section below.
                vb.tvBackAddress.setText(workOrderDetailBean.shippingAddress);
                vb.tvBackContactName.setText(workOrderDetailBean.receiver);
                vb.tvBackPhone.setText(workOrderDetailBean.telephone);
            } else if (workOrderDetailBean.workType == 2) {
                if (workOrderDetailBean.workStatus != 10) {
                    // Same layout as the repair timeline, but the fifth node uses status 7 instead
                    // of 6.
                    if (workOrderDetailBean.workStatus == 11) {
                        initStatusViews(new StatusData[]{
                                new StatusData(0, R.string.wod_express_return_work_order_status1),
                                new StatusData(11, R.string.wod_express_return_work_order_status2),
                                new StatusData(3, R.string.wod_express_return_work_order_status3),
                                new StatusData(4, R.string.wod_express_return_work_order_status4),
                                new StatusData(7, R.string.wod_express_return_work_order_status5),
                                new StatusData(8, R.string.wod_express_return_work_order_status6)
                        }, expressOrderStatusShortTitle);
                    } else {
                        //正常流程
                        initStatusViews(new StatusData[]{
                                new StatusData(0, R.string.wod_express_return_work_order_status1),
                                new StatusData(1, R.string.wod_express_return_work_order_status2),
                                new StatusData(3, R.string.wod_express_return_work_order_status3),
                                new StatusData(4, R.string.wod_express_return_work_order_status4),
                                new StatusData(7, R.string.wod_express_return_work_order_status5),
                                new StatusData(8, R.string.wod_express_return_work_order_status6)
                        }, expressOrderStatusShortTitle);
                    }
                    refreshStatusViews(workOrderDetailBean.workStatus);
                }


                //显示“工单类型：退货”
                vb.containerOfWorkOrderType.setVisibility(View.VISIBLE);
                vb.tvWorkOrderType.setText(R.string.wod_work_order_type_return);
                //隐藏“回寄地址”
                vb.containerOfBackAddress.setVisibility(View.GONE);
            }


            // Each button's text is set together with its tag, so onClick can tell the actions
            // apart. Status 6 shows only the confirm-complete action.
            if (workOrderDetailBean.workStatus == 0) {
                //显示“取消申请”按钮
                setTextAndTag(vb.btnButton1, R.string.wod_cancel_apply);
                //显示“修改申请理由/申请维修/申请退货”按钮
                setTextAndTag(vb.btnButton2, R.string.wod_modify_apply_reason);
            } else if (workOrderDetailBean.workStatus == 1) {
                //显示“取消申请”按钮
                setTextAndTag(vb.btnButton1, R.string.wod_cancel_apply);
                //显示“提交维修/修改商家回寄地址”按钮
                setTextAndTag(vb.btnButton2, R.string.wod_modify_post_to_merchant);
            } else if (workOrderDetailBean.workStatus == 6) {
                //显示“确认维修完成”按钮
                vb.btnButton1.setText("");
                setTextAndTag(vb.btnButton2, R.string.wod_complete_work_order);
            } else {
                // Any other status clears both buttons, and the bottom bar is then hidden.
                vb.btnButton1.setText("");
                vb.btnButton2.setText("");
            }
        }

        // Runs for both install and express orders, since both branches skip status 10. The
        // trailing null entry reserves a third slot that draws nothing, so the cancelled node sits
        // in the middle.
        if (workOrderDetailBean.workStatus == 10) {
            initStatusViews(new StatusData[]{
                    new StatusData(0, R.string.wod_express_repair_work_order_status1),
                    new StatusData(10, R.string.wod_work_order_status_canceled),
                    null,
            }, expressOrderStatusShortTitle);
            refreshStatusViews(workOrderDetailBean.workStatus);
        }

        //以下设置数据
        //商品图
        vb.ivGoodsPicture.loadNetworkImage(workOrderDetailBean.firstImageUrl);
        //商品名字
        vb.tvGoodsName.setText(workOrderDetailBean.productName);
        //商品原价
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price,
                NumberUtil.formatMoney(NumberUtil.divide(workOrderDetailBean.freezeAmount, workOrderDetailBean.productCount, 2))));
        //已选规格
        vb.tvSelectedSku.setText(workOrderDetailBean.skuList);
        //共x件商品
        vb.tvTotalCount.setText(getString(R.string.co_total_count, workOrderDetailBean.productCount));
        //合计总价
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price,
                NumberUtil.formatMoney(workOrderDetailBean.freezeAmount)));
        //工单编号
        vb.tvWorkOrderNo.setText(workOrderDetailBean.workOn);
        //申请时间
        vb.tvApplyTime.setText(workOrderDetailBean.createTime);

        //设置按钮可见性
        vb.btnButton1.setVisibility(vb.btnButton1.length() == 0 ? View.GONE : View.VISIBLE);
        // Visibility is derived from text length, so the branches above control the buttons only
        // through setText.
        vb.btnButton2.setVisibility(vb.btnButton2.length() == 0 ? View.GONE : View.VISIBLE);
        // The bottom bar is hidden only when both buttons are hidden.
        vb.containerOfBottomButtons.setVisibility((vb.btnButton1.getVisibility() == View.GONE && vb.btnButton2.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);
    }


    /**
     * The tag stores the same string resource id as the text. onClick casts the tag back to
     * Integer and switches on it. Buttons cleared with setText("") keep their old tag, but they
     * are hidden.
     */
    public static void setTextAndTag(TextView textView, int stringResId) {
        textView.setText(stringResId);
        textView.setTag(stringResId);
    }

    /**
     * Removes the old nodes, then inflates one holder per entry in order. Each holder sizes itself
     * from the total count, and the first one shows shortTitle. A null entry yields a
     * blank placeholder node.
     */
    private void initStatusViews(StatusData[] datas, CharSequence shortTitle) {
        int count = datas.length;
        vb.containerOfStatus.removeAllViews();
        statusViewHolders.clear();
        for (int i = 0; i < count; i++) {
            StatusViewHolder statusViewHolder = new StatusViewHolder(getLayoutInflater(), vb.containerOfStatus, i, count, datas[i], shortTitle);
            statusViewHolders.add(statusViewHolder);
        }
    }

    /**
     * Finds the index of the first node whose value equals currentStatus, defaulting to 0 if none
     * matches. It then tells each node whether the node after it is a null placeholder. Example:
     * [0, 10, null] with status 10 gives index 1, and node 1 gets next=true, so its right line is
     * hidden.
     */
    private void refreshStatusViews(int currentStatus) {
        int count = statusViewHolders.size();
        int activeColor = ContextCompat.getColor(this, R.color.white);
        int inactiveColor = ContextCompat.getColor(this, R.color.green_81b79e);

        //先找到当前状态
        int currentStatusIndex = 0;
        for (int i = 0; i < count; i++) {
            StatusViewHolder statusViewHolder = statusViewHolders.get(i);
            // Null placeholder entries are skipped, so they can never become the current node.
            if (statusViewHolder.statusData != null && statusViewHolder.statusData.statusValue == currentStatus) {
                currentStatusIndex = i;
                break;
            }
        }

        //再设置颜色
        for (int i = 0; i < count; i++) {
            int j = i + 1;
            // True only when a following slot exists and is a placeholder. The last node always
            // gets false.
            boolean next = j < count && statusViewHolders.get(j).statusData == null;
            statusViewHolders.get(i).refreshViews(currentStatusIndex,  activeColor, inactiveColor, next);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The two bottom buttons share one case and are told apart by their
        // tag.
        switch (v.getId()) {
            case R.id.containerOfOrderProgressDescription:
                ARouterUtil.navigationToWorkOrderProgressLineActivity(workOrderBean.workId);
                break;

            case R.id.btnMerchantDetail:
                //商家详情
                ARouterUtil.navigationToMerchantDetailInfoActivity(new MerchantInfoBean(workOrderDetailBean));
                break;

            case R.id.btnAppraiseService:
                //服务评价
                ARouterUtil.navigationToWorkOrderCommentActivity(workOrderDetailBean.orderId,
                        String.valueOf(workOrderDetailBean.workId), workOrderDetailBean.merchantName, workOrderDetailBean.logo, workOrderDetailBean.workType);
                break;

            case R.id.btnContactMerchant:
                //联系商家
                IntentUtil.toPhoneCall(this, workOrderDetailBean.businessPhone);
                break;

            case R.id.btnWordOrderCompleteInfo:
                //查看完工信息
                if (workOrderDetailBean.workType == 1
                        || workOrderDetailBean.workType == 2) {
                    ARouterUtil.navigationToWorkOrderCompleteInfoActivity(workOrderDetailBean);
                } else {
                    T.showLong("新装工单不在售后/维修列表中显示，直接显示在其关联的订单详情中");
                }
                break;

            case R.id.btnButton1:
            case R.id.btnButton2:
                // Assumes the tag is an Integer set by setTextAndTag. Tags not listed below do
                // nothing.
                switch ((Integer) v.getTag()) {
                    case R.string.wod_cancel_apply:
                        cancelWorkOrder();
                        break;
                    case R.string.wod_modify_apply_reason:
                        //修改申请理由
                        if (workOrderDetailBean.workType == 1) {
                            // Request code 1 is reloaded on RESULT_OK in onActivityResult. Work
                            // types other than 1 and 2 do nothing here.
                            ARouterUtil.navigationToModifyRepairWorkOrderActivity(this, workOrderDetailBean, 1);
                        } else if (workOrderDetailBean.workType == 2) {
                            ARouterUtil.navigationToModifyReturnWorkOrderActivity(this, workOrderDetailBean, 1);
                        }
                        break;
                    case R.string.wod_modify_post_to_merchant:
                        //修改商家回寄地址
                        ARouterUtil.navigationToPostToMerchantActivity(this, workOrderBean.workId, 2);
                        break;
                    case R.string.wod_complete_work_order:
                        //确认完成工单
                        showLoading();
                        // On success it opens the success page, reloads this page's detail and
                        // posts a list-changed event so list screens can refresh. On failure it
                        // only shows the message.
                        MallApi.confirmExpressRepairWorkOrder(workOrderDetailBean.workId, new BaseResponseCallback<BaseResult>(null) {
                            @Override
                            public void onResultSuccess(BaseResult baseResult) {
                                dismissLoading();
                                ARouterUtil.navigationToCompleteWorkOrderSuccessActivity();
                                loadWorkOrderDetailBean();
                                EventBusUtil.post(new WorkOrderListChangedEvent());
                            }

                            @Override
                            public void onFailure(String message) {
                                dismissLoading();
                                T.showLong(message);
                            }
                        });
                        break;
                }
                break;

            case R.id.btnCopyMerchantReceiverInfo:
                //复制商家收货信息
                ClipboardUtil.copy(this, getString(R.string.mod_copy_express_address,
                        merchantReceiverInfo.Receiver,
                        merchantReceiverInfo.PhoneNumber,
                        merchantReceiverInfo.ShippingAddress));
                T.showLong(R.string.common_copied);
                break;
        }
    }

    private void cancelWorkOrder() {
        // The request is sent only when the positive dialog button is pressed.
        DialogUtil.showConfirmDialog(this, getString(R.string.wod_confirm_cancel_apply), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showLoading();
                    MallApi.cancelWorkOrder(workOrderBean.workId, new BaseResponseCallback<BaseResult>(null) {
                        @Override
                        public void onResultSuccess(BaseResult baseResult) {
                            T.showLong(baseResult.getMessage());
                            dismissLoading();
                            // The list-changed event is posted before finish, so list screens
                            // learn of the cancellation as this page closes.
                            EventBusUtil.post(new WorkOrderListChangedEvent());
                            finish();
                        }

                        @Override
                        public void onFailure(String message) {
                            T.showLong(message);
                            dismissLoading();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK leave the page unchanged, and only request codes 1 and 2 trigger
        // a reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
            case 2:
                //重新加载工单
                loadWorkOrderDetailBean();
                break;
        }
    }

    /**
     * Delivered on the main thread. The appraise button is hidden at once, before the reload
     * re-renders the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkOrderCommentSuccessEvent event) {
        vb.btnAppraiseService.setVisibility(View.GONE);
        loadWorkOrderDetailBean();
    }



    /**
     * One node of the status timeline: a left line, a dot, a right line and a label. The
     * constructor inflates it into the parent and sets its width. refreshViews later colours it
     * for the current status.
     */
    public static class StatusViewHolder {
        public final int index;
        @Nullable
        public final StatusData statusData;
        public final LayoutWorkOrderStatusBinding vb;
        public final boolean start;
        public final boolean end;

        public StatusViewHolder(LayoutInflater inflater, ViewGroup parentView, int index, int statusCount, @Nullable StatusData statusData, CharSequence shortTitle) {
            this.index = index;
            this.statusData = statusData;
            // With a single node, both start and end are true.
            this.start = index <= 0;
            this.end = index >= (statusCount - 1);

            // Attaching to the parent adds the nodes to containerOfStatus in creation order, which
            // is the array order.
            vb = LayoutWorkOrderStatusBinding.inflate(inflater, parentView, true);
            if (statusData != null) {
                vb.tvStatus.setText(statusData.statusTextResId);
            } else {
                vb.tvStatus.setText("");
            }

            // Spreads the dots evenly across the parent, minus 10dp of padding on each side.
            // Example: a 360px parent, 40px of padding and five 16px dots leave 240px, giving a
            // margin of 60. Middle nodes are then 76px wide and the two ends 46px, which sums to
            // 320px.
            int parentWidth = UIUtil.getViewWidth(parentView);
            int dotWidth = vb.dot.getLayoutParams().width;
            int parentPaddingH = UIUtil.dp2px(vb.getRoot().getContext(), 10) * 2;
            int space = parentWidth - parentPaddingH - statusCount * dotWidth;
            // The end nodes get half a margin each. Together with the middle nodes' full margins,
            // the nodes fill exactly the space left after padding.
            int margin = space / (statusCount - 1);

            // The first node drops its end constraints, so the label and dot align to its start
            // edge. Its short title is measured at its natural width.
            if (start) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.getRoot().getLayoutParams();
                layoutParams.width = dotWidth + margin / 2;
                vb.getRoot().setLayoutParams(layoutParams);

                ConstraintLayout.LayoutParams constraintLayoutParams;
                constraintLayoutParams = (ConstraintLayout.LayoutParams) vb.tvStatus.getLayoutParams();
                constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                constraintLayoutParams = (ConstraintLayout.LayoutParams) vb.dot.getLayoutParams();
                constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;

                vb.tvExpressStatusShortTitle.setText(shortTitle);
                vb.tvExpressStatusShortTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                ViewGroup.LayoutParams layoutParams2 = vb.tvExpressStatusShortTitle.getLayoutParams();
                layoutParams2.width = vb.tvExpressStatusShortTitle.getMeasuredWidth();
                vb.tvExpressStatusShortTitle.setLayoutParams(layoutParams2);
            } else if (end) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.getRoot().getLayoutParams();
                layoutParams.width = dotWidth + margin / 2;
                vb.getRoot().setLayoutParams(layoutParams);

                ConstraintLayout.LayoutParams constraintLayoutParams;
                constraintLayoutParams = (ConstraintLayout.LayoutParams) vb.tvStatus.getLayoutParams();
                constraintLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                constraintLayoutParams = (ConstraintLayout.LayoutParams) vb.dot.getLayoutParams();
                constraintLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.getRoot().getLayoutParams();
                layoutParams.width = dotWidth + margin;
                vb.getRoot().setLayoutParams(layoutParams);
            }

            // The label is measured unconstrained and fixed at that width, so its text is laid out
            // at full width rather than wrapped to the node's width.
            vb.tvStatus.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams layoutParams2 = vb.tvStatus.getLayoutParams();
            layoutParams2.width = vb.tvStatus.getMeasuredWidth();
            vb.tvStatus.setLayoutParams(layoutParams2);
        }

        /**
         * A placeholder node hides all its parts with INVISIBLE, so it still takes up its width.
         * For a real node, the dot and left line are active up to the current index. The right
         * line is active when the next node is active, or when this is the first node and its own
         * dot is active.
         */
        public void refreshViews(int currentStatusIndex, int activeColor, int inactiveColor, boolean next) {
            if (statusData == null) {
                vb.lineLeft.setVisibility(View.INVISIBLE);
                vb.lineRight.setVisibility(View.INVISIBLE);
                vb.dot.setVisibility(View.INVISIBLE);
                vb.tvStatus.setVisibility(View.INVISIBLE);
            } else {
                //点
                boolean dotActive = (this.index <= currentStatusIndex);
                boolean lineActive;


                // Example with current index 2: node 0's right line is active through the start
                // rule, node 1's through 2<=2, and node 2's right line stays inactive.
                lineActive = (this.start && dotActive) || (this.index + 1 <= currentStatusIndex) ;



                //线1
                vb.lineLeft.setVisibility(start ? View.INVISIBLE : View.VISIBLE);
                vb.lineLeft.setBackgroundColor(dotActive ? activeColor : inactiveColor);
                //点1
                vb.dot.setSolidColor(dotActive ? activeColor : inactiveColor);
                //线2
                vb.lineRight.setVisibility(end ? View.INVISIBLE : View.VISIBLE);
                vb.lineRight.setBackgroundColor(lineActive ? activeColor : inactiveColor);
                // This overrides the visibility set above, so no line leads into a placeholder
                // slot.
                if (next) {
                    //如果点2是null, 点3有值, 那么不把线2给去掉, 就会造成点3两个线段
                    vb.lineRight.setVisibility(View.INVISIBLE);
                }
            }


        }
    }

    /**
     * Pairs a status value, matched against workStatus, with the string resource shown under its
     * node.
     */
    public static class StatusData {
        public final int statusValue;
        public final int statusTextResId;

        public StatusData(int statusValue, int statusTextResId) {
            this.statusValue = statusValue;
            this.statusTextResId = statusTextResId;
        }
    }

}
