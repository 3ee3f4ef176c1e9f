/*
 * Screen that controls one aroma diffuser, found by the devId in the intent and wrapped in a
 * TuyaAromaBean that every read and command goes through. Three pager pages (power, spray, light)
 * send commands with a shared callback, but they never redraw the device state themselves.
 * Instead, a TuyaApi listener calls refreshViews whenever a data-point update arrives for this
 * devId, and refreshViews re-renders everything from the bean. The one purely local state is
 * checkSpray, which picks the spray or light page while power is on. The listener is registered in
 * onCreate and removed in onDestroy.
 */
package com.fenterex.home.iot.ui.activity.tuya.aroma;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.BaseNavigator;
import com.fenterex.home.iot.adapter.StringResNavigator;
import com.fenterex.home.iot.bean.tuya.TuyaAromaBean;
import com.fenterex.home.iot.databinding.ActivityTuyaAromaControllerBinding;
import com.fenterex.home.iot.databinding.LayoutTuyaAromaAromaSwitchBinding;
import com.fenterex.home.iot.databinding.LayoutTuyaAromaLightBinding;
import com.fenterex.home.iot.databinding.LayoutTuyaAromaMainSwitchBinding;
import com.fenterex.home.iot.event.tuya.TuyaDeviceRenameEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaDeviceListChangedEvent;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.ui.view.colorpicker.ColorPicker;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.SimpleViewPagerAdapter;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.UIUtil;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaDeviceListener;

/**
 * The generated Autowired helper fills devId from the intent extra named "devId" under this route.
 */
