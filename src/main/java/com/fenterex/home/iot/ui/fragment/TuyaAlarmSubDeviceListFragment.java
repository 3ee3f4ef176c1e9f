/*
 * Lists the sub-devices of one alarm device that share a single category, for a page in a pager
 * that loads lazily. A load asks TuyaAlarmApi for the sub-device list, but the success callback
 * carries no items. The items arrive later as EventBus events. Each event is merged into the
 * shared data list by number, sorted, and sent to the presenter under the most recent loadId. If
 * no item has arrived 1.5 seconds after the request succeeds, the load is finished with the empty
 * list. Each row can open a detail page, toggle its link switch through updateSubDevice, or delete
 * the sub-device and reload.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;
import com.fenterex.home.iot.databinding.ItemTuyaAlarmSubDeviceBinding;
import com.fenterex.home.iot.databinding.LayoutRecyclerViewBinding;
import com.fenterex.home.iot.event.tuya.OnAlarmUpdateSubDevice;
import com.fenterex.home.iot.event.tuya.OnGetAlarmSubDevice;
import com.fenterex.home.iot.presenter.RecyclerViewPresenter;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.ExtraUtil;
import org.me.tuya_lib.TuyaAlarmApi;

/**
 * 涂鸦报警器子设备列表
 */
public class TuyaAlarmSubDeviceListFragment extends VBBaseFragment<LayoutRecyclerViewBinding> {
    /**
     * Read from the arguments in initViews; sub-devices are kept only when their category equals
     * the category field.
     */
    public String devId;
    public byte category;
    /**
     * Id of the latest load, handed over by the presenter. The event handlers run outside load(),
     * so they read it from here to finish that load.
     */
    public Object loadId;
    /**
     * Shared by the event handlers, the delayed empty check and the delete callback; all of them
     * change it or pass it to finalSuccess.
     */
    public List<TuyaAlarmSubDeviceBean> data = new ArrayList<>();
    public RecyclerViewPresenter<TuyaAlarmSubDeviceBean> presenter;

