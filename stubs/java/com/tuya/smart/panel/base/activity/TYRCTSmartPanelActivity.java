// Stand-in for the Tuya panel SDK's TYRCTSmartPanelActivity: the panel of a device or group (extras devId, extra_group_id, uiPath).
package com.tuya.smart.panel.base.activity;

public class TYRCTSmartPanelActivity extends BasePanelReactActivity {
}
