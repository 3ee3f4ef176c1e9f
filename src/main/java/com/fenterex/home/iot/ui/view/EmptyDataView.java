/*
 * An overlay for a list that shows loading text, an empty-data icon and message, or a retry
 * button, according to a status value. Callers move it between states with onStartLoad,
 * onLoadSuccess, onLoadSuccessEmpty and onLoadFailed. Each of these sets status, then refreshViews
 * redraws the children from it. A tap on retry is passed to the OnRetryListener, when one is set.
 */
package com.fenterex.home.iot.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ChildrenOfEmptyDataViewBinding;

public class EmptyDataView extends FrameLayout implements View.OnClickListener {

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Instance constants, but still usable as switch labels because they are final and set from
     * constant values.
     */
    public final int STATUS_NOTHING = 0;
    public final int STATUS_LOADING = 1;
    public final int STATUS_SUCCESS_WITH_DATA = 2;
    public final int STATUS_SUCCESS_NO_DATA = 3;
    public final int STATUS_FAILED = 4;

    public int status = STATUS_NOTHING;
    @StringRes
    public int loadingTextResId = R.string.common_loading;
    @StringRes
    public int noDataTextResId = R.string.common_empty_data;
    @DrawableRes
    public int noDataDrawableResId;

    public OnRetryListener onRetryListener;
    public ChildrenOfEmptyDataViewBinding vb;

    public EmptyDataView(@NonNull Context context) {
        super(context);
        init();
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The view starts hidden in the NOTHING state. Being clickable makes it take touches while
     * shown, so views under it do not get them.
     */
    private void init() {
        setVisibility(View.GONE);
        vb = ChildrenOfEmptyDataViewBinding.inflate(LayoutInflater.from(getContext()), this);
        vb.btnRetry.setOnClickListener(this);
        setClickable(true);
        refreshViews();
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.onRetryListener = listener;
    }

    public void onStartLoad() {
        status = STATUS_LOADING;
        refreshViews();
    }

    /**
     * 加载完成已获取列表
     *
     * @param noDataDrawableResId 如果获取的列表为空，显示的图标资源id
     * @param noDataTextResId     如果获取的列表为空，显示的文本提示资源id
     */
    public void onLoadSuccess(int dataSize, @DrawableRes int noDataDrawableResId, @StringRes int noDataTextResId) {
        if (0 == dataSize)
            onLoadSuccessEmpty(noDataDrawableResId, noDataTextResId);
        else
            onLoadSuccess();
    }

    public void onLoadSuccess() {
        status = STATUS_SUCCESS_WITH_DATA;
        refreshViews();
    }

    /**
     * The ids are kept in fields so later refreshes in this state show them again.
     */
    public void onLoadSuccessEmpty(@DrawableRes int noDataDrawableResId, @StringRes int noDataTextResId) {
        this.noDataDrawableResId = noDataDrawableResId;
        this.noDataTextResId = noDataTextResId;
        status = STATUS_SUCCESS_NO_DATA;
        refreshViews();
    }

    public void onLoadFailed() {
        status = STATUS_FAILED;
        refreshViews();
    }

    /**
     * Every child is hidden first, so each state shows only its own parts and nothing is left over
     * from the previous state.
     */
    private void refreshViews() {
        vb.tvLoading.setVisibility(View.GONE);
        vb.btnRetry.setVisibility(View.GONE);

        vb.containerOfEmptyData.setVisibility(View.GONE);

        switch (status) {
            case STATUS_NOTHING:
                setVisibility(View.GONE);
                break;
            case STATUS_LOADING:
                vb.tvLoading.setText(loadingTextResId);
                vb.tvLoading.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            case STATUS_SUCCESS_WITH_DATA:
                setVisibility(View.GONE);
                break;
            case STATUS_SUCCESS_NO_DATA:
                vb.containerOfEmptyData.setVisibility(View.VISIBLE);
                // A drawable id of 0 hides the image instead of loading it.
                if (0 == noDataDrawableResId)
                    vb.ivEmptyData.setVisibility(View.GONE);
                else {
                    vb.ivEmptyData.setVisibility(View.VISIBLE);
                    vb.ivEmptyData.setImageResource(noDataDrawableResId);
                }
                vb.tvEmptyData.setText(noDataTextResId);
                setVisibility(View.VISIBLE);
                break;
            case STATUS_FAILED:
                vb.btnRetry.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Checks the id, so taps on the view itself, which is clickable, do nothing.
        if (v.getId() == R.id.btnRetry && null != onRetryListener) {
            onRetryListener.onRetry();
        }
    }
}
