/*
 * Lists account-security settings in a vertical RecyclerView and routes each tap by the setting's
 * name resource. The single entry, modify password, opens its own page.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.Setting;
import com.fenterex.home.iot.adapter.SettingsAdapter;
import com.fenterex.home.iot.databinding.ActivityAccountSecurityBinding;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/AccountSecurityActivity")
public class AccountSecurityActivity extends VBBaseActivity<ActivityAccountSecurityBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<Setting> settingList = new ArrayList<>();
        // Entries are told apart later only by their name resource, so each new entry needs a
        // distinct settingNameResId.
        settingList.add(new Setting(R.mipmap.ic_modify_password, R.string.st_modify_password, null, true));

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(new SettingsAdapter(settingList, new SettingsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Setting setting) {
                // Matching on the string resource rather than list position keeps this correct if
                // entries are reordered; unmatched entries do nothing.
                if (setting.settingNameResId == R.string.st_modify_password) {
                    ARouterUtil.navigationToModifyPasswordActivity();
                }
            }
        }));
    }
}
