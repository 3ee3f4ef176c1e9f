// Stand-in for the Tuya SIG mesh SDK's AccessMessage: an access-layer mesh message with its parameter bytes.
package com.tuya.sdk.sigmesh.bean;

public class AccessMessage {
    public byte[] parameters;

    public byte[] getParameters() {
        return parameters;
    }
}
