package com.fenterex.home.iot.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenterex.home.iot.ui.activity.LoginActivity;
import com.fenterex.home.iot.util.Sp;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives screens as a user does: the app's answers come from OkHttp threads and are posted to the main looper. */
public final class Ui {
    private Ui() {}

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers and posted work run for a moment. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) waitUntil("idle", () -> true);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Waits for the app to start an activity, checks its class and opens it as the system would. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent[] started = new Intent[1];
        waitUntil("a started " + cls.getSimpleName(),
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return open(cls, started[0]);
    }

    /** The row at a position of a list: scrolled to, laid out as on a phone screen and bound. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the app to show a popup window of that class and returns it. */
    public static <T extends PopupWindow> T popup(Class<T> cls) {
        waitUntil("a " + cls.getSimpleName(), () -> cls.isInstance(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()));
        return cls.cast(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    public static void tap(View view) {
        view.performClick();
        settle();
    }

    public static void type(TextView view, String text) {
        view.setText(text);
    }

    /** Logs in through the login screen as a user does; the account is made on the stand-in first. */
    public static void login(String phone, String password) {
        Backend.account(phone, password);
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login.vb.etUsername, phone);
        type(login.vb.etPassword, password);
        tap(login.vb.btnLogin);
        waitUntil("the login", () -> !TextUtils.isEmpty(Sp.getAccessToken()));
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
