// Stand-in for the Tuya panel's AlarmOptionActivity: the screen that picks a timer's week days or on/off value (extras mode, extra_choose_day_mode).
package com.tuya.smart.panel.alarm.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AlarmOptionActivity extends AppCompatActivity {
}
