// Stand-in for the Tuya SDK's UrlBuilder: a route to open.
package com.tuya.smart.api.router;

import android.content.Context;
import android.os.Bundle;

public class UrlBuilder {
    public Context context;
    public String target;
    public String originUrl;
    public Bundle params = new Bundle();

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
        this.originUrl = target;
    }

    public UrlBuilder putString(String key, String value) {
        params.putString(key, value);
        return this;
    }
}
