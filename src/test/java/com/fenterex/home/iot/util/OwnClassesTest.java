/*
 * Each test checks a helper's whole round trip: a logout event posted through EventBusUtil must
 * finish an AboutUsActivity that registered itself on the bus, and text drawn as a QR image must
 * decode back to the same string.
 */
package com.fenterex.home.iot.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.fenterex.home.iot.event.LogoutEvent;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.AboutUsActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own helper classes: the event bus with its index, and the QR codes the app draws. */
@RunWith(RobolectricTestRunner.class)
public class OwnClassesTest {

    @BeforeClass
    public static void backend() throws Exception {
        // This runs once before both tests, so the backend is already up when the screen below
        // opens.
        Backend.start();
    }

    @Test
    public void aLogoutEventReachesTheScreensThatSubscribed() {
        AboutUsActivity screen = Ui.open(AboutUsActivity.class, new Intent());
        // Registration must already be done when Ui.open returns, or the posted event would find
        // no subscriber and the screen would stay open.
        assertTrue(EventBusUtil.isRegistered(screen));
        EventBusUtil.post(new LogoutEvent());
        // Ui.settle runs before the check so that work the post has queued is finished first.
        Ui.settle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aQrCodeDecodesBackToItsText() {
        String text = "https://example.invalid/invite?code=ABC123";
        // The third argument of createQrImage is null here, and the decoded string must equal the
        // input exactly, including its punctuation and query part.
        assertEquals(text, ZXingQRCodeUtil.decodeQRCode(ZXingQRCodeUtil.createQrImage(RuntimeEnvironment.getApplication(), text, null)));
    }
}
