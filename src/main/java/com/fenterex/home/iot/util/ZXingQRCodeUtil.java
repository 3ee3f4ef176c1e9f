/*
 * Makes and reads QR codes. createQrImage asks zxing for a module matrix at the pixel size of
 * QR_SIZE_DP, copies it into a black-and-white ARGB bitmap and can stretch a logo over the centre.
 * decodeQRCode goes the other way: it reads the bitmap's pixels into a luminance source, binarizes
 * them and decodes. drawableToBitmap turns any drawable into a bitmap, which can then be passed to
 * decodeQRCode. All methods are static and share no state.
 */
package com.fenterex.home.iot.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

import org.hg.lib.util.UIUtil;

/**
 * Makes and reads QR codes with zxing.
 */
public class ZXingQRCodeUtil {

    /**
     * Side of a generated code, in dp.
     */
    public static final int QR_SIZE_DP = 200;

    /**
     * Black on white, with the logo (if any) over the middle fifth; the highest error correction
     * keeps a code with a logo readable. Returns null when the content cannot be encoded.
     */
    @Nullable
    public static Bitmap createQrImage(Context context, String content, @Nullable @DrawableRes Integer logoRes) {
        // The matrix is requested at this pixel size, so each matrix cell becomes one bitmap pixel
        // in the loop below.
        int size = UIUtil.dp2px(context, QR_SIZE_DP);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module, instead of the writer's default of four, leaves more of the
        // image for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        // Level H recovers about 30% damage, and the logo covers 1/25 (4%) of the area; without a
        // logo, M (about 15%) keeps the modules larger.
        hints.put(EncodeHintType.ERROR_CORRECTION, logoRes != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            // The writer throws WriterException when the content does not fit a QR code, and
            // IllegalArgumentException for empty content or a bad size.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Row-major pixels: index y * size + x, while matrix.get takes column then row.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array holds whole rows with no padding.
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        // decodeResource gives null for a resource it cannot decode, such as a vector drawable;
        // the code is then drawn without a logo but keeps level H.
        Bitmap logo = logoRes != null ? BitmapFactory.decodeResource(context.getResources(), logoRes) : null;
        if (logo != null) {
            // With size 400, l = 160 and the target square is 160..240, so 80 px, one fifth of the
            // side. A null source rect stretches the whole logo into that square without keeping
            // its aspect ratio.
            int l = size * 2 / 5;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(l, l, size - l, size - l), null);
        }
        return bitmap;
    }

    /**
     * A BitmapDrawable hands back its own bitmap rather than a copy. Any other drawable is
     * rendered at its intrinsic size, and its bounds are changed as a side effect.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colour drawables, report -1, so each side
        // is at least 1 px.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The text of the QR code in the picture, or null when none is found.
     */
    @Nullable
    public static String decodeQRCode(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for a more thorough search, which suits a single still picture.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // HybridBinarizer thresholds by local blocks, which copes with uneven lighting in
            // photos. The not-found, checksum and format failures all fall into the catch below.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
