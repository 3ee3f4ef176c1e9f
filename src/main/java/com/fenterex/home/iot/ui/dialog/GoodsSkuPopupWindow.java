/*
 * Lets the user pick one option in each SKU group of a goods item, and a quantity from 1 to 99,
 * then passes both to an OnNextListener. The constructor inflates a MySkuViewHolder for each
 * SkuBean into containerOfSkus. Each holder preselects its first option into the shared
 * checkedChildren map, keyed by group index, and recolours its options on every tap. Every change
 * of choice calls refreshCheckedSkuText, which rebuilds the summary line and asks goodsBean for
 * the price of the current choices. The next button closes the popup and reports the selection.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.SkuBean;
import com.fenterex.home.iot.databinding.ItemGoodsSkuBinding;
import com.fenterex.home.iot.databinding.ItemGoodsSkuChildBinding;
import com.fenterex.home.iot.databinding.PopupWindowGoodsSkuBinding;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.util.NumberUtil;
import org.hg.lib.view.HGRoundRectBgTextView;

public class GoodsSkuPopupWindow extends VBBasePopupWindow<PopupWindowGoodsSkuBinding>
        implements View.OnClickListener {

    public final GoodsBean goodsBean;
    public final List<SkuBean> skuBeans;
    public final GoodsSkuPopupWindow.OnNextListener listener;
    /**
     * Keyed by group index in skuBeans, holding that group's chosen option object. A group with no
     * options never gets an entry.
     */
    public final SparseArray<SkuBean.SkuChildBean> checkedChildren = new SparseArray<>();
    /**
     * Kept between 1 and 99 by onClick.
     */
    public int amount = 1;

    public GoodsSkuPopupWindow(Activity activity, GoodsBean goodsBean, List<SkuBean> skuBeans,
                               boolean isFreeTry, GoodsSkuPopupWindow.OnNextListener listener) {
        super(activity, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        this.goodsBean = goodsBean;
        this.skuBeans = skuBeans;
        this.listener = listener;

        vb.btnMinusAmount.setOnClickListener(this);
        vb.btnAddAmount.setOnClickListener(this);
        vb.btnNext.setOnClickListener(this);

        vb.ivGoodsPicture.loadNetworkImage(goodsBean.firstImageUrl);

        // Clears the container so each group is added only once.
        vb.containerOfSkus.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each holder stores its default choice in checkedChildren while it is built, so the map
        // is filled before the summary refresh at the end of the constructor.
        for (int i = 0; i < skuBeans.size(); i++) {
            final GoodsSkuPopupWindow.MySkuViewHolder vh = new GoodsSkuPopupWindow.MySkuViewHolder(vb.containerOfSkus, inflater, skuBeans.get(i), i);
            vb.containerOfSkus.addView(vh.vb.getRoot());
        }

        vb.tvAmount.setText(String.valueOf(amount));

        // Free try changes both the label and the colours; otherwise only the label changes and
        // the button keeps its layout colours.
        if (isFreeTry) {
            vb.btnNext.setText(R.string.mall_free_try);
            vb.btnNext.setSolidColor(ContextCompat.getColor(activity, R.color.yellow_f9c056),
                    ContextCompat.getColor(activity, R.color.yellow_f9c055_pressed));
        } else {
            vb.btnNext.setText(R.string.mall_buy_directly);
        }

        refreshCheckedSkuText();//刷新显示选择的SKU 内容
    }

    /**
     * Joins the chosen option names in group order with "/" after the mall_checked_skus prefix. A
     * group with no choice leaves an empty slot: choices Red and none give "Red/" after the
     * prefix.
     */
    private void refreshCheckedSkuText() {
        StringBuilder stringBuilder = new StringBuilder(getContentView().getContext().getString(R.string.mall_checked_skus));
        for (int i = 0; i < skuBeans.size(); i++) {
            SkuBean.SkuChildBean skuChildBean = checkedChildren.get(i);
            if (i != 0) {
                stringBuilder.append("/");
            }
            if (skuChildBean != null) {
                stringBuilder.append(skuChildBean.name);
            }
        }

        vb.tvSelectedSku.setText(stringBuilder.toString());

        // The price comes from goodsBean.getPrice with the current choices, so it is recomputed on
        // every change of option.
        vb.tvGoodsPrice.setText(getContext().getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(goodsBean.getPrice(checkedChildren))));
    }

    @Override
    public void onClick(View v) {
        // Plus and minus change amount and fall through to the clamp below. btnNext returns early,
        // skipping the clamp and the text update.
        switch (v.getId()) {
            case R.id.btnAddAmount:
                amount++;
                break;
            case R.id.btnMinusAmount:
                amount--;
                break;
            case R.id.btnNext:
                // The popup closes before the listener runs, and the listener gets the live
                // checkedChildren map itself.
                dismiss();
                if (listener != null) {
                    listener.onNext(checkedChildren, amount);
                }
                return;
        }

        // Minus at 1 gives 0, which is reset to 1; plus at 99 gives 100, which is reset to 99. So
        // the shown amount stays within 1..99.
        if (amount < 1) {
            amount = 1;
        } else if (amount > 99) {
            amount = 99;
        }
        vb.tvAmount.setText(String.valueOf(amount));
    }

    /**
     * Receives the map keyed by group index and an amount from 1 to 99.
     */
    public interface OnNextListener {
        void onNext(SparseArray<SkuBean.SkuChildBean> checkedChildren, int amount);
    }

    /**
     * Inner class, so it writes into the popup's checkedChildren and calls its
     * refreshCheckedSkuText.
     */
    public class MySkuViewHolder implements View.OnClickListener {

        public final int position;
        /**
         * Holds the option views in the same order as skuBean.child. Their tags hold the option
         * objects used to decide which one is checked.
         */
        public final List<HGRoundRectBgTextView> tv_options = new ArrayList<>();
        public ItemGoodsSkuBinding vb;

        public MySkuViewHolder(ViewGroup parent, LayoutInflater inflater, SkuBean skuBean, int position) {
            this.position = position;

            vb = ItemGoodsSkuBinding.inflate(inflater, parent, false);
            vb.tvSkuName.setText(skuBean.name);

            vb.flOptions.removeAllViews();
            for (int i = 0; i < skuBean.child.size(); i++) {
                SkuBean.SkuChildBean child = skuBean.child.get(i);
                // Passing true attaches each option view straight into flOptions.
                ItemGoodsSkuChildBinding optionVB = ItemGoodsSkuChildBinding.inflate(inflater, vb.flOptions, true);
                optionVB.tvText.setText(child.name);
                optionVB.tvText.setTag(child);
                optionVB.tvText.setOnClickListener(this);
                tv_options.add(optionVB.tvText);

                // Preselects the first option, so every group that has options starts with a
                // choice.
                if (i == 0) {
                    //预设
                    checkedChildren.put(position, child);
                }
            }

            refreshOptions();
        }

        private int getColor(@ColorRes int colorRes) {
            return ContextCompat.getColor(vb.getRoot().getContext(), colorRes);
        }

        private void refreshOptions() {
            final int textChecked = getColor(R.color.red_fc6163);
            final int bgChecked = getColor(R.color.color_fcd1d2);

            final int textNormal = getColor(R.color.color_666666);
            final int bgNormal = getColor(R.color.gray_eaeaea);
            for (int i = 0; i < tv_options.size(); i++) {
                HGRoundRectBgTextView optionView = tv_options.get(i);
                // Compares by reference: an option counts as checked only if its tag is the same
                // object stored for this group.
                boolean isChecked = optionView.getTag() == checkedChildren.get(position);
                if (isChecked) {
                    optionView.setTextColor(textChecked);
                    optionView.resetBackgroundColor(bgChecked, bgChecked);
                } else {
                    optionView.setTextColor(textNormal);
                    optionView.resetBackgroundColor(bgNormal, bgNormal);
                }
            }

            // Keeps the summary and the price in step with the highlighted option.
            refreshCheckedSkuText();//刷新显示选择的SKU 内容
        }

        @Override
        public void onClick(View v) {
            // Replaces only this group's entry; the other groups keep their choices.
            checkedChildren.put(position, (SkuBean.SkuChildBean) v.getTag());
            refreshOptions();
        }

    }

}
