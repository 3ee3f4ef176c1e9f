/*
 * Static helpers that turn resources, drawables and color strings into Bitmaps, rescale or
 * subsample them, and format colors as hex text. Color strings go through getShapeDrawable into
 * drawableToBitmap, and the resource overload of getBitmap calls drawableToBitmap with sizes 0, 0
 * so the drawable's intrinsic size is used.
 */
package com.tuya.reactnativesweeper.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class BitmapUtil {

    /**
     * 获取指定的图片
     */
    public static Bitmap getBitmap(Resources res, int bitmapResourceId) {
        Drawable myTileDrawable = res.getDrawable(bitmapResourceId);
        Bitmap myTileBitmap = drawableToBitmap(myTileDrawable, 0, 0);
        return myTileBitmap;
    }

    /**
     * 颜色色值转换为bitmap
     */
    public static Bitmap getBitmapFormColor(String colorValue,int bitmapWidth,int bitmapHeight){
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot parse; the filled shape is then drawn at the
        // requested size.
        Drawable myTileDrawable = BitmapUtil.getShapeDrawable(colorValue);
        Bitmap myTileBitmap = BitmapUtil.drawableToBitmap(myTileDrawable, bitmapWidth, bitmapHeight);
        return myTileBitmap;
    }

    /**
     * 按尺寸改变bitmap，宽或高不大于0时返回原图
     */
    public static Bitmap getBitmap(Bitmap bitmap, float newWidth,
                                   float newHeight) {
        if (null == bitmap) {
            return null;
        }
        if (newHeight <= 0 || newWidth <= 0) {
            return bitmap;
        }
        // 缩放比例
        float scaleWidth = newWidth / bitmap.getWidth();
        // Each axis is scaled on its own, so the aspect ratio is not kept: a 200x100 bitmap asked
        // for 50x50 gets scaleWidth 0.25 and scaleHeight 0.5.
        float scaleHeight = newHeight / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return newBit;
    }

    /**
     * Drawable转Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int bitmapWidth, int bitmapHeight) {
        // A BitmapDrawable already wraps a bitmap, which is returned as is; bitmapWidth and
        // bitmapHeight are ignored on this path.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // A width or height of zero or less falls back to the drawable's intrinsic size on that
        // axis, so sizes 0, 100 give intrinsicWidth x 100.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth <= 0 ? drawable.getIntrinsicWidth() : bitmapWidth, bitmapHeight <= 0 ? drawable.getIntrinsicHeight() : bitmapHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so they are set to the whole canvas before
        // drawing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }


    /**
     * 颜色色值转换为GradientDrawable
     */
    public static GradientDrawable getShapeDrawable(String colorValue) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(colorValue));
        return drawable;
    }

    /**
     * 根据指定压缩宽高返回图片
     */
    public static Bitmap getBitmapByRes(Resources res, int resId, float reqWidth, float reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // pixels.
        BitmapFactory.decodeResource(res, resId, options);

        // Float division then ceiling: a 1000x800 image asked for 300x300 gives heightRatio
        // ceil(2.67) = 3 and widthRatio ceil(3.33) = 4.
        int heightRatio = (int) Math.ceil(options.outHeight / reqHeight);
        int widthRatio = (int) Math.ceil(options.outWidth / reqWidth);

        // Subsampling is applied only when the image is larger than requested on both axes, and
        // the larger ratio wins, so the example above decodes with inSampleSize 4; otherwise the
        // default full-size decode is used.
        if (heightRatio > 1 && widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        }

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }


    /**
     * Output is eight uppercase hex digits in alpha, red, green, blue order; opaque red gives
     * FFFF0000.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String colorToHexValue(Color color) {
        // Color components are floats in the range 0..1, so each is scaled to 0..255 before
        // conversion.
        return intToHexValue(Math.round(color.alpha() * 255f)) + intToHexValue(Math.round(color.red() * 255f)) + intToHexValue(Math.round(color.green() * 255f)) + intToHexValue(Math.round(color.blue() * 255f));
    }

    public static String intToHexValue( int value)
    {
        // Only the low 8 bits are kept, so 256 becomes 00 and -1 becomes FF; values below 16 are
        // padded, so 10 gives 0A.
        value = value & 0xFF;
        String hexValue = Integer.toHexString(value);
        if (hexValue.length() < 2) {
            hexValue = ("0" + hexValue);
        }
        return hexValue.toUpperCase();
    }

}
