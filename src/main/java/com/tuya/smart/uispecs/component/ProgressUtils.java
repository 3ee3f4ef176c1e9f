/*
 * Shows and hides modal Dialogs for loading, percentage progress, and success or failure tips, all
 * from static methods. Each method keeps the current dialog of its kind in a static field, and
 * success and failure share mFailView. Show entry points skip a finishing Activity. On the main
 * thread they build the dialog directly; elsewhere they post the build through runOnUiThread when
 * given an Activity, and otherwise only post a toast. Hide methods dismiss the field's dialog
 * unless its Activity is finishing or destroyed, then mostly clear the field. Timed tips schedule
 * their auto-hide on safeHandler, and each timed call replaces it so older hides are dropped.
 */
package com.tuya.smart.uispecs.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.loading.CustomStatusView;
import com.tuya.smart.uispecs.component.util.ThreadUtils;
import com.tuya.smart.uispecs.component.util.Utils;

public class ProgressUtils {

    /**
     * Dialog from inPageLoadingShow, kept while showing so that repeated calls do not stack;
     * hideLoadingViewInPage clears it.
     */
    public static Dialog mLoadingInPage;
    /**
     * Dialog from fullPageLoadingShow, also returned by showLoadingViewFullPageWithDialog;
     * fullPageLoadingDialog never touches it.
     */
    public static Dialog mLoadingFullPage;
    /**
     * Shared by every showFailView and showSuccView overload, so a success tip replaces the
     * content of a showing failure tip and the reverse; hideSuccAndFailView clears it.
     */
    public static Dialog mFailView;
    /**
     * Progress dialog; it is set to null both by its own dismiss listener and by hideProgressView.
     */
    public static Dialog mProgressLoading;
    /**
     * Main-looper handler that holds the auto-hide runnables of timed tips; only
     * invalidOldAndNewHandler replaces it.
     */
    public static Handler safeHandler;
    /**
     * Dialog with the animated Fresco image, built by inPageAnimViewLoadingShow and cleared by
     * hideLoadingAnimViewInPage.
     */
    public static Dialog mLoadingInPageAnimView;

