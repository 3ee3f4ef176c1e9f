// Stand-in for the Tuya panel's NewDpAlarmSettingActivity: the screen that adds or edits a data point timer (extra GWTIMER).
package com.tuya.smart.panel.alarm.activity;

import androidx.appcompat.app.AppCompatActivity;

public class NewDpAlarmSettingActivity extends AppCompatActivity {
}
