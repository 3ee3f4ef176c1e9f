package com.fenterex.home.iot.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsDetailActivity;
import com.fenterex.home.iot.ui.fragment.MallFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M1 (browse the mall) and M2 (goods detail). */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    static MallFragment mall() {
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        main.vb.navigation.setSelectedItemId(R.id.navigation2);
        Ui.settle();
        MallFragment mall = (MallFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MallFragment).findFirst().get();
        Ui.waitUntil("the goods of the first category", () -> !mall.goodsByCategory.isEmpty());
        return mall;
    }

    @Test
    public void mallShowsHotGoodsAndGoodsByCategory() {
        MallFragment mall = mall();
        assertEquals(4, mall.goodsCategories.size());
        assertEquals(3, mall.hotGoodsList.size());
        assertEquals("智能指纹门锁 X1", mall.goodsByCategory.get(0).name);
        assertEquals(MallFragment.LoadMoreAdapterStatus.SUCCESS_NO_MORE, mall.adapterStatus[0]);
    }

    @Test
    public void goodsDetailShowsTheSummary() {
        MallFragment mall = mall();
        mall.vb.recyclerViewOfHotGoods.measure(0, 0);
        mall.vb.recyclerViewOfHotGoods.layout(0, 0, 1080, 4000);
        Ui.tap(mall.vb.recyclerViewOfHotGoods.getChildAt(0).findViewById(R.id.btnBuyNow));
        GoodsDetailActivity detail = Ui.next(GoodsDetailActivity.class);
        Ui.waitUntil("the summary", () -> detail.goodsDetailSummaryBean != null);
        assertEquals("智能指纹门锁 X1", detail.bean.name);
        assertTrue(detail.vb.containerOfRatings.getChildCount() > 0);
    }
}
