// Stand-in for the bigkoo Android-PickerView library's dismiss listener.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
