// Stand-in for Android-PickerView / WheelView (not served by any registry reachable here): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/** A scrolling wheel on the platform NumberPicker: shows the adapter's items, each followed by the label. */
public class WheelView extends NumberPicker {
    private WheelAdapter adapter;
    private boolean cyclic = true;
    private String label = "";

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        // Every item's text carries the label. The library's WheelView by default draws the label
        // once, beside the centred item.
        for (int i = 0; i < count; i++) texts[i] = String.valueOf(adapter.getItem(i)) + label;
        int current = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(0, current));
        setWrapSelectorWheel(cyclic);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        if (adapter != null) setAdapter(adapter);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
