/*
 * Lists the user's delivery addresses through RecyclerViewPresenter, which calls back into load
 * and hands each row to MyViewHolder. The screen has two modes: normal management, and, when
 * forPick is set, a picker that returns the tapped address as the "bean" extra with RESULT_OK.
 * Set-default and delete change presenter.data locally once the server confirms. An
 * AddressListChangedEvent instead triggers a full reload. The title-right button opens the add
 * form and tells it whether a default already exists.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.AddressApi;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.bean.AddressBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityRecyclerViewBinding;
import com.fenterex.home.iot.databinding.ItemDeliveryAddressBinding;
import com.fenterex.home.iot.event.AddressListChangedEvent;
import com.fenterex.home.iot.presenter.RecyclerViewPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.UIUtil;

@Route(path = "/mall/AddressManagementActivity")
public class AddressManagementActivity extends VBBaseActivity<ActivityRecyclerViewBinding> {
    @Autowired
    public boolean forPick;

    public RecyclerViewPresenter<AddressBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        setTitleRightText(R.string.am_add_address);

        // 10 dp of top and bottom padding with clipToPadding off lets rows scroll through the
        // padding instead of being cut at its edge.
        int padding = UIUtil.dp2px(this, 10.0F);
        vb.recyclerView.setPadding(0, padding, 0, padding);
        vb.recyclerView.setClipToPadding(false);

        presenter = new RecyclerViewPresenter<AddressBean>(new RecyclerViewPresenter.ActivityView<AddressBean>(this) {
            @Override
            public void load(final Object loadId) {
                AddressApi.getAddressList(new BaseResponseCallback<BaseResult<List<AddressBean>>>(AddressManagementActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<List<AddressBean>> result) {
                        AddressManagementActivity.this.presenter.finalSuccess(loadId, result.data);
                    }

                    @Override
                    public void onFailure(String message) {
                        AddressManagementActivity.this.presenter.finalFailed(loadId, message);
                    }
                });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<AddressBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });

        presenter.reload();
    }

    @Override
    public void onClickTitleRight() {
        boolean hasDefaultAddress = false;
        // Scans only the rows loaded so far; if the list is empty or not yet loaded, the add form
        // is told there is no default.
        for (AddressBean e : presenter.data) {
            if (e.isDefault()) {
                hasDefaultAddress = true;
                break;
            }
        }

        ARouterUtil.navigationToAddAddressActivity(hasDefaultAddress);
    }

    /**
     * Reloads the whole list from the server on the main thread, so the presenter can touch the
     * adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressListChangedEvent(AddressListChangedEvent event) {
        presenter.reload();
    }

    private void setAsDefault(final AddressBean addressBean) {
        // Tapping the address that is already the default sends no request.
        if (addressBean.isDefault()) {
            return;
        }

        showLoading();
        AddressApi.setAsDefaultAddress(addressBean.id, new BaseResponseCallback<BaseResult>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult result) {
                dismissLoading();
                // Keeps exactly one default in the local list: the chosen id becomes default and
                // every other row is cleared, so no reload is needed.
                for (AddressBean item : presenter.data) {
                    item.setIsDefault(item.id == addressBean.id);
                }
                presenter.adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                dismissLoading();
                T.showLong(message);
            }
        });
    }

    private void deleteAddress(final AddressBean addressBean) {
        DialogUtil.showConfirmDialog(this, getString(R.string.am_confirm_delete_address), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing is sent unless the positive button is pressed.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showLoading();
                    AddressApi.deleteAddress(addressBean.id, new BaseResponseCallback<BaseResult>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult result) {
                            dismissLoading();
                            // Removes only the first row with a matching id, then redraws the
                            // whole list.
                            for (int i = 0; i < presenter.data.size(); i++) {
                                if (presenter.data.get(i).id == addressBean.id) {
                                    presenter.data.remove(i);
                                    break;
                                }
                            }
                            presenter.adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String message) {
                            dismissLoading();
                            T.showLong(message);
                        }
                    });
                }
            }
        });
    }

    /**
     * Row view for one address; all four click targets share onClick, which dispatches on the view
     * id.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<AddressBean, ItemDeliveryAddressBinding>
            implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemDeliveryAddressBinding.class);

            vb.containerOfItem.setOnClickListener(this);
            vb.btnSetAsDefaultAddress.setOnClickListener(this);
            vb.btnEdit.setOnClickListener(this);
            vb.btnDelete.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvReceiverName.setText(item.linkman);
            vb.tvReceiverPhone.setText(item.telphone);
            // Province, city, area and street are joined with no separator; for example "A", "B",
            // "C", "D" shows as "ABCD".
            vb.tvAddress.setText(String.format("%s%s%s%s", item.province, item.city, item.area, item.address));

            vb.ivDefaultAddressChecked.setImageResource(item.isDefault() ?
                    R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.containerOfItem:
                    // Outside pick mode, tapping the row body does nothing and only the buttons
                    // act.
                    if (forPick) {
                        /*
                         * 用于选择收货地址， 点击后直接将addressBean通过intent参数返回给onActivityResult方法
                         */
                        Intent i = new Intent();
                        // The cast requires the item to be Serializable; the caller reads it back
                        // under the "bean" key.
                        i.putExtra("bean", (Serializable) item);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                    break;

                case R.id.btnSetAsDefaultAddress:
                    setAsDefault(item);
                    break;

                case R.id.btnEdit:
                    // No result is awaited here; the list refreshes only when an
                    // AddressListChangedEvent arrives.
                    ARouterUtil.navigationToEditAddressActivity(item);
                    break;

                case R.id.btnDelete:
                    deleteAddress(item);
                    break;
            }
        }
    }
}
