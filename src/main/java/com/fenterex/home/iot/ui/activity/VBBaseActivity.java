/*
 * Base activity that inflates the ViewBinding matching the subclass's generic type argument, sets
 * it as the content view and then sets up the title bar, so subclasses can use vb right after
 * super.onCreate.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.util.VBUtil;

public class VBBaseActivity<VB extends ViewBinding> extends CommonBaseActivity {

    public VB vb;
    public boolean onLogin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = VBUtil.createViewBindingFromGenericSuperclass(getClass(), getLayoutInflater());
        setContentView(vb.getRoot());
        initTitleBar();
    }

    public void toLogin() {
        ARouterUtil.navigationToLoginActivity(false);
    }
}
