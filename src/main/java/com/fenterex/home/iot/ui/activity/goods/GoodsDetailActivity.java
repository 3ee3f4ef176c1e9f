/*
 * Shows one mall product: a banner of up to three images, prices, name and summary, an optional
 * trial-profit and guarantee section, and a ViewPager of illustration, detail-image and question
 * pages whose tab titles are highlighted to match the current page. The product arrives as a
 * GoodsBean injected from the launch intent, and init builds every view from it. load then asks
 * the presenter for a summary; onLoadSuccess stores it and refreshViews draws its evaluations,
 * questions and ratings. The try and buy buttons fetch SKU data once, cache it in skuBeans and
 * open a SKU popup that leads to payment. onNewIntent clears both caches and rebuilds the screen.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.GoodsDetailSummaryBean;
import com.fenterex.home.iot.bean.ProductEvaluationBean;
import com.fenterex.home.iot.bean.QuestionBean;
import com.fenterex.home.iot.bean.RatingBean;
import com.fenterex.home.iot.bean.SkuBean;
import com.fenterex.home.iot.databinding.ActivityGoodsDetailBinding;
import com.fenterex.home.iot.databinding.ItemGoodsBrandInsuranceBinding;
import com.fenterex.home.iot.databinding.ItemGoodsDetailImageBinding;
import com.fenterex.home.iot.databinding.LayoutExpressFreeTryGoodsQuestionsBinding;
import com.fenterex.home.iot.databinding.LayoutExpressGoodsTryIllustrationBinding;
import com.fenterex.home.iot.databinding.LayoutExpressNoFreeTryGoodsQuestionsBinding;
import com.fenterex.home.iot.databinding.LayoutGoodsDetailsBinding;
import com.fenterex.home.iot.databinding.LayoutGoodsQuestionsBinding;
import com.fenterex.home.iot.databinding.LayoutGoodsTryIllustrationBinding;
import com.fenterex.home.iot.databinding.LayoutProductEvaluationBinding;
import com.fenterex.home.iot.databinding.LayoutQuestionBinding;
import com.fenterex.home.iot.databinding.LayoutRatingBinding;
import com.fenterex.home.iot.presenter.GoodsDetailPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.GoodsSkuPopupWindow;
import com.fenterex.home.iot.ui.dialog.ShareTypePickerPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.BannerUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.SimpleViewPagerAdapter;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.UIUtil;

@Route(path = "/mall/GoodsDetailActivity")
public class GoodsDetailActivity extends VBBaseActivity<ActivityGoodsDetailBinding> implements View.OnClickListener {

    /**
     * Returns the goodsid query parameter of the intent's data URI, or null when the intent
     * carries no data URI.
     */
    private String parseIntentData() {
        Uri data = getIntent().getData();
        if (data != null) {
            return data.getQueryParameter("goodsid");
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an intent without a goodsid parameter is handled here: ARouter injection fills bean
        // from the intent extras, and init closes the screen itself if bean is still null
        // afterwards.
        if (TextUtils.isEmpty(parseIntentData())) {
            injectARouter();
            init(bean);
        }
        else {
            new ThreadLocal<>();
        }
    }

    /**
     * Tab titles in page order: index i of this array selects and highlights ViewPager page i (see
     * onClick and refreshViewpagerTitleViews), so it is built with the same flags that decide
     * which pages exist.
     */
    public TextView[] tv_view_pager_titles;

    /**
     * Filled by the ARouter injector from the "bean" string extra; left unchanged when no
     * SerializationService is registered.
     */
    @Autowired
    public GoodsBean bean;
    /**
     * Adapter of the detail-images page; it holds the detailImages list, so init refills that list
     * in place and then notifies the adapter.
     */
    public MyDetailImageAdapter detailImageAdapter;
    public List<String> detailImages = new ArrayList<>();

    /**
     * Must run after bean is injected. Every visibility, tab and page decision below depends on
     * hasExperienceProfit, canFreeTry and needInstall, and the blocks that build titles,
     * guarantees and pages repeat the same branching so their orders stay in step.
     */
    private void init(GoodsBean bean) {
        if (bean == null) {
            finish();
            return;
        }

        /*
         * 试用相关
         */
        if (bean.hasExperienceProfit()) {
            vb.containerOfPredictProfit.setVisibility(View.VISIBLE);

            // With free trial the tabs are illustration, details and questions; without it the
            // illustration tab and its divider are hidden and the profit labels switch to the
            // buy-directly wording.
            if (bean.canFreeTry()) {
                this.tv_view_pager_titles = new TextView[]{
                        vb.tvTryIllustrationTitle,
                        vb.tvGoodsDetailsTitle,
                        vb.tvQuestionsTitle
                };
            }
            else {
                vb.tvTryIllustrationTitle.setVisibility(View.GONE);
                vb.dividerTryIllustrationTitle.setVisibility(View.GONE);
                this.tv_view_pager_titles = new TextView[]{
                        vb.tvGoodsDetailsTitle,
                        vb.tvQuestionsTitle
                };
                vb.tvMakeMoneyByAlipayPreAuth.setText(R.string.gd_make_money_by_buy_directly);
                vb.labelTryGoodsProfit.setText(R.string.gd_buy_goods_profit);
            }
        }
        else {
            // Without experience profit the profit area, the illustration tab and the questions
            // tab are hidden, so the title array has a single entry.
            vb.containerOfPredictProfit.setVisibility(View.GONE);
            vb.tvTryIllustrationTitle.setVisibility(View.GONE);
            vb.dividerTryIllustrationTitle.setVisibility(View.GONE);
            vb.tvQuestionsTitle.setVisibility(View.GONE);
            vb.dividerQuestionTitle.setVisibility(View.GONE);

            this.tv_view_pager_titles = new TextView[]{
                    vb.tvGoodsDetailsTitle
            };
        }


        /*
         * 客户评价
         */
        vb.btnMoreEvaluation.setOnClickListener(this);

        vb.btnMoreQuestions.setOnClickListener(this);

        vb.btnMoreRatings.setOnClickListener(this);

        vb.btnNext.setOnClickListener(this);

        vb.btnBuyDirectly.setOnClickListener(this);

        vb.btnCustomerService.setOnClickListener(this);

        // Only titles in the array get the click listener; hidden titles are GONE and cannot be
        // tapped.
        for (TextView viewPagerTitle : tv_view_pager_titles) {
            viewPagerTitle.setOnClickListener(this);
        }

        if (bean.hasExperienceProfit()) {
            vb.containerOfBrandInsurance.setVisibility(View.VISIBLE);

            // Icon and text pairs for the guarantee grid: free trial with installation gets items
            // 1 to 6, free trial without installation swaps item 5 for item 7, and the no-trial
            // case gets items 1, 3 and 4.
            List<BrandInsurance> brandInsurances = new ArrayList<>();
            if (bean.canFreeTry()) {
                if (bean.needInstall()) {
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance1, R.string.gd_goods_insurance1));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance2, R.string.gd_goods_insurance2));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance3, R.string.gd_goods_insurance3));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance4, R.string.gd_goods_insurance4));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance5, R.string.gd_goods_insurance5));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance6, R.string.gd_goods_insurance6));
                } else {
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance1, R.string.gd_goods_insurance1));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance2, R.string.gd_goods_insurance2));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance3, R.string.gd_goods_insurance3));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance4, R.string.gd_goods_insurance4));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance7, R.string.gd_goods_insurance7));
                    brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance6, R.string.gd_goods_insurance6));
                }
            }
            else {
                brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance1, R.string.gd_goods_insurance1));
                brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance3, R.string.gd_goods_insurance3));
                brandInsurances.add(new BrandInsurance(R.mipmap.ic_goods_insurance4, R.string.gd_goods_insurance4));
            }

            // Three columns, so six entries fill two rows and three entries fill one row.
            vb.rvBrandInsurance.setLayoutManager(new GridLayoutManager(this, 3));
            vb.rvBrandInsurance.setAdapter(new MyBrandInsuranceAdapter(brandInsurances));
        }
        else {
            vb.containerOfBrandInsurance.setVisibility(View.GONE);
        }

        /*
         * 设置ViewPager
         */
        List<View> viewPagerViews = new ArrayList<>();
        // Page order: an optional try illustration (free trial only, with an installation or
        // express variant), then the detail images, then one question page chosen by the same
        // flags.
        if (bean.hasExperienceProfit()) {
            if (bean.canFreeTry()) {
                if (bean.needInstall()) {
                    viewPagerViews.add(LayoutGoodsTryIllustrationBinding.inflate(getLayoutInflater(), vb.viewPager, false).getRoot());
                }
                else {
                    viewPagerViews.add(LayoutExpressGoodsTryIllustrationBinding.inflate(getLayoutInflater(), vb.viewPager, false).getRoot());
                }
            }
        }
        LayoutGoodsDetailsBinding layoutGoodsDetailsBinding = LayoutGoodsDetailsBinding.inflate(getLayoutInflater(), vb.viewPager, false);
        layoutGoodsDetailsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The inline assignment keeps detailImageAdapter pointing at the adapter actually
        // attached, which the notifyDataSetChanged call further down relies on.
        layoutGoodsDetailsBinding.recyclerView.setAdapter(detailImageAdapter = new MyDetailImageAdapter(detailImages));
        viewPagerViews.add(layoutGoodsDetailsBinding.getRoot());
        if (bean.hasExperienceProfit()) {
            if (bean.canFreeTry()) {
                if (bean.needInstall()) {
                    viewPagerViews.add(LayoutGoodsQuestionsBinding.inflate(getLayoutInflater(), vb.viewPager, false).getRoot());
                }
                else {
                    viewPagerViews.add(LayoutExpressFreeTryGoodsQuestionsBinding.inflate(getLayoutInflater(), vb.viewPager, false).getRoot());
                }
            }
            else {
                viewPagerViews.add(LayoutExpressNoFreeTryGoodsQuestionsBinding.inflate(getLayoutInflater(), vb.viewPager, false).getRoot());
            }
        }
        else {
            viewPagerViews.add(LayoutExpressNoFreeTryGoodsQuestionsBinding.inflate(getLayoutInflater(), vb.viewPager, false).getRoot());
        }
        vb.viewPager.setAdapter(new SimpleViewPagerAdapter(viewPagerViews));
        if (bean.hasExperienceProfit()) {
            if (bean.canFreeTry()) {
                // With a trial illustration in front, index 1 is the detail-images page, so the
                // screen opens on details; in the other layouts details is already index 0.
                vb.viewPager.setCurrentItem(1);
            }
        }
        // Re-highlights titles whenever the page changes by swipe; tab taps also call the refresh
        // directly.
        vb.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshViewpagerTitleViews();
            }
        });

        // Without free trial the try button is hidden and the buy button gets rounded corners and
        // the buy-now label; the radius is 16 / 2 = 8dp converted to pixels.
        if (!bean.canFreeTry()) {
            vb.btnNext.setVisibility(View.GONE);
            int cornerRadius = UIUtil.dp2px(this, 16.0f / 2);
            vb.btnBuyDirectly.setCornersRadius(cornerRadius);
            vb.btnBuyDirectly.setText(R.string.mall_buy_now);
        }

        // Only non-empty image URLs reach the banner, so it shows from zero to three slides.
        List<String> imgUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.oneDetailImageUrl)) {
            imgUrlList.add(bean.oneDetailImageUrl);
        }
        if (!TextUtils.isEmpty(bean.twoDetailImageUrl)) {
            imgUrlList.add(bean.twoDetailImageUrl);
        }
        if (!TextUtils.isEmpty(bean.threeDetailImageUrl)) {
            imgUrlList.add(bean.threeDetailImageUrl);
        }
        BannerUtil.initBanner(vb.banner, imgUrlList, null);
        vb.tvTryGoodsPredictProfitEveryday.setText(NumberUtil.formatMoney(bean.expectedPrice));
        vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(bean.getPrice())));
        vb.tvGoodsName.setText(bean.name);
        vb.tvGoodsDesc.setText(bean.summary);

        // A discountPrice of exactly zero hides the second price line; any other value is shown
        // with the same original-price format string as the main price.
        if (bean.discountPrice == 0) {
            vb.tvGoodsOldPrice.setVisibility(View.GONE);
        }
        else {
            vb.tvGoodsOldPrice.setVisibility(View.VISIBLE);
            vb.tvGoodsOldPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(bean.discountPrice)));
        }

        // Clearing and refilling the list the adapter holds means a rebuild from onNewIntent shows
        // only the current product's detail images.
        detailImages.clear();
        detailImages.addAll(bean.getDetailImageUrlList());
        detailImageAdapter.notifyDataSetChanged();

        setTitleRightImage(R.mipmap.ic_share_goods);

        // Starts the summary request only after the views exist, since onLoadSuccess writes into
        // them.
        load();

        // Runs once at the end so the page chosen by setCurrentItem is highlighted before any
        // page-change event.
        refreshViewpagerTitleViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Drops the previous summary and SKU cache so the next getSkuInfo call fetches again for
        // the product; bean is then injected again from the activity's intent.
        goodsDetailSummaryBean = null;
        skuBeans = null;
        injectARouter();
        if (bean == null) {
            finish();
            return;
        }
        init(bean);
    }

    @Override
    public void onClickTitleRight() {
        // Sharing requires login; the server returns the share content as a string, which the
        // picker popup receives together with bean.
        if (Sp.isLogin()) {
            showLoading();
            MallApi.getShareGoodsContent(bean.id, new BaseResponseCallback<BaseResult<String>>(getLifecycle()) {
                @Override
                public void onResultSuccess(BaseResult<String> result) {
                    dismissLoading();
                    new ShareTypePickerPopupWindow(GoodsDetailActivity.this, result.data, bean).showAsPopup();
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoading();
                    // On failure the loading indicator is dismissed and the server message shown;
                    // nothing is retried.
                    T.showLong(msg);
                }
            });
        }
        else {
            toLogin();
        }
    }

    /**
     * Created with this activity during field initialization; load delegates to it.
     */
    public GoodsDetailPresenter presenter = new GoodsDetailPresenter(this);

    private void load() {
        showLoading();
        presenter.load();
    }

    /**
     * Last loaded summary; null before loading and after onNewIntent, and refreshViews clears the
     * sections while it is null.
     */
    public GoodsDetailSummaryBean goodsDetailSummaryBean;

    /**
     * Dismisses the loading indicator shown by load, stores the summary and redraws the three
     * lists.
     */
    public void onLoadSuccess(GoodsDetailSummaryBean body) {
        dismissLoading();
        this.goodsDetailSummaryBean = body;
        refreshViews();
    }

    public void onLoadFailed() {
        dismissLoading();
    }

    @SuppressLint("SetTextI18n")
    private void refreshViews() {
        // Each section is rebuilt from scratch: removeAllViews first, then one row inflated per
        // item with the attach flag true, so repeated loads do not stack duplicates. The
        // evaluation, feedback and appraise lists are iterated without null checks, so they must
        // be non-null.
        if (goodsDetailSummaryBean != null) {
            LayoutInflater inflater = LayoutInflater.from(this);

            /*
             * 客户评价
             */
            vb.containerOfProductEvaluations.removeAllViews();
            for (int i = 0; i < goodsDetailSummaryBean.evaluation.size(); i++) {
                ProductEvaluationBean evaluationBean = goodsDetailSummaryBean.evaluation.get(i);
                LayoutProductEvaluationBinding layoutProductEvaluationBinding = LayoutProductEvaluationBinding.inflate(inflater, vb.containerOfProductEvaluations, true);
                layoutProductEvaluationBinding.ivEvaluatorHead.loadNetworkImage(evaluationBean.avatar);
                layoutProductEvaluationBinding.tvEvaluatorName.setText(evaluationBean.name);
                layoutProductEvaluationBinding.tvEvaluationText.setText(evaluationBean.content);
            }

            /*
             * 问答
             */
            if (goodsDetailSummaryBean.feedbackCount > 1000) {
                vb.tvQuestionsCount.setText("(1000+)");
            }
            else {
                vb.tvQuestionsCount.setText(String.format(Locale.getDefault(), "(%d)", goodsDetailSummaryBean.feedbackCount));
            }
            vb.containerOfQuestions.removeAllViews();
            for (int i = 0; i < goodsDetailSummaryBean.feedback.size(); i++) {
                QuestionBean questionBean = goodsDetailSummaryBean.feedback.get(i);
                LayoutQuestionBinding layoutQuestionBinding = LayoutQuestionBinding.inflate(inflater, vb.containerOfQuestions, true);
                layoutQuestionBinding.tvQuestionContent.setText(questionBean.title);
                // Each question row shows its title and its answer count through a formatted
                // string resource.
                layoutQuestionBinding.tvAnswersCount.setText(getString(R.string.mall_n_answers, questionBean.childCount));
            }

            /*
             * 买家评价
             */
            vb.containerOfRatings.removeAllViews();
            for (int i = 0; i < goodsDetailSummaryBean.appraise.size(); i++) {
                RatingBean ratingBean = goodsDetailSummaryBean.appraise.get(i);
                LayoutRatingBinding layoutRatingBinding = LayoutRatingBinding.inflate(inflater, vb.containerOfRatings, true);
                layoutRatingBinding.ivRatorHead.loadNetworkImage(ratingBean.avatar);
                layoutRatingBinding.tvRatorName.setText(ratingBean.nickName);
                layoutRatingBinding.tvRatingContent.setText(ratingBean.content);
            }
        }
        else {
            // Without a summary all three lists are emptied and the question count text is
            // blanked.
            vb.containerOfProductEvaluations.removeAllViews();
            vb.containerOfQuestions.removeAllViews();
            vb.containerOfRatings.removeAllViews();
            vb.tvQuestionsCount.setText("");
        }
    }

    /**
     * Highlights title i when i equals the ViewPager's current index (white text on green); every
     * other title gets grey text and a transparent background. A page with no matching title
     * leaves all titles plain.
     */
    private void refreshViewpagerTitleViews() {
        int textColorNormal = ContextCompat.getColor(this, R.color.color_666666);
        int viewpagerCurrentItem = vb.viewPager.getCurrentItem();
        for (int i = 0; i < tv_view_pager_titles.length; i++) {
            TextView tv_title = tv_view_pager_titles[i];
            if (i == viewpagerCurrentItem) {
                tv_title.setTextColor(Color.WHITE);
                tv_title.setBackgroundResource(R.color.green_2e8b5e);
            }
            else {
                tv_title.setTextColor(textColorNormal);
                tv_title.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Navigation buttons pass bean.id to their target screens; try and buy share the login
        // gate and differ only in the isFreeTry flag handed to getSkuInfo.
        switch (v.getId()) {
            case R.id.btnMoreEvaluation:
                ARouterUtil.navigationToProductEvaluationListActivity(bean.id);
                break;

            case R.id.btnNext:
                if (Sp.isLogin()) {
                    getSkuInfo(true);
                }
                else {
                    toLogin();
                }
                break;

            case R.id.btnBuyDirectly:
                if (Sp.isLogin()) {
                    getSkuInfo(false);
                }
                else {
                    toLogin();
                }
                break;

            case R.id.btnMoreQuestions:
                ARouterUtil.navigationToGoodsQuestionListActivity(bean.id);
                break;

            case R.id.btnMoreRatings:
                ARouterUtil.navigationToRatingListActivity(bean.id);
                break;

            case R.id.btnCustomerService:
                ARouterUtil.navigationToContactCustomerServiceActivity();
                break;

            case R.id.tvTryIllustrationTitle:
            case R.id.tvGoodsDetailsTitle:
            case R.id.tvQuestionsTitle:
                // Finds the tapped title's index and selects the page at that index. The explicit
                // refresh keeps the highlighting correct even when that page is already current
                // and no page-change event fires.
                for (int i = 0, length = tv_view_pager_titles.length; i < length; i++) {
                    TextView tv_title = tv_view_pager_titles[i];
                    if (v == tv_title) {
                        vb.viewPager.setCurrentItem(i);
                        refreshViewpagerTitleViews();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * SKU list fetched once per product: null means not fetched yet, and an empty list means
     * fetched with no data.
     */
    public List<SkuBean> skuBeans;

    /**
     *
     * @param isFreeTry true: 试用 false: 直接购买
     */
    private void getSkuInfo(boolean isFreeTry) {
        // On success the result is cached and the popup opened; a null payload becomes an empty
        // list so it is not fetched again. On failure the cache stays null and the next tap
        // retries.
        if (skuBeans == null) {
            showLoading();
            MallApi.getGoodsSkuInfo(bean.id, new BaseResponseCallback<BaseResult<List<SkuBean>>>(getLifecycle()) {
                @Override
                public void onResultSuccess(BaseResult<List<SkuBean>> result) {
                    dismissLoading();
                    skuBeans = result.data;
                    if (skuBeans == null) {
                        skuBeans = new ArrayList<>();
                    }
                    showSkuPopupWindow(isFreeTry);
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoading();
                    T.showLong(msg);
                }
            });
        }
        else {
            showSkuPopupWindow(isFreeTry);
        }
    }

    private void showSkuPopupWindow(boolean isFreeTry) {
        // The popup reports the chosen SKU children, keyed in a SparseArray, plus the purchase
        // count. These go to the payment screen together with bean, the full SKU list and the
        // trial flag.
        GoodsSkuPopupWindow goodsSkuPopupWindow = new GoodsSkuPopupWindow(this, bean, skuBeans, isFreeTry, new GoodsSkuPopupWindow.OnNextListener() {
            @Override
            public void onNext(SparseArray<SkuBean.SkuChildBean> buySkuChildBeans, int buyCount) {
                ARouterUtil.navigationToGoodsPaymentActivity(bean, skuBeans, buySkuChildBeans, buyCount, isFreeTry);
            }
        });
        goodsSkuPopupWindow.showAsPopup();
    }

    /**
     * Feeds the detail image URLs to MyDetailImageViewHolder, one row per URL.
     */
    public static class MyDetailImageAdapter extends BaseRecyclerViewAdapter<String> {

        public MyDetailImageAdapter(@NonNull List<String> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<String> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyDetailImageViewHolder(parent);
        }
    }

    public static class MyDetailImageViewHolder extends VBBaseRecyclerViewViewHolder<String, ItemGoodsDetailImageBinding> {

        public MyDetailImageViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemGoodsDetailImageBinding.class);
        }

        @Override
        public void refreshViews() {
            // item is the image URL string for this row.
            vb.ivImage.loadNetworkImage(item);
        }
    }

    public static class MyBrandInsuranceAdapter extends BaseRecyclerViewAdapter<BrandInsurance> {

        public MyBrandInsuranceAdapter(@NonNull List<BrandInsurance> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<BrandInsurance> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyBrandInsuranceViewHolder(parent);
        }
    }

    public static class MyBrandInsuranceViewHolder extends VBBaseRecyclerViewViewHolder<BrandInsurance, ItemGoodsBrandInsuranceBinding> {

        public MyBrandInsuranceViewHolder(ViewGroup parent) {
            super(parent, ItemGoodsBrandInsuranceBinding.class);
        }

        @Override
        public void refreshViews() {
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds take the
            // drawable's minimum size; a null drawable leaves the text without an icon.
            Drawable drawable = ContextCompat.getDrawable(getContext(), item.icon);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            vb.tvText.setCompoundDrawables(null, drawable, null, null);
            vb.tvText.setText(item.name);
        }
    }

    /**
     * Pairs a drawable resource with a string resource id; name goes to setText as a resource id,
     * so the string text is shown rather than the number.
     */
    public static class BrandInsurance {
        @DrawableRes public final int icon;
        public int name;
        public BrandInsurance(@DrawableRes int icon, int name) {
            this.icon = icon;
            this.name = name;
        }
    }
}
