// Stand-in helper for the Tuya beans that travel in intents and bundles: they are parcelled as JSON.
package com.tuya.smart.stub;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

public abstract class JsonParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    /** The creator of a bean parcelled by writeToParcel. */
    public static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return JSON.parseObject(in.readString(), type);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
