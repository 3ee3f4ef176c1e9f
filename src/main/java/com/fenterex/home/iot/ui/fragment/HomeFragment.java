/*
 * Home screen that shows the weather, a banner, the current home's name and one swipeable page of
 * device tiles per room, plus a synthetic room with id -1 that lists every device. Loading runs as
 * a chain of bus events: load asks for the home list, onGetTuyaHomeList asks for the current
 * home's detail, and onGetTuyaHomeDetail calls refreshAllViews. refreshAllViews rebuilds roomData,
 * then reuses or creates one DevicePageViewHolder per room and rebinds the ViewPager. Each page
 * fills a pooled list of MyData items that ends with an add tile, laid out on a six-span grid. The
 * home list and the current home live in TuyaSdkUtil, and every toolbar button checks login first.
 */
package com.fenterex.home.iot.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.TuyaRoomMagicIndicatorNavigator;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.api.WeatherPresenter;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.FragmentHomeBinding;
import com.fenterex.home.iot.databinding.ItemHomeFragmentAddDeviceBigBinding;
import com.fenterex.home.iot.databinding.ItemHomeFragmentAddDeviceBinding;
import com.fenterex.home.iot.databinding.ItemHomeFragmentTuyaDeviceBinding;
import com.fenterex.home.iot.databinding.LayoutSwipeRefreshRecyclerViewBinding;
import com.fenterex.home.iot.event.LoginEvent;
import com.fenterex.home.iot.event.tuya.AddTuyaWifiDeviceSuccessEvent;
import com.fenterex.home.iot.event.tuya.DeleteOrQuitHomeEvent;
import com.fenterex.home.iot.event.tuya.GetMessageNewEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaHomeDetailEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaHomeListEvent;
import com.fenterex.home.iot.event.tuya.TuyaDeviceRenameEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomDeviceListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomNameChangedEvent;
import com.fenterex.home.iot.event.tuya.UpdateTuyaHomeEvent;
import com.fenterex.home.iot.permission.DialogHelper;
import com.fenterex.home.iot.permission.PermissionUtil;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaDeviceListChangedEvent;
import com.fenterex.home.iot.ui.dialog.DropdownHomeSelectPopupWindow;
import com.fenterex.home.iot.ui.dialog.HomeDevicesOptionPopupWindow;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.BannerUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.SimpleViewPagerAdapter;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.UIUtil;
import org.me.tuya_lib.TuyaMemberApi;
import org.me.tuya_lib.role.TuyaRoleUtil;

public class HomeFragment extends VBBaseFragment<FragmentHomeBinding> implements View.OnClickListener, WeatherPresenter.IView {
    /**
     * One item of a device grid. viewType 0 is the small add tile, 1 is a device tile that holds
     * tuyaDevice, and 2 is the full-height add tile used when a room has no devices. Instances are
     * recycled through pool.
     */
    public static class MyData {
        public Integer viewType;
        public DeviceBean tuyaDevice;
        /**
         * Shared free list of released items. obtain takes items from its end and release appends
         * to it.
         */
        public static final List<MyData> pool = new ArrayList<>();

        /**
         * Appends one device item per device, in input order, reusing pooled instances where it
         * can.
         */
        public static void addAll(List<MyData> out, List<DeviceBean> tuyaDevices) {
            for (DeviceBean tuyaDevice : tuyaDevices) {
                out.add(obtain(tuyaDevice));
            }
        }

        public static MyData obtain(DeviceBean tuyaDevice) {
            MyData addDevice = obtain();
            addDevice.viewType = 1;
            addDevice.tuyaDevice = tuyaDevice;
            return addDevice;
        }

        public static MyData obtainAdd() {
            MyData addDevice = obtain();
            addDevice.viewType = 0;
            return addDevice;
        }

        public static MyData obtainBigAdd() {
            MyData addDevice = obtain();
            addDevice.viewType = 2;
            return addDevice;
        }

        /**
         * Pops the last pooled instance while holding the pool lock, or creates a new one when the
         * pool is empty. Either way both fields start as null, so every caller must set viewType.
         */
        public static MyData obtain() {
            synchronized (pool) {
                int size = pool.size();
                if (size > 0) {
                    return pool.remove(size - 1);
                }
            }
            return new MyData();
        }

