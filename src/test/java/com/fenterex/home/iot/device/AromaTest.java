/*
 * Runs the aroma diffuser's controller and timer screens end to end under Robolectric, with Tuya
 * calls answered by the local API server that Backend starts. Each test begins with
 * Paired.controller, which resets the cloud, logs in, pairs one device of the aroma product id and
 * opens its controller, so tests share no device. Taps go through Ui, which runs the main looper
 * until posted answers arrive. timers() reads the device's timer list straight from TuyaTimingApi
 * to check what the screens saved.
 */
package com.fenterex.home.iot.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.bean.tuya.TuyaAromaBean;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.tuya.TuyaLoopsActivity;
import com.fenterex.home.iot.ui.activity.tuya.aroma.TuyaAromaAddTimerActivity;
import com.fenterex.home.iot.ui.activity.tuya.aroma.TuyaAromaControllerActivity;
import com.fenterex.home.iot.ui.activity.tuya.aroma.TuyaAromaTimerListActivity;
import com.fenterex.home.iot.ui.activity.tuya.aroma.TuyaAromaTimingTasksActivity;
import com.fenterex.home.iot.ui.view.colorpicker.ColorPicker;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaProduct;
import org.me.tuya_lib.TuyaTimingApi;
import org.me.tuya_lib.bean.TimerWrapper;
import org.robolectric.RobolectricTestRunner;

