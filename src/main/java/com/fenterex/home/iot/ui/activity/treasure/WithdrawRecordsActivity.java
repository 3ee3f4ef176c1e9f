/*
 * Shows a paged list of withdrawal records for one month, along with that month's total amount.
 * onCreate injects the route extras and sets both calendars to the current time. It then builds a
 * LoadMorePresenter whose load callback formats currentCalendar as a year-month key, calls
 * TreasureApi, and returns each page through finalSuccess or finalFailed. Tapping the date row
 * opens a year-month picker capped at maxCalendar. A pick rewrites currentCalendar and calls
 * reload, so the next load reads the new month, and MyViewHolder renders each returned record.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.WithdrawListBean;
import com.fenterex.home.iot.bean.WithdrawRecordBean;
import com.fenterex.home.iot.databinding.ActivityWithdrawRecordsBinding;
import com.fenterex.home.iot.databinding.ItemWithdrawRecordBinding;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.PickerViewUtil;

import java.util.Calendar;
import java.util.Date;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.NumberUtil;

/**
 * Description: 提现记录
 */
@Route(path = "/mall/WithdrawRecordsActivity")
public class WithdrawRecordsActivity extends VBBaseActivity<ActivityWithdrawRecordsBinding> implements View.OnClickListener {

    /**
     * Filled from the intent by injectARouter; stays false when the extra is absent.
     */
    @Autowired
    public boolean experience;

    /**
     * currentCalendar is the month being shown and is read again on every load. maxCalendar is
     * fixed at creation time and bounds the picker, so months after the screen was opened can't be
     * chosen.
     */
    public Calendar currentCalendar, maxCalendar;

    public LoadMorePresenter<WithdrawRecordBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before reload triggers load, so that experience holds the extra's value when
        // the request flag is computed.
        injectARouter();
        currentCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();

        vb.containerOfDate.setOnClickListener(this);

        presenter = new LoadMorePresenter<>(new LoadMorePresenter.ActivityView<WithdrawRecordBean>(this) {
            @Override
            public void load(Object loadId, int pageNo, int pageSize) {
                // Calendar.MONTH is zero-based, so a month value of 2 becomes 3, and addZero pads
                // it so the key ends in "-03".
                String yearAndMonth = currentCalendar.get(Calendar.YEAR) + "-" + DateTimeUtil.addZero(currentCalendar.get(Calendar.MONTH) + 1);
                // The label is rewritten from the same calendar on each load, so it follows a
                // picker choice only once reload runs.
                vb.tvDate.setText(yearAndMonth);
                // the API flag is the inverse of the experience extra
                TreasureApi.getWithdrawRecords(yearAndMonth, experience ? 0 : 1, pageNo, pageSize,
                        new BaseResponseCallback<BaseResult<WithdrawListBean>>(WithdrawRecordsActivity.this.getLifecycle()) {
                            @Override
                            public void onResultSuccess(BaseResult<WithdrawListBean> result) {
                                // The total is replaced on every successful page, later pages
                                // included, with the value from the latest response.
                                vb.tvWithdrawTotalAmount.setText(
                                        getString(R.string.wdr_total_withdraw_amount, NumberUtil.formatMoney(result.data.totalAmount)));
                                // loadId is handed back unchanged so the presenter can match this
                                // response to the request it issued.
                                presenter.finalSuccess(loadId, result.data.page.getRecords());
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                // Failure goes to the presenter with the same loadId, so it can
                                // settle that request's loading state.
                                presenter.finalFailed(loadId, errorMsg);
                            }
                        });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<WithdrawRecordBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });

        // Starts the first load for the current month.
        presenter.reload();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.containerOfDate) {
            PickerViewUtil.showYearMonthPicker(this, currentCalendar, null, maxCalendar, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Only the calendar is changed here; the date label and request key are
                    // rebuilt from it inside load.
                    currentCalendar.setTime(date);
                    // reload starts again from the first page, so records from the previous month
                    // are not mixed with the new month's records.
                    presenter.reload();
                }
            });
        }
    }

    /**
     * Binds one WithdrawRecordBean to an item row; item and vb come from the base holder.
     */
    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<WithdrawRecordBean, ItemWithdrawRecordBinding> {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemWithdrawRecordBinding.class);
        }

        @Override
        public void refreshViews() {
            // The amount goes through NumberUtil.formatMoney and is prefixed with the yuan sign.
            vb.tvWithdrawAmount.setText(String.format("￥%s", NumberUtil.formatMoney(item.amount)));
            vb.tvApplyTime.setText(item.transactionDate);
            // The raw auditorResult text is set first, so a value other than "0", "1" or "2" still
            // shows as is. For those three codes, the switch replaces it with the matching string
            // resource and color.
            vb.tvApplyStatus.setText(item.auditorResult);
            switch (item.auditorResult) {
                case "0":
                    vb.tvApplyStatus.setText(R.string.wdr_auditor_result_0);
                    vb.tvApplyStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_fc6163));
                    break;
                case "1":
                    vb.tvApplyStatus.setText(R.string.wdr_auditor_result_1);
                    vb.tvApplyStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                    break;
                case "2":
                    vb.tvApplyStatus.setText(R.string.wdr_auditor_result_2);
                    vb.tvApplyStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_fc6163));
                    break;
            }
        }
    }
}
