// Stand-in for the Tuya SDK's IWarningMsgListener: warnings a device raises (the stand-in's devices raise none).
package com.tuya.smart.home.sdk.api;

public interface IWarningMsgListener {
}
