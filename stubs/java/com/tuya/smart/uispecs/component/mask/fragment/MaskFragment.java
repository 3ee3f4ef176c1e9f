// Stand-in for the Tuya UI specs' MaskFragment: a full-screen dialog that shows guide masks one after another; a tap moves on.
package com.tuya.smart.uispecs.component.mask.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.tuya.smart.uispecs.component.mask.bean.MaskBean;
import com.tuya.smart.uispecs.component.mask.listener.DismissListener;
import com.tuya.smart.uispecs.component.mask.listener.MaskDismissCallback;

import java.util.ArrayDeque;
import java.util.Deque;

public class MaskFragment extends Dialog {
    private final Deque<Object[]> masks = new ArrayDeque<>();
    private MaskDismissCallback callback;

    public MaskFragment(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void addMask(MaskBean bean, DismissListener listener) {
        masks.add(new Object[]{bean, listener});
        if (masks.size() == 1) showTop();
    }

    public void addMaskDismissCallback(MaskDismissCallback callback) {
        this.callback = callback;
    }

    private void showTop() {
        MaskBean bean = (MaskBean) masks.peek()[0];
        View v = LayoutInflater.from(getContext()).inflate(bean.getLayoutId(), null);
        v.setOnClickListener(x -> next());
        setContentView(v);
    }

    /** Removes the mask on top and shows the next one, or closes. */
    private void next() {
        Object[] m = masks.poll();
        if (m[1] != null) ((DismissListener) m[1]).onDismiss();
        if (callback != null) callback.onMaskDismiss(((MaskBean) m[0]).getLayoutId());
        if (masks.isEmpty()) dismiss();
        else showTop();
    }
}
