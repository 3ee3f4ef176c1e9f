/*
 * Shows a work order's progress as a vertical timeline. The route supplies workId, and a zero
 * value closes the screen. A RecyclerViewPresenter loads the progress list through MallApi,
 * reverses it and hands it to the presenter. Each row is bound by MyViewHolder, which draws the
 * status, optional detail text, time, an optional picture grid and the dot and dash lines that
 * join the rows.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.adapter.MyPicturesAdapter;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.WorkOrderProgressBean;
import com.fenterex.home.iot.databinding.ActivityWorkOrderProgressLineBinding;
import com.fenterex.home.iot.databinding.ItemWorkOrderProgressBinding;
import com.fenterex.home.iot.presenter.RecyclerViewPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

@Route(path = "/mall/WorkOrderProgressLineActivity")
public class WorkOrderProgressLineActivity extends VBBaseActivity<ActivityWorkOrderProgressLineBinding> {
    /**
     * Read from the "workId" long extra. It keeps the default 0 when the extra is absent, which
     * onCreate treats as missing.
     */
    @Autowired
    public long workId;

    /**
     * Assigned in onCreate before reload, and referenced from the load callbacks to report success
     * or failure for the same request key.
     */
    public RecyclerViewPresenter<WorkOrderProgressBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (workId == 0) {
            finish();
            return;
        }
        presenter = new RecyclerViewPresenter<>(new RecyclerViewPresenter.ActivityView<WorkOrderProgressBean>(this) {
            @Override
            public void load(Object which) {
                MallApi.getWorkOrderProgressLine(workId, new BaseResponseCallback<BaseResult<List<WorkOrderProgressBean>>>(WorkOrderProgressLineActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<List<WorkOrderProgressBean>> r) {
                        // The list is reversed in place, so rows appear in the opposite order from
                        // the response; three entries A, B, C show as C, B, A.
                        Collections.reverse(r.data);
                        presenter.finalSuccess(which, r.data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.finalFailed(which, msg);
                    }
                });
            }

            @Override
            public BaseRecyclerViewViewHolder<WorkOrderProgressBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        // Starts the first request. The presenter calls load, which ends in either finalSuccess or
        // finalFailed.
        presenter.reload();
    }

    /**
     * Each holder owns one picture list and one adapter, built once and reused every time the
     * holder is rebound to another item.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<WorkOrderProgressBean, ItemWorkOrderProgressBinding> {
        public final MyPicturesAdapter adapter;
        public final List<String> pictures = new ArrayList<>();

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemWorkOrderProgressBinding.class);
            GridLayoutManager lm = new GridLayoutManager(getContext(), 3);
            vb.recyclerViewPictures.setLayoutManager(lm);
            adapter = new MyPicturesAdapter(WorkOrderProgressLineActivity.this.getActivity(), lm, pictures, 6);
            vb.recyclerViewPictures.setAdapter(adapter);
        }

        @Override
        public void refreshViews() {
            vb.tvStatus.setText(item.title);
            vb.tvContent.setText(item.detail);
            // Checked after setText, so an empty or missing detail hides the content view and the
            // row shrinks.
            vb.tvContent.setVisibility(vb.tvContent.length() == 0 ? View.GONE : View.VISIBLE);
            vb.tvTime.setText(item.createTime);
            if (item.getAnnexImages().size()==0)
                vb.recyclerViewPictures.setVisibility(View.GONE);
            else
                vb.recyclerViewPictures.setVisibility(View.VISIBLE);
            // The adapter holds this same list object. The list is cleared before refilling so a
            // recycled holder shows none of the previous item's pictures, and then the adapter is
            // notified.
            pictures.clear();
            pictures.addAll(item.getAnnexImages());
            adapter.notifyDataSetChanged();
            // The first row has a fully opaque dot and the others are at 0.4 alpha. The top dash
            // line is hidden on the first row and the bottom dash line on the last, so the
            // timeline starts and ends at a dot.
            boolean isTop = isFirstItem();
            if (isTop)
                vb.dot.setAlpha(1);
            else
                vb.dot.setAlpha(0.4f);
            vb.dashLineTop.setVisibility(isTop ? View.INVISIBLE : View.VISIBLE);
            vb.dashLineBottom.setVisibility(isLastItem() ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
