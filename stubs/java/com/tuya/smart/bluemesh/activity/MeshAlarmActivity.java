// Stand-in for the Tuya mesh panel's MeshAlarmActivity: the timers of a mesh device (extras extra_devid, extra_mesh_id, extra_task_name).
package com.tuya.smart.bluemesh.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MeshAlarmActivity extends AppCompatActivity {
}
