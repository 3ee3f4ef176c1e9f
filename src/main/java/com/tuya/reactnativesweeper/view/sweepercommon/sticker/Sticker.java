/*
 * Models one quadrilateral map area from four corner points in the order left-top, right-top,
 * right-bottom, left-bottom. It draws the area as a closed path with a dashed border, a fill and
 * centred, wrapped label text. `setPointList` places the area for the first time and, if the
 * corners show a rotation, derives `originAngle` and a rotation matrix about the centre.
 * `postTranslate` and `updatePoints` move the corners and pass them to `updatePointList`, which
 * only rebuilds the path. The rest are geometry helpers for touch gestures: distances, midpoints,
 * sizes and signed rotation angles.
 */
package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;

import com.facebook.react.uimanager.PixelUtil;
import com.tuya.reactnativesweeper.util.CollectionUtils;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.List;

public class Sticker {
    public final String TAG = "Sticker";

    /**
     * Corner order is left-top, right-top, right-bottom, left-bottom. The corner getters,
     * `updatePoints` and `getCenterPoint` index up to 3, so they need four points.
     */
    public List<PointF> mPointList;

    /**
     * Set by `initRotateRect` or replaced by `setMatrix`. `getCenterPoint` maps corners through
     * it.
     */
    public Matrix mMatrix;
    public Paint mBorderPaint;
    public Paint mBgPaint;
    public Paint mContentPaint;
    public Path mPath;
    public Path mNamePath;
    public String content;
    /**
     * In degrees, signed as `calRotateAngle` returns it.
     */
    public float originAngle;
    /**
     * Pixel gap added below each line in `getAllTextHeight`.
     */
    public static int TEXT_HEIGHT_SPACE = 10;

    public Sticker() {
        mMatrix = new Matrix();
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(PixelUtil.toPixelFromDIP(1));
        // Dashes 10 px long with 5 px gaps.
        mBorderPaint.setPathEffect(new DashPathEffect(new float[]{10, 5, 10, 5}, 0));

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);

