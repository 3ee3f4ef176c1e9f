/*
 * Shows a consent dialog for the user agreement and privacy policy that can only be closed with
 * its two buttons, because outside touches and the back key are blocked. onCreate builds the
 * consent sentence, in which each wrapped title is a green clickable span that opens its document
 * in a web view. A button click sets agree and dismisses the dialog, and onDismiss reports the
 * result to the listener.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.PopupWindowAgreePrivacyBinding;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.dialog.VBBaseDialog;
import org.hg.lib.text.HGTextAppearanceSpan;

public class AgreePrivacyPopupWindow extends VBBaseDialog<PopupWindowAgreePrivacyBinding>
        implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Stays false unless the positive button is pressed, so any other close reports a decline.
     */
    public boolean agree = false;
    public final AgreeListener listener;

    public AgreePrivacyPopupWindow(Activity activity, AgreeListener listener) {
        super(activity, R.style.AppTheme_DialogTransparentStyle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setCanceledOnTouchOutside(false);
        this.listener = listener;
        // Reporting from onDismiss means the listener hears the result on any close, not just
        // button clicks.
        setOnDismissListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each title is wrapped by the sp_book_marks format, and the same wrapped string is later
        // found in the full text so the span covers exactly that text.
        String userAgreement = getContext().getString(R.string.sp_book_marks, getContext().getString(R.string.sp_user_agreement));
        String privacyPolicy = getContext().getString(R.string.sp_book_marks, getContext().getString(R.string.sp_privacy_policy));
        String text = getContext().getString(R.string.sp_agree_service_and_privacy, userAgreement, privacyPolicy);
        SpannableString spannableString = new SpannableString(text);
        // indexOf returns the first occurrence, so each span marks the first place its wrapped
        // title appears.
        int start1 = text.indexOf(userAgreement);
        int end1 = start1 + userAgreement.length();
        int start2 = text.indexOf(privacyPolicy);
        int end2 = start2 + privacyPolicy.length();
        final HGTextAppearanceSpan textAppearanceSpan1 = HGTextAppearanceSpan.builder(getContext())
                .setTextColorResId(R.color.green_2e8b5e)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterUtil.navigationToWebViewActivityWithUrl("https://app.example/static/userAgreement.html", getContext().getString(R.string.sp_user_agreement));
                    }
                }).build();
        final HGTextAppearanceSpan textAppearanceSpan2 = HGTextAppearanceSpan.builder(getContext())
                .setTextColorResId(R.color.green_2e8b5e)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterUtil.navigationToWebViewActivityWithUrl("https://app.example/static/privacy.html", getContext().getString(R.string.sp_privacy_policy));
                    }
                }).build();
        spannableString.setSpan(textAppearanceSpan1, start1, end1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(textAppearanceSpan2, start2, end2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.tvAgreePolicy.setText(spannableString);
        // Without LinkMovementMethod, taps on the spans would not reach their click listeners.
        vb.tvAgreePolicy.setMovementMethod(new LinkMovementMethod());
        vb.btnPositive.setOnClickListener(this);
        vb.btnNegative.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consuming the back key keeps the dialog open until a button is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNegative:
                this.agree = false;
                break;
            case R.id.btnPositive:
                this.agree = true;
                break;
            default:
                break;
        }
        // The outcome reaches the listener through onDismiss, after agree is set above.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) listener.onAgree(agree);
    }

    public interface AgreeListener {
        void onAgree(boolean agree);
    }
}
