/*
 * Base fragment that builds its view binding from the generic type and keeps it for the fragment's
 * whole life. Because the binding is kept, initViews runs once per fragment instance, and later
 * onCreateView calls return the same root view.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.util.VBUtil;

public abstract class VBBaseFragment<VB extends ViewBinding> extends CommonBaseFragment {

    public VB vb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is created again, for example after leaving the back stack, the old
        // binding is reused and initViews is not run a second time.
        if (null == vb) {
            vb = VBUtil.createViewBindingFromGenericSuperclass(getClass(), inflater, container, false);
            initViews(savedInstanceState);
        }
        // A view can have only one parent, so the kept root is detached from its old container
        // before it is returned for attaching again.
        ViewGroup parentViewGroup = (ViewGroup) vb.getRoot().getParent();
        if (null != parentViewGroup)
            parentViewGroup.removeView(vb.getRoot());
        return vb.getRoot();
    }

    @Override
    public View getRootView() {
        return null == vb ? null : vb.getRoot();
    }

    public void toLogin() {
        ARouterUtil.navigationToLoginActivity(false);
    }
}
