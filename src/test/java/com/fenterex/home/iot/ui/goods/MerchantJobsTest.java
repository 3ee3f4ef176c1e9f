/*
 * Drives the merchant-facing screens end to end under Robolectric against a backend started once
 * for the class, then checks both what the screens show and the rows the backend stored. Tests
 * that need an account log in a new user through Shop. Each test walks the real UI with Ui taps
 * and typing and waits on asynchronous answers with Ui.waitUntil before reading Backend.store().
 * fragment reaches a tab of the main screen, and application finds a stored application by its
 * kind and phone.
 */
package com.fenterex.home.iot.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.OfflineStoreListActivity;
import com.fenterex.home.iot.ui.activity.SupplierRecuitmentActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsOrderDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.MerchantQualificationActivity;
import com.fenterex.home.iot.ui.activity.goods.MyMerchantServiceActivity;
import com.fenterex.home.iot.ui.activity.user.MerchantRegisterActivity;
import com.fenterex.home.iot.ui.dialog.AddressAreaChoosePopupWindow;
import com.fenterex.home.iot.ui.dialog.ChoiceMerchantTypeDialog;
import com.fenterex.home.iot.ui.dialog.MerchantRegisterSuccessDialog;
import com.fenterex.home.iot.ui.fragment.HomeFragment;
import com.fenterex.home.iot.ui.fragment.MallFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Merchant and supplier applications, offline stores near me, my service merchants. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /**
     * Runs once before any test, so every test shares one backend; the applications below are told
     * apart by distinct phone numbers rather than by an empty store.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Selects the navigation item tab, lets pending UI work run with Ui.settle so the fragment is
     * attached, then returns the first attached fragment of class cls; get() throws if none is
     * attached, which fails the test.
     */
    static <T> T fragment(MainActivity main, int tab, Class<T> cls) {
        main.vb.navigation.setSelectedItemId(tab);
        Ui.settle();
        return cls.cast(main.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    /**
     * Returns the first stored application whose kind equals kind and whose phoneKey field equals
     * phone; merchant and supplier rows keep the phone under different keys, hence the parameter.
     */
    static JSONObject application(String kind, String phoneKey, String phone) {
        return Backend.store().first("applications", a -> kind.equals(a.getString("kind")) && phone.equals(a.getString(phoneKey)));
    }

    @Test
    public void registerAsAShop() {
        Shop.login();
        MallFragment mall = fragment(Ui.open(MainActivity.class, new Intent()), R.id.navigation2, MallFragment.class);
        Ui.tap(mall.vb.btnMerchantRecuitment);
        Ui.tap(((ChoiceMerchantTypeDialog) ShadowDialog.getLatestDialog()).vb.btnTypeShop);
        MerchantRegisterActivity form = Ui.next(MerchantRegisterActivity.class);
        Ui.type(form.vb.etName, "智家体验店（海珠店）");
        Ui.type(form.vb.etPhone, "13715150001");
        Ui.tap(form.vb.tvCity);
        AddressAreaChoosePopupWindow area = Ui.popup(AddressAreaChoosePopupWindow.class);
        // Taps row 1 of the picker's list three times, fetching the row again on each pass so each
        // tap lands on what the list shows after the previous choice.
        for (int i = 0; i < 3; i++) Ui.tap(Ui.row(area.vb.recyclerView, 1).findViewById(R.id.containerOfItem));
        Ui.tap(form.vb.btnSubmitInfo);
        // Submitting is asynchronous, so the store is read only once the success dialog is the
        // latest dialog.
        Ui.waitUntil("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof MerchantRegisterSuccessDialog);
        JSONObject a = application("merchant", "businessPhone", "13715150001");
        // The shop type picked in the dialog is stored as the string "1", and areaCode must equal
        // the code of the area bean the form kept from the picker.
        assertEquals("1", a.getString("shopType"));
        assertEquals(form.areaBean.code, a.getString("areaCode"));
    }

    /**
     * Needs no login; the supplier row stores its phone under phoneNumber, not businessPhone.
     */
    @Test
    public void applyAsASupplier() {
        SupplierRecuitmentActivity form = Ui.open(SupplierRecuitmentActivity.class, new Intent());
        Ui.type(form.vb.etCompanyName, "广州智造有限公司");
        Ui.type(form.vb.etContactPhone, "13715150002");
        Ui.type(form.vb.etProducts, "智能门锁");
        Ui.tap(form.vb.btnSubmit);
        Ui.waitUntil("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof MerchantRegisterSuccessDialog);
        assertEquals("智能门锁", application("supplier", "phoneNumber", "13715150002").getString("products"));
    }

    @Test
    public void offlineStoresNearMe() {
        // Grants both location permissions and sets the coordinates, city and area code as system
        // properties before the activity opens, so they are in place when the screen asks for a
        // location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("location.latitude", "23.13");
        System.setProperty("location.longitude", "113.33");
        System.setProperty("location.city", "广州市");
        System.setProperty("location.adcode", "440106");
        OfflineStoreListActivity stores = Ui.open(OfflineStoreListActivity.class, new Intent());
        Ui.waitUntil("the stores", () -> stores.presenter.data.size() == 1);
        assertEquals("智家体验店（天河店）", stores.presenter.data.get(0).name);
        // Tapping a store starts an activity whose data is a geo URI with the store's address in
        // its query.
        Ui.tap(Ui.row(stores.presenter.recycler_view, 0).findViewById(R.id.containerOfItem));
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("geo", map.getData().getScheme());
        assertTrue(map.getData().getQuery().contains(stores.presenter.data.get(0).address));
    }

    @Test
    public void myServiceMerchantsAndTheirLicences() {
        Shop.login();
        long order = Shop.order(1, 0);
        HomeFragment home = fragment(Ui.open(MainActivity.class, new Intent()), R.id.navigation1, HomeFragment.class);
        Ui.tap(home.vb.btnMerchantServices);
        MyMerchantServiceActivity services = Ui.next(MyMerchantServiceActivity.class);
        // One order for product 1 yields two entries: entry 0's m field holds the business
        // qualification and entry 1's o field the order id.
        Ui.waitUntil("my merchants", () -> services.data.size() == 2);
        assertEquals(order, services.data.get(1).o.id);
        assertTrue(((TextView) Ui.row(services.vb.recyclerView, 0).findViewById(R.id.tvMerchantOpeningTime)).getText().toString().startsWith("Every day\n"));
        // The qualification is a comma-separated string of http URLs and reaches the qualification
        // screen unchanged.
        String licences = services.data.get(0).m.businessQualification;
        Ui.tap(Ui.row(services.vb.recyclerView, 0).findViewById(R.id.btnMerchantBusinessLicense));
        assertEquals(licences, Ui.next(MerchantQualificationActivity.class).qualification);
        assertTrue(licences.startsWith("http://") && licences.contains(","));
        Ui.tap(Ui.row(services.vb.recyclerView, 1).findViewById(R.id.containerOfOrder));
        // On the detail screen orderBean holds the order id, not an order object.
        assertEquals(order, Ui.next(GoodsOrderDetailActivity.class).orderBean);
    }
}
