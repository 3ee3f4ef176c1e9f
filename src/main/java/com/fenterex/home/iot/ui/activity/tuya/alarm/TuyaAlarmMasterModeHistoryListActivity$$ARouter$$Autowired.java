/*
 * Fills the target activity's devId from the intent's "devId" string extra; the target must be a
 * TuyaAlarmMasterModeHistoryListActivity or the cast throws.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class TuyaAlarmMasterModeHistoryListActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    TuyaAlarmMasterModeHistoryListActivity substitute = (TuyaAlarmMasterModeHistoryListActivity) target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
