// Stand-in for the Tuya SIG mesh SDK's SigModelState: a status message of a mesh model, read from an access message.
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

public abstract class SigModelState {
    public final AccessMessage message;
    public final int opcode;
    public byte[] parameters;

    public SigModelState(AccessMessage message, int opcode) {
        this.message = message;
        this.opcode = opcode;
    }

    /** Takes the parameter bytes of the message. */
    public void parse() {
        parameters = message.getParameters();
    }

    public byte[] getParameters() {
        return message.getParameters();
    }

    public abstract int getOpcode();
}
