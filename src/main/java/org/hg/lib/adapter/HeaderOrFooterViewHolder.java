/*
 * Wraps a ViewBinding as a header or footer holder; BaseRecyclerViewAdapter calls refreshViews on
 * every bind, and it does nothing unless a subclass overrides it.
 */
package org.hg.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.hg.lib.util.VBUtil;

public class HeaderOrFooterViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public VB vb;

    public HeaderOrFooterViewHolder(VB vb) {
        super(vb.getRoot());
        this.vb = vb;
    }

    public HeaderOrFooterViewHolder(@NonNull ViewGroup parent, Class<VB> clazz) {
        // Creates the binding through VBUtil from the parent's inflater, passing the parent and
        // false.
        this(VBUtil.createViewBinding(clazz, LayoutInflater.from(parent.getContext()), parent, false));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void refreshViews() {
    }
}
