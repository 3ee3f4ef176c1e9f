// Stand-in for the Tuya SDK's ActivatorModelEnum: pairing modes.
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ
}
