/*
 * Runs the mall screen: it loads categories, hot goods and banner images through the presenter,
 * then shows a banner, a list of hot goods, a row of category tabs and a two-column grid of goods
 * for the selected tab. The grid pages through one category at a time. Each category has its own
 * accumulated goods, next page number and load state, held in parallel structures indexed by
 * category position. The grid shows a copy of the selected category's goods in goodsByCategory.
 * Late page results are stored for their own category and reach the grid only if that tab is still
 * selected.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.StringNavigator;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.GoodsCategory;
import com.fenterex.home.iot.databinding.FragmentMallBinding;
import com.fenterex.home.iot.databinding.ItemGoodsByCategoryBinding;
import com.fenterex.home.iot.databinding.ItemHotGoodsBinding;
import com.fenterex.home.iot.presenter.MallFragmentPresenter;
import com.fenterex.home.iot.ui.dialog.ChoiceMerchantTypeDialog;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.BannerUtil;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.LoadMoreRecyclerViewAdapter;
import org.hg.lib.adapter.SimpleHeaderOrFooterProvider;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.NumberUtil;

/**
 * 商城
 */
public class MallFragment extends VBBaseFragment<FragmentMallBinding> implements View.OnClickListener {

    /**
     * load() starts the first fetch through this presenter.
     */
    public final MallFragmentPresenter presenter = new MallFragmentPresenter(this);
    public final List<GoodsCategory> goodsCategories = new ArrayList<>();
    /**
     * Backing list given to the grid adapter. It is refilled with the selected category's
     * accumulated goods on a tab click or when a page for that category arrives.
     */
    public final List<GoodsBean> goodsByCategory = new ArrayList<>();
    /**
     * One list per category, in the same order as goodsCategories. Each list holds every page
     * loaded so far for that category.
     */
    public final List<List<GoodsBean>> goodsByCategories = new ArrayList<>();
    public final List<GoodsBean> hotGoodsList = new ArrayList<>();
    public final List<String> bannerImages = new ArrayList<>();
    public FragmentContainerHelper fragmentContainerHelper;
    public MyHotGoodsAdapter hotGoodsAdapter;
    /**
     * Position of the selected tab. It starts at 0, so the first category is the one paged after
     * the first load.
     */
    public int categoryIndex;
    /**
     * Per-category load state, recorded during each page request and replayed into the grid
     * adapter when the user switches tabs.
     */
    public LoadMoreAdapterStatus[] adapterStatus;
    /**
     * Next page number to request for each category, starting at 1.
     */
    public int pageNos[];
    /**
     * A page that comes back with exactly this many records is taken to mean more may follow.
     */
    public final int pageSize = 20;
    public MyGoodsByCategoryAdapter goodsByCategoryAdapter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        vb.titleBar.titleBar.setTitle(R.string.title_shop);
        vb.btnMerchantRecuitment.setOnClickListener(this);
        vb.btnSupplierRecuitment.setOnClickListener(this);
        vb.btnRetry.setOnClickListener(this);
        // Kept hidden until refreshViews knows whether there are any banner images.
        vb.banner.setVisibility(View.GONE);
        vb.recyclerViewOfHotGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        vb.recyclerViewOfHotGoods.setAdapter(hotGoodsAdapter = new MyHotGoodsAdapter(hotGoodsList));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Goods cells take one of the two columns; any position past the goods, such as the footer
        // row, spans both. For example, with 5 goods, position 5 gets span 2.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= goodsByCategory.size()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        vb.recyclerViewByCategory.setLayoutManager(layoutManager);
        // The adapter is handed goodsByCategory itself, so tab switches and page results refill
        // that same list rather than replacing it.
        vb.recyclerViewByCategory.setAdapter(goodsByCategoryAdapter = new MyGoodsByCategoryAdapter(goodsByCategory, true));
        goodsByCategoryAdapter.addFooter(new SimpleHeaderOrFooterProvider(R.layout.footer_mall));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fetch starts once the views from initViews exist.
        load();
    }

    private void load() {
        // Hides the error view left by an earlier failure before a retry.
        vb.emptyDataView.setVisibility(View.GONE);
        showBaseActivityLoading();
        presenter.load();
    }

    /**
     * Replaces all data and resets paging. Every category goes back to page 1, state
     * SUCCESS_HAVE_MORE and an empty goods list.
     */
    public void onLoadSuccess(List<GoodsCategory> goodsCategories, List<GoodsBean> hotGoods, List<String> bannerImages) {
        dismissBaseActivityLoading();
        //商品分类
        this.goodsCategories.clear();
        this.goodsCategories.addAll(goodsCategories);
        //根据商品分类，初始化数据结构
        int goodsCategorySize = goodsCategories.size();
        // Arrays are sized to the category count; with 3 categories pageNos becomes {1, 1, 1}.
        this.pageNos = new int[goodsCategorySize];
        Arrays.fill(pageNos, 1);
        this.adapterStatus = new LoadMoreAdapterStatus[goodsCategorySize];
        Arrays.fill(adapterStatus, LoadMoreAdapterStatus.SUCCESS_HAVE_MORE);
        this.goodsByCategories.clear();
        for (int i = 0; i < goodsCategorySize; i++) {
            goodsByCategories.add(new ArrayList<GoodsBean>());
        }
        //热销商品
        this.hotGoodsList.clear();
        this.hotGoodsList.addAll(hotGoods);
        //首页头部Banner
        this.bannerImages.clear();
        this.bannerImages.addAll(bannerImages);
        //刷新显示
        refreshViews();
        //首次加载
        goodsByCategoryAdapter.onLoadMoreCompleted(true, false);
    }

    /**
     * Shows the message and the error view, whose retry button calls load() again.
     */
    public void onLoadFailed(String msg) {
        T.showLong(msg);
        vb.emptyDataView.setVisibility(View.VISIBLE);
        dismissBaseActivityLoading();
    }

    private void refreshViews() {
        hotGoodsAdapter.notifyDataSetChanged();
        if (bannerImages.size() == 0) {
            vb.banner.setVisibility(View.GONE);
        } else {
            vb.banner.setVisibility(View.VISIBLE);
            BannerUtil.initBanner(vb.banner, bannerImages, null);
        }
        // Titles follow category order, so a tab index is also the index into goodsCategories,
        // goodsByCategories, pageNos and adapterStatus.
        List<String> titles = new ArrayList<>();
        for (GoodsCategory goodsCategory : goodsCategories) {
            titles.add(goodsCategory.name);
        }
        StringNavigator navigator = new StringNavigator(getContext(), titles, true, new BaseNavigator.OnTitleClickListener() {
            @Override
            public void onClick(int index) {
                // Moves the indicator to the tapped tab, then swaps the grid to that category's
                // stored goods and state.
                fragmentContainerHelper.handlePageSelected(index);
                categoryIndex = index;
                //刷新适配器中的数据
                goodsByCategory.clear();
                goodsByCategory.addAll(goodsByCategories.get(index));
                //刷新适配器的状态
                switch (adapterStatus[index]) {
                    case LOADING:
                        goodsByCategoryAdapter.setLoading();
                        break;
                    case LOAD_FAILED:
                        goodsByCategoryAdapter.onLoadMoreFailed();
                        break;
                    case SUCCESS_HAVE_MORE:
                        goodsByCategoryAdapter.onLoadMoreCompleted(true, false);
                        break;
                    case SUCCESS_NO_MORE:
                        goodsByCategoryAdapter.onLoadMoreCompleted(false, false);
                        break;
                }
            }
        });
        vb.magicIndicator.setNavigator(navigator);
        // The helper is assigned after the tab listener is built; the listener reads this field at
        // click time, when it is already set.
        fragmentContainerHelper = new FragmentContainerHelper();
        fragmentContainerHelper.attachMagicIndicator(vb.magicIndicator);
        navigator.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The merchant button asks which merchant type to register and passes the choice to the
        // registration screen. The supplier button opens recruitment directly, and retry reruns
        // the first load.
        if (id == R.id.btnMerchantRecuitment) {
            new ChoiceMerchantTypeDialog(requireContext(), new ChoiceMerchantTypeDialog.OnMerchantTypeSelectedListener() {
                @Override
                public void onSelected(boolean isPhysicalStoreMerchant) {
                    ARouterUtil.navigationToMerchantRegisterActivity(isPhysicalStoreMerchant);
                }
            }).show();
        } else if (id == R.id.btnSupplierRecuitment) {
            ARouterUtil.navigationToSupplierRecuitmentActivity();
        } else if (id == R.id.btnRetry) {
            load();
        }
    }

    private void loadMoreGoodsByCategory() {
        // Before categories exist (or if the index is past them), the adapter is marked failed
        // instead of indexing empty arrays.
        if (categoryIndex >= goodsCategories.size()) {
            goodsByCategoryAdapter.onLoadMoreFailed();
            return;
        }
        // The index is captured so the callback writes to the category that was requested, even if
        // the user has switched tabs meanwhile.
        int index = categoryIndex;
        GoodsCategory category = goodsCategories.get(index);
        int pageNo = pageNos[index];
        // Recorded so that switching back to this tab mid-request shows loading.
        adapterStatus[index] = LoadMoreAdapterStatus.LOADING;
        MallApi.getGoodsByCategory(pageNo, pageSize, category, new BaseResponseCallback<BaseResult<BasePagerBean<GoodsBean>>>(getActivityLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<BasePagerBean<GoodsBean>> baseResult) {
                // Skips the result if a later reload left fewer categories than this index.
                if (index < goodsCategories.size()) {
                    // A full page means more may exist: 20 records gives SUCCESS_HAVE_MORE, while
                    // 7 gives SUCCESS_NO_MORE.
                    boolean hasMore = baseResult.data.getRecords().size() == pageSize;
                    adapterStatus[index] = hasMore ? LoadMoreAdapterStatus.SUCCESS_HAVE_MORE : LoadMoreAdapterStatus.SUCCESS_NO_MORE;
                    // 下一次加载下一页
                    pageNos[index]++;
                    //收集本次加载的数据
                    List<GoodsBean> goodsBeans = goodsByCategories.get(index);
                    goodsBeans.addAll(baseResult.data.getRecords());
                    // The grid is refreshed only if this category is still the selected tab;
                    // otherwise the goods wait in goodsByCategories.
                    if (index == categoryIndex) {
                        //刷新当前显示
                        goodsByCategory.clear();
                        goodsByCategory.addAll(goodsBeans);
                        goodsByCategoryAdapter.onLoadMoreCompleted(hasMore, false);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // The page number is left unchanged on failure, so the next load-more asks for the
                // same page again.
                if (index < goodsCategories.size()) {
                    adapterStatus[index] = LoadMoreAdapterStatus.LOAD_FAILED;
                    T.showLong(msg);
                    if (index == categoryIndex) {
                        goodsByCategoryAdapter.onLoadMoreFailed();
                    }
                }
            }
        });
    }

    /**
     * Row for one hot good; a tap on the row or on its buy button opens the goods detail screen
     * for the bound item.
     */
    public static class MyHotGoodsViewHolder extends VBBaseRecyclerViewViewHolder<GoodsBean, ItemHotGoodsBinding>
            implements View.OnClickListener {
        public MyHotGoodsViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemHotGoodsBinding.class);
            vb.containerOfHotGoods.setOnClickListener(this);
            vb.btnBuyNow.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Made visible on every bind.
            vb.containerOfHotGoods.setVisibility(View.VISIBLE);
            vb.ivHotGoodsPicture.loadNetworkImage(item.popularImageUrl);
            vb.tvHotGoodsName.setText(item.name);
            vb.tvHotGoodsDesc.setText(item.summary);
            // Shows the value from getPrice(), and shows discountPrice in a second label, with the
            // same string resource, only when it is nonzero.
            vb.tvHotGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(item.getPrice())));
            vb.tvBuyNumber.setText(getString(R.string.mall_goods_buy_number, item.buyNumber));
            vb.tvStock.setText(getString(R.string.mall_goods_stock, item.stock));
            if (item.discountPrice == 0) {
                vb.tvHotGoodsOldPrice.setVisibility(View.GONE);
            } else {
                vb.tvHotGoodsOldPrice.setVisibility(View.VISIBLE);
                vb.tvHotGoodsOldPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(item.discountPrice)));
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnBuyNow || id == R.id.containerOfHotGoods) {
                ARouterUtil.navigationToGoodsDetailActivity(item);
            }
        }
    }

    public static class MyHotGoodsAdapter extends BaseRecyclerViewAdapter<GoodsBean> {
        public MyHotGoodsAdapter(@NonNull List<GoodsBean> list) {
            super(list);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<GoodsBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHotGoodsViewHolder(parent);
        }
    }

    /**
     * Grid cell for one good in the selected category. It works like the hot goods row but uses
     * firstImageUrl and shows no buy count or stock.
     */
    public static class MyGoodsByCategoryViewHolder extends VBBaseRecyclerViewViewHolder<GoodsBean, ItemGoodsByCategoryBinding>
            implements View.OnClickListener {
        public MyGoodsByCategoryViewHolder(ViewGroup parent) {
            super(parent, ItemGoodsByCategoryBinding.class);
            vb.containerOfItem.setOnClickListener(this);
            vb.btnBuyNow.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivGoodsPicture.loadNetworkImage(item.firstImageUrl);
            vb.tvGoodsName.setText(item.name);
            vb.tvHotGoodsDesc.setText(item.summary);
            vb.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(item.getPrice())));
            if (item.discountPrice == 0) {
                vb.tvGoodsOldPrice.setVisibility(View.GONE);
            } else {
                vb.tvGoodsOldPrice.setVisibility(View.VISIBLE);
                vb.tvGoodsOldPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(item.discountPrice)));
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnBuyNow || id == R.id.containerOfItem) {
                ARouterUtil.navigationToGoodsDetailActivity(item);
            }
        }
    }

    /**
     * Non-static so that onLoadMore can call the fragment's loadMoreGoodsByCategory for the
     * selected tab.
     */
    public class MyGoodsByCategoryAdapter extends LoadMoreRecyclerViewAdapter<GoodsBean> {
        public MyGoodsByCategoryAdapter(List<GoodsBean> list, boolean hasMore) {
            super(list, hasMore);
        }

        @Override
        public void onLoadMore() {
            loadMoreGoodsByCategory();
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<GoodsBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyGoodsByCategoryViewHolder(parent);
        }
    }

    /**
     * Load state kept per category in adapterStatus and mapped onto the grid adapter's calls on
     * each tab switch.
     */
    public enum LoadMoreAdapterStatus {
        SUCCESS_HAVE_MORE,
        SUCCESS_NO_MORE,
        LOADING,
        LOAD_FAILED
    }
}
