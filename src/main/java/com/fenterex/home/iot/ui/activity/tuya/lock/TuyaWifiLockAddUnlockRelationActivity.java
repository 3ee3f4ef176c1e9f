/*
 * Collects a door-lock user number for one unlock method and hands it back to the caller as an
 * activity result. The unlock type picks a title, which is also formatted into the subtitle and
 * the input hint; a missing or unknown type closes the screen. Every exit runs through the
 * overridden finish, which posts the result only for a non-negative whole number.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityTuyaWifiLockAddUnlockRelationBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

import org.hg.lib.util.NumberUtil;

@Route(path = "/device/controller/TuyaWifiLockAddUnlockRelationActivity")
public class TuyaWifiLockAddUnlockRelationActivity extends VBBaseActivity<ActivityTuyaWifiLockAddUnlockRelationBinding> {

    @Autowired
    public String unlockType;//门锁类型，根据传入的门锁类型设置title和subTitle、hint

    /**
     * Prefills the input when non-negative; with no extra given it stays at 0, so the field shows
     * 0.
     */
    @Autowired
    public int passwordNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (TextUtils.isEmpty(unlockType)) {
            finish();
            return;
        }
        final String title;
        switch (unlockType) {
            case "unlock_fingerprint":
                title = getString(R.string.twlem_fingerprint);
                break;
            case "unlock_password":
                title = getString(R.string.twlem_password);
                break;
            case "unlock_card":
                title = getString(R.string.twlem_card);
                break;
            case "unlock_face":
                title = getString(R.string.twlem_face);
                break;
            // Unrecognised types have no title and close the screen with the input still empty, so
            // no result is set.
            default:
                finish();
                return;
        }
        setTitle(title);
        vb.tvSubtitle.setText(getString(R.string.twlem_add_unlock_relation_subtitle, title));
        vb.etDoorUserNum.setHint(getString(R.string.twlem_add_unlock_relation_hint, title));
        if (passwordNumber >= 0) {
            vb.etDoorUserNum.setText(String.valueOf(passwordNumber));
        }
    }

    @Override
    public void finish() {
        // Every call to finish passes here, including the early returns in onCreate, so the typed
        // number is returned without a separate confirm step.
        final String numberStr = vb.etDoorUserNum.getText() == null ? "" : vb.etDoorUserNum.getText().toString().trim();
        if (!TextUtils.isEmpty(numberStr)) {
            // Unparseable text gives -1 and is treated like empty input. For "12" the caller gets
            // RESULT_OK with passwordNumber 12; for "abc" nothing is set and the caller sees the
            // default cancel.
            final int number = NumberUtil.parseInt(numberStr, -1);
            if (number >= 0) {
                Intent intent = new Intent();
                intent.putExtra("unlockType", unlockType);
                intent.putExtra("passwordNumber", number);
                setResult(RESULT_OK, intent);
            }
        }
        super.finish();
    }
}
