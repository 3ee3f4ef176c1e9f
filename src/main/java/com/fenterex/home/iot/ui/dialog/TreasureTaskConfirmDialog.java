/*
 * A dialog that shows an icon, a title and content text passed in by the caller. Confirm and close
 * are both wired to the same onClick, which only dismisses the dialog, so it reports no result to
 * the caller.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogTreasureTaskConfirmBinding;

import org.hg.lib.dialog.VBBaseDialog;

/**
 * 宝箱任务的提示框
 */
public class TreasureTaskConfirmDialog extends VBBaseDialog<DialogTreasureTaskConfirmBinding>
        implements View.OnClickListener {
    /**
     * Drawable and string resource ids, applied in onCreate through setImageResource and setText.
     */
    public final int icon;
    public final int title;
    /**
     * Kept as a CharSequence so styled text keeps its spans when set.
     */
    public final CharSequence content;

    public TreasureTaskConfirmDialog(@NonNull Context context, int icon, int title, CharSequence content) {
        super(context, R.style.AppTheme_DialogTransparentStyle, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.icon = icon;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.ivIcon.setImageResource(icon);
        vb.tvTitle.setText(title);
        vb.tvContent.setText(content);
        vb.btnConfirm.setOnClickListener(this);
        vb.btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm and close behave the same and only close the dialog.
        dismiss();
    }
}
