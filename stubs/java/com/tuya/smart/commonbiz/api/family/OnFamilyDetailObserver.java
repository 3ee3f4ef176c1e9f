// Stand-in for the Tuya family bundle's OnFamilyDetailObserver: told when the current home's details change.
package com.tuya.smart.commonbiz.api.family;

public interface OnFamilyDetailObserver {
}
