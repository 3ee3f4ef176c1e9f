/*
 * Title bar with a centred title and optional left and right buttons, filled in from the
 * ChildrenOfTitleBarBinding layout. init starts with an empty title, a white background and every
 * button hidden. The setters then show parts as needed, where -1 as a resource id means "hide this
 * button". The right button shows an icon, a text, or both, depending on which setter was called
 * last.
 */
package com.fenterex.home.iot.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fenterex.home.iot.databinding.ChildrenOfTitleBarBinding;

public class TitleBar extends LinearLayout {

    public ChildrenOfTitleBarBinding vb;

    /**
     * The only constructor takes attrs, so the bar can be inflated from XML but has no
     * context-only constructor for code.
     */
    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        vb = ChildrenOfTitleBarBinding.inflate(LayoutInflater.from(getContext()), this);
        setBackgroundColor(0xffffffff);

        // Clears any sample text from the layout and hides all buttons, so each screen turns on
        // only what it needs.
        setTitle("");
        vb.tvTitlebarRight.setText("");
        vb.btnTitlebarLeft.setVisibility(View.GONE);
        vb.btnTitlebarRight.setVisibility(View.GONE);
        vb.ivTitlebarRight.setVisibility(View.GONE);
        vb.tvTitlebarRight.setVisibility(View.GONE);
    }

    public void makeTransparent() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    /**
     * Colours the title, right text and both icons the same, so the bar can be used on a dark
     * background.
     */
    public void setForecolor(@ColorInt int color) {
        vb.tvTitlebarTitle.setTextColor(color);
        vb.tvTitlebarRight.setTextColor(color);
        vb.ivTitlebarLeft.setImageColor(color, true);
        vb.ivTitlebarRight.setImageColor(color, true);
    }

    public void setTitle(@StringRes int titleResId) {
        vb.tvTitlebarTitle.setText(titleResId);
    }

    public void setTitle(CharSequence title) {
        vb.tvTitlebarTitle.setText(title);
    }

    public void setLeftButtonImage(@DrawableRes int imageResId) {
        // -1 hides the left button instead of loading an image; any other id is loaded and shown.
        if (-1 != imageResId) {
            vb.ivTitlebarLeft.setImageResource(imageResId);
            vb.btnTitlebarLeft.setVisibility(View.VISIBLE);
        }
        else
            vb.btnTitlebarLeft.setVisibility(View.GONE);
    }

    public void setLeftButtonOnClickListener(OnClickListener listener) {
        vb.btnTitlebarLeft.setOnClickListener(listener);
    }

    public void setRightButtonImage(@DrawableRes int imageResId) {
        // Shows the icon and hides the text, so the right button shows one or the other. -1 hides
        // the whole button.
        if (-1 != imageResId) {
            vb.ivTitlebarRight.setImageResource(imageResId);
            vb.tvTitlebarRight.setVisibility(View.GONE);
            vb.ivTitlebarRight.setVisibility(View.VISIBLE);
            vb.btnTitlebarRight.setVisibility(View.VISIBLE);
        }
        else
            vb.btnTitlebarRight.setVisibility(View.GONE);
    }

    public void setRightButtonText(@StringRes int textResId) {
        // Shows the text and hides the icon, the opposite of setRightButtonImage. -1 hides the
        // button.
        if(-1 != textResId) {
            vb.tvTitlebarRight.setText(textResId);
            vb.tvTitlebarRight.setVisibility(View.VISIBLE);
            vb.ivTitlebarRight.setVisibility(View.GONE);
            vb.btnTitlebarRight.setVisibility(View.VISIBLE);
        }
        else
            vb.btnTitlebarRight.setVisibility(View.GONE);
    }

    public void setRightButtonTextAndImage(@StringRes int textResId, @DrawableRes int imageResId) {
        // Both shown only when neither id is -1; with one -1 it falls back to the single setter,
        // and with both -1 the button is hidden.
        if(-1 != textResId && -1 != imageResId) {
            vb.tvTitlebarRight.setText(textResId);
            vb.tvTitlebarRight.setVisibility(View.VISIBLE);
            vb.ivTitlebarRight.setImageResource(imageResId);
            vb.ivTitlebarRight.setVisibility(View.VISIBLE);
            vb.btnTitlebarRight.setVisibility(View.VISIBLE);
        }
        else if (-1 != textResId) {
            setRightButtonText(textResId);
        }
        else if (-1 != imageResId) {
            setRightButtonImage(imageResId);
        }
        else
            vb.btnTitlebarRight.setVisibility(View.GONE);
    }

    public void setRightButtonOnClickListener(OnClickListener listener) {
        vb.btnTitlebarRight.setOnClickListener(listener);
    }
}
