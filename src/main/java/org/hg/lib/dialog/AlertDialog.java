/*
 * Shows a message dialog built on the alert dialog binding. A Builder collects the title, message
 * or custom view, button labels and listeners, and create hands that builder to a new AlertDialog.
 * The constructor only stores the builder and registers the cancel listener. The views are filled
 * in onCreate, which reads the builder's fields at that point. Button clicks come back through
 * onClick, which dismisses the dialog and then calls the matching listener.
 */
package org.hg.lib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.hg.lib.R;
import org.hg.lib.databinding.DialogAlertDialogBinding;

public class AlertDialog extends VBBaseDialog<DialogAlertDialogBinding> implements View.OnClickListener {

    public final Builder builder;

    public AlertDialog(Builder builder) {
        super(builder.context, R.style.AlertDialogStyle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The cancel listener is read only here and is set only when non-null. Setting it on the
        // builder after create therefore does not reach this dialog.
        this.builder = builder;
        if (builder.onCancelListener != null) {
            super.setOnCancelListener(builder.onCancelListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题
        vb.tvTitle.setText(builder.title);
        //如果有自定义的View，尽量就不用TextView了
        if (builder.view != null) {
            vb.tvContent.setVisibility(View.GONE);
            vb.containerOfContent.addView(builder.view);
        } else {
            vb.tvContent.setText(builder.message);
        }
        // TextUtils.isEmpty treats null and an empty label alike, so a button without text is
        // hidden and never gets a click listener. The spacer is hidden when either button is
        // hidden. For example, with only a positive label, the negative button and the spacer are
        // GONE and the positive button stands alone.
        if (TextUtils.isEmpty(builder.negativeButton)) {
            vb.btnNegative.setVisibility(View.GONE);
            vb.spacingBetweenButtons.setVisibility(View.GONE);
        } else {
            vb.btnNegative.setText(builder.negativeButton);
            vb.btnNegative.setOnClickListener(this);
        }
        if (TextUtils.isEmpty(builder.positiveButton)) {
            vb.btnPositive.setVisibility(View.GONE);
            vb.spacingBetweenButtons.setVisibility(View.GONE);
        } else {
            vb.btnPositive.setText(builder.positiveButton);
            vb.btnPositive.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // The dialog registers itself as the listener for both buttons, so the click is routed by
        // view ID. dismiss runs before the listener, which means a null listener still closes the
        // dialog.
        int id = v.getId();
        if (id == R.id.btnNegative) {
            dismiss();
            if (builder.negativeButtonListener != null) {
                // The listener receives this dialog and the standard negative-button constant, so
                // a shared listener can tell the two buttons apart.
                builder.negativeButtonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        } else if (id == R.id.btnPositive) {
            dismiss();
            if (builder.positiveButtonListener != null) {
                builder.positiveButtonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }


    /**
     * Holds mutable, public-field configuration that the dialog reads later; each setter returns
     * the builder so calls can be chained.
     */
    public static class Builder {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public View view;
        public CharSequence negativeButton;
        public CharSequence positiveButton;
        public DialogInterface.OnClickListener negativeButtonListener;
        public DialogInterface.OnClickListener positiveButtonListener;
        public DialogInterface.OnCancelListener onCancelListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence text) {
            title = text;
            return this;
        }

        public Builder setMessage(CharSequence text) {
            message = text;
            return this;
        }

        public Builder setView(View custom) {
            view = custom;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeButton = text;
            negativeButtonListener = listener;
            return this;
        }


        /**
         * The string resource is resolved right away with the builder's context, so the label is
         * stored as fixed text from this call onward.
         */
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeButton = context.getString(textId);
            negativeButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveButton = text;
            positiveButtonListener = listener;
            return this;
        }


        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveButton = context.getString(textId);
            positiveButtonListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            onCancelListener = listener;
            return this;
        }


        /**
         * Each call makes a new dialog that refers to this same builder rather than to a copy of
         * its values.
         */
        public AlertDialog create() {
            return new AlertDialog(this);
        }

        /**
         * Each call creates and shows a separate dialog; two calls show two dialogs that share one
         * builder.
         */
        public void show() {
            this.create().show();
        }
    }


}
