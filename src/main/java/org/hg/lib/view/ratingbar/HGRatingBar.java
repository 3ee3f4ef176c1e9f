/*
 * Shows a star rating built from a RatingBarDrawable, made from two drawable resources read from
 * XML attributes, whose measured width follows the star shape so that stars scale evenly with the
 * height. Tint lists from XML or from the tint setters are stored in TintInfo and pushed onto the
 * matching layers of the current progress drawable, so they are applied again after any later
 * setProgressDrawable. Rating changes are found in setSecondaryProgress by comparing with
 * lastKnownRating, and are reported to an optional OnRatingChangeListener.
 */
package org.hg.lib.view.ratingbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import org.hg.lib.R;
import org.hg.lib.drawable.TintableDrawable;

public class HGRatingBar extends AppCompatRatingBar {

    /**
     * 变色tint
     */
    //内部类,为了放tint
    public static class TintInfo {
        /**
         * A null field means no tint was given for that layer, and that null is passed on as it is
         * when tints are applied.
         */
        @Nullable
        public ColorStateList mProgressBackgroundTintList;
        @Nullable
        public ColorStateList mSecondaryProgressTintList;
        @Nullable
        public ColorStateList mProgressTintList;

        /**
         * The private constructor means only HGRatingBar creates instances, once, in its field
         * initializer.
         */
        private TintInfo() {}
    }

    //tint值
    public TintInfo mProgressTintInfo = new TintInfo();

    /**
     * init runs after super, so the drawable it installs with setProgressDrawable replaces
     * whatever progress drawable the base constructor set.
     */
    public HGRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Assigned once in init; onMeasure reads it and depends on init having run, while setNumStars
     * skips it until then.
     */
    public RatingBarDrawable ratingBarDrawable;

    private void init(AttributeSet attrs) {
        //获取自定义属性的值
        /** 获取自定义属性 */
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HGRatingBar);
        // Fallback resources for when the attributes are absent; getResourceId is given the same
        // value as its default, so hasValue only skips a redundant lookup.
        int ratingBarBackgroundDrawableId = R.drawable.ic_round_star_border_18;
        int ratingBarProgressDrawableId = R.drawable.ic_round_star_18;

        //星星的图标
        if(a.hasValue(R.styleable.HGRatingBar_hg_ratingBarBackgroundDrawable)) {
            ratingBarBackgroundDrawableId = a.getResourceId(R.styleable.HGRatingBar_hg_ratingBarBackgroundDrawable, ratingBarBackgroundDrawableId);
        }
        if(a.hasValue(R.styleable.HGRatingBar_hg_ratingBarProgressDrawable)) {
            ratingBarProgressDrawableId = a.getResourceId(R.styleable.HGRatingBar_hg_ratingBarProgressDrawable, ratingBarProgressDrawableId);
        }

        //设置变色tint
        {
            // Each tint is stored only when its attribute is present and is not applied here,
            // because the progress drawable is replaced below and setProgressDrawable applies all
            // stored tints at that point.
            if (a.hasValue(R.styleable.HGRatingBar_hg_backgroundTint)) {
                mProgressTintInfo.mProgressBackgroundTintList =
                        a.getColorStateList(R.styleable.HGRatingBar_hg_backgroundTint);
            }
            if (a.hasValue(R.styleable.HGRatingBar_hg_secondaryProgressTint)) {
                mProgressTintInfo.mSecondaryProgressTintList =
                        a.getColorStateList(R.styleable.HGRatingBar_hg_secondaryProgressTint);
            }
            if (a.hasValue(R.styleable.HGRatingBar_hg_progressTint)) {
                mProgressTintInfo.mProgressTintList =
                        a.getColorStateList(R.styleable.HGRatingBar_hg_progressTint);
            }
        }

        // Recycled before the drawable is built; the TypedArray must not be read after this.
        a.recycle();

