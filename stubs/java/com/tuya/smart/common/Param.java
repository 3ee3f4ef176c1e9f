// Stand-in for the Tuya SDK's Param: one built parameter of a request.
package com.tuya.smart.common;

public interface Param {
}