        /**
         * Nulls both fields of each item, moves all of the items into the pool and empties the
         * caller's list so it can be refilled at once. The items must not be shown any more,
         * because obtain hands them out again.
         */
        public static void release(List<MyData> list) {
            for (MyData myData : list) {
                myData.viewType = null;
                myData.tuyaDevice = null;
            }
            pool.addAll(list);
            list.clear();
        }
    }

    /**
     * Callbacks raised by the tile view holders. The fragment's single instance routes them to
     * addDevice and to the device control panel.
     */
    public interface OnClickItemListener {
        void onClickAddDevice();

        void onClickGotoPanel(MyData myData);
    }

    /**
     * Device tile that shows the device icon and name and reports taps anywhere on the item.
     */
    public static class MyTuyaDeviceViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemHomeFragmentTuyaDeviceBinding> implements View.OnClickListener {
        public OnClickItemListener onClickItemListener;

        public MyTuyaDeviceViewHolder(@NonNull ViewGroup parent, OnClickItemListener onClickItemListener) {
            super(parent, ItemHomeFragmentTuyaDeviceBinding.class);
            this.onClickItemListener = onClickItemListener;

            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // item is the MyData bound by the base holder. The adapter builds this holder only for
            // viewType 1, whose items always carry a tuyaDevice.
            TuyaSdkUtil.displayDeviceIcon(item.tuyaDevice, vb.ivIcon);
            vb.tvName.setText(item.tuyaDevice.getName());
        }

        @Override
        public void onClick(View v) {
            if (onClickItemListener != null) {
                onClickItemListener.onClickGotoPanel(item);
            }
        }
    }

    /**
     * Small add tile. Its layout needs no per-item data, so refreshViews is empty.
     */
    public static class MyAddDeviceViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemHomeFragmentAddDeviceBinding> implements View.OnClickListener {
        public final OnClickItemListener onClickItemListener;

        public MyAddDeviceViewHolder(@NonNull ViewGroup parent, OnClickItemListener onClickItemListener) {
            super(parent, ItemHomeFragmentAddDeviceBinding.class);
            this.onClickItemListener = onClickItemListener;

            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {

        }

        @Override
        public void onClick(View v) {
            if (onClickItemListener != null) {
                onClickItemListener.onClickAddDevice();
            }
        }
    }

    /**
     * Non-static inner class, because it reads the fragment's viewPager height.
     */
    public class MyBigAddDeviceViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemHomeFragmentAddDeviceBigBinding> implements View.OnClickListener {
        public final OnClickItemListener onClickItemListener;

        public MyBigAddDeviceViewHolder(@NonNull ViewGroup parent, OnClickItemListener onClickItemListener) {
            super(parent, ItemHomeFragmentAddDeviceBigBinding.class);
            this.onClickItemListener = onClickItemListener;

            vb.btnAdd.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Stretches the tile to the ViewPager's current height so the empty-room prompt fills
            // the page. Before the pager is laid out, getHeight returns 0.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = HomeFragment.this.vb.viewPager.getHeight();
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            if (onClickItemListener != null) {
                onClickItemListener.onClickAddDevice();
            }
        }
    }

    /**
     * Adapter over one page's data list. It picks the holder class from each item's viewType.
     */
    public class MyAdapter extends BaseRecyclerViewAdapter<MyData> {

        public final OnClickItemListener onClickItemListener;

        public MyAdapter(@NonNull List<MyData> myData, OnClickItemListener onClickItemListener) {
            super(myData);
            this.onClickItemListener = onClickItemListener;
        }

        @Override
        public int getViewType(int position) {
            // viewType is unboxed here, so an item that was released to the pool (viewType null)
            // must not still be in the list.
            return getItem(position).viewType;
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 gives the small add tile, 1 the device tile and 2 the full-height add tile;
            // any other type throws.
            switch (viewType) {
                case 0:
                    return new MyAddDeviceViewHolder(parent, onClickItemListener);
                case 1:
                    return new MyTuyaDeviceViewHolder(parent, onClickItemListener);
                case 2:
                    return new MyBigAddDeviceViewHolder(parent, onClickItemListener);
            }
            throw new IllegalStateException();
        }
    }

