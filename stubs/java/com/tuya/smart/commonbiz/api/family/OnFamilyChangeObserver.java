// Stand-in for the Tuya family bundle's OnFamilyChangeObserver: told when the current home changes.
package com.tuya.smart.commonbiz.api.family;

public interface OnFamilyChangeObserver {
}
