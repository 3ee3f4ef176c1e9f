// Stand-in for the Tuya panel SDK's SelfRemove: the user removed the device from its own panel.
package com.tuya.smart.panel.base.event;

public class SelfRemove {
}
