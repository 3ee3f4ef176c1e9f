// Stand-in for Android-PickerView's IPickerViewData: an item that names its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
