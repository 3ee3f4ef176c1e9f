// Stand-in for the zxing-android camera view ZxingCaptureView: the camera frame is the image file named by scan.image, decoded with zxing core.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * A scanning camera preview. On resume it decodes the frame and posts the code found to the
 * callback on the main thread, if still resumed; with no image, or no code in it, nothing is
 * reported.
 */
public class ZxingCaptureView extends View {
    private ScanCallback callback;
    private boolean resumed;
    public boolean torch;

    public ZxingCaptureView(Context context) {
        super(context);
    }

    public ZxingCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Activity activity, ScanCallback callback) {
        this.callback = callback;
    }

    public void onResume() {
        resumed = true;
        String path = System.getProperty("scan.image");
        if (path == null) {
            return;
        }
        String text = decode(new File(path));
        if (text != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (resumed && callback != null) {
                    callback.callback(text);
                }
            });
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        callback = null;
    }

    public void setTorch(boolean on) {
        torch = on;
    }

    private static String decode(File file) {
        try {
            BufferedImage image = ImageIO.read(file);
            int w = image.getWidth(), h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Told the text of a scanned code. */
    public interface ScanCallback {
        void callback(String content);
    }
}
