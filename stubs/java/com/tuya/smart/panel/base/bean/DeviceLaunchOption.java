// Stand-in for the Tuya panel SDK's DeviceLaunchOption: the launch options of a device panel.
package com.tuya.smart.panel.base.bean;

public class DeviceLaunchOption extends PanelLaunchOption {
}
