/*
 * Wraps a sigmesh access message for opcode 198 that has no fields of its own: parse only defers
 * to the superclass and is not run by the constructor, and parceling writes just the wrapped
 * message.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

public class FastConfirmProvisionState extends SigModelState implements Parcelable {
    public static final String TAG = "FastConfirmProvisionState";

    /**
     * getOpcode returns this constant whatever opcode value was passed to the constructor.
     */
    public static final int OPCODE = 198;

    public FastConfirmProvisionState(@NonNull AccessMessage message, int opcode) {
        super(message, opcode);
    }

    @Override
    public void parse() {
        super.parse();
    }

    @Override
    public int getOpcode() {
        return OPCODE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the access message is written, so a reader must rebuild state by parsing it again.
        dest.writeValue(message);
    }
}
