/*
 * Holds one geofence as three nullable strings (an id, an expression and extra info) and lets it
 * pass between components as a Parcelable through CREATOR and the Parcel constructor.
 */
package com.tuya.sdk.map.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TuyaGeoFence implements Parcelable {

    public String fenceId;
    public String extraInfo;
    public String expr;

    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getFenceId() {
        return fenceId;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is extraInfo, fenceId, expr, which differs from field order. The Parcel
        // constructor must read in exactly this order, or values land in the wrong fields.
        dest.writeString(extraInfo);
        dest.writeString(fenceId);
        dest.writeString(expr);
    }

    public TuyaGeoFence() {
    }

    public TuyaGeoFence(Parcel in) {
        this.extraInfo = in.readString();
        this.fenceId = in.readString();
        this.expr = in.readString();
    }

    public static final Creator<TuyaGeoFence> CREATOR = new Creator<TuyaGeoFence>() {
        @Override
        public TuyaGeoFence createFromParcel(Parcel source) {
            return new TuyaGeoFence(source);
        }

        @Override
        public TuyaGeoFence[] newArray(int size) {
            return new TuyaGeoFence[size];
        }
    };
}
