// Small replacement for the PickerView wheel's com.contrarywind.listener.OnItemSelectedListener
// (the Android-PickerView library is not served here): told the item a WheelView settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
