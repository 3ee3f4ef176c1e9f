/*
 * Shows the ordered product and offers two after-sale paths: door repair and return. Door repair
 * always opens its screen at once. The return button is dimmed, relabelled and disabled when the
 * order's return window has passed. For products that are not install products, it is also
 * disabled when canFreeTry is false. An enabled return button asks for confirmation in a dialog
 * and then opens ReturnDoorActivity with the order and its install flag.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.databinding.ActivitySelectAftersaleTypeBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.NumberUtil;

/**
 * 选择售后类型的页面
 */
@Route(path = "/mall/SelectAfterSaleTypeActivity")
public class SelectAfterSaleTypeActivity extends VBBaseActivity<ActivitySelectAftersaleTypeBinding> implements View.OnClickListener {

    /**
     * Injected from the intent; a null value finishes the screen in onCreate.
     */
    @Autowired
    public OrderDetailBean orderDetailBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null check, because it is the only thing that sets orderDetailBean.
        injectARouter();
        if (orderDetailBean == null) {
            finish();
            return;
        }
        vb.btnRepairDoor.setOnClickListener(this);
        vb.btnReturnDoor.setOnClickListener(this);
        // 安装类商品
        if (orderDetailBean.isInstallProduct()) {
            // 上门退货-是否过期
            if (orderDetailBean.isReturnDoorOutOfDate()) {
                // A disabled button is shown at 0.33 alpha with the reason in tvReturnDoorDesc;
                // setEnabled(false) keeps its click from reaching onClick.
                vb.btnReturnDoor.setAlpha(0.33f);
                vb.tvReturnDoorDesc.setText(R.string.od_return_door_out_of_date);
                vb.btnReturnDoor.setEnabled(false);
            }
        }
        // 非安装类商品
        else {
            // Products that are not install products get return-goods wording first; the branches
            // below may overwrite the description.
            vb.tvRequireReturn.setText(R.string.rd_require_return_goods);
            vb.tvReturnDoorDesc.setText(R.string.rd_require_repair_desc_express);
            // The return button stays enabled only if canFreeTry is true and the return window is
            // still open.
            if (orderDetailBean.canFreeTry()) {
                // 上门退货-是否过期
                if (orderDetailBean.isReturnDoorOutOfDate()) {
                    vb.btnReturnDoor.setAlpha(0.33f);
                    vb.tvReturnDoorDesc.setText(R.string.od_return_door_out_of_date);
                    vb.btnReturnDoor.setEnabled(false);
                }
            } else {
                vb.btnReturnDoor.setAlpha(0.33f);
                vb.tvReturnDoorDesc.setText(R.string.od_return_goods_not_supported);
                vb.btnReturnDoor.setEnabled(false);
            }
        }
        refreshViews();
    }

    /**
     * Uses the same price math as ReturnDoorActivity: the unit price is freezeAmount divided by
     * productCount to 2 decimals, and the total is freezeAmount itself.
     */
    private void refreshViews() {
        vb.ivGoodsPicture.loadNetworkImage(orderDetailBean.firstImageUrl);
        vb.tvGoodsName.setText(orderDetailBean.productName);
        // 规格单价
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price,
                NumberUtil.formatMoney(NumberUtil.divide(orderDetailBean.freezeAmount, orderDetailBean.productCount, 2))));
        // 规格
        vb.tvSelectedSku.setText(orderDetailBean.skuList);
        // 数量
        vb.tvTotalCount.setText(getString(R.string.co_total_count, orderDetailBean.productCount));
        // 总金额
        vb.tvTotalPrice.setText(getString(R.string.mall_goods_original_price,
                NumberUtil.formatMoney(orderDetailBean.freezeAmount)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnRepairDoor) {
            // Repair opens its screen straight away with no confirmation step.
            ARouterUtil.navigationToRepairDoorActivity(orderDetailBean, orderDetailBean.isInstallProduct());
        } else if (id == R.id.btnReturnDoor) {
            if (orderDetailBean.isInstallProduct()) {
                // For install products the dialog uses the return-door title and text; the other
                // branch uses the return-goods wording and is otherwise the same.
                DialogUtil.showConfirmDialog(SelectAfterSaleTypeActivity.this, getString(R.string.od_confirm_return_door_title),
                        getString(R.string.od_confirm_return_door_content),
                        getString(R.string.common_later), getString(R.string.common_confirm_strongly), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Navigation happens only when the dialog reports BUTTON_NEGATIVE;
                                // any other button does nothing here.
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    ARouterUtil.navigationToReturnDoorActivity(orderDetailBean, orderDetailBean.isInstallProduct());
                                }
                            }
                        });
            } else {
                DialogUtil.showConfirmDialog(SelectAfterSaleTypeActivity.this, getString(R.string.od_confirm_return_goods_title),
                        getString(R.string.od_confirm_return_goods_content),
                        getString(R.string.common_later), getString(R.string.common_confirm_strongly), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    // Same rule as the install branch: only BUTTON_NEGATIVE opens
                                    // ReturnDoorActivity.
                                    ARouterUtil.navigationToReturnDoorActivity(orderDetailBean, orderDetailBean.isInstallProduct());
                                }
                            }
                        });
            }
        }
    }
}
