// Small replacement for the PickerView wheel's com.contrarywind.adapter.WheelAdapter (the
// Android-PickerView library is not served here): the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