    /**
     * Both values go into the argument bundle so initViews can read them back under the same keys.
     */
    public static TuyaAlarmSubDeviceListFragment getInstance(String devId, byte category) {
        TuyaAlarmSubDeviceListFragment fragment = new TuyaAlarmSubDeviceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("devId", devId);
        bundle.putByte("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to an empty id and category 0.
        devId = ExtraUtil.getStringExtra(getArguments(), "devId", "");
        category = ExtraUtil.getByteExtra(getArguments(), "category", (byte) 0);
        presenter = new RecyclerViewPresenter<TuyaAlarmSubDeviceBean>(new RecyclerViewPresenter.FragmentView<TuyaAlarmSubDeviceBean>(this) {
            @Override
            public void load(Object loadId) {
                // Kept on the fragment because the results come later through events, not through
                // this callback.
                TuyaAlarmSubDeviceListFragment.this.loadId = loadId;
                TuyaAlarmApi.getSubDeviceList(devId, category, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        presenter.finalFailed(loadId, error);
                    }

                    @Override
                    public void onSuccess() {
                        // The 1500 ms wait gives the sub-device events time to arrive. If any
                        // arrived, addOrReplaceSubDevice has already finished the load, so this
                        // runnable only covers the case where the list is still empty.
                        getRootView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (data.size() == 0) {
                                    // 1.5 秒后仍未收到子设备事件，则以空列表结束加载
                                    presenter.finalSuccess(loadId, data);
                                }
                            }
                        }, 1500);
                    }

                });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<TuyaAlarmSubDeviceBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        // Marks the fragment for lazy loading in a pager; lazyLoad then starts the first load
        // through presenter.reload.
        this.ifLazyLoadInPagerAdapter = true;
    }

    @Override
    public void lazyLoad() {
        presenter.reload();
    }

    @Override
    public boolean registerEventBus() {
        // Returning true is what lets the two onEvent handlers below receive events.
        return true;
    }

    /**
     * Runs on the main thread, like the delayed empty check posted to the root view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnGetAlarmSubDevice e) {
        if (e.beans != null) {
            addOrReplaceSubDevice(e.beans);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnAlarmUpdateSubDevice e) {
        if (e.bean != null) {
            addOrReplaceSubDevice(e.bean);
        }
    }

    /**
     * An empty list changes nothing and does not finish the load.
     */
    private void addOrReplaceSubDevice(List<TuyaAlarmSubDeviceBean> beans) {
        if (beans.size() > 0) {
            for (TuyaAlarmSubDeviceBean bean : beans) {
                addOrReplaceSubDevice(bean);
            }
        }
    }

    /**
     * Replaces by number: if data holds numbers 1 and 2 and a bean numbered 2 arrives, the old
     * entry 2 is removed, the new one is appended, and the sort puts it back in order. If several
     * entries share the number, the loop keeps the last match. A bean of another category is not
     * added, but the list is still sorted and sent.
     */
    private void addOrReplaceSubDevice(TuyaAlarmSubDeviceBean bean) {
        if (bean.category == category) {
            TuyaAlarmSubDeviceBean oldBean = null;
            for (TuyaAlarmSubDeviceBean item : this.data) {
                if (bean.no == item.no) {
                    oldBean = item;
                }
            }
            if (oldBean != null) {
                this.data.remove(oldBean);
            }
            this.data.add(bean);
        }
        // Sorting is needed because a replaced item is always appended to the end.
        Collections.sort(this.data, new TuyaAlarmSubDeviceBean.MyComparator());
        // Each merge finishes the same loadId again with the whole list, so the list grows as
        // events arrive.
        presenter.finalSuccess(loadId, this.data);
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<TuyaAlarmSubDeviceBean, ItemTuyaAlarmSubDeviceBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTuyaAlarmSubDeviceBinding.class);
            vb.containerOfItem.setOnClickListener(this);
            vb.btnDelete.setOnClickListener(this);
            vb.ivChecked.setOnClickListener(this);
        }

        @Override
        public void onBind(int position, @Nullable TuyaAlarmSubDeviceBean bean, int attachPosition) {
            // A recycled holder that is bound to a different bean closes its swipe layout, so a
            // revealed delete button does not show on the new row.
            if (item != null && item != bean) {
                vb.swipeLayout.close();
            }
            super.onBind(position, bean, attachPosition);
        }

        @Override
        public void refreshViews() {
            vb.tvName.setText(item.getName());
            vb.tvDesc.setText(item.getDesc(getContext()));
            // The switch icon is shown only for sub-devices that support linking, and it reflects
            // the current linkEnabled value.
            if (item.isSupportLinkEnabled()) {
                vb.ivChecked.setImageResource(item.isLinkEnabled() ? R.mipmap.ic_switch_checked : R.mipmap.ic_switch_unchecked);
                vb.ivChecked.setVisibility(View.VISIBLE);
            } else {
                vb.ivChecked.setVisibility(View.GONE);
            }

            // The last row has no bottom divider.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.containerOfItem:
                    ARouterUtil.navigationToTuyaAlarmSubDeviceDetailActivity(devId, item);
                    break;
                case R.id.ivChecked:
                    showBaseActivityLoading();
                    // The request bytes are built from a toggled state, and then the old
                    // linkEnabled is put back. The row therefore keeps showing the old value after
                    // the call; a new value only reaches the list through an
                    // OnAlarmUpdateSubDevice event.
                    byte oldLinkEnabled = item.linkEnabled;
                    item.toggleLinkEnabled();
                    byte[] bytes = item.toBytes();
                    item.linkEnabled = oldLinkEnabled;
                    TuyaAlarmApi.updateSubDevice(devId, bytes, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            dismissBaseActivityLoading();
                            T.showLong(error);
                        }

                        @Override
                        public void onSuccess() {
                            dismissBaseActivityLoading();
                        }
                    });
                    break;
                case R.id.btnDelete:
                    showBaseActivityLoading();
                    TuyaAlarmApi.deleteSubDevice(devId, item.category, item.no, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            dismissBaseActivityLoading();
                            T.showLong(error);
                        }

                        @Override
                        public void onSuccess() {
                            dismissBaseActivityLoading();
                            // The list is cleared before reload so that the merge cannot keep the
                            // deleted entry. If no event arrives, the delayed check then ends the
                            // load with an empty list.
                            data.clear();
                            presenter.reload();
                        }
                    });
                    break;
            }
        }
    }
}