@Route(path = "/device/controller/TuyaAromaControllerActivity")
public class TuyaAromaControllerActivity extends
        VBBaseActivity<ActivityTuyaAromaControllerBinding> implements View.OnClickListener {

    /**
     * Bindings for pager pages 0, 1 and 2. They are inflated once in initViews, and refreshViews
     * dereferences them, so initViews must run before any refresh.
     */
    public LayoutTuyaAromaMainSwitchBinding mainSwitchBinding;
    public LayoutTuyaAromaAromaSwitchBinding aromaSwitchBinding;
    public LayoutTuyaAromaLightBinding lightBinding;

    /**
     * Tab label colours. colorChecked marks the active bottom tab, and colorUnchecked marks
     * inactive tabs and the powered-off state.
     */
    public int colorChecked;
    public int colorUnchecked;
    /**
     * Used as the progress layer of the brightness seek bar. refreshViews recolours it on every
     * update to follow the current light colour.
     */
    public GradientDrawable seekBarGradientDrawable;

    /**
     * Built from the light page's indicator after its navigator is set. Title clicks and
     * refreshViews both use it to move the highlighted tab.
     */
    public FragmentContainerHelper fragmentContainerHelper;

    @Autowired
    public String devId;

    public TuyaAromaBean bean;

    /**
     * Defaults to the spray page (pager index 1) and stays as set across refreshes. false shows
     * the light page (index 2).
     */
    public boolean checkSpray = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before devId is read, because devId is only filled by this injection.
        injectARouter();
        DeviceBean deviceBean = TuyaSdkUtil.getCurrentHomeDevice(devId);
        // Closes the screen if the id is missing or the current home has no such device. The early
        // return skips listener registration and view setup.
        if (TextUtils.isEmpty(devId) || deviceBean == null) {
            finish();
            return;
        }
        bean = new TuyaAromaBean(deviceBean);
        colorChecked = ContextCompat.getColor(this, R.color.green_2e8b5e);
        colorUnchecked = ContextCompat.getColor(this, R.color.color_cccccc);
        setTitleRightText(R.string.common_settings);
        // Registered before the first render, so any later data-point update triggers
        // refreshViews.
        TuyaApi.addListener(listener);
        initViews();
        // Initial render from the device state known when the screen opens.
        refreshViews();
    }

    @Override
    public void onClickTitleRight() {
        ARouterUtil.navigationToTuyaPanelDeviceSettingsActivity(devId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaDeviceRenameEvent event) {
        // Re-reads the name from the wrapped DeviceBean so the title follows a rename.
        setTitle(bean.bean.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaDeviceListChangedEvent event) {
        finish();
    }

    /**
     * Inflates the three pager pages, wires their listeners, restyles the brightness bar and
     * builds the light-mode tabs. It only sets views up; state is drawn by refreshViews.
     */
    private void initViews() {
        List<View> views = new ArrayList<>();
        mainSwitchBinding =
                LayoutTuyaAromaMainSwitchBinding.inflate(getLayoutInflater(), vb.viewPager, false);
        mainSwitchBinding.btnPowerCircle.setOnClickListener(this);
        views.add(mainSwitchBinding.getRoot());
        aromaSwitchBinding = LayoutTuyaAromaAromaSwitchBinding.inflate(getLayoutInflater(), vb.viewPager,
                false);
        aromaSwitchBinding.btnCountdown.setOnClickListener(this);
        aromaSwitchBinding.btnMode.setOnClickListener(this);
        aromaSwitchBinding.btnSwitchSpray.setOnClickListener(this);
        views.add(aromaSwitchBinding.getRoot());
        lightBinding = LayoutTuyaAromaLightBinding.inflate(getLayoutInflater(), vb.viewPager, false);
        lightBinding.colorPicker.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Takes the current colour data, replaces only its RGB and sends it back, so
                // brightness is kept when picking a colour.
                TuyaAromaBean.ColourData colourData = bean.getColourData();
                colourData.setRGB(color);
                bean.setColourData(colourData, callback);
            }
        });
        lightBinding.colorPicker.setOnClickCenterListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the wheel centre toggles the LED relative to the last known state.
                bean.turnSwitchLed(!bean.getSwitchLed(), callback);
            }
        });
        lightBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is sent only when the finger lifts, so a drag produces one command
                // instead of one per step.
                TuyaAromaBean.ColourData colourData = bean.getColourData();
                colourData.setValue(seekBar.getProgress());
                bean.setColourData(colourData, callback);
            }
        });
        // Black-to-white is just the starting look; refreshViews replaces these colours with the
        // light's colour.
        seekBarGradientDrawable = new GradientDrawable();
        seekBarGradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
        seekBarGradientDrawable.setColors(new int[] {Color.BLACK, Color.WHITE});
        seekBarGradientDrawable.setCornerRadius(UIUtil.dp2px(this, 8.0F));
        // Blanks the background and secondary-progress layers and draws progress with the
        // gradient. The cast requires the seek bar's progress drawable to be a LayerDrawable.
        LayerDrawable drawable = (LayerDrawable) lightBinding.sbBrightness.getProgressDrawable();
        drawable.setDrawableByLayerId(android.R.id.background, new ColorDrawable());
        drawable.setDrawableByLayerId(android.R.id.secondaryProgress, new ColorDrawable());
        drawable.setDrawableByLayerId(android.R.id.progress, seekBarGradientDrawable);
        drawable.invalidateSelf();

        // Tab index 0 maps to work mode "colour" and index 1 to "colourful1". The onClick mapping
        // and the refreshViews switch rely on this order.
        List<Integer> titles = new ArrayList<>();
        titles.add(R.string.tac_aroma_work_mode_colour);
        titles.add(R.string.tac_aroma_work_mode_colourful1);
        lightBinding.magicIndicator.setNavigator(
                new StringResNavigator(this, titles, false, new BaseNavigator.OnTitleClickListener() {
                    @Override
                    public void onClick(int index) {
                        // Highlights the tapped tab at once, before the device confirms the mode
                        // change.
                        fragmentContainerHelper.handlePageSelected(index);
                        String mode = index == 1 ? "colourful1" : "colour";
                        // Tapping the tab of the current mode sends nothing.
                        if (mode.equals(bean.getWorkMode())) {
                            return;
                        }
                        bean.setWorkMode(mode, callback);
                    }
                }));
        fragmentContainerHelper = new FragmentContainerHelper(lightBinding.magicIndicator);
        views.add(lightBinding.getRoot());
        // Page order is main switch (0), aroma (1), light (2), matching every setCurrentItem index
        // in this class.
        vb.viewPager.setAdapter(new SimpleViewPagerAdapter(views));
        vb.btnMainSwitch.setOnClickListener(this);
        vb.btnAromaSwitch.setOnClickListener(this);
        vb.btnAromaLight.setOnClickListener(this);
        vb.btnTiming.setOnClickListener(this);
    }

    /**
     * Redraws the whole screen from the bean. It runs once at creation and again on each matching
     * data-point update. It also chooses the visible page: 0 when power is off, otherwise 1 or 2
     * from checkSpray.
     */
    private void refreshViews() {
        setTitle(bean.bean.getName());
        if (bean.getSwitch()) {
            vb.ivMainSwitch.setImageResource(R.mipmap.ic_power_on);
            vb.tvMainSwitch.setTextColor(colorChecked);
            if (bean.getSwitchSpray()) {
                // Spray mode maps to a label and progress step 1, 2 or 3. Any unrecognised mode is
                // shown as "large" (3), and spray off shows 0.
                switch (bean.getMode()) {
                    case "small":
                        aromaSwitchBinding.tvMode.setText(R.string.tac_aroma_mode_small);
                        aromaSwitchBinding.progressMode.setProgress(1);
                        break;
                    case "middle":
                        aromaSwitchBinding.tvMode.setText(R.string.tac_aroma_mode_middle);
                        aromaSwitchBinding.progressMode.setProgress(2);
                        break;
                    case "large":
                    default:
                        aromaSwitchBinding.tvMode.setText(R.string.tac_aroma_mode_large);
                        aromaSwitchBinding.progressMode.setProgress(3);
                        break;
                }
                aromaSwitchBinding.btnSwitchSpray.setText(R.string.tac_turn_off_spray);
            } else {
                aromaSwitchBinding.tvMode.setText(R.string.tac_aroma_spray_closed);
                aromaSwitchBinding.progressMode.setProgress(0);
                aromaSwitchBinding.btnSwitchSpray.setText(R.string.tac_turn_on_spray);
            }
            // Power is on here, so the page follows the user's last tab choice, which is kept
            // across updates.
            if (checkSpray) {
                vb.ivSpraySwitch.setImageResource(R.mipmap.ic_aroma_on);
                vb.tvSpraySwitch.setTextColor(colorChecked);
                vb.ivSwitchLight.setImageResource(R.mipmap.ic_aroma_light_off);
                vb.tvSwitchLight.setTextColor(colorUnchecked);
                vb.viewPager.setCurrentItem(1, false);
            } else {
                vb.ivSpraySwitch.setImageResource(R.mipmap.ic_aroma_off);
                vb.tvSpraySwitch.setTextColor(colorUnchecked);
                vb.ivSwitchLight.setImageResource(R.mipmap.ic_aroma_light_on);
                vb.tvSwitchLight.setTextColor(colorChecked);
                vb.viewPager.setCurrentItem(2, false);
            }
            String countdown = bean.getCountdown();
            int countdownLeft = bean.getCountdownLeft();
            // The countdown row is hidden, not gone, so the layout keeps its space. It shows only
            // when the countdown is not "cancel" and minutes remain; the minutes are formatted by
            // minutesToHMStr.
            if ("cancel".equals(countdown) || countdownLeft == 0) {
                aromaSwitchBinding.containerOfCountdownTime.setVisibility(View.INVISIBLE);
            } else {
                aromaSwitchBinding.containerOfCountdownTime.setVisibility(View.VISIBLE);
                aromaSwitchBinding.tvCountdownLeft.setText(
                        getString(R.string.tac_countdown_left, DateTimeUtil.minutesToHMStr(countdownLeft)));
            }
            TuyaAromaBean.ColourData colourData = bean.getColourData();
            lightBinding.colorPicker.setColor(colourData.getColor());
            lightBinding.sbBrightness.setProgress(colourData.getValue());
            // The colour value is shown directly as a percentage, so a value of 40 reads as "40"
            // in the percent string.
            lightBinding.tvBrightness.setText(getString(R.string.common_n_percentage, String.valueOf(colourData.getValue())));
            int maxValueColor = colourData.getMaxValueColor();
            // gradient from the max color at low alpha to the max color itself
            seekBarGradientDrawable.setColors(new int[] {(maxValueColor & 0xFFFFFF) | 0x19000000, maxValueColor});
            lightBinding.sbBrightness.invalidate();
            if (bean.getSwitchLed()) {
                lightBinding.colorPicker.setPickColorEnabled(true);
                lightBinding.magicIndicator.setVisibility(View.VISIBLE);
                lightBinding.tvTurnOnLight.setVisibility(View.GONE);
                // "colourful1" spins the wheel and hides brightness. Any other mode is treated as
                // "colour", which stops the spin and shows brightness.
                switch (bean.getWorkMode()) {
                    case "colourful1":
                        lightBinding.colorPicker.startWheelRotationAnimation();
                        fragmentContainerHelper.handlePageSelected(1);
                        lightBinding.containerOfBrightness.setVisibility(View.GONE);
                        break;
                    case "colour":
                    default:
                        lightBinding.colorPicker.stopWheelRotationAnimation();
                        fragmentContainerHelper.handlePageSelected(0);
                        lightBinding.containerOfBrightness.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // With the LED off, picking is disabled and all light controls are hidden except
                // the turn-on hint.
                lightBinding.colorPicker.setPickColorEnabled(false);
                lightBinding.colorPicker.stopWheelRotationAnimation();
                lightBinding.magicIndicator.setVisibility(View.GONE);
                lightBinding.containerOfBrightness.setVisibility(View.GONE);
                lightBinding.tvTurnOnLight.setVisibility(View.VISIBLE);
            }
        } else {
            // Power off: every tab is drawn unchecked and the power page is forced, whatever
            // checkSpray holds.
            vb.ivMainSwitch.setImageResource(R.mipmap.ic_power_off);
            vb.tvMainSwitch.setTextColor(colorUnchecked);
            vb.ivSpraySwitch.setImageResource(R.mipmap.ic_aroma_off);
            vb.tvSpraySwitch.setTextColor(colorUnchecked);
            vb.ivSwitchLight.setImageResource(R.mipmap.ic_aroma_light_off);
            vb.tvSwitchLight.setTextColor(colorUnchecked);
            vb.viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPowerCircle:
                // The big power button on page 0 only ever turns everything on. The bottom main
                // switch toggles instead.
                bean.turnAllSwitch(true, callback);
                break;
            case R.id.btnMainSwitch:
                bean.turnAllSwitch(!bean.getSwitch(), callback);
                break;
            case R.id.btnAromaSwitch:
                // Tab changes work only while powered. These lines repeat refreshViews' checkSpray
                // branch so the page switches immediately, without waiting for a device update.
                if (bean.getSwitch()) {
                    checkSpray = true;
                    vb.ivSpraySwitch.setImageResource(R.mipmap.ic_aroma_on);
                    vb.tvSpraySwitch.setTextColor(colorChecked);
                    vb.ivSwitchLight.setImageResource(R.mipmap.ic_aroma_light_off);
                    vb.tvSwitchLight.setTextColor(colorUnchecked);
                    vb.viewPager.setCurrentItem(1, false);
                }
                break;
            case R.id.btnAromaLight:
                if (bean.getSwitch()) {
                    checkSpray = false;
                    vb.ivSpraySwitch.setImageResource(R.mipmap.ic_aroma_off);
                    vb.tvSpraySwitch.setTextColor(colorUnchecked);
                    vb.ivSwitchLight.setImageResource(R.mipmap.ic_aroma_light_on);
                    vb.tvSwitchLight.setTextColor(colorChecked);
                    vb.viewPager.setCurrentItem(2, false);
                }
                break;
            case R.id.btnTiming:
                ARouterUtil.navigationToTuyaAromaTimingTasksActivity(devId);
                break;
            case R.id.btnSwitchSpray:
                if (bean.getSwitch()) {
                    bean.turnSwitchSpray(!bean.getSwitchSpray(), callback);
                }
                break;
            case R.id.btnCountdown:
                // Item order fixes the index mapping below: 0 is 1 hour, 1 is 3 hours, 2 is 6
                // hours and 3 cancels the countdown.
                List<String> items = new ArrayList<>();
                items.add(getString(R.string.common_n_hours, String.valueOf(1)));
                items.add(getString(R.string.common_n_hours, String.valueOf(3)));
                items.add(getString(R.string.common_n_hours, String.valueOf(6)));
                items.add(getString(R.string.tac_always_on));
                new SingleChoiceBottomPopupWindow(this, items, getString(R.string.tac_countdown), true,
                        new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                            @Override
                            public void onClickItem(int index, String item) {
                                switch (index) {
                                    case 0:
                                        bean.setCountdown(1, callback);
                                        break;
                                    case 1:
                                        bean.setCountdown(3, callback);
                                        break;
                                    case 2:
                                        bean.setCountdown(6, callback);
                                        break;
                                    case 3:
                                        bean.cancelCountdown(callback);
                                        break;
                                }
                            }
                        }).showAsPopup();
                break;
            case R.id.btnMode:
                // When power is off, the press does nothing. When spray is off, the first press
                // only turns spray on.
                if (!bean.getSwitch()) {
                    return;
                }
                if (!bean.getSwitchSpray()) {
                    bean.turnSwitchSpray(true, callback);
                    return;
                }
                String nextMode;
                // Cycles small, then middle, then large, then back to small. An unknown mode
                // restarts at small.
                switch (bean.getMode()) {
                    case "small":
                        nextMode = "middle";
                        break;
                    case "middle":
                        nextMode = "large";
                        break;
                    case "large":
                    default:
                        nextMode = "small";
                        break;
                }
                bean.setMode(nextMode, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Receives device data-point pushes for every device, so it filters to this screen's devId
     * before redrawing.
     */
    public TuyaDeviceListener listener = new TuyaDeviceListener() {

        @Override
        public void onDpUpdate(String devId, Map<String, Object> dpStr) {
            super.onDpUpdate(devId, dpStr);
            if (devId.equals(TuyaAromaControllerActivity.this.devId)) {
                refreshViews();
            }
        }
    };

    /**
     * Shared by every command. Both results do nothing here, and the screen changes only when the
     * device's update arrives through listener.
     */
    public IResultCallback callback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
        }

        @Override
        public void onSuccess() {
        }
    };

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so no further updates reach this activity's views.
        TuyaApi.removeListener(listener);
        super.onDestroy();
    }
}
