// Stand-in for Android-PickerView / WheelView (not served by any registry reachable here): only the members this app calls.
package com.contrarywind.adapter;

/** Items shown by a WheelView. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
