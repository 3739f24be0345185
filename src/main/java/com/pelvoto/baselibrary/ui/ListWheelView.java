/*
 * Labels become the NumberPicker's displayed values over the range 0..n-1, so a position is simply
 * the picker's value. A value change is passed to WheelCallback along with its label.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 文字列表滚轮，滚动与选中交给系统 NumberPicker
 */
public class ListWheelView extends NumberPicker {

    /**
     * 滚轮选中项改变回调
     */
    public interface WheelCallback {
        default void onItemSelected(int position, String label) {
        }
    }

    public List<String> labels;
    public int labelColor;
    public int labelSelectColor;
    public int wheelSize;
    public WheelCallback callback;

    public ListWheelView(Context context) {
        this(context, null);
    }

    public ListWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendants keeps the picker's inner text field from taking focus and opening a
        // keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The check skips the blank placeholder shown for an empty list, and positions
                // past a list that has shrunk.
                if (callback != null && labels != null && newVal < labels.size()) {
                    callback.onItemSelected(newVal, labels.get(newVal));
                }
            }
        });
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
        int count = labels == null ? 0 : labels.size();
        // An empty or null list still gets one blank entry, since the range 0..0 needs one
        // displayed value.
        String[] values = new String[Math.max(count, 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = i < count ? labels.get(i) : "";
        }
        // The old array is cleared before the range changes, so a shorter old array is never
        // paired with a larger new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(false);
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        // 0 counts as unset and leaves the text colour unchanged.
        if (labelSelectColor != 0) {
            setTextColor(labelSelectColor);
        }
    }

    /**
     * 可见条数，NumberPicker 固定显示三条，这里只记录
     */
    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
    }

    public void setSelection(int position) {
        setValue(position);
    }

    public int getSelection() {
        return getValue();
    }

    public void setOnWheelItemSelectedListener(WheelCallback callback) {
        this.callback = callback;
    }
}
