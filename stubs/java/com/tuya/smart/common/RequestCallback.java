// Stand-in for the Tuya SDK's RequestCallback: told the outcome of a request.
package com.tuya.smart.common;

public interface RequestCallback {
}
