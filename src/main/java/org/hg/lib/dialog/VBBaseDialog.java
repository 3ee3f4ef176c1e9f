package org.hg.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import org.hg.lib.util.VBUtil;

/**
 * Dialog whose content is the view binding named by the subclass's type argument, created in
 * onCreate, with the window sized to the width and height given (layout params or pixels).
 */
public class VBBaseDialog<VB extends ViewBinding> extends Dialog {

    public VB vb;
    public final int width;
    public final int height;

    public VBBaseDialog(Context context, int theme, int width, int height) {
        super(context, theme);
        this.width = width;
        this.height = height;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = VBUtil.createViewBindingFromGenericSuperclass(getClass(), getLayoutInflater());
        setContentView(vb.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }
}
