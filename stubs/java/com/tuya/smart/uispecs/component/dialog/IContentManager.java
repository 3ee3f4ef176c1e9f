// Stand-in for the Tuya UI specs' IContentManager: the content of a family dialog, inflated from a layout.
package com.tuya.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class IContentManager {
    public WeakReference<Context> activityWeakReference;
    public View mContentView;
    /** The dialog that shows the content, once it is shown. */
    public Dialog mDialog;

    public IContentManager(Context context, int layoutId, ViewGroup root) {
        activityWeakReference = new WeakReference<>(context);
        mContentView = LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public View getContentView(Dialog dialog) {
        mDialog = dialog;
        return mContentView;
    }

    /** What the user has chosen; null for content that only reports taps. */
    public Object getData() {
        return null;
    }

    public void onDestroy() {
        mDialog = null;
    }
}
