/*
 * Shows the app's version name and opens the user agreement or privacy policy through ARouter's
 * web-view route. Taps on ivIcon are counted toward a test page.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityAboutUsBinding;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.util.AppUtil;

@Route(path = "/app/AboutUsActivity")
public class AboutUsActivity extends VBBaseActivity<ActivityAboutUsBinding> implements View.OnClickListener {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The version name is read at run time and formatted into the au_current_version string.
        vb.tvCurrentVersion.setText(getString(R.string.au_current_version, AppUtil.getVersionName(this)));

        vb.tvUserAgreement.setOnClickListener(this);
        vb.tvPrivacyProtocol.setOnClickListener(this);
    }

    /**
     * Counts icon taps for this activity instance only; it is not saved, so it restarts at 0 when
     * the activity is recreated.
     */
    public int time = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIcon:
                // Because the check is time % 10 == 5, the test page opens on the 5th tap, then
                // the 15th, 25th and so on.
                time++;
                // hidden entry to the test page
                if (time % 10 == 5) {
                    ARouterUtil.navigationToTestActivity();
                }
                break;

            case R.id.tvUserAgreement:
                // Each link passes a fixed remote address together with its localized name string.
                ARouterUtil.navigationToWebViewActivityWithUrl("https://api.service.example/static/userAgreement.html", getString(R.string.sp_user_agreement));
                break;

            case R.id.tvPrivacyProtocol:
                ARouterUtil.navigationToWebViewActivityWithUrl("https://api.service.example/static/privacy.html", getString(R.string.sp_privacy_policy));
                break;
        }
    }
}
