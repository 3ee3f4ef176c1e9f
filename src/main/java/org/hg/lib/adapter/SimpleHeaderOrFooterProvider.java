/*
 * Builds a header or footer holder from either a ready View or a layout resource, with the View
 * taking precedence; with neither it throws InvalidParameterException. The holders are plain
 * RecyclerView.ViewHolder subclasses, so the adapter performs no binding for them.
 */
package org.hg.lib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.security.InvalidParameterException;

public class SimpleHeaderOrFooterProvider extends HeaderOrFooterProvider {
    @LayoutRes
    public int layoutResId;
    public View view;

    public SimpleHeaderOrFooterProvider(View view) {
        this.view = view;
    }

    public SimpleHeaderOrFooterProvider(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public RecyclerView.ViewHolder provideHeaderOrFooterViewHolder(ViewGroup parent) {
        if (view != null) {
            return new RecyclerView.ViewHolder(view) {
            };
        } else if (layoutResId != 0) {
            // Inflates without attaching, leaving RecyclerView to add the view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false)) {
            };
        }
        throw new InvalidParameterException();
    }
}