        //初始化
        ratingBarDrawable = new RatingBarDrawable(getContext(),
                ratingBarBackgroundDrawableId,
                ratingBarProgressDrawableId
        );
        // The tile count must match getNumStars before the drawable is installed;
        // setProgressDrawable then tints the new layers with the values collected above.
        ratingBarDrawable.setStarCount(getNumStars());
        setProgressDrawable(ratingBarDrawable);
    }

    @Override
    public void setNumStars(int numStars) {
        super.setNumStars(numStars);
        // Keeps the tile count of every layer in step with the star count set on the bar; before
        // init runs there is no drawable yet, and init sets the count itself.
        if (ratingBarDrawable != null) {
            ratingBarDrawable.setStarCount(numStars);
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //这样星星就可以一颗一颗按相同比例增大了,左右两边的padding不会大了
        int height = getMeasuredHeight();
        // Width is derived from the measured height as height × star width/height ratio × star
        // count × 1.5, rounded; for an 18px-high bar with square stars and 5 stars that gives 18 ×
        // 1 × 5 × 1.5 = 135.
        int width = Math.round(height * ratingBarDrawable.getTileRatio() * getNumStars() * 1.5f);
        // resolveSizeAndState caps the width under an AT_MOST spec or replaces it under an EXACTLY
        // spec, while the height from super is kept.
        width = View.resolveSizeAndState(width, widthMeasureSpec, 0);
        setMeasuredDimension(width, height);
    }

    @Override
    public void setProgressDrawable(Drawable d) {
        // The base constructor can call this before field initializers run, when mProgressTintInfo
        // is still null, hence the check before tints are applied again.
        super.setProgressDrawable(d);
        //重新着色tint
        if (mProgressTintInfo != null) {
            applyProgressTints();
        }
    }

    /**
     * 由子类来重写图片的tint相关属性
     */
    @Override
    public void setProgressBackgroundTintList(@Nullable ColorStateList tint) {
        // Each setter stores its tint before applying it, so setProgressDrawable can apply the
        // tint again to a new drawable later.
        mProgressTintInfo.mProgressBackgroundTintList = tint;
        applyProgressBackgroundTint();
    }

    @Override
    public void setSecondaryProgressTintList(@Nullable ColorStateList tint) {
        mProgressTintInfo.mSecondaryProgressTintList = tint;
        applySecondaryProgressTint();
    }

    @Override
    public void setProgressTintList(@Nullable ColorStateList tint) {
        mProgressTintInfo.mProgressTintList = tint;
        applyProgressTint();
    }

    /**
     * 重新着色方法
     */
    //重新着色tint
    private void applyProgressTints() {
        // Without a drawable there is nothing to tint; the stored values stay and are applied by
        // the next setProgressDrawable.
        if (getProgressDrawable() == null) {
            return;
        }
        applyProgressBackgroundTint();
        applySecondaryProgressTint();
        applyProgressTint();
    }

    private void applyProgressBackgroundTint() {
        applyTint(android.R.id.background, false, mProgressTintInfo.mProgressBackgroundTintList);
    }

    private void applySecondaryProgressTint() {
        applyTint(android.R.id.secondaryProgress, false, mProgressTintInfo.mSecondaryProgressTintList);
    }

    private void applyProgressTint() {
        // Only the progress tint falls back to the whole drawable when no layer has the progress
        // id; the other two tints are then left unapplied.
        applyTint(android.R.id.progress, true, mProgressTintInfo.mProgressTintList);
    }

    private void applyTint(int layerId, boolean fallbackToMainDrawable, ColorStateList tint) {
        // A null target, meaning no drawable or no matching layer, leaves the tint unapplied but
        // still stored.
        final Drawable layer = getTintTargetFromProgressDrawable(layerId, fallbackToMainDrawable);
        if (layer != null) {
            applyTintForDrawable(layer, tint);
        }
    }

    // Retrieve the tint target from the progress drawable LayerDrawable;
    // if no tint target is associated with the id and fallback is allowed, the progress drawable will be the target
    private Drawable getTintTargetFromProgressDrawable(int layerId, boolean fallbackToMainDrawable) {
        final Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable == null) {
            return null;
        }
        // Mutating before tinting keeps the change from reaching other drawables that share the
        // same constant state.
        progressDrawable.mutate();
        Drawable layer = null;
        // Only a LayerDrawable is searched by id; any other drawable can become the target only
        // through the fallback.
        if (progressDrawable instanceof LayerDrawable) {
            layer = ((LayerDrawable) progressDrawable).findDrawableByLayerId(layerId);
        }
        if (layer == null && fallbackToMainDrawable) {
            layer = progressDrawable;
        }
        return layer;
    }

    /** 非支持tint的设置tint(增加新的) */
    private void applyTintForDrawable(Drawable layer, ColorStateList tint) {
        // TintableDrawable is checked first; otherwise the platform setTintList is used, which
        // exists only from API 21, so on older versions such a layer stays untinted.
        if (layer instanceof TintableDrawable) {
            ((TintableDrawable) layer).setTintList(tint);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layer.setTintList(tint);
        }
    }

    //rating变化时通知外部监听
    @Override
    public synchronized void setSecondaryProgress(int secondaryProgress) {
        // The rating is read after super has updated it, and the listener fires only when it
        // differs from lastKnownRating, which is updated on every call; lastKnownRating starts at
        // 0, so a first call with rating 0 reports nothing.
        super.setSecondaryProgress(secondaryProgress);
        float rating = getRating();
        if(onRatingChangeListener!=null && rating != lastKnownRating) {
            onRatingChangeListener.onRatingChanged(this, rating);
        }
        lastKnownRating = rating;

    }

    /**
     * 一个外部监听回调接口
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(HGRatingBar ratingBar, float rating);
    }
    /** 上次已知的rating */
    public float lastKnownRating;

    /**
     * While null, rating changes are tracked but not reported.
     */
    public OnRatingChangeListener onRatingChangeListener;

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}
