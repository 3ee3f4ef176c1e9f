/*
 * Shows the shipment tracking for one order. It reads the order id, product image URL and receiver
 * address from the launching Intent, fetches the express record with MallApi.getExpressInfo, and
 * lists the receiver address followed by every tracking entry in a RecyclerView. load() runs on
 * start and again from the empty view's retry. On success, refreshViews() rebuilds the shared data
 * list, gives each row its connector line styles and grey flag, and installs a fresh MyAdapter.
 * MyViewHolder only draws a row from those precomputed values, so the list must be complete before
 * the adapter is set.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ExpressBean;
import com.fenterex.home.iot.databinding.ActivityExpressDetailBinding;
import com.fenterex.home.iot.databinding.ItemExpressDataBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.ClipboardUtil;
import org.hg.lib.view.HGDashLine;

@Route(path = "/mall/ExpressDetailActivity")
public class ExpressDetailActivity extends VBBaseActivity<ActivityExpressDetailBinding> implements View.OnClickListener {

    @Autowired
    public long orderId;
    @Autowired
    public String firstImageUrl;
    @Autowired
    public String address;

    /**
     * Holds the last loaded express record. It is null until a successful load and is only read by
     * refreshViews.
     */
    public ExpressBean expressBean;
    /**
     * Rows shown by the adapter. Index 0 is always the receiver address row, and it is followed by
     * one row per tracking entry.
     */
    public List<MyData> data = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before the orderId check, because it fills the @Autowired fields from the
        // Intent. An id of 0 means no order was passed, so the screen closes.
        injectARouter();

        if (orderId == 0L){
            finish();
            return;
        }

        vb.ivGoodsPicture.loadNetworkImage(firstImageUrl);
        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                load();
            }
        });
        load();
    }

    private void load() {
        showLoading();
        vb.emptyDataView.onStartLoad();
        MallApi.getExpressInfo(orderId, new BaseResponseCallback<BaseResult<ExpressBean>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<ExpressBean> result) {
                expressBean = result.data;
                // A successful response without data only hides the spinner and shows a notice.
                // The list, the labels and the copy button stay as they were.
                if (expressBean == null){
                    dismissLoading();
                    T.showLong(R.string.ed_no_express_info);
                    return;
                }
                refreshViews();
                vb.emptyDataView.onLoadSuccess();
                dismissLoading();
            }

            @Override
            public void onFailure(String message) {
                vb.emptyDataView.onLoadFailed();
                dismissLoading();
                T.showLong(message);
            }
        });
    }

    private void refreshViews() {
        vb.tvExpressStatus.setText(expressBean.getStateStr());
        vb.tvExpressCompany.setText(expressBean.comName);
        vb.tvExpressNo.setText(expressBean.nu);
        // The copy button is wired here rather than in onCreate, so it only responds after a
        // tracking number has been displayed.
        vb.btnCopyNo.setOnClickListener(this);
        // Clearing first makes a retry rebuild the list instead of appending a second address row
        // and duplicate entries.
        data.clear();
        data.add(new MyData());//receiver address row
        for (ExpressBean.Data eData : expressBean.getDataArr() ){
            data.add(new MyData(eData));
        }
        // Line codes follow refreshDashLineStyle: 0 is hidden, 1 is solid, and anything else (3
        // here) is dashed. The address row has no top line and a dashed line down to the first
        // entry, which also gets a dashed top. Later rows are joined by solid lines and greyed,
        // and the last row never has a bottom line. With two entries the rows are address (0,3),
        // entry one (3,1) and entry two (1,0, grey). With no entries, the lone address row is
        // (0,0).
        final int size = data.size();
        for (int i = 0; i < size; i++){
            MyData item = data.get(i);
            boolean isFirst = (i == 0);
            boolean isSecond = (i == 1);
            boolean isLast = (i == size - 1);
            if (isFirst){
                item.topLine = 0;
                item.bottomLine = (isLast ? 0 : 3);
            }
            else if (isSecond){
                item.topLine = 3;
                item.bottomLine = (isLast ? 0 : 1);
            }
            else{
                item.topLine = 1;
                item.bottomLine = (isLast ? 0 : 1);
                item.gray = true;
            }
        }
        // A new layout manager and adapter are created on every successful load, so a retry
        // replaces the whole list rather than updating the old adapter.
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(new MyAdapter(data));
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btnCopyNo){
            // This copies the text on screen, which is the nu value from the last successful load.
            ClipboardUtil.copy(this, vb.tvExpressNo.getText());
            T.showLong(R.string.common_copied);
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemExpressDataBinding>{

        public final int dashLength;
        public final int dashGapLength;

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemExpressDataBinding.class);

            // The dash pattern is captured once from the top line's layout values.
            // refreshDashLineStyle sets (0, 0) for solid lines on reused holders, and keeping the
            // originals lets a later dashed row restore them. Both lines use these top-line
            // values.
            dashLength = vb.dashLineTop.getDashLength();
            dashGapLength = vb.dashLineTop.getDashGapLength();
        }

        @Override
        public void refreshViews() {
            refreshDashLineStyle(vb.dashLineTop, item.topLine);
            refreshDashLineStyle(vb.dashLineBottom, item.bottomLine);
            // Every view is set in both branches because the same holder can be reused for the
            // address row and for tracking rows.
            if (item.data == null){
                vb.ivExpressStatus.setVisibility(View.VISIBLE);
                vb.tvExpressStatus.setText(R.string.ed_receiver_address);
                vb.tvContent.setText(address);
                vb.tvTime.setText("");
            }
            else{
                vb.ivExpressStatus.setVisibility(View.GONE);
                vb.tvExpressStatus.setText("");
                vb.tvContent.setText(item.data.getHighlightPhoneString(getContext()));
                vb.tvContent.setMovementMethod(new LinkMovementMethod());
                vb.tvTime.setText(item.data.time);
            }
            // Empty labels collapse to GONE. The address row therefore shows its status label and
            // content without a time, and tracking rows show content and time without a status
            // label.
            vb.tvExpressStatus.setVisibility(vb.tvExpressStatus.length() == 0 ? View.GONE : View.VISIBLE);
            vb.tvTime.setVisibility(vb.tvTime.length() == 0 ? View.GONE : View.VISIBLE);
            // Alpha multiplies down the view tree. Grey rows get 0.4 on the root and 1 on the dot
            // and lines, normal rows the reverse. The dot and lines therefore always appear at
            // 0.4, and only the text fades on the third row onward.
            if (item.gray){
                vb.getRoot().setAlpha(0.4f);
                vb.dot.setAlpha(1f);
                vb.dashLineTop.setAlpha(1f);
                vb.dashLineBottom.setAlpha(1f);
            }
            else{
                vb.getRoot().setAlpha(1f);
                vb.dot.setAlpha(0.4f);
                vb.dashLineTop.setAlpha(0.4f);
                vb.dashLineBottom.setAlpha(0.4f);
            }
        }

        // style: 0 hidden, 1 solid, otherwise dashed
        private void refreshDashLineStyle(HGDashLine dashLine, int style){
            if (style == 0){
                // INVISIBLE rather than GONE keeps the line's space, so the dot stays in the same
                // place whether or not a line is drawn.
                dashLine.setVisibility(View.INVISIBLE);
            }
            else{
                dashLine.setVisibility(View.VISIBLE);
                if (style == 1){
                    // A zero dash length and zero gap length is how a solid line is requested from
                    // HGDashLine here.
                    dashLine.setDashStyle(0, 0);
                }
                else {
                    dashLine.setDashStyle(dashLength, dashGapLength);
                }
            }
        }
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<MyData> {

        public MyAdapter(@NonNull List<MyData> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }

    /**
     * One list row. data is null only for the receiver address row, and the line codes and grey
     * flag are filled in by the activity's refreshViews before the adapter is set.
     */
    public static class MyData{
        public ExpressBean.Data data;
        public int topLine;
        public int bottomLine;
        public boolean gray;

        public MyData(){

        }

        public MyData(ExpressBean.Data data){
            this.data = data;
        }
    }
}
