/*
 * Decodes an opcode 195 access message into an address, TTL, device id and count as soon as it is
 * constructed, so the fields and getters hold values without a separate parse call.
 * getDeviceIdBytes turns the stored id string back into bytes.
 */
package com.tuya.smart.common;

import androidx.annotation.NonNull;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

import java.nio.ByteBuffer;

public class FastSetAddressModelState extends SigModelState {
    public static final String TAG = "FastSetAddressModelState";

    public static final int OPCODE = 195;

    /**
     * These keep their defaults (zero, empty id) when there are no parameters.
     */
    public int address;
    public int ttl;
    public int count;

    public String deviceId = "";

    public FastSetAddressModelState(@NonNull AccessMessage message, int opcode) {
        super(message, opcode);
        parse();
    }

    // Layout: address (2 bytes), ttl (1 byte), device id (8 bytes), count (2 bytes)
    @Override
    public void parse() {
        try {
            final byte[] parameters = getParameters();
            if (parameters != null) {
                byte[] addressBytes = new byte[2];
                byte[] deviceIdBytes = new byte[8];
                byte[] counts = new byte[2];
                final ByteBuffer wrap = ByteBuffer.wrap(parameters);
                wrap.get(addressBytes);
                // The TTL byte follows the two address bytes; the 0xff mask turns a signed byte
                // such as -1 into 255.
                ttl = wrap.get() & 0xff;
                address = HexFormatter.bytesToAddress(addressBytes);
                wrap.get(deviceIdBytes);
                wrap.get(counts);
                deviceId = HexFormatter.bytesToString(deviceIdBytes);
                count = HexFormatter.bytesToCount(counts);
            }
        } catch (Exception e) {
            // A payload under 13 bytes (2+1+8+2) throws BufferUnderflowException, leaving the
            // fields not yet read unchanged.
            e.printStackTrace();
        }
    }

    public int getAddress() {
        return address;
    }

    public byte[] getDeviceIdBytes() {
        return HexFormatter.stringToBytes(deviceId);
    }

    public int getTtl() {
        return ttl;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int getOpcode() {
        return OPCODE;
    }


}
