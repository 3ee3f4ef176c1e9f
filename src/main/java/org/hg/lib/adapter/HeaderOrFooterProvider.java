/*
 * Supplies the view holder for one header or footer; the adapter assigns viewType on registration
 * and toggles visible.
 */
package org.hg.lib.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * headerViewHolder or footerViewHolder
 */
public abstract class HeaderOrFooterProvider {
    public int viewType;
    public boolean visible = true;

    public abstract RecyclerView.ViewHolder provideHeaderOrFooterViewHolder(ViewGroup parent);
}
