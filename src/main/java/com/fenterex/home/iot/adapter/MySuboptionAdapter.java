/*
 * Lists sub-options in a RecyclerView, one text field per SubOptionsBean. Each field's hint comes
 * from the bean's upload hint.
 */
package com.fenterex.home.iot.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.bean.SubOptionsBean;
import com.fenterex.home.iot.databinding.ItemTreasureTaskSuboptionBinding;

import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

public class MySuboptionAdapter extends BaseRecyclerViewAdapter<SubOptionsBean> {

    public MySuboptionAdapter(@NonNull List<SubOptionsBean> list) {
        super(list);
    }

    @NonNull
    @Override
    public BaseRecyclerViewViewHolder<SubOptionsBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MySuboptionViewHolder(parent);
    }

    /**
     * Static because it needs nothing from the adapter instance; everything it binds comes from
     * its own item.
     */
    public static class MySuboptionViewHolder extends VBBaseRecyclerViewViewHolder<SubOptionsBean, ItemTreasureTaskSuboptionBinding> {

        public MySuboptionViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTreasureTaskSuboptionBinding.class);
        }

        @Override
        public void refreshViews() {
            // Runs on every bind, so a recycled field shows the hint of its new item and not of
            // the one it showed before.
            vb.etSuboption.setHint(item.getUploadHint());
        }

    }

}
