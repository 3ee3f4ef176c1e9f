// Stand-in for the Tuya SDK's RouteEventListener: told of routes that nothing opens.
package com.tuya.smart.api.service;

import com.tuya.smart.api.router.UrlBuilder;

public interface RouteEventListener {
    void onFaild(int errorCode, UrlBuilder urlBuilder);
}
