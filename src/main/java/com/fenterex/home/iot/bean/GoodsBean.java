/*
 * Product record used for pricing and trait checks. The price helpers start from originalPrice and
 * add the price of each selected SKU option, taken either from a map of chosen options or from
 * each SkuBean's checkedChild. The productTrait code alone drives the trait checks. The static
 * needInstall lets other beans, such as InsuranceCardBean, apply the same rule.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hg.lib.util.NumberUtil;

public class GoodsBean {
    public static final int CATEGORY_HOT = 0;
    public static final int CATEGORY_RECOMMEND = 1;

    public long id;
    public String name;
    public String summary;
    public String detailImageUrl;
    public double originalPrice;
    public double discountPrice;
    public double expectedPrice;
    public double stagePrice;
    public int productTrait;
    public int stock;
    public int buyNumber;
    public int status;
    public String coverImageUrl;
    public String popularImageUrl;
    public String firstImageUrl;
    public String oneDetailImageUrl;
    public String twoDetailImageUrl;
    public String threeDetailImageUrl;

    public double getPrice() {
        return originalPrice;
    }

    /**
     * Adds every option held in arr through NumberUtil.add. For example, 99.0 plus options priced
     * 10.5 and 5.0 gives 114.5, and a null arr gives originalPrice.
     */
    public double getPrice(SparseArray<SkuBean.SkuChildBean> arr) {
        double price = getPrice();
        if (arr != null) {
            SkuBean.SkuChildBean child;
            for (int i = 0; i < arr.size(); i++) {
                child = arr.valueAt(i);
                price = NumberUtil.add(price, child.price);
            }
        }
        return price;
    }

    /**
     * Same sum, but it takes each SkuBean's checkedChild, so every SKU in the list needs a
     * selected child.
     */
    public double getPrice(List<SkuBean> skuList) {
        double price = getPrice();
        if (skuList != null) {
            SkuBean item;
            SkuBean.SkuChildBean child;
            for (int i = 0; i < skuList.size(); i++) {
                item = skuList.get(i);
                child = item.checkedChild;
                price = NumberUtil.add(price, child.price);
            }
        }
        return price;
    }

    /**
     * Splits detailImageUrl on commas into a new list; null or empty input gives an empty list.
     */
    public List<String> getDetailImageUrlList() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(detailImageUrl)) {
            Collections.addAll(list, detailImageUrl.split(","));
        }
        return list;
    }

    // 是否能免费试用
    public boolean canFreeTry() {
        // True for traits 0 and 1.
        return productTrait == 0 || productTrait == 1;
    }

    public boolean needInstall() {
        return needInstall(productTrait);
    }

    /**
     * True only for trait 1; InsuranceCardBean reuses this rule.
     */
    public static boolean needInstall(int productTrait) {
        return productTrait == 1;
    }

    /**
     * True only for trait 3.
     */
    public boolean canUseCoupon() {
        return productTrait == 3;
    }

    // 体验有盈利的商品
    public boolean hasExperienceProfit() {
        // True for traits 0, 1 and 2.
        return productTrait == 0 || productTrait == 1 || productTrait == 2;
    }
}
