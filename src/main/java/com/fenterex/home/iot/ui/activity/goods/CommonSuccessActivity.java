/*
 * Shows a success screen whose title, icon, subtitle and content come from resource ids passed in
 * the launch intent.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.databinding.ActivityCommonSuccessBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

@Route(path = "/app/CommonSuccessActivity")
public class CommonSuccessActivity extends VBBaseActivity<ActivityCommonSuccessBinding> {

    /**
     * Each id is read from the intent extra named after the field.
     */
    @StringRes
    @Autowired
    public int titleResId;

    @DrawableRes
    @Autowired
    public int iconResId;
    @StringRes
    @Autowired
    public int subtitleResId;
    @StringRes
    @Autowired
    public int contentResId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the ids are used; until then all four are still zero.
        injectARouter();

        setTitle(titleResId);

        vb.ivIcon.setImageResource(iconResId);
        vb.tvSubtitle.setText(subtitleResId);
        vb.tvContent.setText(contentResId);
    }
}
