// Stand-in for Android-PickerView's OnItemSelectedListener: told the index a wheel was turned to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