    /**
     * One ViewPager page: a swipe-refresh layout around a grid of tiles for a single room. data
     * belongs to the holder and is shared by its adapter and its span lookup.
     */
    public class DevicePageViewHolder implements SwipeRefreshLayout.OnRefreshListener {
        public final LayoutSwipeRefreshRecyclerViewBinding vb;
        public final MyAdapter adapter;
        public final List<MyData> data = new ArrayList<>();

        public DevicePageViewHolder(ViewGroup viewGroup, OnClickItemListener onClickItemListener) {
            vb = LayoutSwipeRefreshRecyclerViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

            // Six spans divide evenly into three tiles per row (span 2) or two tiles per row (span
            // 3).
            GridLayoutManager layoutManager = new GridLayoutManager(viewGroup.getContext(), 6);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The big add tile takes all 6 spans. Other tiles take 2 spans when there are
                    // 3 or more items, otherwise 3. For example, one device plus the add tile
                    // gives size 2, so both take 3 spans and share one row.
                    int viewType = data.get(position).viewType;
                    if (viewType == 2) {
                        return 6;
                    } else {
                        return data.size() >= 3 ? 2 : 3;
                    }
                }
            });

            vb.recyclerView.setLayoutManager(layoutManager);
            // The adapter is created and stored in the final field in the same statement. It
            // shares the data list that onBind refills.
            vb.recyclerView.setAdapter(adapter = new MyAdapter(data, onClickItemListener));

