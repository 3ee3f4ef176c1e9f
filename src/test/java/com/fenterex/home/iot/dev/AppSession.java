package com.fenterex.home.iot.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.fenterex.home.iot.testing.Backend;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start (not a unit test: surefire runs *Test classes only). Starts the backend stand-in, then App and the
 * launcher activity under Robolectric, the app's host here, and does the system's part: activities pause, stop,
 * resume and hand their results back as on a phone; a permission request or another app's screen waits for the
 * user's answer; intents for other apps are printed, not opened. After each step the top screen is saved as
 * target/screens/NN-Activity.png and its texts are printed. The commands (README) come on standard input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
// the app's classes that read the clock (System.currentTimeMillis) read the host's, which the steps and wait move; so do the stand-ins'
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppSession.BackKey.class,
        instrumentedPackages = {"com.fenterex.home.iot.ui", "com.fenterex.home.iot.bean", "com.fenterex.home.iot.presenter",
                "com.fenterex.home.iot.util", "org.hg.lib.presenter", "org.hg.lib.util", "org.hg.videoplayer", "apiserver", "com.tuya.smart.stub"})
public class AppSession {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Set<Activity> paused = new HashSet<>();
    private final Set<Activity> stopped = new HashSet<>();
    private final Set<Activity> seeThrough = new HashSet<>();
    /** For an activity started for a result: the screen that started it and the intent it was started with. */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    /** A system dialog or another app's screen started for a result, waiting for the user: caller, request. */
    private Activity asker;
    private ShadowActivity.IntentForResult asked;
    private Application app;
    private int shots;
    private int toasts;
    private final Set<android.view.animation.Animation> ended = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private final Set<View> drawn = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    @BeforeClass
    public static void startBackend() throws Exception {
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli()); // the host's clock starts at today's time
        System.out.println("backend stand-in: " + Backend.start());
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true); // a frame every 15 ms of the clock, as on a phone (not at once, over and over)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0)); // any video plays 30 s
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line = "";
        do {
            try {
                try {
                    if (!line.isEmpty()) step(line);
                } finally {
                    follow();
                }
            } catch (Throwable e) { // a crash of the app's or a step that can't be done: printed, and the session goes on
                System.out.println("! " + e + where(e));
            }
        } while ((line = in.readLine()) != null && !(line = line.trim()).equals("quit"));
    }

    /** The first frame of a failure in the app's own code (or a stand-in's), where to look. */
    private static String where(Throwable e) {
        for (Throwable c = e; c != null; c = c.getCause()) {
            for (StackTraceElement f : c.getStackTrace()) {
                String file = f.getClassName().replaceAll("\\$.*", "").replace('.', '/') + ".java";
                if (new File("src/main/java/" + file).exists() || new File("stubs/java/" + file).exists()) return "\n  at " + f;
            }
        }
        return "";
    }

    private void step(String line) throws Exception {
        String cmd = line.split("\\s+", 2)[0];
        String rest = line.substring(cmd.length()).trim();
        String target = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\s+", 2)[0];
        if (rest.startsWith("\"") && rest.length() > target.length() && rest.charAt(target.length()) == ':') {
            target += rest.substring(target.length()).split("\\s+", 2)[0];
        }
        String arg = rest.substring(target.length()).trim();
        Activity top = top();
        switch (cmd) {
            case "tap": // a finger put down on the view in the top window and lifted: what lies there gets the touch
            case "long":
                View tapped = find(target);
                float[] p = point(tapped, target);
                long t = SystemClock.uptimeMillis();
                if (!touch(tapped.getRootView(), MotionEvent.ACTION_DOWN, t, p[0], p[1])) System.out.println("nothing to " + cmd + " at " + target);
                if (cmd.equals("long")) frames(ViewConfiguration.getLongPressTimeout() + 100);
                touch(tapped.getRootView(), MotionEvent.ACTION_UP, t, p[0], p[1]);
                break;
            case "type":
                ((TextView) find(target)).setText(arg);
                break;
            case "set":
                set(find(target), arg);
                break;
            case "swipe":
                View s = find(target);
                float[] at = point(s, target);
                int height = s.getRootView().getHeight();
                float dx = arg.equals("left") ? -0.6f * s.getWidth() : arg.equals("right") ? 0.6f * s.getWidth() : 0;
                float dy = arg.equals("up") ? -0.4f * height : arg.equals("down") ? 0.4f * height : 0;
                gesture(s.getRootView(), at[0] - dx / 2, at[1], at[0] + dx / 2, Math.max(0, Math.min(height - 1, at[1] + dy)), 0); // starts on the view
                break;
            case "drag":
                View from = find(target);
                View to = find(arg);
                float[] a = point(from, target);
                float[] b = point(to, arg);
                if (!arg.contains("@")) { // a little past the other's middle, so the rows swap
                    b[0] += Math.signum(b[0] - a[0]) * to.getWidth() / 2;
                    b[1] += Math.signum(b[1] - a[1]) * to.getHeight() / 2;
                }
                gesture(from.getRootView(), a[0], a[1], b[0], b[1], 800);
                break;
            case "clip": // text copied in another app, then the app is brought back to the front
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", rest));
                stop(top);
                resume(top);
                break;
            case "grant":
            case "deny":
            case "ok":
            case "cancel":
                answer(cmd);
                break;
            case "back": // the system's question is answered no, else the key goes to the top window (popup, dialog or screen)
                View w = windows().get(0);
                if (asked != null) {
                    answer(PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction()) ? "deny" : "cancel");
                } else {
                    w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                frames(Long.parseLong(rest) * 1000);
                break;
            default:
                System.out.println("commands: tap, long, type, set, swipe, drag, clip, grant, deny, ok, cancel, back, wait, quit");
        }
    }

    /** The user answers the system's permission dialog (grant, deny) or another app's screen (ok, cancel). */
    private void answer(String how) throws Exception {
        if (asked == null) {
            System.out.println("nothing asks");
            return;
        }
        boolean permission = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction());
        if (permission != (how.equals("grant") || how.equals("deny"))) {
            System.out.println(permission ? "answer grant or deny" : "answer ok or cancel");
            return;
        }
        Activity caller = asker;
        ShadowActivity.IntentForResult request = asked;
        asker = null;
        asked = null;
        if (permission) {
            String[] names = shadowOf(caller).getLastRequestedPermission().requestedPermissions;
            int[] results = new int[names.length];
            if (how.equals("grant")) {
                shadowOf(app).grantPermissions(names);
            } else {
                shadowOf(app).denyPermissions(names);
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            caller.onRequestPermissionsResult(request.requestCode, names, results);
            resume(caller);
            return;
        }
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String file = System.getProperty("takephoto.pick.file");
        if (how.equals("ok") && MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction()) && output != null && file != null) {
            try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) { // the camera's picture
                Files.copy(Paths.get(file), out);
            }
        }
        shadowOf(caller).receiveResult(request.intent, how.equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        resume(caller);
    }

    /** Sets a pager's page (from 1), a wheel's value (its text or index) or a seek or rating bar (by touch). */
    private void set(View v, String value) {
        if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(Integer.parseInt(value) - 1);
            frames(1000); // the page slides into place
        } else if (v instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) v;
            List<String> texts = wheel.getDisplayedValues() == null ? List.of() : Arrays.asList(wheel.getDisplayedValues());
            int at = java.util.stream.IntStream.range(0, texts.size()).filter(i -> texts.get(i).matches(java.util.regex.Pattern.quote(value) + "\\D*"))
                    .findFirst().orElse(-1); // its text, the wheel's label (年, 月 …) after it or not
            int index = at >= 0 ? at + wheel.getMinValue() : Integer.parseInt(value);
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                    ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
        } else if (v instanceof AbsSeekBar) {
            AbsSeekBar bar = (AbsSeekBar) v;
            float wanted = Float.parseFloat(value);
            float share = v instanceof RatingBar ? (wanted - 0.25f) / ((RatingBar) v).getNumStars()
                    : (wanted - bar.getMin()) / (bar.getMax() - bar.getMin());
            float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
            long t = SystemClock.uptimeMillis();
            touch(bar, MotionEvent.ACTION_DOWN, t, x, bar.getHeight() / 2f);
            touch(bar, MotionEvent.ACTION_UP, t, x, bar.getHeight() / 2f);
        } else {
            System.out.println("can't set a " + v.getClass().getSimpleName());
        }
    }

    /** A finger put down at one place of a window, held, moved to another place and lifted. */
    private void gesture(View root, float x0, float y0, float x1, float y1, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, down, x0, y0);
        frames(holdMillis); // held: a long press starts the drag where a row asks for one
        for (int i = 1; i <= 12; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            touch(root, MotionEvent.ACTION_MOVE, down, x0 + (x1 - x0) * i / 12, y0 + (y1 - y0) * i / 12);
        }
        for (long t = 0; t < holdMillis; t += 16) { // a dragged row is held at its new place a moment
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            touch(root, MotionEvent.ACTION_MOVE, down, x1, y1);
        }
        touch(root, MotionEvent.ACTION_UP, down, x1, y1);
        frames(1000);
    }

    /** Lets time pass, frame by frame. */
    private void frames(long millis) {
        for (long t = 0; t < millis; t += 16) frame();
    }

    /**
     * One frame (16 ms). Robolectric runs the views' animations without drawing: it never tells a view that its
     * animation ended (View.onAnimationEnd) nor lets it scroll on (View.computeScroll, which settles a dragged
     * row or a turned pager), nor gives a texture view its surface; the host does these here, as a drawn frame would.
     */
    private void frame() {
        List<View> views = new ArrayList<>();
        for (View root : windows()) collect(root, false, views);
        Map<View, android.view.animation.Animation> running = new HashMap<>();
        for (View v : views) {
            android.view.animation.Animation a = v.getAnimation();
            if (a != null) running.put(v, a);
            if (a != null && !a.hasEnded()) ended.remove(a); // running (again): its end is told once more
            if (v instanceof TextureView && ((TextureView) v).getSurfaceTextureListener() != null && drawn.add(v)) { // a drawn window gives it its surface
                ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), v.getWidth(), v.getHeight());
            }
        }
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        running.forEach((v, a) -> {
            if (a.hasEnded() && ended.add(a)) ReflectionHelpers.callInstanceMethod(View.class, v, "onAnimationEnd");
        });
        views.forEach(View::computeScroll);
    }

    private static boolean touch(View v, int action, long downTime, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        boolean handled = v.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }

    /** Where a finger touches a view, in its window: at VIEW@X,Y (% of the view), on a "TEXT" itself, else amid its shown part. */
    private static float[] point(View v, String target) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        float[] p = {shown.exactCenterX(), shown.exactCenterY()};
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@([\\d.]+),([\\d.]+)$").matcher(target);
        android.text.Layout l = v instanceof TextView ? ((TextView) v).getLayout() : null;
        if (m.find()) {
            p = new float[] {at[0] + v.getWidth() * Float.parseFloat(m.group(1)) / 100, at[1] + v.getHeight() * Float.parseFloat(m.group(2)) / 100};
        } else if (l != null && target.startsWith("\"")) { // the words themselves, so a link among them is touched
            String text = target.substring(1, target.indexOf('"', 1));
            int i = ((TextView) v).getText().toString().indexOf(text) + text.length() / 2;
            int line = l.getLineForOffset(i);
            p = new float[] {at[0] + ((TextView) v).getTotalPaddingLeft() - v.getScrollX() + l.getPrimaryHorizontal(i),
                    at[1] + ((TextView) v).getTotalPaddingTop() - v.getScrollY() + (l.getLineTop(line) + l.getLineBottom(line)) / 2f};
        }
        if (!shown.contains((int) p[0], (int) p[1])) throw new IllegalArgumentException(target + " is not on screen: swipe first");
        return p;
    }

    /**
     * A view as a user sees it on the screen, in the top window (a popup or dialog when one is up): ID or ID:N
     * (the N-th such view with that id), "TEXT" or "TEXT":N (whose text contains TEXT), #N (the N-th text field);
     * any of them with @X,Y (a point of the view, in % of its width and height).
     */
    private View find(String target) {
        String[] parts = target.replaceAll("@[\\d.]+,[\\d.]+$", "").split(":(?=\\d+$)");
        String what = parts[0];
        int n = what.startsWith("#") ? Integer.parseInt(what.substring(1)) : parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        java.util.function.Predicate<View> matches = matcher(what);
        List<View> roots = windows();
        for (View root : roots) {
            for (boolean onScreen : new boolean[] {true, false}) {
                List<View> found = new ArrayList<>();
                collect(root, onScreen, found);
                found.removeIf(matches.negate());
                if (found.size() < n) continue;
                if (onScreen && root == roots.get(0)) return found.get(n - 1);
                throw new IllegalArgumentException(target + (root == roots.get(0) ? " is not on screen: swipe first" : " is under a dialog or popup"));
            }
        }
        throw new IllegalArgumentException("no view " + target);
    }

    private java.util.function.Predicate<View> matcher(String what) {
        if (what.startsWith("#")) {
            return v -> v instanceof EditText;
        }
        if (what.startsWith("\"")) {
            String text = what.replace("\"", "");
            return v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text);
        }
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        return v -> id != 0 && v.getId() == id;
    }

    /** Shown views of a window in drawing order; on screen: not scrolled or paged away. */
    private static void collect(View v, boolean onScreen, List<View> out) {
        if (!v.isShown() || onScreen && !v.getGlobalVisibleRect(new Rect())) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), onScreen, out);
        }
    }

    /** The windows a user sees, top first: a popup and the dialogs of the top screen, then the screen. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) roots.add(popup().getContentView().getRootView());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() && activityOf(popup.getContentView().getContext()) == top() ? popup : null;
    }

    /** The shown dialogs of the top screen, the newest first. */
    private List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && activityOf(d.getContext()) == top()) dialogs.add(0, d);
        }
        return dialogs;
    }

    /**
     * The back key as on a phone: Activity.onBackPressed ends in the activity's own finish(), which screens
     * override to hand their result back (Robolectric's shadow sets the activity finished without calling it).
     */
    @Implements(Activity.class)
    public static class BackKey extends ShadowActivity {
        @RealObject
        private Activity real;

        @Implementation
        @Override
        protected void onBackPressed() {
            real.finish();
        }
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Lets the app run a moment (and the network threads answer), opens what was started, drops what finished. */
    private void follow() throws Exception {
        for (int round = 0; round < 10; round++) {
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                frame();
            }
            if (!dropFinished() && !openStarted()) break;
        }
        snap();
    }

    private boolean openStarted() throws Exception {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, i);
        List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; top() != null && (r = shadowOf(top()).getNextStartedActivityForResult()) != null; ) forResult.add(r);
        for (Intent intent : started) {
            ShadowActivity.IntentForResult request = null;
            for (ShadowActivity.IntentForResult r : forResult) {
                if (r.requestCode >= 0 && (r.intent == intent || r.intent.filterEquals(intent))) request = r;
            }
            forResult.remove(request);
            ResolveInfo info = intent.getComponent() != null ? null : app.getPackageManager().resolveActivity(intent, 0);
            String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName()
                    : info != null ? info.activityInfo.packageName : null;
            if (app.getPackageName().equals(pkg)) {
                if (intent.getComponent() == null) intent.setComponent(new android.content.ComponentName(pkg, info.activityInfo.name));
                show(intent, request == null ? null : top(), request == null ? null : request.intent);
            } else if (request != null) {
                asker = top();
                asked = request;
                pause(asker);
                boolean permission = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction());
                System.out.println(permission ? "[system] asks for " + Arrays.toString(shadowOf(asker).getLastRequestedPermission().requestedPermissions)
                        + ": grant or deny" : "[other app] " + intent + ": ok or cancel");
            } else {
                System.out.println("[other app, not opened] " + intent + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
            }
        }
        return !started.isEmpty();
    }

    private void show(Intent intent, Activity caller, Intent request) throws Exception {
        Activity below = top();
        pause(below);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> there = stack.stream().filter(c -> c.get().getClass() == cls).findFirst().orElse(null);
        if (there != null && app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (ActivityController<? extends Activity> c : stack) { // brought to the front: the screens above it end
                if (c == there) break;
                c.get().finish();
            }
            there.newIntent(intent);
            dropFinished();
            resume(there.get());
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        try {
            controller.setup();
        } catch (Throwable e) { // the screen crashed while starting: printed, and the one below comes back
            System.out.println("! " + cls.getSimpleName() + " could not start: " + e + where(e));
            resume(below);
            return;
        }
        stack.push(controller);
        controllers.put(controller.get(), controller);
        if (caller != null) callers.put(controller.get(), new Object[] {caller, request});
        TypedArray a = controller.get().getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        if (a.getBoolean(0, false)) seeThrough.add(controller.get()); else stop(below); // a see-through screen leaves the one below paused
        a.recycle();
    }

    /** Finishes what called finish(): the screen below comes back and gets the result, as on a phone. */
    private boolean dropFinished() {
        boolean any = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            Activity gone = c.get();
            if (!gone.isFinishing()) continue;
            any = true;
            boolean wasTop = gone == top();
            pause(gone);
            stack.remove(c);
            Object[] caller = callers.remove(gone);
            if (caller != null && stack.stream().anyMatch(s -> s.get() == caller[0])) {
                if (stopped.remove(caller[0])) controllerOf((Activity) caller[0]).restart();
                shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
            }
            if (wasTop && top() != null && asker != top()) resume(top());
            stop(gone);
            c.destroy();
            controllers.remove(gone);
            seeThrough.remove(gone);
            paused.remove(gone);
            stopped.remove(gone);
        }
        return any;
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        return controllers.get(activity);
    }

    private void pause(Activity activity) {
        if (activity != null && paused.add(activity)) controllerOf(activity).pause();
    }

    private void stop(Activity activity) {
        pause(activity);
        if (activity != null && stopped.add(activity)) controllerOf(activity).stop();
    }

    private void resume(Activity activity) {
        if (activity == null) return;
        if (stopped.remove(activity)) controllerOf(activity).restart();
        if (paused.remove(activity)) controllerOf(activity).resume();
    }

    /** Saves the top screen with its dialogs as a PNG, then prints the texts it shows and any new toast. */
    private void snap() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[no screen left]");
            return;
        }
        Activity top = top();
        View root = top.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        if (seeThrough.contains(top) && stack.size() > 1) new ArrayList<>(stack).get(1).get().getWindow().getDecorView().draw(canvas);
        root.draw(canvas);
        List<View> windows = windows();
        for (int i = windows.size() - 2; i >= 0; i--) { // dialogs and popups: windows of their own, drawn over the screen
            View d = windows.get(i);
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File out = new File(String.format("target/screens/%02d-%s.png", ++shots, top.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[" + top.getClass().getSimpleName() + "] " + out);
        Map<String, Integer> seen = new HashMap<>();
        int fields = 0;
        for (View w : windows) {
            if (w != root) System.out.println(" (over it, a " + (popup() != null && w == popup().getContentView().getRootView() ? "popup" : "dialog") + ")");
            List<View> views = new ArrayList<>();
            collect(w, true, views);
            for (View v : views) {
                String name = v.getId() == View.NO_ID ? null : app.getResources().getResourceEntryName(v.getId());
                String text = describe(v);
                if (v instanceof EditText) fields++;
                if (name == null && v instanceof EditText) {
                    System.out.println("  #" + fields + ": " + text);
                } else if (name != null) {
                    int n = seen.merge(name, 1, Integer::sum);
                    if (text != null || v.isClickable()) System.out.println("  " + name + (n > 1 ? ":" + n : "") + ": " + (text == null ? "(tap)" : text));
                } else if (text != null && !text.isEmpty()) {
                    System.out.println("  " + (v instanceof TextView ? "\"" + text + "\"" : "(" + v.getClass().getSimpleName() + ") " + text));
                }
            }
            List<View> away = new ArrayList<>();
            collect(w, false, away);
            away.removeAll(views);
            away.removeIf(v -> v.getId() == View.NO_ID || !v.isClickable() && describe(v) == null);
            if (!away.isEmpty()) System.out.println("  (scrolled or paged away: " + away.stream().limit(15)
                    .map(v -> app.getResources().getResourceEntryName(v.getId())).distinct().collect(java.util.stream.Collectors.joining(", ")) + ")");
        }
        if (ShadowToast.shownToastCount() > toasts) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        if (asked != null) System.out.println("(waiting for: " + (asked.intent.getAction() == null ? asked.intent : asked.intent.getAction()) + ")");
    }

    private static String describe(View v) {
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) return "[" + ((EditText) v).getHint() + "]";
        if (v instanceof CompoundButton) return ((CompoundButton) v).getText() + (((CompoundButton) v).isChecked() ? " [on]" : " [off]");
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) return "page " + (((ViewPager) v).getCurrentItem() + 1) + "/" + ((ViewPager) v).getAdapter().getCount();
        if (v instanceof NumberPicker) {
            NumberPicker p = (NumberPicker) v;
            return p.getDisplayedValues() == null ? String.valueOf(p.getValue()) : p.getDisplayedValues()[p.getValue() - p.getMinValue()];
        }
        if (v instanceof SwipeRefreshLayout) return ((SwipeRefreshLayout) v).isRefreshing() ? "refreshing" : "(pull down to refresh)";
        if (v instanceof RatingBar) return ((RatingBar) v).getRating() + " of " + ((RatingBar) v).getNumStars();
        if (v instanceof AbsSeekBar) return ((AbsSeekBar) v).getProgress() + " of " + ((AbsSeekBar) v).getMax();
        return v.getContentDescription() == null ? null : "(" + v.getContentDescription() + ")";
    }
}
