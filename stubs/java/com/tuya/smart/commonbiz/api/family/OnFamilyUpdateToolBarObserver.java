// Stand-in for the Tuya family bundle's OnFamilyUpdateToolBarObserver: told when the home toolbar should be redrawn.
package com.tuya.smart.commonbiz.api.family;

public interface OnFamilyUpdateToolBarObserver {
}
