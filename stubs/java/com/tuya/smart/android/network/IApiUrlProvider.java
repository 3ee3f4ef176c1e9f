// Stand-in for the Tuya SDK's IApiUrlProvider: tells the SDK which cloud address to use (the stand-in cloud needs none).
package com.tuya.smart.android.network;

public interface IApiUrlProvider {
}
