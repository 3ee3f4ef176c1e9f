/*
 * Lets the user pick one offline store in an area and returns it to the caller on finish. The
 * store list is paged by a LoadMorePresenter whose load callback needs an area code. Until one
 * exists, it asks for location permission and starts Baidu location, and the first usable fix
 * fills the area fields and then fetches the page. Picking an area in the popup or running a
 * search from the keyword box reloads the list, and a tapped row is stored in currentItem for
 * finish().
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.OfflineStoreBean;
import com.fenterex.home.iot.databinding.ActivityChoiceStoreByCityBinding;
import com.fenterex.home.iot.databinding.ItemChoiceStoreBinding;
import com.fenterex.home.iot.permission.DialogHelper;
import com.fenterex.home.iot.permission.PermissionUtil;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.AddressAreaChoosePopupWindow;
import com.fenterex.home.iot.util.BaiduMapPresenter;

import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.InputUtil;

@Route(path = "/mall/ChoiceStoreByCityActivity")
public class ChoiceStoreByCityActivity extends VBBaseActivity<ActivityChoiceStoreByCityBinding> implements View.OnClickListener {

    /**
     * Locates the user while no area code is known; the listener stops it once a code is set.
     */
    public BaiduMapPresenter baiduMapPresenter;

    /**
     * Area currently shown, set from a location fix or from the area popup, and passed back into
     * the popup as its starting selection. A null areaCode means no area yet, which decides
     * whether a page load fetches at once or first locates.
     */
    public String provinceName;
    public String cityName;
    public String areaName;
    public String areaCode;

    public String keyword; // 搜索关键词

    /**
     * Paging values from the presenter's last load call, kept in fields because the fetch may only
     * run later, from the location listener.
     */
    public Object loadId;
    public int pageNo;
    public int pageSize;

    public LoadMorePresenter<OfflineStoreBean> presenter;

    /**
     * Store the user last tapped; stays null until a row is tapped, and then finish() sets no
     * result.
     */
    public OfflineStoreBean currentItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 定位使用
        baiduMapPresenter = new BaiduMapPresenter(this, true, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //获取纬度信息
                double latitude = bdLocation.getLatitude();
                //获取经度信息
                double longitude = bdLocation.getLongitude();

                // Once the user has picked an area, location is no longer needed.
                if (areaCode != null) {
                    baiduMapPresenter.stop();
                    return;
                }

                // Zero coordinates or a missing adCode count as no usable fix yet, so location
                // keeps running and the next callback tries again.
                if (longitude != 0.000000d && latitude != 0.000000d && bdLocation.getAdCode() != null) {
                    baiduMapPresenter.stop();

                    // 省份、城市、区县名称
                    provinceName = bdLocation.getProvince();
                    cityName = bdLocation.getCity();
                    areaName = bdLocation.getDistrict();

                    areaCode = bdLocation.getAdCode();

                    vb.tvCity.setText(cityName);

                    // Completes the page load that the presenter callback held back for lack of an
                    // area code.
                    load();
                }
            }
        });

        presenter = new LoadMorePresenter<>(new LoadMorePresenter.ActivityView<OfflineStoreBean>(this) {
            @Override
            public void load(Object loadId, int pageNo, int pageSize) {
                // Saved before branching so load() has them whether it runs now or from the
                // location listener.
                ChoiceStoreByCityActivity.this.loadId = loadId;
                ChoiceStoreByCityActivity.this.pageNo = pageNo;
                ChoiceStoreByCityActivity.this.pageSize = pageSize;

                if (areaCode != null) {
                    ChoiceStoreByCityActivity.this.load();
                } else {
                    // 申请权限，并定位
                    // 定位权限
                    PermissionUtil.permission("android.permission-group.LOCATION")
                            .callback(new PermissionUtil.FullCallback() {
                                @Override
                                public void onGranted(List<String> granted) {
                                    baiduMapPresenter.startLocation();
                                }

                                @Override
                                public void onDenied(List<String> deniedForever, List<String> denied) {
                                    // Ends the pending page load with the permission hint as its
                                    // error.
                                    presenter.finalFailed(loadId, ChoiceStoreByCityActivity.this.getString(R.string.permission_denied_forever_hint));

                                    // Only permissions denied for good get the settings dialog;
                                    // the others are just reported through finalFailed.
                                    if (!deniedForever.isEmpty()) {
                                        // 永久拒绝了某些权限
                                        DialogHelper.showOpenAppSettingDialog(ChoiceStoreByCityActivity.this.getActivity(), deniedForever);
                                    }
                                }
                            }).request();

                    baiduMapPresenter.startLocation();
                }
            }

            @Override
            public BaseRecyclerViewViewHolder<OfflineStoreBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });

        // 监听EditText回车键按下
        vb.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action restarts the list; returning false leaves
                // other actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputUtil.hideSoftInput(getActivity());
                    presenter.reload();

                    return true;
                }

                return false;
            }
        });

        presenter.reload();

        vb.containerCity.setOnClickListener(this);
    }

    /**
     * Fetches one page of stores for areaCode and keyword and reports the records or the error
     * message back to the presenter.
     */
    private void load() {
        // 第一页时读取输入框中的关键词
        if (pageNo == 1) {
            this.keyword = vb.etKeyword.getText().toString().trim();
        }

        // Copied now so the callback reports the id of the load it answers, even if a reload
        // replaces the field before the response arrives.
        final Object loadId = this.loadId;
        MallApi.getOfflineStoreList(areaCode, keyword, pageNo, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<OfflineStoreBean>>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<BasePagerBean<OfflineStoreBean>> result) {
                presenter.finalSuccess(loadId, result.data.getRecords());
            }

            @Override
            public void onFailure(String msg) {
                presenter.finalFailed(loadId, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.containerCity) {
            new AddressAreaChoosePopupWindow(this, provinceName, cityName, areaName, new AddressAreaChoosePopupWindow.OnAreaSelectedListener() {
                @Override
                public void onAreaSelected(AddressAreaChoosePopupWindow.AddressBean province, AddressAreaChoosePopupWindow.AddressBean city, AddressAreaChoosePopupWindow.AddressBean area) {
                    provinceName = province.name;
                    cityName = city.name;
                    areaName = area.name;
                    // Setting areaCode also makes a location callback that is still running stop
                    // without overwriting this choice.
                    areaCode = area.code;

                    vb.tvCity.setText(cityName);

                    presenter.reload();
                }
            }).showAsPopup();
        }
    }

    @Override
    public void finish() {
        // With no row tapped, no result is set and the caller receives the default canceled
        // result.
        if (currentItem != null) {
            Intent data = new Intent();
            data.putExtra("bean", currentItem);
            setResult(Activity.RESULT_OK, data);
        }
        super.finish();
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<OfflineStoreBean, ItemChoiceStoreBinding> implements View.OnClickListener {

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemChoiceStoreBinding.class);

            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Compares by reference, so only the exact object that was tapped shows as checked.
            vb.ivChecked.setImageResource(item == currentItem ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
            vb.tvName.setText(item.name);
            vb.tvLocation.setText(item.address);
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.containerOfItem) {
                currentItem = item;
                // Redraws every row, since the previously checked row must also clear its mark.
                presenter.adapter.notifyDataSetChanged();
            }
        }
    }
}
