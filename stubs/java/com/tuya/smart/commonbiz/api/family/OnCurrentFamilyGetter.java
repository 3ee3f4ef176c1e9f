// Stand-in for the Tuya family bundle's OnCurrentFamilyGetter: told the current home when it has been fetched.
package com.tuya.smart.commonbiz.api.family;

public interface OnCurrentFamilyGetter {
}
