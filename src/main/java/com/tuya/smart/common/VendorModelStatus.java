package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

public class VendorModelStatus extends SigModelState implements Parcelable {
    public static final String TAG = "TuyaVendorModelStatus";

    public int commandType;
    public byte[] data;

    public static final int OPCODE =  205;

    public VendorModelStatus(@NonNull AccessMessage message, int opcode) {
        super(message, opcode);
    }

    // Layout: command type (1 byte), data length (1 byte), data
    @Override
    public void parse() {
        // Any failure, including a payload shorter than two bytes, is logged and swallowed,
        // leaving commandType at -1 and data null so no earlier values are read as current.
        try {
            super.parse();
            commandType = parameters[0] & 0xff;
            int index = 1;
            // The length byte is masked to 0..255, so a declared length of 0xC8 reads as 200
            // rather than -56.
            int dataLength = parameters[index++] & 0xff;
            data = HexFormatter.subBytes(parameters, index, dataLength);
            BleLogger.d(TAG, String.format("parameters length: %d , commandType: %d , dataLength: %d , ", parameters.length, commandType, data.length));
        } catch (Exception e) {
            e.printStackTrace();
            commandType = -1;
            data = null;
            BleLogger.e(TAG, "parse vendor data exception !!");
        }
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
        // Only the wrapped message is written, so parsed fields must be rebuilt by parsing again
        // after unparceling.
        dest.writeValue(message);
    }
}
