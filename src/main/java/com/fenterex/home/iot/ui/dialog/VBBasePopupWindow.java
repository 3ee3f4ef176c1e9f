/*
 * A PopupWindow base class that inflates its ViewBinding content, sizes itself to the given width
 * and height, and can dim the host activity while it is showing. Show requests may dim the
 * activity window, and mIsDimed records whether they did. The popup registers itself as its own
 * dismiss listener, so onDismiss restores the window brightness and then calls the listener that
 * callers supplied. Because callers' listeners are only stored, that internal hookup survives any
 * later setOnDismissListener call.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.util.VBUtil;

public class VBBasePopupWindow<VB extends ViewBinding> extends PopupWindow implements PopupWindow.OnDismissListener {
    public final Activity mContext;
    // 是否让界面变暗的标记
    public boolean mIsDimed;
    // 界面消失时的回调子
    public OnDismissListener mOnDismissListener;

    public VB vb;

    public VBBasePopupWindow(Activity context, int width, int height) {
        super(context);
        mContext = context;
        // VBUtil is given the runtime subclass and an inflater, so vb is built before it is
        // installed as the content view.
        vb = VBUtil.createViewBindingFromGenericSuperclass(getClass(), LayoutInflater.from(context));
        setContentView(vb.getRoot());
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable goes together with the outside-touchable setting
        // above, so that a touch outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 自身监听消失事件，外部监听器由onDismiss转发
        super.setOnDismissListener(this);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Stores the listener instead of passing it to super, because replacing the super listener
        // would stop onDismiss from running and the window would stay dimmed.
        this.mOnDismissListener = onDismissListener;
    }

    /**
     * 让界面变暗
     */
    public void dim() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Only the activity window's alpha changes, and the 0.75 value is undone by lighten
        // setting it back to 1.
        lp.alpha = 0.75f;
        mContext.getWindow().setAttributes(lp);
        mIsDimed = true;
    }

    /**
     * 让界面变亮
     */
    public void lighten() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
        mIsDimed = false;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The one-argument form shows the popup without dimming, so mIsDimed keeps its previous
        // value.
        showAsDropDown(anchor, false);
    }

    /**
     * @param dim 是否要变暗界面
     */
    public void showAsDropDown(View anchor, boolean dim) {
        // 让界面变暗
        if (dim) {
            dim();
        }
        super.showAsDropDown(anchor);
    }

    public void showAsPopup() {
        super.setAnimationStyle(R.style.popwindow_anim_style);
        dim();
        // Shows the popup anchored to the bottom of the activity's decor view with no offset,
        // always dimmed and using the popup animation style.
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onDismiss() {
        // Checking mIsDimed means a drop-down shown without dimming leaves the window alpha alone.
        if (mIsDimed) {
            // 让背景变亮
            lighten();
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}
