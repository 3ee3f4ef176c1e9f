/*
 * Lists offline stores near the user's location, page by page, through LoadMorePresenter. Each
 * page load first asks for location permission and then starts Baidu location. The first fix with
 * non-zero coordinates and an area code stops location and requests that area's stores, using the
 * page parameters the load saved in fields. The result or failure goes back to the presenter under
 * the saved loadId. Tapping a store opens a map search for its address.
 */
package com.fenterex.home.iot.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import com.fenterex.home.iot.databinding.ActivitySwipeRefreshRecyclerViewBinding;
import com.fenterex.home.iot.databinding.ItemOfflineStoreBinding;
import com.fenterex.home.iot.permission.DialogHelper;
import com.fenterex.home.iot.permission.PermissionUtil;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.util.BaiduMapPresenter;

import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.IntentUtil;

@Route(path = "/app/OfflineStoreListActivity")
public class OfflineStoreListActivity extends VBBaseActivity<ActivitySwipeRefreshRecyclerViewBinding> {
    /**
     * Assigned after the presenter is built but before presenter.reload at the end of onCreate, so
     * load can always start location.
     */
    public BaiduMapPresenter baiduMapPresenter;

    public LoadMorePresenter<OfflineStoreBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter calls load for every page; the request itself is deferred until a location
        // fix arrives.
        presenter = new LoadMorePresenter<>(new LoadMorePresenter.ActivityView<OfflineStoreBean>(this) {

            @Override
            public void load(Object loadId, int pageNo, int pageSize) {
                // Saved to fields because the location callback runs later and must send the same
                // loadId, page number and page size.
                OfflineStoreListActivity.this.loadId = loadId;
                OfflineStoreListActivity.this.pageNo = pageNo;
                OfflineStoreListActivity.this.pageSize = pageSize;
                PermissionUtil.permission(Manifest.permission_group.LOCATION).callback(new PermissionUtil.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Results arrive asynchronously in onReceiveLocation below.
                        baiduMapPresenter.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Fails the current load so the presenter stops waiting. The settings
                        // dialog only appears when some permission is permanently denied.
                        presenter.finalFailed(loadId, OfflineStoreListActivity.this.getString(R.string.permission_denied_forever_hint));
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog(OfflineStoreListActivity.this.getActivity(), permissionsDeniedForever);
                        }
                    }
                }).request();
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<OfflineStoreBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        baiduMapPresenter = new BaiduMapPresenter(getActivity(), true, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location){
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                // A zero coordinate or a null area code is not a usable fix. In that case location
                // keeps running and no request is sent.
                if(longitude != 0 && latitude != 0 && location.getAdCode() != null) {
                    // Stops location before requesting, so further fixes cannot send duplicate
                    // store requests for the same page.
                    baiduMapPresenter.stop();
                    final Object loadId = OfflineStoreListActivity.this.loadId;
                    MallApi.getOfflineStoreList(location.getAdCode(), null, pageNo, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<OfflineStoreBean>>>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<BasePagerBean<OfflineStoreBean>> data) {
                            // Uses the loadId saved when this request was sent, so the presenter
                            // can drop a reply to an older request.
                            presenter.finalSuccess(loadId, data.data.getRecords());
                        }

                        @Override
                        public void onFailure(String failedMessage) {
                            presenter.finalFailed(loadId, failedMessage);
                        }
                    });
                }
            }
        });
        // Starts the first page load, which begins with the permission request.
        presenter.reload();
    }

    @Override
    public void onDestroy() {
        // Stops location updates so no callback fires after the activity is gone.
        baiduMapPresenter.stop();
        super.onDestroy();
    }

    /**
     * Written by load and read by the location listener when its fix arrives.
     */
    public Object loadId;
    public int pageNo;
    public int pageSize;

    /**
     * Static and does not use the activity: it only reads its item and context.
     */
    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<OfflineStoreBean, ItemOfflineStoreBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemOfflineStoreBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvMerchantName.setText(item.name);
            vb.tvMerchantAddress.setText(item.address);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.containerOfItem:
                    // Opens a map app with the store's address text as the query.
                    IntentUtil.toMap(getContext(), item.address);
                    break;
                default:
                    break;
            }
        }
    }
}
