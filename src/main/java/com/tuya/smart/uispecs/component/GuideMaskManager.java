package com.tuya.smart.uispecs.component;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.tuya.smart.uispecs.component.mask.bean.MaskBean;
import com.tuya.smart.uispecs.component.mask.fragment.MaskFragment;
import com.tuya.smart.uispecs.component.mask.listener.DismissListener;
import com.tuya.smart.uispecs.component.mask.listener.MaskDismissCallback;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * Holds one MaskFragment through a WeakReference and tracks which layout ids were queued, so the
 * same layout is never added twice while a mask round is pending.
 */
public final class GuideMaskManager {

    public static final GuideMaskManager instance = new GuideMaskManager();
    public WeakReference<MaskFragment> maskFragment = null;
    /**
     * Keeps a new fragment alive until it is shown or dismissed; until then nothing else holds it,
     * and garbage collection would drop it with its queued masks.
     */
    private MaskFragment pendingFragment;
    public HashSet<Integer> layoutIds = new HashSet<>();
    public boolean display = false;

    public static GuideMaskManager getInstance() {
        return instance;
    }

    public GuideMaskManager addMask(FragmentActivity ownerActivity, MaskBean maskBean, final DismissListener listener) {
        checkFragment(ownerActivity);

        // Masks can only be queued while the fragment is not showing; calls made during display
        // are ignored.
        if (!maskFragment.get().isShowing()) {
            // A null bean, a repeated layout id, or layout id 0 is dropped without notice.
            if (maskBean != null && !layoutIds.contains(maskBean.getLayoutId()) && maskBean.getLayoutId() != 0) {
                layoutIds.add(maskBean.getLayoutId());
                maskFragment.get().addMask(maskBean, listener);
            }
        }
        return this;
    }

    public void show() {
        // The display flag keeps repeated show calls from showing the fragment a second time.
        if (display) {
            return;
        }
        MaskFragment fragment = maskFragment == null ? null : maskFragment.get();
        if (fragment == null) {
            return;
        }
        display = true;
        fragment.show();
        pendingFragment = null;
    }

    /**
     * Shows the added masks; the activity argument is not used.
     *
     * @param ownerActivity the context.
     */
    @Deprecated
    public void show(FragmentActivity ownerActivity) {
        if (display) {
            return;
        }
        MaskFragment fragment = maskFragment == null ? null : maskFragment.get();
        if (fragment == null) {
            return;
        }
        display = true;
        fragment.show();
        pendingFragment = null;
    }


    /**
     * Creates the mask fragment if there is none yet and adds its MaskDismissCallback.
     *
     * @param activity the context.
     */
    private void checkFragment(FragmentActivity activity) {
        // A new fragment is made when none exists or the weak reference was cleared, by dismiss
        // or, once shown and then gone with its window, by garbage collection.
        if (maskFragment == null || maskFragment.get() == null) {
            maskFragment = new WeakReference<MaskFragment>(pendingFragment = new MaskFragment(activity));
            maskFragment.get().setOwnerActivity(activity);

            maskFragment.get().addMaskDismissCallback(new MaskDismissCallback() {
                @Override
                public void onMaskDismiss(int layoutId) {
                    layoutIds.remove(layoutId);
                    // Only when the last queued layout is dismissed is the round over; then
                    // display resets and the fragment reference is released.
                    if(layoutIds.size() == 0) {
                        display = false;
                        maskFragment.clear();
                    }
                }
            });
        }
    }

    public void dismiss() {
        dismiss(null);
    }

    /**
     * A null bean clears every queued layout id; a non-null bean removes only its own id. Either
     * way the fragment is dismissed and released.
     */
    public void dismiss(MaskBean bean) {
        if (maskFragment == null || maskFragment.get() == null) {
            display = false;
            return;
        }
        try {
            if (maskFragment.get().isShowing()) {
                maskFragment.get().dismiss();
            }
            display = false;
            maskFragment.clear();
            pendingFragment = null;

            if (bean == null) {
                layoutIds.clear();
            } else {
                if (layoutIds.contains(bean.getLayoutId())) {
                    layoutIds.remove(bean.getLayoutId());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismiss(@LayoutRes int layoutId) {
       dismiss(new MaskBean(layoutId, "", true));
    }
}
