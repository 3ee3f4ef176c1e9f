/*
 * Browses the mall tab, goods detail, evaluation and rating lists, and the share paths, against a
 * backend started once per class. `mall()` opens the main screen on its second navigation item and
 * hands back the `MallFragment` once the first category's goods are in. The other tests open a
 * goods detail through `Shop.detail`, follow taps to the next screen, and check what each screen
 * loaded.
 */
package com.fenterex.home.iot.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.ShareToMomentActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsRatingListActivity;
import com.fenterex.home.iot.ui.activity.goods.ProductEvaluationDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.ProductEvaluationListActivity;
import com.fenterex.home.iot.ui.dialog.ShareTaskByCilpbordDialog;
import com.fenterex.home.iot.ui.dialog.ShareTypePickerPopupWindow;
import com.fenterex.home.iot.ui.fragment.MallFragment;
import org.hg.lib.activity.GalleryActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Browsing the mall, goods detail, evaluations and ratings, and sharing a goods item. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Switches to the mall tab, settles, finds the fragment and waits for the first category's
     * goods, so callers get a loaded fragment.
     */
    static MallFragment mall() {
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        main.vb.navigation.setSelectedItemId(R.id.navigation2);
        Ui.settle();
        // `get()` throws `NoSuchElementException` if no `MallFragment` is attached, which fails
        // the test at once.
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
        // The first category's list is marked as fully loaded after its first page.
        assertEquals(MallFragment.LoadMoreAdapterStatus.SUCCESS_NO_MORE, mall.adapterStatus[0]);
    }

    @Test
    public void goodsDetailShowsTheSummary() {
        MallFragment mall = mall();
        // The buy-now button of the first hot goods row opens that goods detail, which is X1.
        Ui.tap(Ui.row(mall.vb.recyclerViewOfHotGoods, 0).findViewById(R.id.btnBuyNow));
        GoodsDetailActivity detail = Ui.next(GoodsDetailActivity.class);
        Ui.waitUntil("the summary", () -> detail.goodsDetailSummaryBean != null);
        assertEquals("智能指纹门锁 X1", detail.bean.name);
        assertTrue(detail.vb.containerOfRatings.getChildCount() > 0);
    }

    @Test
    public void evaluationsAndRatingsOpenTheirListsAndThePictures() {
        GoodsDetailActivity detail = Shop.detail(1);
        Ui.tap(detail.vb.btnMoreEvaluation);
        ProductEvaluationListActivity evaluations = Ui.next(ProductEvaluationListActivity.class);
        Ui.waitUntil("the evaluations", () -> !evaluations.presenter.data.isEmpty());
        // The first evaluation row opens its detail screen; the goods detail is still there to tap
        // afterwards.
        Ui.tap(Ui.row(evaluations.presenter.recycler_view, 0).findViewById(R.id.containerOfItem));
        Ui.next(ProductEvaluationDetailActivity.class);
        Ui.tap(detail.vb.btnMoreRatings);
        GoodsRatingListActivity ratings = Ui.next(GoodsRatingListActivity.class);
        Ui.waitUntil("the ratings", () -> ratings.ratingSummaryBean != null && !ratings.presenter.data.isEmpty());
        // Finds the first rating that has pictures. If none has any, the loop runs past the end
        // and throws `IndexOutOfBoundsException`.
        int i = 0;
        while (ratings.presenter.data.get(i).getImages().length == 0) i++;
        RecyclerView media = Ui.row(ratings.vb.recyclerView, i).findViewById(R.id.recyclerView);
        // Videos come before pictures in the media grid, so the first picture sits at
        // `videos.length`; with one video it is row 1.
        Ui.tap(Ui.row(media, ratings.presenter.data.get(i).getVideos().length));
        GalleryActivity gallery = Ui.next(GalleryActivity.class);
        // The gallery is given every picture of the rating, not only the one tapped.
        assertEquals(ratings.presenter.data.get(i).getImages().length, gallery.urls.size());
    }

    @Test
    public void shareOffersTheClipboardTextAndTheMomentPoster() {
        Ui.login("13800140006", "secret1");
        GoodsDetailActivity detail = Shop.detail(2);
        // The title bar's right button opens the share type picker.
        detail.onClickTitleRight();
        Ui.tap(Ui.popup(ShareTypePickerPopupWindow.class).vb.btnWechat);
        ShareTaskByCilpbordDialog dialog = Shop.dialog(ShareTaskByCilpbordDialog.class);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Choosing WeChat copies the dialog's sharing text to the clipboard word for word.
        assertEquals(dialog.sharingContent, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(dialog.sharingContent.contains("香薰机"));
        Ui.tap(dialog.vb.btnGo);
        // With no WeChat client, the dialog's go button ends in the not-installed toast.
        assertEquals(detail.getString(R.string.common_wechat_not_installed), ShadowToast.getTextOfLatestToast());
        detail.onClickTitleRight();
        Ui.tap(Ui.popup(ShareTypePickerPopupWindow.class).vb.btnMoment);
        ShareToMomentActivity moment = Ui.next(ShareToMomentActivity.class);
        // The Moments path opens the poster screen, and its picture must already hold a bitmap.
        assertNotNull(((BitmapDrawable) moment.vb.ivInvitePicture.getDrawable()).getBitmap());
    }
}
