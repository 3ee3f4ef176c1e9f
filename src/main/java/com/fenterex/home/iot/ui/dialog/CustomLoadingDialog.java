/*
 * Shows a wrap-content loading dialog whose ivProgressbar image spins without end, with
 * loadingText that can be replaced after creation. The one- and two-argument constructors chain
 * down to the three-argument form, which sets the theme and the cancel flag. onCreate starts the
 * spin once the base class has run its own setup.
 */
package com.fenterex.home.iot.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.CustomLoadingDialogBinding;

import org.hg.lib.dialog.VBBaseDialog;

public class CustomLoadingDialog extends VBBaseDialog<CustomLoadingDialogBinding> {

    /**
     * Defaults to a dialog that cannot be cancelled.
     */
    public CustomLoadingDialog(Context context) {
        this(context, false);
    }

    public CustomLoadingDialog(Context context, boolean cancelableOnTouchOutside) {
        this(context, R.style.dialog_loading, cancelableOnTouchOutside);
    }

    /**
     * Despite its name, the flag is passed to setCancelable, not to setCanceledOnTouchOutside.
     */
    public CustomLoadingDialog(Context context, int theme, boolean cancelableOnTouchOutside) {
        super(context, theme, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setCancelable(cancelableOnTouchOutside);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the animator is built, because the animator targets ivProgressbar.
        super.onCreate(savedInstanceState);

        //创建旋转动画对象
        ObjectAnimator animator = ObjectAnimator.ofFloat(vb.ivProgressbar,// 操作对象
                "rotation",// 动画关联属性：旋转
                0F, 360F);

        // One full turn every 2000 ms at constant speed, restarting from 0 each time, so the spin
        // shows no pause between turns.
        animator.setDuration(2000);// 动画时长
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        animator.start();// 开始执行动画

    }

    /**
     * A null or empty message is ignored, so whatever loadingText already shows stays on screen.
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            vb.loadingText.setText(message.toString());
        }
    }

}
