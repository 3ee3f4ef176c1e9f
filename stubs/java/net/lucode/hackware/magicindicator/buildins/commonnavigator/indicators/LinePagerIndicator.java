// Stand-in for MagicIndicator's LinePagerIndicator: a line under the current title that slides with the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private List<View> titles = Collections.emptyList();
    private List<Integer> colors = Collections.singletonList(0xFF000000);
    /**
     * Fixed at 3 dp in this stub; the library's indicator also offers setLineHeight, setLineWidth,
     * setRoundRadius, setXOffset and interpolators.
     */
    private final float lineHeight;
    private int mode, position;
    private float positionOffset, yOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    /**
     * Only MODE_MATCH_EDGE and MODE_WRAP_CONTENT exist in this stub; the library also has
     * MODE_EXACTLY.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** The gap between the line and the bottom edge, in pixels. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** Colours by page, repeating; the line blends them while sliding. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
    }

    /** The left (or right) end of the line under title i. */
    private float edge(int i, boolean left) {
        View title = titles.get(Math.max(0, Math.min(i, titles.size() - 1)));
        float inset = 0;
        // The library takes text bounds from titles implementing IMeasurablePagerTitleView; this
        // stub measures the text of any TextView instead.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            inset = Math.max(0, (title.getWidth() - text.getPaint().measureText(text.getText().toString())) / 2);
        }
        return left ? title.getLeft() + inset : title.getRight() - inset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        float left = edge(position, true) + (edge(position + 1, true) - edge(position, true)) * positionOffset;
        float right = edge(position, false) + (edge(position + 1, false) - edge(position, false)) * positionOffset;
        paint.setColor((Integer) evaluator.evaluate(positionOffset, colors.get(position % colors.size()), colors.get((position + 1) % colors.size())));
        canvas.drawRect(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset, paint);
    }
}
