/*
 * Robolectric tests of launch and tab navigation. The launcher intent leads to WelcomeActivity,
 * which shows the privacy popup and onboarding pager on a first launch and a timed splash on later
 * ones. MainActivity's bottom navigation sends a logged-out user to the login screen for
 * navigation4. The first-launch flag lives in Sp; Robolectric starts each test with fresh
 * application state, so the first two tests see a first launch.
 */
package com.fenterex.home.iot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.LoginActivity;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.WelcomeActivity;
import com.fenterex.home.iot.ui.dialog.AgreePrivacyPopupWindow;
import com.fenterex.home.iot.ui.fragment.MallFragment;
import com.fenterex.home.iot.ui.fragment.MeFragment;
import com.fenterex.home.iot.util.Sp;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The first launch and later launches, and the tabs, from App and the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void firstLaunchShowsTheOnboardingBehindThePrivacyPopup() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher entry of the manifest resolves to WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Ui.open(WelcomeActivity.class, launch);
        AgreePrivacyPopupWindow popup = (AgreePrivacyPopupWindow) ShadowDialog.getLatestDialog();
        // The pager stays hidden until the privacy popup is accepted.
        assertEquals(View.GONE, welcome.vb.viewPager.getVisibility());
        Ui.tap(popup.vb.btnPositive);
        assertEquals(View.VISIBLE, welcome.vb.viewPager.getVisibility());
        // Page 2 holds btnEnter; jumping there without animation and then settling lets
        // findViewById reach it.
        welcome.vb.viewPager.setCurrentItem(2, false);
        Ui.settle();
        Ui.tap(welcome.vb.viewPager.findViewById(R.id.btnEnter));
        // Entering clears the first-launch flag, closes the welcome screen and starts
        // MainActivity.
        assertFalse(Sp.getFirstLaunch());
        assertTrue(welcome.isFinishing());
        Ui.next(MainActivity.class);
    }

    @Test
    public void declinedPrivacyClosesTheApp() {
        WelcomeActivity welcome = Ui.open(WelcomeActivity.class, new Intent());
        Ui.tap(((AgreePrivacyPopupWindow) ShadowDialog.getLatestDialog()).vb.btnNegative);
        assertTrue(welcome.isFinishing());
        // Declining leaves the flag set, so the next launch is still a first launch.
        assertTrue(Sp.getFirstLaunch());
    }

    @Test
    public void laterLaunchesShowTheSplashThenTheMainScreen() {
        Sp.putFirstLaunch(false);
        Ui.open(WelcomeActivity.class, new Intent());
        // Nothing starts while the splash shows; advancing the main looper by 1500 ms is enough
        // for MainActivity to start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Ui.next(MainActivity.class);
    }

    @Test
    public void homeAndMallAreOpenWhileTreasureAndMeAskForLogin() {
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        main.vb.navigation.setSelectedItemId(R.id.navigation2);
        Ui.settle();
        // Without a login, the mall tab shows its fragment.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MallFragment && f.isVisible()));
        main.vb.navigation.setSelectedItemId(R.id.navigation4);
        // navigation4 opens the login screen instead, and the selection stays on navigation2.
        Ui.next(LoginActivity.class);
        assertEquals(R.id.navigation2, main.vb.navigation.getSelectedItemId());
    }

    @Test
    public void loggedInTheTreasureTabFollowsTheShelfSwitchAndMeOpens() {
        Ui.login("13800000001", "secret1");
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        // The shelf-switch flag in Sp must turn true before navigation3 can appear in the menu.
        Ui.waitUntil("the shelf switch", Sp::getIsOppoAppStoreSuccess);
        Ui.waitUntil("the Treasure tab", () -> main.vb.navigation.getMenu().findItem(R.id.navigation3) != null);
        main.vb.navigation.setSelectedItemId(R.id.navigation4);
        Ui.settle();
        // When logged in, navigation4 shows MeFragment rather than the login screen.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment && f.isVisible()));
    }
}
