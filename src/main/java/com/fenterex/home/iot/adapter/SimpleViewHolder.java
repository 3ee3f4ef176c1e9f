/*
 * Inflates a view binding for a parent ViewGroup without attaching it. The runtime subclass is
 * handed to VBUtil so the binding is created from its generic superclass.
 */
package com.fenterex.home.iot.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.hg.lib.util.VBUtil;

public class SimpleViewHolder<VB extends ViewBinding> {

    public VB vb;

    public SimpleViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // false leaves attaching to the parent to whoever adds the view.
        vb = VBUtil.createViewBindingFromGenericSuperclass(getClass(), inflater, parent, false);
    }

}
