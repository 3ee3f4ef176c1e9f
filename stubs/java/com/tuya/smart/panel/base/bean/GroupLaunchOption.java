// Stand-in for the Tuya panel SDK's GroupLaunchOption: the launch options of a group panel.
package com.tuya.smart.panel.base.bean;

public class GroupLaunchOption extends PanelLaunchOption {
}
