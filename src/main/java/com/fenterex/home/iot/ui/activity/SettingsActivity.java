/*
 * Shows a settings list and a logout button. Three rows are added to the data list, which is
 * handed to SettingsAdapter. A tap on a row is routed by that row's name string resource to the
 * matching page.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.App;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.Setting;
import com.fenterex.home.iot.adapter.SettingsAdapter;
import com.fenterex.home.iot.databinding.ActivitySettingsBinding;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人设置页面
 */
@Route(path = "/user/SettingsActivity")
public class SettingsActivity extends VBBaseActivity<ActivitySettingsBinding> implements View.OnClickListener {
	/**
	 * Filled once in onCreate, before the adapter receives it.
	 */
	public final List<Setting> data = new ArrayList<>();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vb.btnLogout.setOnClickListener(this);

		data.add(new Setting(R.mipmap.ic_user_info, R.string.st_user_information, null, true));
		data.add(new Setting(R.mipmap.ic_account_security, R.string.st_account_security, null, true));
		data.add(new Setting(R.mipmap.ic_address_management, R.string.st_address_management, null, true));
		vb.recyclerView.setLayoutManager(new LinearLayoutManager(SettingsActivity.this));
		vb.recyclerView.setAdapter(new SettingsAdapter(data, new SettingsAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(Setting setting) {
				// Rows are told apart by their name resource, so each row needs a distinct name; a
				// row whose name has no case here does nothing when tapped.
				switch (setting.settingNameResId) {
					case R.string.st_user_information:
						ARouterUtil.navigationToUserDetailActivity();
						break;
					case R.string.st_account_security:
						ARouterUtil.navigationToAccountSecurityActivity();
						break;
					case R.string.st_address_management:
						ARouterUtil.navigationToAddressManagementActivity(SettingsActivity.this, false, -1);
						break;
				}
			}
		}));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnLogout) {
			// Logging out is left entirely to App.logout, which is given this activity.
			App.logout(this);
		}
	}


}