            // Pull-to-refresh runs the full reload without the blocking loading indicator.
            vb.swipeRefreshLayout.setOnRefreshListener(this);
        }

        /**
         * Refills the page for one room. It releases the old items to the pool, then adds the
         * room's devices, or, for the room with id -1, every sorted device of the current home
         * plus shared devices.
         */
        public void onBind(RoomBean roomBean) {
            MyData.release(data);
            if (roomBean.getRoomId() == -1) {
                MyData.addAll(data, TuyaSdkUtil.currentHomeSortedDevicesAndSharedDevices);
            } else {
                MyData.addAll(data, roomBean.getDeviceList());
            }
            // With no devices, only the full-height add tile is shown; otherwise the small add
            // tile follows the last device. For example, two devices give three items, so each
            // item takes 2 spans.
            if (data.size() == 0) {
                data.add(MyData.obtainBigAdd());
            } else {
                MyData addDevice = MyData.obtainAdd();
                data.add(addDevice);
            }
            adapter.notifyDataSetChanged();
            // Stops any pull-to-refresh spinner started by onRefresh once the page is rebound.
            vb.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onRefresh() {
            load(false);
        }
    }

    /**
     * Home the user picked whose detail is still pending. It is cleared when that detail arrives
     * or when a detail request fails.
     */
    public HomeBean switchHome;
    /**
     * Room id of the selected page, which refreshAllViews uses to restore the selection; -1 is the
     * all-devices room. When no room matches, the first page is shown.
     */
    public long currentRoomId;
    /**
     * Rooms shown as pages, always starting with allDeviceRoom. The navigator and refreshAllViews
     * share this list.
     */
    public final List<RoomBean> roomData = new ArrayList<>();
    /**
     * Prevents a second weather request from starting. It is set when permission is granted, and
     * onWeather resets it to whether any data came back.
     */
    public boolean weatherLoadingOrSuccess;
    /**
     * Set before the banner request and cleared only on failure, so a banner that loaded
     * successfully is not requested again.
     */
    public boolean bannerLoadingOrSuccess;
    public OnClickItemListener onClickItemListener = new OnClickItemListener() {
        @Override
        public void onClickAddDevice() {
            addDevice();
        }

        @Override
        public void onClickGotoPanel(MyData myData) {
            MainActivity.gotoTuyaDeviceController(myData.tuyaDevice);
        }
    };
    public CommonNavigator roomNavigator;
    /**
     * Synthetic room with id -1 that stands for all devices of the current home.
     */
    public RoomBean allDeviceRoom;
    public MessageHasNew messageHasNew;
    /**
     * Page holders reused by index across refreshAllViews calls, then trimmed to the room count.
     */
    public final List<DevicePageViewHolder> devicePageViewHolders = new ArrayList<>();

    public HomeFragment() {
        ifLazyLoadInFragmentTransaction = true;
    }

    //fragment是否注册EventBus
    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Wires the buttons, the empty view's retry and the room indicator. roomData gets
     * allDeviceRoom here, so the navigator starts with one title.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        vb.btnScanCode.setOnClickListener(this);
        vb.btnMessageCenter.setOnClickListener(this);
        vb.btnMore.setOnClickListener(this);
        vb.tvHomeName.setOnClickListener(this);
        vb.btnMerchantServices.setOnClickListener(this);
        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Hides the failure view before retrying with the loading indicator.
                vb.emptyDataView.onLoadSuccess();
                load(true);
            }
        });
        //banner先隐藏，载入图片后再显示
        vb.banner.setVisibility(View.GONE);

        allDeviceRoom = new RoomBean();
        allDeviceRoom.setRoomId(-1);
        allDeviceRoom.setName("全部设备");
        roomData.add(allDeviceRoom);
        // Tapping a room title moves the pager. Page changes in turn record the selected room id.
        vb.magicIndicator.setNavigator(roomNavigator = new TuyaRoomMagicIndicatorNavigator(getContext(), roomData, new BaseNavigator.OnTitleClickListener() {
            @Override
            public void onClick(int index) {
                vb.viewPager.setCurrentItem(index);
            }
        }));
        vb.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Remembers the room by id, not by index, so the same room stays selected after
                // rooms are added or removed.
                currentRoomId = roomData.get(position).getRoomId();
            }
        });
    }

    /**
     * Calls onWeather with nulls first, which fills the date line and hides the PM2.5 box before
     * any data arrives. It then starts the weather and banner loads, which run even when logged
     * out.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onWeather(null, null);
        loadWeather();
        loadBanner();
    }

    /**
     * When logged in, runs the full load with the indicator. Otherwise it only rebuilds the views
     * from whatever TuyaSdkUtil holds.
     */
    @Override
    public void lazyLoad() {
        if (Sp.isLogin()) {
            load(true);
        } else {
            refreshAllViews();
        }
    }

    /**
     * Logging in triggers a full reload with the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        load(true);
    }

    /**
     * Every button checks login first, and a tap while logged out goes to toLogin.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMerchantServices:
                if (Sp.isLogin()) {
                    ARouterUtil.navigationToMyMerchantServiceActivity();
                } else {
                    toLogin();
                }
                break;
            case R.id.btnMessageCenter:
                if (Sp.isLogin()) {
                    // Passes the last unread state received by onGetMessageNewEvent, which is null
                    // until the first such event.
                    ARouterUtil.navigationToTuyaMessageCenterActivity(messageHasNew);
                } else {
                    toLogin();
                }
                break;
            case R.id.btnMore:
                if (Sp.isLogin()) {
                    HomeDevicesOptionPopupWindow popupWindow = new HomeDevicesOptionPopupWindow(getActivity());
                    popupWindow.show(v);
                } else {
                    toLogin();
                }
                break;
            case R.id.btnScanCode:
                if (Sp.isLogin()) {
                    ARouterUtil.navigationToScanCodeActivity(requireActivity(), 1);
                } else {
                    toLogin();
                }
                break;
            case R.id.tvHomeName:
                if (Sp.isLogin()) {
                    showHomePicker();
                } else {
                    toLogin();
                }
                break;
        }
    }

    /**
     * Requires login, a current home, and a home role that allows adding devices. With no current
     * home, the tap does nothing.
     */
    private void addDevice() {
        if (Sp.isLogin()) {
            if (TuyaSdkUtil.getCurrentHome() != null) {
                if (TuyaRoleUtil.getHomeRole(TuyaSdkUtil.getCurrentHome()).canAddDevice) {
                    ARouterUtil.navigationToDeviceTypeListActivity(TuyaSdkUtil.getCurrentHome().getHomeId());
                } else {
                    com.fenterex.home.iot.util.T.showLong(R.string.hm_member_can_not_add_or_remove_devices);
                }
            }
        } else {
            toLogin();
        }
    }

    /**
     * Expects a current home and ignores a pick of that same home. Otherwise it records the target
     * and requests its detail; onGetTuyaHomeDetail completes the switch.
     */
    private void switchHome(HomeBean data) {
        if (data.getHomeId() == TuyaSdkUtil.getCurrentHome().getHomeId()) {
            return;
        }
        switchHome = data;
        showBaseActivityLoading();
        TuyaSdkUtil.getTuyaHomeDetail(switchHome.getHomeId());
    }

    /**
     * When logged out, it skips every request, including weather and banner, and only rebuilds the
     * views.
     */
    private void load(boolean showLoadIndicator) {
        if (Sp.isLogin()) {
            if (showLoadIndicator) {
                showBaseActivityLoading();
            }
            // The home list reply (onGetTuyaHomeList) asks for the current home's detail, and
            // that reply rebuilds the views. Weather and banner each skip themselves if already
            // loading or loaded.
            TuyaSdkUtil.getTuyaHomeList();
            loadWeather();
            loadBanner();
        } else {
            refreshAllViews();
        }
    }

    /**
     * Requests the location permission group and, once it is granted, marks weather as in progress
     * and asks for the current weather. Results come back through onWeather.
     */
    private void loadWeather() {
        if (!weatherLoadingOrSuccess)
            PermissionUtil.permission("android.permission-group.LOCATION")
                    .callback(new PermissionUtil.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            weatherLoadingOrSuccess = true;
                            new WeatherPresenter(HomeFragment.this).getNowWeather();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // Only a permanent denial opens the dialog that points to app
                            // settings. A plain denial leaves the flag false, so a later load asks
                            // again.
                            if (!permissionsDeniedForever.isEmpty()) {
                                DialogHelper.showOpenAppSettingDialog(getActivity(), permissionsDenied);
                            }
                        }
                    })
                    .request();
    }

    /**
     * Loads the banner URLs once per success. The callback is tied to the activity lifecycle
     * through getActivityLifecycle.
     */
    private void loadBanner() {
        if (!bannerLoadingOrSuccess) {
            bannerLoadingOrSuccess = true;
            UserApi.getHomeBanner(new BaseResponseCallback<BaseResult<Map<String, String>>>(getActivityLifecycle()) {
                @Override
                public void onResultSuccess(BaseResult<Map<String, String>> data) {
                    List<String> picUrls = new ArrayList<>();
                    // Reads keys PIC_1, PIC_2 and so on up to the map size, skipping keys that are
                    // absent. For example, a map holding PIC_1 and PIC_2 gives two URLs in that
                    // order.
                    if (data.data != null) {
                        for (int i = 0; i < data.data.size(); i++) {
                            String picUrl = data.data.get("PIC_" + (i + 1));
                            if (picUrl != null) {
                                picUrls.add(picUrl);
                            }
                        }
                    }
                    // An empty result keeps the banner hidden but still counts as success, so no
                    // retry follows.
                    if (picUrls.size() == 0) {
                        vb.banner.setVisibility(View.GONE);
                    } else {
                        vb.banner.setVisibility(View.VISIBLE);
                        BannerUtil.initBanner(vb.banner, picUrls, null);
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Clears the flag so the next load tries again.
                    bannerLoadingOrSuccess = false;
                }
            });
        }
    }

    //添加了涂鸦智能设备事件======================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTuyaWifiDeviceSuccess(AddTuyaWifiDeviceSuccessEvent event) {
        // After a new Wi-Fi device is added, the whole home is reloaded so the device appears.
        load(true);
    }

    //涂鸦相关事件===============================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTuyaHomeList(GetTuyaHomeListEvent event) {
        // Second step of the load chain. On success with a current home, it requests that home's
        // detail; on success without one, it stops the indicator, shows a toast and rebuilds the
        // empty views. On failure, it shows the retry view only when no home exists; otherwise the
        // old home stays on screen.
        if (event.isSuccess) {
            if (TuyaSdkUtil.getCurrentHome() == null) {
                dismissBaseActivityLoading();

                com.fenterex.home.iot.util.T.showLong("No home");
                refreshAllViews();
            } else {
                TuyaSdkUtil.getTuyaHomeDetail(TuyaSdkUtil.getCurrentHome().getHomeId());
            }
        } else {
            dismissBaseActivityLoading();

            if (TuyaSdkUtil.getCurrentHome() == null) {
                vb.emptyDataView.onLoadFailed();
            } else {
                refreshAllViews();
            }
        }
    }

    /**
     * Lists TuyaSdkUtil.homes under the home name. A home with status 1 opens the invitation
     * dialog, status 3 ignores the tap, and any other status switches to that home.
     */
    private void showHomePicker() {
        DropdownHomeSelectPopupWindow dropdownHomeSelectPopupWindow = new DropdownHomeSelectPopupWindow(getBaseActivity(), TuyaSdkUtil.homes) {
            @Override
            public void onItemClickListener(Context context, HomeBean homeBean) {
                if (homeBean.getHomeStatus() == 1) {
                    String contentStr = getString(R.string.hm_content_confirm_invitation, homeBean.getName());
                    SpannableString contentSpannable = new SpannableString(contentStr);
                    // Colors the home name inside the message text; indexOf finds its first
                    // occurrence in the formatted string.
                    int start = contentStr.indexOf(homeBean.getName());
                    int end = start + homeBean.getName().length();
                    contentSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_darker_165a39)), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                    DialogUtil.showConfirmDialog(getActivity(), getString(R.string.hm_title_confirm_invitation), contentSpannable,
                            getString(R.string.hm_accept_invitation), getString(R.string.hm_reject_invitation),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The positive button accepts the invitation; any other button
                                    // rejects it.
                                    final boolean action = (which == DialogInterface.BUTTON_POSITIVE);
                                    showBaseActivityLoading();
                                    TuyaMemberApi.processInvitation(homeBean.getHomeId(), action, new IResultCallback() {
                                        @Override
                                        public void onError(String code, String error) {
                                            dismissBaseActivityLoading();
                                            com.fenterex.home.iot.util.T.showLong(error);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            dismissBaseActivityLoading();
                                            // Accepting sets status 2, so a later tap switches to
                                            // the home. Rejecting sets status 3 and removes the
                                            // home from the shared list.
                                            if (action) {
                                                homeBean.setHomeStatus(2);
                                            } else {
                                                homeBean.setHomeStatus(3);
                                                TuyaSdkUtil.homes.remove(homeBean);
                                            }
                                        }
                                    });
                                }
                            });
                } else if (homeBean.getHomeStatus() != 3) {
                    switchHome(homeBean);
                }
            }
        };
        // Shows the popup 5 dp higher than a plain drop-down, so it slightly overlaps the home
        // name.
        dropdownHomeSelectPopupWindow.showAsDropDown(vb.tvHomeName, 0, UIUtil.dp2px(getContext(), -5f), Gravity.START);
    }

    /**
     * Final step of the load chain. A detail for the current home refreshes the views. A detail
     * for the pending switchHome makes that home current, selects the all-devices room, stores its
     * id through Sp and refreshes. On failure, a pending switch is simply cancelled; otherwise it
     * shows the retry view or the old data, as onGetTuyaHomeList does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTuyaHomeDetail(GetTuyaHomeDetailEvent event) {
        if (event.isSuccess) {
            if (event.bean.getHomeId() == TuyaSdkUtil.getCurrentHome().getHomeId()) {
                dismissBaseActivityLoading();//刷新TuyaSdkUtil.currentHome详情
                refreshAllViews();
            } else if (switchHome != null && event.bean.getHomeId() == switchHome.getHomeId()) {
                switchHome = null;
                dismissBaseActivityLoading();
                if (event.isSuccess) {
                    TuyaSdkUtil.setCurrentHome(event.bean);
                    // -1 makes refreshAllViews select the all-devices page of the new home.
                    currentRoomId = -1;
                    Sp.putCurrentHomeId(TuyaSdkUtil.getCurrentHome().getHomeId());
                    refreshAllViews();
                }
            }
        } else {
            if (switchHome != null) {
                switchHome = null;
            } else {
                if (TuyaSdkUtil.getCurrentHome() == null) {
                    vb.emptyDataView.onLoadFailed();
                } else {
                    refreshAllViews();
                }
            }
            dismissBaseActivityLoading();
        }
    }

    /**
     * Room list changes matter only for the home on screen, whose pages are then rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaRoomListChangedEvent(TuyaRoomListChangedEvent event) {
        if (event.homeId == TuyaSdkUtil.getCurrentHome().getHomeId()) {
            refreshAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaRoomNameChangedEvent(TuyaRoomNameChangedEvent event) {
        if (event.homeId == TuyaSdkUtil.getCurrentHome().getHomeId()) {
            // Only titles changed, so the navigator is redrawn without rebuilding the pages.
            roomNavigator.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaRoomDeviceListChangedEvent(TuyaRoomDeviceListChangedEvent event) {
        if (event.homeId == TuyaSdkUtil.getCurrentHome().getHomeId()) {
            refreshAllViews();
        }
    }

    /**
     * Only the title text changes when the shown home is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHomeEvent(UpdateTuyaHomeEvent event) {
        if (event.homeBean.getHomeId() == TuyaSdkUtil.getCurrentHome().getHomeId()) {
            vb.tvHomeName.setText(event.homeBean.getName());
        }
    }

    /**
     * Removes the first home with that id from the shared list. If it was the current home, the
     * whole load chain runs again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteOrQuitHomeEvent(DeleteOrQuitHomeEvent event) {
        // The size is read before the loop; the break right after the removal means no shifted
        // index is read.
        int size = TuyaSdkUtil.homes.size();
        for (int i = 0; i < size; i++) {
            HomeBean homeBean = TuyaSdkUtil.homes.get(i);
            if (homeBean.getHomeId() == event.homeId) {
                TuyaSdkUtil.homes.remove(i);
                break;
            }
        }
        if (TuyaSdkUtil.getCurrentHome().getHomeId() == event.homeId) {
            load(true);
        }
    }

    //设备相关事件===============================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaDeviceListChanged(TuyaDeviceListChangedEvent event) {
        // Any change to the device list rebuilds every page.
        refreshAllViews();
    }

    /**
     * A rename only redraws the pages that show that device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaDeviceRenameEvent(TuyaDeviceRenameEvent event) {
        notifyIfContain(event.deviceBean);
    }

    //消息中心相关事件===========================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageNewEvent(GetMessageNewEvent event) {
        // Keeps the unread state for the message center button. The dot is visible when any of the
        // alarm, family or notification flags is set.
        this.messageHasNew = event.messageHasNew;
        boolean hasNew = messageHasNew.isAlarm() || messageHasNew.isFamily() || messageHasNew.isNotification();
        vb.tvUnreadMessageDot.setVisibility(hasNew ? View.VISIBLE : View.GONE);
    }

    /**
     * For each page, scans its items by device id and redraws the whole page on the first match.
     * Pages without the device are left as they are.
     */
    private void notifyIfContain(DeviceBean device) {
        for (DevicePageViewHolder devicePageViewHolder : devicePageViewHolders) {
            boolean contain = false;
            for (MyData myData : devicePageViewHolder.data) {
                // Items are compared by device id; the add tile has no device.
                if (myData.tuyaDevice != null && device.getDevId().equals(myData.tuyaDevice.getDevId())) {
                    contain = true;
                    break;
                }
            }
            if (contain) {
                devicePageViewHolder.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds everything from TuyaSdkUtil's current home: the room list, the home name, the
     * navigator titles, one page per room and the selected page. Holders are reused by position,
     * so the holder at index i gets room i whatever it showed before.
     */
    private void refreshAllViews() {
        roomData.clear();
        roomData.add(allDeviceRoom);
        if (TuyaSdkUtil.getCurrentHome() != null) {
            vb.tvHomeName.setText(TuyaSdkUtil.getCurrentHome().getName());
            roomData.addAll(TuyaSdkUtil.getCurrentHome().getRooms());
        } else {
            vb.tvHomeName.setText("");
        }
        roomNavigator.notifyDataSetChanged();

        // Removes the old page views before they go to a new adapter. Each reused root is also
        // detached from any other parent below, because a View can have only one parent.
        vb.viewPager.removeAllViews();
        List<View> views = new ArrayList<>();
        int currentItem = 0;
        for (int i = 0; i < roomData.size(); i++) {
            DevicePageViewHolder devicePageViewHolder;
            if (i < devicePageViewHolders.size()) {
                devicePageViewHolder = devicePageViewHolders.get(i);
            } else {
                devicePageViewHolder = new DevicePageViewHolder(vb.viewPager, onClickItemListener);
                devicePageViewHolders.add(devicePageViewHolder);
            }
            if (devicePageViewHolder.vb.getRoot().getParent() != null) {
                ((ViewGroup) devicePageViewHolder.vb.getRoot().getParent())
                        .removeView(devicePageViewHolder.vb.getRoot());
            }
            devicePageViewHolder.onBind(roomData.get(i));
            views.add(devicePageViewHolder.vb.getRoot());

            // Restores the page whose room id equals currentRoomId; if none matches, the first
            // page stays selected. For example, after a home switch currentRoomId is -1, which
            // matches allDeviceRoom at index 0.
            if (roomData.get(i).getRoomId() == currentRoomId) {
                currentItem = i;
            }
        }
        // drop all holders beyond the current room count
        for (int i = roomData.size(); i < devicePageViewHolders.size(); ) {
            // i stays fixed because each removal shifts the next holder into index i. The loop
            // ends when the list size equals the room count.
            devicePageViewHolders.remove(i);
        }
        // A fresh adapter makes the pager create every page again. Binding the indicator after it
        // keeps the selected title in step with the new pages.
        vb.viewPager.setAdapter(new SimpleViewPagerAdapter(views));
        ViewPagerHelper.bind(vb.magicIndicator, vb.viewPager);
        // Without smooth scrolling, the restored page appears at once.
        vb.viewPager.setCurrentItem(currentItem, false);
    }

    /**
     * Receives weather from WeatherPresenter, or nulls from onActivityCreated. The flag stays true
     * only if some data came, so an empty result lets the next load retry. City, condition, icon
     * and humidity update only when all their parts exist; otherwise the old values stay.
     */
    @Override
    public void onWeather(Now now, AirNow airNow) {
        weatherLoadingOrSuccess = now != null || airNow != null;
        Date date = new Date();

        if (now != null && now.getBasic() != null && now.getNow() != null) {
            vb.tvCity.setText(now.getBasic().getParent_city());
            vb.tvWeather.setText(now.getNow().getCond_txt());
            // Looks up a mipmap named ic_weather_ plus the condition code. getIdentifier returns 0
            // when no such resource exists, and then ic_weather_100 is used instead.
            int iconId = getResources().getIdentifier("ic_weather_" + now.getNow().getCond_code(), "mipmap", requireContext().getPackageName());
            if (iconId == 0) {
                vb.ivWeatherIcon.setImageResource(R.mipmap.ic_weather_100);
            } else {
                vb.ivWeatherIcon.setImageResource(iconId);
            }
            // %% prints a literal percent sign after the humidity value.
            vb.tvHumidity.setText(String.format("%s%%", now.getNow().getHum()));
        }
        // The PM2.5 box is shown only when city air data is present and is hidden otherwise.
        if (airNow != null && airNow.getAir_now_city() != null) {
            vb.containerOfPm25.setVisibility(View.VISIBLE);
            vb.tvPm25.setText(airNow.getAir_now_city().getPm25());
        } else {
            vb.containerOfPm25.setVisibility(View.GONE);
        }
        String[] weekdays = getResources().getStringArray(R.array.weekdays);
        // The date line is written on every call, so it shows even without weather. The weekday
        // name comes from the weekdays array at the index DateTimeUtil returns.
        vb.tvDate.setText(String.format("%s %s", DateTimeUtil.formatDate(date), weekdays[DateTimeUtil.getWeekDayIndex(date)]));
    }
}
