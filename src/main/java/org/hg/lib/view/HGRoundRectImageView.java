/*
 * Draws the image clipped to a rounded rectangle, with an optional rounded fill behind it and an
 * optional rounded outline on top. init reads the corner radii, fill colour and stroke settings
 * from layout attributes. setRadius keeps the four corner fields and radiusArray in step. onDraw
 * paints the fill, then renders the normal ImageView drawing into an offscreen bitmap and keeps
 * only the pixels inside a rounded mask, then strokes the outline. When all radii, the stroke
 * width and the fill colour are zero, it draws as a plain ImageView.
 */
package org.hg.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.hg.lib.R;

/**
 * 可设置圆角半径和背景颜色的ImageView
 * 需要设置有layout_width和layout_height
 * 功能：
 * 1. 圆角半径(当单独设置每个角的半径时,同时设置了hg_cornersRadius, hg_cornersRadius失效)
 * 2. 圆角背景颜色(替代直接设置background)
 * 3. 描边宽度
 * 4. 描边颜色
 */
public class HGRoundRectImageView extends AppCompatImageView {

    public float mCornersRadiusTopLeft = 0;
    public float mCornersRadiusTopRight = 0;
    public float mCornersRadiusBottomLeft = 0;
    public float mCornersRadiusBottomRight = 0;

    /**
     * Holds x and y radius pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] radiusArray = new float[8];
    /**
     * Shared by mask painting, which changes its colour, and by compositing, which sets and then
     * clears its transfer mode.
     */
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created only when a fill colour is set at construction; a non-null solidRectF is what
     * switches the fill on in onDraw.
     */
    public Paint solidPaint;
    public RectF solidRectF;
    public RectF strokeRectF = new RectF();
    public PorterDuffXfermode mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public int mSolidColor = 0;
    public int mStrokeColor = 0;
    public int mStrokeWidth = 0;

    public HGRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayerType(LAYER_TYPE_HARDWARE, bitmapPaint);

        // Must run before the paints are set up, because it fills mStrokeColor, mStrokeWidth and
        // mSolidColor.
        init(attrs);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(mStrokeColor);
        strokePaint.setStrokeWidth(mStrokeWidth);

