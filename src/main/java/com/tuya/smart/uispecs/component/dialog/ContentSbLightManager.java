/*
 * Builds a light-control dialog body made of ColorSeekBars for hue, saturation, color temperature
 * and brightness, and shows only the bars that lightType calls for. Every bar reads and writes one
 * shared state: mHue, mSat and mVal, plus mTemp and the stored min/max ranges. After a change, the
 * moved bar is tinted from that state. The show* methods turn the bean's raw arrays into that
 * state before the matching init* method attaches its listener. Releasing any bar sends getData, a
 * ContentTypeLightBackBean snapshot, to a ConfirmReturnListener.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBackBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.tuya.smart.uispecs.component.progress.ColorSeekBar;
import com.tuya.smart.uispecs.component.util.ColorTemperatureUtils;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.uispecs.component.util.PercentUtils;

public class ContentSbLightManager extends IContentManager {


    /**
     * Chooses the bars: WHITE_BAT shows brightness and temperature, WHITE_B shows brightness only,
     * and any other type shows hue, saturation and brightness.
     */
    public ContentTypeEnum lightType;
    public ContentTypeLightBean bean;
    public IDialogListener listener;
    public RelativeLayout rlColor;
    public ColorSeekBar seekColor;
    public RelativeLayout rlSaturation;
    public ColorSeekBar seekSaturation;
    public RelativeLayout rlTemp;
    public ColorSeekBar seekTemp;
    public RelativeLayout rlBrightness;
    public ColorSeekBar seekBrightness;
    /**
     * Bounds of the hue track's drawable, taken in initColorBar and reused by setSeekBarBack to
     * size the replacement saturation drawable.
     */
    public Rect bound;

    public ContentSbLightManager(Context context, ContentTypeEnum lightType, ContentTypeLightBean bean, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_seekbar, null);
        this.bean = bean;
        this.listener = listener;
        this.lightType = lightType;
        initView();
    }

    private void initView() {
        rlColor = (RelativeLayout) mContentView.findViewById(R.id.rl_color);
        seekColor = (ColorSeekBar) mContentView.findViewById(R.id.seek_color);
        rlSaturation = (RelativeLayout) mContentView.findViewById(R.id.rl_saturation);
        seekSaturation = (ColorSeekBar) mContentView.findViewById(R.id.seek_saturation);
        rlTemp = (RelativeLayout) mContentView.findViewById(R.id.rl_temp);
        seekTemp = (ColorSeekBar) mContentView.findViewById(R.id.seek_temp);
        rlBrightness = (RelativeLayout) mContentView.findViewById(R.id.rl_brightness);
        seekBrightness = (ColorSeekBar) mContentView.findViewById(R.id.seek_brightness);

        // The bean arrays are read per mode. For the white modes, index 0 is brightness and index
        // 1 is temperature. For color, current holds hue, saturation and value, while max/min
        // index 0 is saturation and index 1 is brightness.
        switch (lightType) {
            //color temp without a color console.
            case TYPE_LIGHT_WHITE_BAT:
                showBrightness((int) bean.getColorCurrent()[0], bean.getColorMax()[0], bean.getColorMin()[0]);
                showTemp((int) bean.getColorCurrent()[1], bean.getColorMax()[1], bean.getColorMin()[1]);
                break;
            case TYPE_LIGHT_WHITE_B:
                showBrightness((int) bean.getColorCurrent()[0], bean.getColorMax()[0], bean.getColorMin()[0]);
                break;
            default:
                showColor(bean.getColorCurrent(), bean.getColorMax(), bean.getColorMin());
                break;
        }

    }

    private void initColorBar() {
        rlColor.setVisibility(View.VISIBLE);
        int[] colorBars = generateStretchColorArray();
        // One gradient stop per hue degree, from generateStretchColorArray.
        GradientDrawable progressBar = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorBars);//渐变方向
        progressBar.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        progressBar.setCornerRadius(50);
        // The same gradient is used in all three layers.
        Drawable[] drawableSat = new Drawable[]{progressBar, progressBar, progressBar};

        LayerDrawable layDraBg = new LayerDrawable(drawableSat);
        seekColor.setProgressDrawable(layDraBg);
        bound = seekColor.getProgressDrawable().getBounds();
        // The hue in degrees is passed straight in as progress, truncated to an int.
        seekColor.setProgress((int) (mHue));
        seekColor.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onSeekChange(int value) {
                mHue = value;
                // Rebuilds the saturation track so its coloured end follows the new hue.
                setSeekBarBack();
                updateColorFilter(seekColor);
            }

            @Override
            public void onSeekStopTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), getData());
                }
            }
        });
    }

    private void initSaturation() {
        setSeekBarBack();
        rlSaturation.setVisibility(View.VISIBLE);
        // The track runs 0..(max−min), and the offset is added back in the listener. Example: with
        // min 10 and max 1000, the track is 0..990, and position 490 becomes valueToPoint(500, 10,
        // 1000).
        seekSaturation.setMax(mSaturationMax - mSaturationMin);
        seekSaturation.setProgress(PercentUtils.pointToValue(mSat, 0, mSaturationMax - mSaturationMin));
        seekSaturation.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onSeekChange(int value) {
                mSat = PercentUtils.valueToPoint(value + mSaturationMin, mSaturationMin, mSaturationMax);
                updateColorFilter(seekSaturation);
            }

            @Override
            public void onSeekStopTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), getData());
                }
            }
        });
    }

    private void initBrightness() {
        rlBrightness.setVisibility(View.VISIBLE);
        seekBrightness.setMax(mBrightMax - mBrightMin);
        seekBrightness.setProgress(PercentUtils.pointToValue(mVal, 0, mBrightMax - mBrightMin));
        seekBrightness.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onSeekChange(int value) {
                // brightness is never allowed to reach zero
                if (value == 0) {
                    // Sets the thumb back to 1 and returns, so mVal and the tint keep their
                    // previous values during this callback.
                    seekBrightness.setProgress(1);
                    return;
                }
                mVal = PercentUtils.valueToPoint(value + mBrightMin, mBrightMin, mBrightMax);
                updateColorFilter(seekBrightness);
            }

            @Override
            public void onSeekStopTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), getData());
                }
            }
        });
    }

    /**
     * Raw temperature value in bean units. It stays 0 unless showTemp runs.
     */
    public int mTemp = 0;

    private void initTemperature(final int max, final int min) {
        rlTemp.setVisibility(View.VISIBLE);
        seekTemp.setMax(max - min);
        // Offset by min so the track starts at 0; the listener adds min back.
        seekTemp.setProgress(mTemp - min);
        seekTemp.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onSeekChange(int value) {
                mTemp = value + min;
                // A temperature move also replaces mHue and mSat, so the tint follows the white
                // tone.
                float[] hsv = ColorTemperatureUtils.tempToHSV(mTemp);
                mHue = hsv[0];
                mSat = hsv[1];
                updateColorFilter(seekTemp);
            }

            @Override
            public void onSeekStopTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), getData());
                }
            }
        });
    }

    private void showBrightness(int value, int max, int min) {
        //value = currentValue
        float[] rgbHsv = ColorTemperatureUtils.kelvinToHsv(4500, value);
        mHue = rgbHsv[0];
        mVal = PercentUtils.valueToPoint(value, min, max);
        mSat = rgbHsv[1];
        mBrightMax = max;
        mBrightMin = min;
        initBrightness();
    }


    public void showTemp(int value, int max, int min) {
        mTemp = value;
        float[] rgbHsv = ColorTemperatureUtils.tempToHSV(value);
        mHue = rgbHsv[0];
        mSat = rgbHsv[1];
        initTemperature(max, min);
    }

    private void showColor(float[] currentValue, int[] max, int[] min) {
        mHue = currentValue[0];
        // Saturation and value are normalised against different ranges, index 0 and index 1; hue
        // is kept as given.
        mSat = PercentUtils.valueToPoint((int) currentValue[1], min[0], max[0]);
        mVal = PercentUtils.valueToPoint((int) currentValue[2], min[1], max[1]);
        mSaturationMax = max[0];
        mSaturationMin = min[0];
        mBrightMax = max[1];
        mBrightMin = min[1];
        // initColorBar must come before initSaturation, because setSeekBarBack applies bound,
        // which is only assigned in initColorBar.
        initColorBar();
        initSaturation();
        initBrightness();
    }

    /**
     * These defaults stay in effect for the parts a mode never sets; in the white modes both
     * saturation limits remain 0.
     */
    public float mHue = 0;
    public float mSat = 1;
    public float mVal = 1;
    public int mBrightMax = 0;
    public int mBrightMin = 0;
    public int mSaturationMax = 0;
    public int mSaturationMin = 0;


    private void setSeekBarBack() {
        // Runs from light grey to the current hue at full saturation and value.
        int[] color2 = {Color.rgb(240, 240, 240), Color.HSVToColor(new float[]{mHue, 1, 1})};
        GradientDrawable progress2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color2);
        progress2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        progress2.setCornerRadius(50);
        Drawable[] drawable2 = new Drawable[]{progress2, progress2, progress2};
        LayerDrawable layDraBg2 = new LayerDrawable(drawable2);
        seekSaturation.setProgressDrawable(layDraBg2);
        seekSaturation.invalidate();
        // A newly built drawable has empty bounds, so the hue track's bounds are copied to keep
        // the track drawn before the next layout.
        seekSaturation.getProgressDrawable().setBounds(bound);
    }

    private int[] generateStretchColorArray() {
        // 361 entries cover H = 0..360 inclusive, so the gradient starts and ends on the same hue.
        int[] colorArray = new int[361];
        int i = 0;
        int H;
        for (H = 0; H < 361; ) {
            colorArray[i] = Color.HSVToColor(new float[]{H, 1, 1});
            H++;
            i++;
        }
        return colorArray;
    }

    private void updateColorFilter(ColorSeekBar seekBar) {
        // Only the tint's value part is passed through vImprovePercent; the stored mVal stays
        // unchanged.
        seekBar.updateColor(ColorTemperatureUtils.hsvToColor(new float[]{mHue, mSat, ColorTemperatureUtils.vImprovePercent(mVal)}));
    }

    private int getBrightness() {
        return PercentUtils.pointToValue(mVal, mBrightMin, mBrightMax);
    }

    private int getTemp() {
        return mTemp;
    }

    private float[] getPointHSV() {
        return new float[]{mHue, mSat, mVal};
    }

    private int[] getValueHSV() {
        // Hue is truncated to an int, and saturation and value are mapped back into the bean's
        // min..max ranges.
        return new int[]{((int) mHue), PercentUtils.pointToValue(mSat, mSaturationMin, mSaturationMax), PercentUtils.pointToValue(mVal, mBrightMin, mBrightMax)};
    }

    @Override
    public Object getData() {
        // A new snapshot is built on each call and always carries all four readings, whatever
        // lightType is. Readings the mode never set keep their defaults, for example temperature
        // 0.
        ContentTypeLightBackBean bean = new ContentTypeLightBackBean();
        bean.setPointHSV(getPointHSV());
        bean.setValueHSV(getValueHSV());
        bean.setTemp(getTemp());
        bean.setBrightness(getBrightness());
        return bean;
    }
}
