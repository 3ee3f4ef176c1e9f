// Stand-in for the Tuya UI specs' TextAdapter: a list of text rows that reports the tapped row.
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemClick {
        void onItemClick(int position);
    }

    private final String[] items;
    private final Context context;
    /** -1: the theme's text colour. */
    private final int textColor;
    private ItemClick listener;

    public TextAdapter(String[] items, Context context, int textColor) {
        this.items = items;
        this.context = context;
        this.textColor = textColor;
    }

    public void setListener(ItemClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (textColor != -1) tv.setTextColor(textColor);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items[position]);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
