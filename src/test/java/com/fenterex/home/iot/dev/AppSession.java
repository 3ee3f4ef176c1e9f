package com.fenterex.home.iot.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.fenterex.home.iot.testing.Backend;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (not a unit test: surefire runs *Test classes only). Starts the backend stand-in, then App and the
 * launcher activity under Robolectric, the app's host here, and follows the screens it opens. Each screen is
 * saved as target/screens/NN-Activity.png. Commands on standard input: "tap ID", "type ID TEXT", "back",
 * "wait SECONDS" (lets the app's timers run), "quit".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private Application app;
    private int shots;

    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("backend stand-in: " + Backend.start());
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] cmd = line.trim().split("\\s+", 3);
            Activity top = stack.peek();
            if (cmd[0].equals("tap") || cmd[0].equals("type")) {
                int id = app.getResources().getIdentifier(cmd[1], "id", app.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                View v = id == 0 ? null : dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                        ? dialog.findViewById(id) : top.findViewById(id);
                if (v == null) {
                    System.out.println("no view " + cmd[1]);
                    continue;
                }
                if (cmd[0].equals("tap")) v.performClick(); else ((TextView) v).setText(cmd.length > 2 ? cmd[2] : "");
            } else if (cmd[0].equals("back")) {
                top.onBackPressed();
            } else if (cmd[0].equals("wait")) {
                ShadowLooper.idleMainLooper(Long.parseLong(cmd[1]), java.util.concurrent.TimeUnit.SECONDS);
            }
            follow();
        }
    }

    /** Idles the main looper (and the network threads' answers), opens what was started, drops what finished. */
    private void follow() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        while (!stack.isEmpty() && stack.peek().isFinishing()) stack.pop();
        if (next != null) show(next); else snap();
    }

    private void show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup().get());
        follow();
    }

    private void snap() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[no screen left]");
            return;
        }
        Activity top = stack.peek();
        View root = top.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) { // a dialog is a window of its own: drawn over the screen
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File out = new File(String.format("target/screens/%02d-%s.png", ++shots, top.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[" + top.getClass().getSimpleName() + "] " + out);
    }
}
