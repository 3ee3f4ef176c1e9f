// Stand-in for the Tuya panel's AlarmSettingActivity: the screen that adds or edits a timer (extra GWTIMER).
package com.tuya.smart.panel.alarm.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AlarmSettingActivity extends AppCompatActivity {
}