    /**
     * The synchronized lock is the class object, shared by every synchronized static method here;
     * a posted runnable runs after this returns and takes the lock again through
     * fullPageLoadingShow.
     */
    public static synchronized void showLoadingViewFullPage(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            // An empty message keeps the layout's own text, since fullPageLoadingShow sets text
            // only when the message is non-empty.
            fullPageLoadingShow(context, "");
        } else if (context instanceof Activity) {
            ((Activity) (context)).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullPageLoadingShow(context, "");
                }
            });
        } else {
            // A non-Activity context off the main thread gets no dialog, only the toast.
            toastNotOnMain(context);
        }
    }



    public static synchronized Dialog showLoadingViewFullPageWithDialog(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (ThreadUtils.isMainThread()) {
           return fullPageLoadingShow(context, "");
        } else if (context instanceof Activity) {
            ((Activity) (context)).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullPageLoadingShow(context, "");
                }
            });
        } else {
            toastNotOnMain(context);
        }

        // Reached off the main thread, so this returns mLoadingFullPage as it is now, before the
        // posted runnable has run; it may be null or an earlier dialog.
        return mLoadingFullPage;
    }

    /**
     * Unlike showLoadingViewFullPage, this builds a separate dialog that no field tracks, so the
     * caller owns it and must dismiss it. Off the main thread nothing is shown and null is
     * returned for any context.
     */
    public static synchronized Dialog showLoadingDialog(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (ThreadUtils.isMainThread()) {
            return fullPageLoadingDialog(context, "");
        } else if (context instanceof Activity) {
            return null;
        } else {

            return null;
        }
    }

    public static synchronized Dialog showLoadingDialog(final Context context, final int resid) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (ThreadUtils.isMainThread()) {
            // The string resource resid is resolved on the calling thread; the result is then used
            // like the message of the one-argument form.
            return fullPageLoadingDialog(context, context.getString(resid));
        } else if (context instanceof Activity) {
            return null;
        } else {

            return null;
        }
    }

    public static synchronized void showLoadingViewFullPage(final Context context, final int resid) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            fullPageLoadingShow(context, context.getString(resid));
        } else {
            if (context instanceof Activity) {
                ((Activity) (context)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getString runs inside the runnable, on the UI thread, after this method
                        // has returned.
                        fullPageLoadingShow(context, context.getString(resid));
                    }
                });
            } else {
                toastNotOnMain(context);
            }
        }
    }

    public static synchronized void showLoadingViewFullPage(final Context context, final String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            fullPageLoadingShow(context, message);
        } else {
            if (context instanceof Activity) {
                ((Activity) (context)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fullPageLoadingShow(context, message);
                    }
                });
            } else {
                toastNotOnMain(context);
            }
        }
    }

    /**
     * On the main thread inPageLoadingShow runs under this method's class lock; the posted
     * runnable calls it without that lock, because inPageLoadingShow is not synchronized itself.
     */
    public static synchronized void showLoadViewInPage(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            inPageLoadingShow(context, "");
        } else {
            if (context instanceof Activity) {
                ((Activity) (context)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inPageLoadingShow(context, "");
                    }
                });
            } else {
                toastNotOnMain(context);
            }
        }
    }

    public static synchronized void showLoadViewInPage(final Context context, final String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            inPageLoadingShow(context, message);
        } else {
            if (context instanceof Activity) {
                ((Activity) (context)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inPageLoadingShow(context, message);
                    }
                });
            } else {
                toastNotOnMain(context);
            }
        }
    }

    public static synchronized void showLoadingAnimViewInPage(final Context context) {
        // The empty message keeps the layout's default text.
        showLoadingAnimViewInPage(context, "");
    }

    public static synchronized void showLoadingAnimViewInPage(final Context context, final String message) {
        if(context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if(ThreadUtils.isMainThread()) {
            inPageAnimViewLoadingShow(context, message);
        } else {
            if(context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inPageAnimViewLoadingShow(context, message);
                    }
                });
            }else {
                toastNotOnMain(context);
            }
        }
    }

    /**
     * progress is shown as given, followed by a percent sign; nothing checks the range, so 150
     * shows as 150%.
     */
    public static synchronized void showProgressView(final Context context, final int progress) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            progressViewShow(context, progress);
        } else {
            if (context instanceof Activity) {
                ((Activity) (context)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressViewShow(context, progress);
                    }
                });
            } else {
                toastNotOnMain(context);
            }
        }
    }


    public static synchronized Dialog fullPageLoadingShow(final Context context, final String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        // A dialog that is still showing is returned as is, and the new message is not applied: a
        // call with Saving while a Loading dialog shows leaves Loading on screen.
        if (mLoadingFullPage != null && mLoadingFullPage.isShowing()) {
            return mLoadingFullPage;
        } else {
            // A dialog that exists but no longer shows is replaced, not reused, so the new one is
            // built on the current context.
            mLoadingFullPage = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_loading_full_page, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_upgrade_device_cut_off);
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        mLoadingFullPage.setContentView(view);
        // Only outside touches are blocked; the Dialog stays cancelable, so the back key can still
        // close it.
        mLoadingFullPage.setCanceledOnTouchOutside(false);
        mLoadingFullPage.show();

        return mLoadingFullPage;
    }

    /**
     * Same layout and style as fullPageLoadingShow, but with no showing check and no field, so two
     * calls show two stacked dialogs.
     */
    public static synchronized Dialog fullPageLoadingDialog(final Context context, final String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        View view = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_loading_full_page, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_upgrade_device_cut_off);
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }


    /**
     * Fixes the window at 110 dp wide by 122 dp high, converted to pixels by
     * Utils.convertDpToPixel and written back with setAttributes so the window applies them.
     */
    public static synchronized void setDialogSize(Context context, Dialog dialog) {
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        int height = Utils.convertDpToPixel(context, 122);
        int width = Utils.convertDpToPixel(context, 110);
        params.width = width;
        params.height = height;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Not synchronized, unlike the full-page variant. A showing dialog is left as is with its old
     * message; otherwise a new dialog replaces the field. There is no setCanceledOnTouchOutside
     * call, so outside touches follow the style or the Dialog default.
     */
    public static void inPageLoadingShow(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mLoadingInPage != null && mLoadingInPage.isShowing()) {
            return;
        } else {
            mLoadingInPage = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_loading_in_page, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_loading);
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        mLoadingInPage.setContentView(view);
        mLoadingInPage.show();
    }

    public static void inPageAnimViewLoadingShow(Context context, String message) {
        if(context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if(mLoadingInPageAnimView != null && mLoadingInPageAnimView.isShowing()) {
            return;
        } else {
            // Uses the NoWindowStyle theme, unlike the other loading dialogs.
            mLoadingInPageAnimView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount_NoWindowStyle);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_loading_in_page_anim, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_loading);
        if(!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        SimpleDraweeView animView = (SimpleDraweeView) view.findViewById(R.id.iv_loading);
        // The listener only calls super, so it adds no behavior of its own.
        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
            }
        };
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(Uri.parse("res://" + context.getPackageName()+"/"+R.drawable.uispecs_homepage_anim_upgrade))
                .setAutoPlayAnimations(true)
                .setControllerListener(baseControllerListener);
        animView.setController(builder.build());

        mLoadingInPageAnimView.setCanceledOnTouchOutside(false);
        mLoadingInPageAnimView.setContentView(view);
        mLoadingInPageAnimView.show();
    }

    public static void showFailView(Context context) {
        // The default failure text comes from R.string.warn.
        String failMessage = context.getResources().getString(R.string.warn);
        showFailView(context, failMessage);
    }

    public static void showFailView(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The dialog is kept across calls unless its Activity is finishing or destroyed, and each
        // call swaps in a fresh content view, so a tip that is already showing just changes its
        // text and icon.
        if (mFailView == null || isOwnerActivityGone(mFailView)) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv);
        tvMessage.setText(message);
        CustomStatusView statusView = (CustomStatusView) view.findViewById(R.id.customView);
        // No animation listener is given, so this tip never hides itself. This form also leaves
        // safeHandler as is, so an auto-hide still pending from an earlier timed call will hide
        // this tip too.
        statusView.loadFial();
        mFailView.setContentView(view);
        mFailView.show();
    }

    public static void showFailView(Context context, @StringRes int resIdmessage) {
        showFailView(context, context.getResources().getString(resIdmessage));
    }

    public static void showFailView(final Context context, @StringRes final int idsMessage, final int stayMillis) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mFailView == null || isOwnerActivityGone(mFailView)) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        // Each timed view gets a fresh handler; the auto-hide posted by an older call is removed
        // from the old handler, and an older animation that ends later posts nothing.
        invalidOldAndNewHandler(context);
        final Handler handler = safeHandler;
        View view = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv);
        // setText with an int resolves idsMessage as a string resource.
        tvMessage.setText(idsMessage);
        CustomStatusView statusView = (CustomStatusView) view.findViewById(R.id.customView);
        statusView.loadFial(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // If a second timed tip starts before this animation ends, safeHandler has already
                // been replaced, so this stale listener posts nothing. For example, call A with
                // 3000 ms is replaced by call B at 0.2 s, and A's animation ends at 0.5 s, so only
                // B's hide is ever scheduled.
                if (handler != null && handler == safeHandler) {
                    // stayMillis counts from the end of the status animation, not from the call:
                    // 2000 keeps the tip for two seconds after the icon finishes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSuccAndFailView();
                        }
                    }, stayMillis);
                }
            }
        });
        mFailView.setContentView(view);
        mFailView.show();
    }

    /** Off the main thread the toast is posted to the main looper, since Toast needs one. */
    private static void toastNotOnMain(final Context context) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "Context is not an Activity or in MainThread", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reports whether a dialog's Activity is finishing or destroyed, so the show methods build a
     * new dialog instead of reusing one tied to a dead window.
     */
    private static boolean isOwnerActivityGone(Dialog dialog) {
        Context c = dialog.getContext();
        // Dialog wraps its context in a theme wrapper, so one unwrap gets back the context that
        // was passed in.
        if (c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // A non-Activity base context counts as alive, so its dialog is reused; below API 17 only
        // isFinishing can be checked, because isDestroyed does not exist there.
        return c instanceof Activity && (((Activity) c).isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && ((Activity) c).isDestroyed()));
    }

    public static void invalidOldAndNewHandler(Context context) {
        // Runnables already posted to the old handler are removed before the reference is dropped.
        if (safeHandler != null) {
            safeHandler.removeCallbacksAndMessages(null);
            safeHandler = null;
        }
        // With a null context, safeHandler is left null and no handler is current.
        if (context != null) {
            safeHandler = new Handler(context.getMainLooper());
        }
    }

    public static void showSuccView(Context context, @StringRes int resIdmessage) {
        // The string resource is resolved here, then shown through the untimed form, which never
        // hides itself.
        showSuccView(context, context.getResources().getString(resIdmessage));
    }

    /**
     * Mirrors the timed showFailView with the success animation. Both share mFailView and
     * safeHandler, so a timed success tip cancels a pending auto-hide of a timed failure tip and
     * the reverse.
     */
    public static void showSuccView(final Context context, @StringRes final int resIdmessage, final int stayMillis) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mFailView == null || isOwnerActivityGone(mFailView)) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }

        invalidOldAndNewHandler(context);
        final Handler handler = safeHandler;

        View view = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv);
        tvMessage.setText(resIdmessage);
        CustomStatusView statusView = (CustomStatusView) view.findViewById(R.id.customView);
        statusView.loadSuccess(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (handler != null && handler == safeHandler) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSuccAndFailView();
                        }
                    }, stayMillis);
                }
            }
        });
        mFailView.setContentView(view);
        mFailView.show();
    }

    public static void showSuccView(Context context) {
        // The default success text comes from R.string.success.
        String succMessage = context.getResources().getString(R.string.success);
        showSuccView(context, succMessage);
    }

    public static void showSuccView(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mFailView == null || isOwnerActivityGone(mFailView)) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv);
        tvMessage.setText(message);
        CustomStatusView statusView = (CustomStatusView) view.findViewById(R.id.customView);
        // As with the untimed failure tip, this stays up until hideSuccAndFailView runs, whether
        // called directly or through an auto-hide still pending from an earlier timed call.
        statusView.loadSuccess();
        mFailView.setContentView(view);
        mFailView.show();
    }

    /**
     * Called directly or by the posted auto-hide runnables; with nothing stored it does nothing.
     */
    public static void hideSuccAndFailView() {
        if (mFailView != null) {
            if (mFailView.isShowing()) {
                // The cast has no check and relies on the Dialog's context being a wrapper;
                // getBaseContext yields the context the dialog was built with.
                Context dialogContext = ((ContextWrapper) mFailView.getContext()).getBaseContext();
                if (dialogContext instanceof Activity) {
                    if (Build.VERSION.SDK_INT < 17) {
                        if (!((Activity) dialogContext).isFinishing()) {
                            mFailView.dismiss();
                        }
                    } else if (!((Activity) dialogContext).isFinishing()
                            && !((Activity) dialogContext).isDestroyed()) {
                        mFailView.dismiss();
                    }
                } else {
                    mFailView.dismiss();
                }
            }
            // The field is cleared even when the dismiss was skipped for a finishing or destroyed
            // Activity, so the next show builds a new dialog; safeHandler is left alone.
            mFailView = null;
        }
    }

    public static void progressViewShow(Context context, int progress) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The dialog is reused across updates while its Activity lives, so repeated calls refresh
        // one window instead of stacking dialogs.
        if (mProgressLoading == null || isOwnerActivityGone(mProgressLoading)) {
            mProgressLoading = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        // A new view is inflated on every call, so each update rebuilds the layout; progress 42
        // shows as 42%.
        View view = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_progress_loading, null);
        TextView tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        tvProgress.setText(progress + "%");
        mProgressLoading.setContentView(view);
        mProgressLoading.show();
        // The listener is set after show and again on each call. Any dismiss, including the back
        // key, sets the field to null, so the next call builds a new dialog.
        mProgressLoading.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mProgressLoading = null;
            }
        });
    }


    public static synchronized void hideLoadingViewFullPage() {
        // Does nothing when the field is null; a stored dialog that is not showing is simply
        // dropped.
        if (mLoadingFullPage != null) {
            if (mLoadingFullPage.isShowing()) {
                // getBaseContext unwraps the theme wrapper the Dialog put around its context,
                // giving back the context it was built with.
                Context context = ((ContextWrapper) mLoadingFullPage.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    // If the owning Activity is finishing, the field is cleared and the method
                    // returns without a dismiss.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        mLoadingFullPage = null;
                        return;
                    }
                    // Below API 17 Activity.isDestroyed does not exist, so only isFinishing is
                    // checked there.
                    if(Build.VERSION.SDK_INT < 17){
                        if(!((Activity)context).isFinishing()){
                            mLoadingFullPage.dismiss();
                        }
                    }else{
                        if(!((Activity)context).isFinishing() && !((Activity)context).isDestroyed()){
                            mLoadingFullPage.dismiss();
                        }
                    }

                } else
                    mLoadingFullPage.dismiss();
            }
            // The field is cleared whether or not a dismiss happened, so the next
            // fullPageLoadingShow creates a new dialog.
            mLoadingFullPage = null;
        }
    }

    public static synchronized void hideLoadingViewInPage() {
        if (mLoadingInPage != null) {

            if (mLoadingInPage.isShowing()) {
                // Same unwrap and lifecycle checks as hideLoadingViewFullPage, applied to the
                // in-page dialog.
                Context context = ((ContextWrapper) mLoadingInPage.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    // Same early return as for the full-page dialog: a finishing Activity clears
                    // mLoadingInPage without a dismiss.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        mLoadingInPage = null;
                        return;
                    }
                    if (Build.VERSION.SDK_INT < 17) {
                        if (!((Activity) context).isFinishing()) {
                            mLoadingInPage.dismiss();
                        }
                    } else {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            mLoadingInPage.dismiss();
                        }
                    }
                } else {
                    mLoadingInPage.dismiss();
                }
            }
            mLoadingInPage = null;
        }
    }

    public static synchronized void hideLoadingAnimViewInPage() {
        if (mLoadingInPageAnimView != null) {

            if (mLoadingInPageAnimView.isShowing()) {
                // Same unwrap and lifecycle checks as the other hide methods, applied to the
                // animated in-page dialog.
                Context context = ((ContextWrapper) mLoadingInPageAnimView.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    // A finishing Activity clears mLoadingInPageAnimView without a dismiss.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        mLoadingInPageAnimView = null;
                        return;
                    }
                    if (Build.VERSION.SDK_INT < 17) {
                        if (!((Activity) context).isFinishing()) {
                            mLoadingInPageAnimView.dismiss();
                        }
                    } else {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            mLoadingInPageAnimView.dismiss();
                        }
                    }
                } else {
                    mLoadingInPageAnimView.dismiss();
                }
            }
            // Cleared on every path that reaches here, so the next inPageAnimViewLoadingShow
            // builds a new dialog.
            mLoadingInPageAnimView = null;
        }
    }


    public static synchronized void hideProgressView() {
        if (mProgressLoading != null) {
            if (mProgressLoading.isShowing()) {
                Context context = ((ContextWrapper) mProgressLoading.getContext()).getBaseContext();
                if (context instanceof Activity) {

                    // Unlike the other hide methods, this returns with mProgressLoading still set
                    // when the Activity is finishing; the next progressViewShow sees
                    // isOwnerActivityGone and replaces it.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT < 17) {
                        if (!((Activity) context).isFinishing()) {
                            mProgressLoading.dismiss();
                        }
                    } else {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            mProgressLoading.dismiss();
                        }
                    }
                } else {
                    mProgressLoading.dismiss();
                }
            }
            // A dismiss here also fires the dismiss listener, which sets the same field to null;
            // both leave it null.
            mProgressLoading = null;
        }
    }



}