        // The fill is decided once here, so setting mSolidColor later from zero to non-zero draws
        // no fill.
        if (mSolidColor != 0) {
            solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            solidPaint.setStyle(Paint.Style.FILL);
            solidPaint.setColor(mSolidColor);
            solidRectF = new RectF();
        }
    }

    private void init(AttributeSet attrs) {
        // With no attributes, every radius, the stroke and the fill stay zero, so onDraw takes the
        // plain ImageView path.
        if (attrs == null) return;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HGRoundRectImageView);
        mSolidColor = ta.getColor(R.styleable.HGRoundRectImageView_hg_solidColor, mSolidColor);
        mStrokeWidth = ta.getDimensionPixelSize(R.styleable.HGRoundRectImageView_hg_strokeWidth, mStrokeWidth);
        mStrokeColor = ta.getColor(R.styleable.HGRoundRectImageView_hg_strokeColor, mStrokeColor);
        // The shared radius is only the default for each corner lookup, so a corner attribute
        // overrides it for that corner alone: hg_cornersRadius 10px with TopLeft 4px gives 4, 10,
        // 10, 10.
        int commonRadius =
                ta.getDimensionPixelSize(R.styleable.HGRoundRectImageView_hg_cornersRadius, 0);
        mCornersRadiusTopLeft = ta.getDimensionPixelSize(R.styleable.HGRoundRectImageView_hg_cornersRadiusTopLeft, commonRadius);
        mCornersRadiusTopRight = ta.getDimensionPixelSize(R.styleable.HGRoundRectImageView_hg_cornersRadiusTopRight, commonRadius);
        mCornersRadiusBottomLeft = ta.getDimensionPixelSize(R.styleable.HGRoundRectImageView_hg_cornersRadiusBottomLeft, commonRadius);
        mCornersRadiusBottomRight = ta.getDimensionPixelSize(R.styleable.HGRoundRectImageView_hg_cornersRadiusBottomRight, commonRadius);

        setRadius(mCornersRadiusTopLeft, mCornersRadiusTopRight, mCornersRadiusBottomLeft, mCornersRadiusBottomRight);
        ta.recycle();
    }

    /**
     * Sets all four corners to one value and lets the four-argument overload rebuild radiusArray
     * and redraw.
     */
    public void setRadius(float radius) {
        this.mCornersRadiusTopLeft = radius;
        this.mCornersRadiusTopRight = radius;
        this.mCornersRadiusBottomLeft = radius;
        this.mCornersRadiusBottomRight = radius;

        setRadius(radius, radius, radius, radius);
    }

    /**
     * This overload fills radiusArray and updates the mCornersRadius fields, which the zero
     * check in onDraw reads.
     */
    public void setRadius(float mCornersRadiusTopLeft, float mCornersRadiusTopRight, float mCornersRadiusBottomLeft, float mCornersRadiusBottomRight) {
        this.mCornersRadiusTopLeft = mCornersRadiusTopLeft;
        this.mCornersRadiusTopRight = mCornersRadiusTopRight;
        this.mCornersRadiusBottomLeft = mCornersRadiusBottomLeft;
        this.mCornersRadiusBottomRight = mCornersRadiusBottomRight;

        // Arguments arrive as top-left, top-right, bottom-left, bottom-right, but bottom-right is
        // stored before bottom-left: setRadius(8, 0, 4, 0) gives {8,8, 0,0, 0,0, 4,4}.
        radiusArray[0] = mCornersRadiusTopLeft;
        radiusArray[1] = mCornersRadiusTopLeft;

        radiusArray[2] = mCornersRadiusTopRight;
        radiusArray[3] = mCornersRadiusTopRight;

        radiusArray[4] = mCornersRadiusBottomRight;
        radiusArray[5] = mCornersRadiusBottomRight;

        radiusArray[6] = mCornersRadiusBottomLeft;
        radiusArray[7] = mCornersRadiusBottomLeft;

        invalidate();
    }

    /**
     * Everything is drawn through offscreen bitmaps created fresh on each call.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (mCornersRadiusTopLeft == 0 && mCornersRadiusTopRight == 0 && mCornersRadiusBottomLeft == 0 && mCornersRadiusBottomRight == 0
                && mStrokeWidth == 0 && mSolidColor == 0) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Bitmap.createBitmap rejects a zero size, so before layout the view falls back to the
        // normal drawing.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        /*drawSolid*/{
            if (solidRectF != null) {
                // The fill is its own rounded bitmap painted in mSolidColor and drawn before the
                // image, so it sits underneath it.
                canvas.drawBitmap(makeRoundRectFrame(width, height, mSolidColor), 0, 0, solidPaint);
            }
        }
        /*drawBack*/{
            // Only the mask's alpha matters for SRC_IN, so any opaque colour would serve.
            Bitmap clipFrame = makeRoundRectFrame(width, height, Color.BLACK);//裁剪框
            Bitmap clipContent = getOriginalBitmap(width, height);//裁剪的原始数据
            //绘制在bitmap上
            Canvas canvas1 = new Canvas(clipFrame);
            // With SRC_IN, image pixels survive only where the mask is opaque, and the result
            // replaces the mask bitmap's content.
            bitmapPaint.setXfermode(mPorterDuffXfermode);
            canvas1.drawBitmap(clipContent, 0, 0, bitmapPaint);
            // Cleared so that the final draw and the next mask painting blend normally.
            bitmapPaint.setXfermode(null);
            canvas.drawBitmap(clipFrame, 0, 0, bitmapPaint);
        }

        /*drawStroke*/{
            // A stroke is centred on its path, so insetting by half its width keeps it inside the
            // view: width 6 in a 100px-wide view gives left 3 and right 97.
            int half = mStrokeWidth / 2;
            strokeRectF.set(half, half, width - half, height - half);
            // The stroke follows each corner's radius from radiusArray.
            Path strokePath = new Path();
            strokePath.addRoundRect(strokeRectF, radiusArray, Path.Direction.CW);
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    @SuppressLint("WrongCall")
    private Bitmap getOriginalBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Calls the inherited onDraw on an offscreen canvas, so the image is rendered exactly as
        // ImageView would draw it.
        super.onDraw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Reused on every mask build, so no new rectangle is allocated for each frame.
     */
    public RectF roundRect = new RectF();
    private Bitmap makeRoundRectFrame(int width, int height, int color) {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Path path = new Path();
        int half = mStrokeWidth / 2;
        // The rectangle starts half a stroke width in from the top and left, and ends a full
        // stroke width in from the right and bottom: stroke 6 in a 100×80 view gives (3, 3, 94,
        // 74).
        roundRect.set(half, half, width - mStrokeWidth, height - mStrokeWidth);
        path.addRoundRect(roundRect, radiusArray, Path.Direction.CW);
        bitmapPaint.setColor(color);
        canvas.drawPath(path, bitmapPaint);
        return bm;
    }


}
