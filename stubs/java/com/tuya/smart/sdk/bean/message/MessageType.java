// Stand-in for the Tuya SDK's MessageType: message kinds.
package com.tuya.smart.sdk.bean.message;

public enum MessageType {
    MSG_REPORT, MSG_FAMILY, MSG_NOTIFY
}
