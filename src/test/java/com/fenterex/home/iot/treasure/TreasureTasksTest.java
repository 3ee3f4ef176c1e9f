package com.fenterex.home.iot.treasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.fragment.TreasureFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T1–T4: the treasure home, snapshot and financial tasks, my accepted tasks. */
@RunWith(RobolectricTestRunner.class)
public class TreasureTasksTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Logs in, opens the main screen and the Treasure tab once the shelf switch shows it, and waits for its load. */
    static TreasureFragment treasureTab(String phone) {
        Ui.login(phone, "secret1");
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        Ui.waitUntil("the Treasure tab", () -> main.vb.navigation.getMenu().findItem(R.id.navigation3) != null);
        main.vb.navigation.setSelectedItemId(R.id.navigation3);
        Ui.waitUntil("the treasure home", () -> main.fragment3 != null && main.fragment3.treasureUserInfo != null);
        Ui.settle();
        return main.fragment3;
    }

    @Test
    public void treasureHomeShowsProfitBannersAndTasksByType() {
        TreasureFragment tab = treasureTab("13810000001");
        assertEquals(View.VISIBLE, tab.vb.containerOfUserProfit.getVisibility());
        assertEquals(View.VISIBLE, tab.vb.banner.getVisibility());
        assertEquals(2, tab.holders.size());
        Ui.waitUntil("the snapshot tasks", () -> tab.holders.get(0).data.size() == 2);
        assertEquals("闲鱼新人注册", tab.holders.get(0).data.get(0).name);
    }
}
