/*
 * The builder collects optional colour, size, boldness and click listener, and the constructor
 * copies them into final fields. updateDrawState then applies them to the paint each time the
 * spanned text is drawn. It does not call the ClickableSpan default, so the link colour is not
 * applied either.
 */
package org.hg.lib.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Span that sets text colour, size and boldness, without underline, and passes clicks to a
 * listener (the TextView needs a LinkMovementMethod for clicks). Unset values keep the text's own.
 */
public class HGTextAppearanceSpan extends ClickableSpan {

    /**
     * Null keeps the text's own colour.
     */
    public final Integer textColor;
    /** Text size in pixels; 0 keeps the TextView's size. */
    public final float textSizePx;
    /**
     * Null leaves the typeface untouched. False forces a normal style even on bold text.
     */
    public final Boolean bold;
    public final View.OnClickListener onClickListener;

    public HGTextAppearanceSpan(Builder builder) {
        textColor = builder.textColor;
        textSizePx = builder.textSizePx;
        bold = builder.bold;
        onClickListener = builder.onClickListener;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void onClick(View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        if (textColor != null) {
            // The colour is applied as given, alpha included.
            ds.setColor(textColor);
        }
        if (textSizePx > 0) {
            ds.setTextSize(textSizePx);
        }
        if (bold != null) {
            // Typeface.create derives the style from the current typeface. Fake bold is also
            // turned on so that bold still shows when the font has no bold face, and it is turned
            // off when bold is false.
            ds.setTypeface(Typeface.create(ds.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
            ds.setFakeBoldText(bold);
        }
    }

    public static class Builder {
        public final Context context;
        public Integer textColor;
        public float textSizePx;
        public Boolean bold;
        public View.OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTextColor(@ColorInt int color) {
            textColor = color;
            return this;
        }

        public Builder setTextColorResId(@ColorRes int colorResId) {
            // The resource is resolved now, through the builder's context and its theme.
            return setTextColor(ContextCompat.getColor(context, colorResId));
        }

        public Builder setTextSizeSp(float sp) {
            // Converted once through the display metrics, font scale included: 14 sp at density 2
            // and font scale 1 gives 28 px.
            textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            onClickListener = listener;
            return this;
        }

        public HGTextAppearanceSpan build() {
            // The span copies the builder's values, so later changes to the builder do not affect
            // spans already built.
            return new HGTextAppearanceSpan(this);
        }
    }
}