/** The aroma diffuser's controller and its timers, against the Tuya stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AromaTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Backend.start does nothing new once api.host is set, so calling it before every test
        // class still starts the server only once per JVM.
        Backend.start();
    }

    @Test
    public void theControllerSendsEachCommandAndFollowsTheDevice() {
        TuyaAromaControllerActivity c = Paired.controller(TuyaProduct.PID_AROMA, TuyaAromaControllerActivity.class);
        // The pager starts on page 0; the main switch moves it to the spray page, and switching
        // off at the end brings it back to 0.
        assertEquals(0, c.vb.viewPager.getCurrentItem());
        Ui.tap(c.vb.btnMainSwitch);
        assertEquals(1, c.vb.viewPager.getCurrentItem());
        assertEquals(c.getString(R.string.tac_turn_off_spray), c.aromaSwitchBinding.btnSwitchSpray.getText().toString());
        Ui.tap(c.aromaSwitchBinding.btnMode);
        assertEquals(c.getString(R.string.tac_aroma_mode_small), c.aromaSwitchBinding.tvMode.getText().toString());
        Ui.tap(c.aromaSwitchBinding.btnCountdown);
        // Picks row 1 of the countdown popup that the tap above opened, which must read as 03:00
        // left.
        Paired.pick(1);
        assertEquals(c.getString(R.string.tac_countdown_left, "03:00"), c.aromaSwitchBinding.tvCountdownLeft.getText().toString());
        // Moves the main looper's clock on by 60 seconds, after which the countdown text must have
        // dropped to 02:59.
        Paired.later(60);
        assertEquals(c.getString(R.string.tac_countdown_left, "02:59"), c.aromaSwitchBinding.tvCountdownLeft.getText().toString());

        Ui.tap(c.vb.btnAromaLight);
        assertEquals(2, c.vb.viewPager.getCurrentItem());
        ColorPicker wheel = c.lightBinding.colorPicker;
        // If the wheel has no size yet, touch gives it a 400 by 400 box, so r is 200 and the touch
        // lands at x = 200 - 90 = 110, y = 200 - 156 = 44. The colour picked there must be blue.
        touch(wheel, -0.45f, -0.78f);
        assertEquals(Color.BLUE, c.bean.getColourData().getColor());
        ((BaseNavigator<?>) c.lightBinding.magicIndicator.getChildAt(0)).listener.onClick(1);
        Ui.settle();
        assertEquals(TuyaAromaBean.WORK_MODE_COLOURFUL1, c.bean.getWorkMode());
        assertEquals(View.GONE, c.lightBinding.containerOfBrightness.getVisibility());
        // A touch at the wheel's centre (offset 0, 0) must bring up the turn-on-light text.
        touch(wheel, 0, 0);
        assertEquals(View.VISIBLE, c.lightBinding.tvTurnOnLight.getVisibility());

        Ui.tap(c.vb.btnMainSwitch);
        assertEquals(0, c.vb.viewPager.getCurrentItem());
    }

    @Test
    public void timersAreAddedEditedAndSwitchedOff() {
        TuyaAromaControllerActivity c = Paired.controller(TuyaProduct.PID_AROMA, TuyaAromaControllerActivity.class);
        Ui.tap(c.vb.btnTiming);
        TuyaAromaTimingTasksActivity tasks = Ui.next(TuyaAromaTimingTasksActivity.class);
        // Row 1 of the timing tasks list must open the timer list screen.
        Ui.tap(Ui.row(tasks.vb.recyclerView, 1));
        TuyaAromaTimerListActivity list = Ui.next(TuyaAromaTimerListActivity.class);
        list.onClickTitleRight();
        TuyaAromaAddTimerActivity add = Ui.next(TuyaAromaAddTimerActivity.class);
        // Wheel items 7 and 30 must come back as the 07:30 shown on the saved row.
        add.vb.wheelViewHour.setCurrentItem(7);
        add.vb.wheelViewMinute.setCurrentItem(30);
        Ui.tap(add.vb.containerOfOption2);
        // Row 1 of the option 2 popup must read as the middle aroma mode in the row's description.
        Paired.pick(1);
        Ui.tap(add.vb.containerOfLoops);
        TuyaLoopsActivity loops = Ui.next(TuyaLoopsActivity.class);
        // Marks rows 1 to 5 of the loops list, which the description must read as workdays.
        for (int day = 1; day <= 5; day++) Ui.tap(Ui.row(loops.vb.recyclerView, day).findViewById(R.id.container_of_item));
        // The loops screen was opened for a result, so it is finished and its result is handed to
        // the add screen by hand.
        Paired.back(loops, add);
        add.onClickTitleRight();
        // The saved timer arrives through the main looper, so the list is polled until it holds
        // exactly one timer.
        Ui.waitUntil("the saved timer", () -> list.presenter.data.size() == 1);
        View row = Ui.row(list.vb.recyclerView, 0);
        assertEquals("07:30", text(row, R.id.tvName));
        // The description is two lines: repeat text and switch state, then the aroma mode.
        assertEquals(list.getString(R.string.tat_spray_timer_desc, list.getString(R.string.repeat_workday), list.getString(R.string.tat_switch_on))
                + "\n" + list.getString(R.string.tat_spray_timer_desc2, list.getString(R.string.tac_aroma_mode_middle)), text(row, R.id.tvDesc));

        Ui.tap(row.findViewById(R.id.ivChecked));
        // The check mark switches the timer off on the device, which must read back as status 0.
        assertEquals(0, timers().get(0).getStatus());
        Ui.tap(row.findViewById(R.id.containerOfItem));
        TuyaAromaAddTimerActivity edit = Ui.next(TuyaAromaAddTimerActivity.class);
        Ui.tap(edit.vb.containerOfOption1);
        // Row 1 of the option 1 popup must store false under key "1" of the timer and end the
        // description with the switch-off text.
        Paired.pick(1);
        edit.onClickTitleRight();
        Ui.waitUntil("the edited timer", () -> Boolean.FALSE.equals(timers().get(0).getValue("1")));
        assertTrue(text(Ui.row(list.vb.recyclerView, 0), R.id.tvDesc).endsWith(list.getString(R.string.tat_switch_off)));
    }

    /**
     * Reads the device's timer list (passing "mode") synchronously: the callback stores it in a
     * one-element array and waitUntil runs the main looper until it is filled. An error answer
     * fails the test through the AssertionError thrown in onError.
     */
    private static List<TimerWrapper> timers() {
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals.
        Object[] got = new Object[1];
        TuyaTimingApi.getTimerList(Paired.devId, "mode", new ITuyaResultCallback<List<TimerWrapper>>() {
            @Override
            public void onSuccess(List<TimerWrapper> result) {
                got[0] = result;
            }

            @Override
            public void onError(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Ui.waitUntil("the timers", () -> got[0] != null);
        // The array holds Object, so the stored list needs an unchecked cast back.
        @SuppressWarnings("unchecked") List<TimerWrapper> list = (List<TimerWrapper>) got[0];
        return list;
    }

    private static String text(View row, int id) {
        // The view under that id must be a TextView, or the cast throws ClassCastException.
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** Touches the wheel at that offset from its centre, in radii. */
    private static void touch(View v, float dx, float dy) {
        // A view never laid out has width 0 and every touch would land at 0, 0, so it gets a 400
        // by 400 box first.
        if (v.getWidth() == 0) v.layout(0, 0, 400, 400);
        // The radius is half the shorter side, so unit offsets stay inside the wheel on a view
        // that is not square.
        float r = Math.min(v.getWidth(), v.getHeight()) / 2f;
        float x = v.getWidth() / 2f + dx * r;
        float y = v.getHeight() / 2f + dy * r;
        // Down and up share one timestamp, so the pair reads as a tap with no movement.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        Ui.settle();
    }
}
