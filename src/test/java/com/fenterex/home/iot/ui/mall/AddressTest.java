/*
 * Checks delivery address management for one fixed account: adding two addresses through the form,
 * the first becoming the default, moving the default to the second and deleting one. add drives
 * the form from the list's title button and waits until the form finishes, and the test reads both
 * the list's data and the user's stored address rows.
 */
package com.fenterex.home.iot.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.goods.AddAddressActivity;
import com.fenterex.home.iot.ui.activity.goods.AddressManagementActivity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Managing delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Saves one address through the form with a fixed phone, picking the area with Shop.area(1, 1,
     * 1) and checking the city text it fills in; returns only after the form is finishing.
     */
    static void add(AddressManagementActivity list, String name, String street) {
        list.onClickTitleRight();
        AddAddressActivity add = Ui.next(AddAddressActivity.class);
        Ui.type(add.vb.etReceiverName, name);
        Ui.type(add.vb.etReceiverPhone, "13900000001");
        Ui.tap(add.vb.containerReceiverArea);
        Shop.area(1, 1, 1);
        assertEquals("广东省 深圳市 南山区", add.vb.tvCity.getText().toString());
        Ui.type(add.vb.etAddress, street);
        add.onClickTitleRight();
        Ui.waitUntil("the address saved", add::isFinishing);
    }

    @Test
    public void addressesAreAddedListedMadeDefaultAndDeleted() {
        Ui.login("13800140013", "secret1");
        JSONObject user = Backend.store().userByPhone("13800140013");
        AddressManagementActivity list = Ui.open(AddressManagementActivity.class, new Intent());
        add(list, "李四", "科技园 1 栋");
        // The first address saved for the account becomes the default without being asked.
        Ui.waitUntil("the first address listed", () -> list.presenter.data.size() == 1);
        assertTrue(list.presenter.data.get(0).isDefault());
        add(list, "王五", "科技园 2 栋");
        Ui.waitUntil("the second address listed", () -> list.presenter.data.size() == 2);
        List<JSONObject> saved = Backend.store().mine("addresses", user);
        // The saved area resolves to code 440305.
        assertEquals("440305", saved.get(1).getString("areaCode"));
        // The test does not rely on list order, so it finds the index of the second address by its
        // linkman.
        int second = list.presenter.data.get(0).linkman.equals("王五") ? 0 : 1;
        assertFalse(list.presenter.data.get(second).isDefault());
        Ui.tap(Ui.row(list.presenter.recycler_view, second).findViewById(R.id.btnSetAsDefaultAddress));
        // isDefault is 1 on the default row and 0 on the other, so the wait checks the flag on
        // both stored rows.
        Ui.waitUntil("the new default", () -> saved.get(1).getIntValue("isDefault") == 0 && saved.get(0).getIntValue("isDefault") == 1);
        Ui.tap(Ui.row(list.presenter.recycler_view, 0).findViewById(R.id.btnDelete));
        Shop.confirm(null);
        // Deleting the first listed row needs the dialog answered, and only one stored address may
        // remain.
        Ui.waitUntil("one address left", () -> Backend.store().mine("addresses", user).size() == 1);
    }
}