        mContentPaint = new Paint();
        mContentPaint.setAntiAlias(true);
        mContentPaint.setTextAlign(Paint.Align.CENTER);
    }

    // set base points
    public void setPointList(List<PointF> pointList) {
        // The list is kept by reference, not copied. A null or empty list returns before `mPath`
        // is rebuilt, so the previous path stays and is still drawn.
        this.mPointList = pointList;
        if (CollectionUtils.isEmpty(mPointList)) {
            return;
        }
        mPath = new Path();

        for (int i = 0; i < mPointList.size(); i++) {
            if (i == 0) {
                // On a fresh path, `setLastPoint` starts the outline at the first corner, like
                // `moveTo`.
                mPath.setLastPoint(mPointList.get(i).x, mPointList.get(i).y);
            } else {
                mPath.lineTo(mPointList.get(i).x, mPointList.get(i).y);
            }
        }

        // Closes the outline back to the first corner, so four points give four edges.
        mPath.close();

        // Only initial placement checks for rotation. Later moves go through `updatePointList`,
        // which leaves `originAngle` and `mMatrix` unchanged.
        if (isRotated(this.mPointList)) {
            initRotateRect();
        }
    }


    // set points moved
    public void updatePointList(List<PointF> pointList) {
        this.mPointList = pointList;
        if (CollectionUtils.isEmpty(mPointList)) {
            return;
        }
        mPath = new Path();

        for (int i = 0; i < mPointList.size(); i++) {
            if (i == 0) {
                mPath.setLastPoint(mPointList.get(i).x, mPointList.get(i).y);
            } else {
                mPath.lineTo(mPointList.get(i).x, mPointList.get(i).y);
            }
        }

        mPath.close();
    }

    public void setBoxColor(String bgColor, String borderColor) {
        // `Color.parseColor` accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        mBgPaint.setColor(Color.parseColor(bgColor));
        mBorderPaint.setColor(Color.parseColor(borderColor));
    }

    public void setContent(String content, String textColor, int textSize) {
        this.content = content;
        // Size is given in sp and converted to pixels.
        mContentPaint.setTextSize(PixelUtil.toPixelFromSP(textSize));
        mContentPaint.setColor(Color.parseColor(textColor));
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Builds an axis-aligned box with the same centre and side lengths, takes its left-top corner,
     * and measures the angle from it to the actual first corner about the centre. Example: a 20x10
     * box centred at (0,0) turned 90 degrees clockwise has its first point at (5,-10). The
     * unrotated corner is (-10,-5), and `calRotateAngle` returns +90.
     */
    private void initRotateRect() {
        PointF unRotatedLeftTopPoint = getUnRotatedLeftTopPoint();
        L.d(TAG, "origin left:" + unRotatedLeftTopPoint.x + " y:" + unRotatedLeftTopPoint.y
                + "  now left x:" + mPointList.get(0).x + " y:" + mPointList.get(0).y);
        originAngle = calRotateAngle(getOriginCenterPoint(), unRotatedLeftTopPoint, mPointList.get(0));
        L.d(TAG, "orgin angle:" + originAngle);


        mMatrix.setRotate(originAngle, getOriginCenterPoint().x, getOriginCenterPoint().y);

    }

    public void setRotate(int angle) {

    }

    /**
     * Midpoint of the diagonal from point 0 to point 2. This is the centre of any parallelogram,
     * rotated or not.
     */
    private PointF getOriginCenterPoint() {
        return new PointF((mPointList.get(0).x + mPointList.get(2).x) / 2, (mPointList.get(0).y +
                mPointList.get(2).y) / 2);
    }

    public List<PointF> getCurrentPointList() {
        return mPointList;
    }


    /**
     * Rotated when the top edge is not horizontal, or when point 0 lies right of and below point
     * 2. The second case is a half turn, where the top edge is still horizontal. Example: (10,10),
     * (0,10), (0,0), (10,0) passes the first test but fails the second, so it counts as rotated.
     */
    private boolean isRotated(List<PointF> rectPointList) {
        if ((rectPointList.get(1).y - rectPointList.get(0).y) != 0 ||
                (rectPointList.get(0).x > rectPointList.get(2).x &&
                        rectPointList.get(0).y > rectPointList.get(2).y)) {
            return true;
        }
        return false;
    }

    private PointF getUnRotatedLeftTopPoint() {
        // Side lengths are cut to int, and halving them below is int division too, so 101 becomes
        // 50.
        int acrossSide = (int) getDistance(mPointList.get(0), mPointList.get(1));
        int verticalSide = (int) getDistance(mPointList.get(1), mPointList.get(2));
        PointF centerPoint = getOriginCenterPoint();

        L.d(TAG, "acrossSide:" + acrossSide + " verticalSide:" + verticalSide);
        L.d(TAG, "center:" + centerPoint.x + " y:" + centerPoint.y);

        return new PointF((centerPoint.x - acrossSide / 2), (centerPoint.y - verticalSide / 2));
    }

    public void setContentColor(String fillColor) {
        // An empty color is ignored here, while `setBoxColor` would throw on it.
        if (TextUtils.isEmpty(fillColor)) return;
        mBgPaint.setColor(Color.parseColor(fillColor));
    }

    public void draw(Canvas canvas) {
        // No path exists until a non-empty point list has been set.
        if (mPath == null) return;

        Path clonePath = new Path();
        clonePath.addPath(mPath);

        // The fill is painted after the border, so it covers the inner half of the stroke.
        canvas.drawPath(clonePath, mBorderPaint);
        canvas.drawPath(clonePath, mBgPaint);

        if (!TextUtils.isEmpty(content)) {
            drawAreaName(canvas);
        }
    }

    private void drawAreaName(Canvas canvas) {
        Paint.FontMetrics metrics = mContentPaint.getFontMetrics();
        // Row height runs from the font's top to its bottom, leaving a little space between lines.
        float rowHeight = metrics.bottom - metrics.top;
        RectF bound = getBound();
        float maxWidth = bound.right - bound.left;

        // `newAutoSplit` breaks lines at its own fixed width. The `maxWidth` argument is not used
        // by it.
        String[] contents = newAutoSplit(content, mContentPaint, maxWidth);
        // Drops the null slots that remain when fewer lines were produced than `newAutoSplit`
        // allocated.
        contents = clearDuplicateContent(contents);
        if (contents == null) {
            return;
        }
        // Centres the block vertically. For example, 3 lines with a row height of 20 start at 10,
        // giving baselines at `centerY` -10, +10 and +30. A single line has its baseline at
        // `centerY` +10.
        float startHeight = (contents.length / 2f - 1) * rowHeight;

        for (String line : contents) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            canvas.drawText(line, bound.centerX(), bound.centerY() - startHeight, mContentPaint);
            startHeight -= rowHeight;
        }
    }


    public PointF getCenterPoint(PointF firstPoint, PointF lastPoint) {
        PointF centerPoint = new PointF();
        centerPoint.x = (firstPoint.x + lastPoint.x) / 2;
        centerPoint.y = (firstPoint.y + lastPoint.y) / 2;
        return centerPoint;
    }

    public int getSingleLineTextHeight(String text, Paint paint) {
        Rect bounds = new Rect();
        // Measures only the first character, so the text must not be empty. Taller characters
        // later in the line are not counted.
        paint.getTextBounds(text, 0, 1, bounds);
        return bounds.bottom - bounds.top;
    }

    public int getAllTextHeight(String[] contents) {
        if (contents == null || contents.length == 0) {
            return 0;
        }
        int lineHeight = getSingleLineTextHeight(contents[0], mContentPaint);
        // For example, 3 lines with a first-glyph height of 14 give 3 × (14 + 10) = 72.
        return contents.length * (lineHeight + TEXT_HEIGHT_SPACE);
    }


    public int getAreaWidth() {
        PointF leftTopPoint = getLeftTopPoint();
        PointF rightTopPoint = getRightTopPoint();
        // Only the horizontal offset between points 0 and 1 is used, so a rotated box reports its
        // projected width, not its side length.
        return (int) Math.abs(leftTopPoint.x - rightTopPoint.x);
    }

    public int getAreaHeight() {
        PointF leftTopPoint = getLeftTopPoint();
        PointF leftBottomPoint = getLeftBottomPoint();
        // Uses the left edge, matching getAreaWidth which uses the top edge.
        return (int) Math.abs(leftTopPoint.y - leftBottomPoint.y);
    }

    /**
     * Wraps with an 80 px margin. A line ends as soon as its width plus 80 exceeds `width`, and
     * the character that crossed the limit is kept on that line. The line count is estimated as
     * ceil(total / (width - 80)), with at least one character's width as the divisor.
     */
    private String[] autoSplit(String content, Paint p, float width) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int length = content.length();
        float textWidth = p.measureText(content);
        if (textWidth <= width) {
            return new String[]{content};
        }

        int start = 0, end = 1, i = 0;
        String firstText = content.charAt(0) + "";
        float firstTextWidth = p.measureText(firstText);
        float lineSpace = 80;

        float preTextLen = width - lineSpace;
        preTextLen = preTextLen > firstTextWidth ? preTextLen : firstTextWidth;

        int lines = (int) Math.ceil(textWidth / preTextLen);
        if (lines <= 0) return null;

        String[] ret = new String[lines];
        float textWidth2 = 0f;
        while (start < length) {
            textWidth2 = p.measureText(content, start, end);
            boolean beyond = (textWidth2 + lineSpace) > width;
            if (beyond) {
                ret[i] = (String) content.subSequence(start, end);
                start = end;
                i++;
            }
            if (end == length) {
                if (start < length) {
                    ret[i] = (String) content.subSequence(start, end);
                }
                break;
            }
            end += 1;
        }

        return ret;
    }

    private String[] newAutoSplit(String content, Paint p, float width) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int length = content.length();
        float textWidth = p.measureText(content);
        int start = 0, end = 1, i = 0;
        // Every line breaks at a fixed 120 dp, whatever `width` is. For example, 300 px of text
        // with a 120 px limit allocates ceil(2.5) = 3 slots. Each finished line ends with the
        // character that pushed it past the limit, so it can be slightly wider than 120 dp.
        float preTextLen = PixelUtil.toPixelFromDIP(120);
        int lines = (int) Math.ceil(textWidth / preTextLen);
        if (lines <= 0) return null;

        String[] ret = new String[lines];
        while (start < length) {
            if ((p.measureText(content, start, end)) > preTextLen) {
                ret[i] = (String) content.subSequence(start, end);
                start = end;
                i++;
            }
            // When the scan reaches the end, whatever is left after the last break becomes the
            // final line.
            if (end == length) {
                if (start < length) {
                    ret[i] = (String) content.subSequence(start, end);
                }
                break;
            }
            end += 1;
        }

        return ret;
    }

    /**
     * Keeps the non-empty entries in their order and always returns an array, possibly empty.
     * Equal strings are all kept.
     */
    private String[] clearDuplicateContent(String[] array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (String text : array) {
                if (TextUtils.isEmpty(text)) continue;
                list.add(text);
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Needs at least two pointers, because it reads pointer index 1.
     */
    public PointF getMidPoint(MotionEvent event) {
        PointF midPoint = new PointF();
        midPoint.set((event.getX(0) + event.getX(1)) / 2,
                (event.getY(0) + event.getY(1)) / 2);
        return midPoint;
    }


    public PointF getLeftTopPoint() {
        return mPointList.get(0);
    }

    public PointF getRightTopPoint() {
        return mPointList.get(1);
    }

    public PointF getRightBottomPoint() {
        return mPointList.get(2);
    }

    public PointF getLeftBottomPoint() {
        return mPointList.get(3);
    }

    /**
     * Maps the two diagonal corners through `mMatrix` and averages them. With an identity matrix
     * this is the plain diagonal midpoint.
     */
    public PointF getCenterPoint() {
        float[] mappedPoints = new float[4];
        PointF leftTopPoint = mPointList.get(0);
        PointF rightBottomPoint = mPointList.get(2);

        mMatrix.mapPoints(mappedPoints, new float[]{leftTopPoint.x, leftTopPoint.y,
                rightBottomPoint.x, rightBottomPoint.y});

        return new PointF((mappedPoints[2] + mappedPoints[0]) / 2,
                (mappedPoints[3] + mappedPoints[1]) / 2);
    }

    /**
     * Width is the length of the side from point 0 to point 1, and height the length from point 1
     * to point 2. Both are true side lengths even when the box is rotated.
     */
    public Pair<Float, Float> getWidthAndHeight(Matrix matrix) {
        PointF lt = mPointList.get(0);
        PointF rt = mPointList.get(1);
        PointF rb = mPointList.get(2);

        float w = (float) Math.sqrt(Math.pow(lt.x - rt.x, 2) + Math.pow(lt.y - rt.y, 2));
        float h = (float) Math.sqrt(Math.pow(rt.x - rb.x, 2) + Math.pow(rt.y - rb.y, 2));

        return Pair.create(w, h);
    }

    public Pair<Float, Float> getWidthAndHeight(List<PointF> pointList) {
        PointF lt = pointList.get(0);
        PointF rt = pointList.get(1);
        PointF rb = pointList.get(2);

        float w = (float) Math.sqrt(Math.pow(lt.x - rt.x, 2) + Math.pow(lt.y - rt.y, 2));
        float h = (float) Math.sqrt(Math.pow(rt.x - rb.x, 2) + Math.pow(rt.y - rb.y, 2));

        return Pair.create(w, h);
    }

    public float getMultiTouchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public float getSingleTouchDistance(MotionEvent event, PointF downPoint) {
        float x = event.getX(0) - downPoint.x;
        float y = event.getY(0) - downPoint.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    public float getSingleTouchDistanceX(MotionEvent event, PointF downPoint) {
        return event.getX(0) - downPoint.x;
    }

    public float getSingleTouchDistanceY(MotionEvent event, PointF downPoint) {
        return event.getY(0) - downPoint.y;
    }

    public float getDistance(PointF firstPoint, PointF lastPoint) {
        return (float) Math.sqrt(Math.pow(firstPoint.x - lastPoint.x, 2)
                + Math.pow(firstPoint.y - lastPoint.y, 2));
    }

    public RectF getBound() {
        Path clonePath = new Path();
        clonePath.addPath(mPath);
        RectF boundRect = new RectF();
        clonePath.computeBounds(boundRect, true);
        return boundRect;
    }

    public Matrix getMatrix() {
        return mMatrix;
    }

    public void setMatrix(Matrix matrix) {
        this.mMatrix = matrix;
    }


    /**
     * Law of cosines: a2 = |OS|², b2 = |OD|² and c2 = |SD|² give the unsigned angle at the origin.
     * The sign comes from the 2D cross product of OS and OD. Example: O = (0,0), S = (1,0) and D =
     * (0,1) give cos 0, so 90 degrees, and the cross product is 1, so the result is +90. That is
     * clockwise on screen, where y points down, matching `Matrix.setRotate`. If S or D equals O,
     * the result is 0/0, which is NaN.
     */
    public float calRotateAngle(PointF origin, PointF source, PointF destination) {
        float a2 = (float) Math.pow(origin.x - source.x, 2) + (float) Math.pow(origin.y - source.y, 2);
        float b2 = (float) Math.pow(origin.x - destination.x, 2) + (float) Math.pow(origin.y - destination.y, 2);
        float c2 = (float) Math.pow(source.x - destination.x, 2) + (float) Math.pow(source.y - destination.y, 2);
        double cosB = (a2 + b2 - c2) / (2 * Math.sqrt(a2) * Math.sqrt(b2));
        // In some case,cosB will have a approximate value like 1.0000004,this will cause Math.acos(cosB) to
        //return a NaN value.
        if (cosB > 1.0) {
            cosB = 1;
        } else if (cosB < -1.0) {
            cosB = -1;
        }

        double angle = Math.acos(cosB);

        float Cx = source.x - origin.x;
        float Cy = source.y - origin.y;
        float Bx = destination.x - origin.x;
        float By = destination.y - origin.y;
        //When direction == true,the source operation is clockwise,or counterclockwise.
        boolean direction = (Cx * By - Cy * Bx) > 0;

        return (float) (direction ? Math.toDegrees(angle) : -Math.toDegrees(angle));
    }

    /**
     * The copied list holds the same PointF objects, so the shift moves `mPointList`'s points in
     * place before the path is rebuilt.
     */
    public void postTranslate(float dtranxX, float dtransY) {


        List<PointF> currentCachePoints = new ArrayList<>();
        currentCachePoints.addAll(mPointList);

        for (PointF pointF : currentCachePoints) {
            pointF.x += dtranxX;
            pointF.y += dtransY;
        }

        updatePointList(currentCachePoints);


    }

    /**
     * Maps the four current corners through the matrix into new PointF objects and replaces the
     * list. The original PointF objects are left unchanged.
     */
    public void updatePoints(Matrix preTransMatrix) {

        List<PointF> currentCachePoints = new ArrayList<>();
        float[] mappedPoints = new float[8];
        preTransMatrix.mapPoints(mappedPoints, new
                float[]{mPointList.get(0).x, mPointList.get(0).y, mPointList.get(1).x, mPointList.get(1).y,
                mPointList.get(2).x, mPointList.get(2).y, mPointList.get(3).x, mPointList.get(3).y});

        PointF mPoint1 = new PointF(mappedPoints[0], mappedPoints[1]);
        PointF mPoint2 = new PointF(mappedPoints[2], mappedPoints[3]);
        PointF mPoint3 = new PointF(mappedPoints[4], mappedPoints[5]);
        PointF mPoint4 = new PointF(mappedPoints[6], mappedPoints[7]);


        currentCachePoints.add(mPoint1);
        currentCachePoints.add(mPoint2);
        currentCachePoints.add(mPoint3);
        currentCachePoints.add(mPoint4);

        updatePointList(currentCachePoints);
    }

    /**
     * Maps a saved set of corners rather than the current ones. A matrix built up over a gesture
     * can then be applied to a snapshot without compounding on points that have already moved.
     * Null leaves the sticker unchanged.
     */
    public void updatePoints(Matrix matrix, List<PointF> cachePoints) {

        if (cachePoints == null) return;

        List<PointF> currentCachePoints = new ArrayList<>();
        float[] mappedPoints = new float[8];
        matrix.mapPoints(mappedPoints, new
                float[]{cachePoints.get(0).x, cachePoints.get(0).y, cachePoints.get(1).x, cachePoints.get
                (1).y,
                cachePoints.get(2).x, cachePoints.get(2).y, cachePoints.get(3).x, cachePoints.get(3).y});

        PointF mPoint1 = new PointF(mappedPoints[0], mappedPoints[1]);
        PointF mPoint2 = new PointF(mappedPoints[2], mappedPoints[3]);
        PointF mPoint3 = new PointF(mappedPoints[4], mappedPoints[5]);
        PointF mPoint4 = new PointF(mappedPoints[6], mappedPoints[7]);

        currentCachePoints.add(mPoint1);
        currentCachePoints.add(mPoint2);
        currentCachePoints.add(mPoint3);
        currentCachePoints.add(mPoint4);

        updatePointList(currentCachePoints);
    }
}
