/*
 * Item holder whose itemView is a ViewBinding's root; the second constructor creates the binding
 * through VBUtil from the parent's inflater, passing the parent and false.
 */
package org.hg.lib.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.hg.lib.util.VBUtil;

public abstract class VBBaseRecyclerViewViewHolder<T, VB extends ViewBinding> extends BaseRecyclerViewViewHolder<T> {
    public final VB vb;

    public VBBaseRecyclerViewViewHolder(VB vb) {
        super(vb.getRoot());
        this.vb = vb;
    }

    public VBBaseRecyclerViewViewHolder(ViewGroup parent, Class<VB> clazz) {
        this(VBUtil.createViewBinding(clazz, LayoutInflater.from(parent.getContext()), parent, false));
    }
}
