// Stand-in for the Tuya mesh SDK's SigMeshSearchDeviceBean: a SIG mesh device found by a scan.
package com.tuya.smart.android.blemesh.bean;

public class SigMeshSearchDeviceBean {
}
