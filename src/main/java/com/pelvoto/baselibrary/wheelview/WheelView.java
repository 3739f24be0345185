/*
 * Items come from NumericWheelAdapter and are copied into the picker as displayed values, so the
 * picker's value is the item index. invalidateWheel rebuilds that copy and must be called again
 * after the adapter's data changes. Value changes go to every registered OnWheelChangedListener.
 * When lineColor is set, dispatchDraw adds the divider lines.
 */
package com.pelvoto.baselibrary.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import app.wheel.NumericWheelAdapter;
import app.wheel.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件，滚动与选中交给系统 NumberPicker，数据来自 NumericWheelAdapter
 */
public class WheelView extends NumberPicker {

    public NumericWheelAdapter viewAdapter;
    public boolean cyclic;
    public int lineColor;
    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This keeps the inner edit field from taking focus and showing a keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Listeners are called from a copy of the list, so one may add or remove listeners
                // while being notified.
                for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                    listener.onWheelChanged(WheelView.this, oldVal, newVal);
                }
            }
        });
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The adapter's text size is read as sp and converted to pixels. A size of 0 or less keeps
        // the picker's default.
        if (viewAdapter != null && viewAdapter.textSize > 0) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, viewAdapter.textSize,
                    getResources().getDisplayMetrics()));
        }
        invalidateWheel(true);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        // The index is clamped to the range: -3 becomes 0, and 50 becomes 11 when the last index
        // is 11.
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    /**
     * 按适配器当前数据重建滚轮项，选中项超出新的范围时落在最后一项
     *
     * @param clearCaches 是否丢弃已显示的文字（数据条数或内容改变时为 true）
     */
    public void invalidateWheel(boolean clearCaches) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (clearCaches) {
            // The current selection is kept and then clamped. For example, value 30 on a new list
            // of 28 items lands on 27. An empty adapter leaves one blank item at 0.
            int current = getValue();
            String[] values = new String[Math.max(count, 1)];
            for (int i = 0; i < values.length; i++) {
                values[i] = i < count ? viewAdapter.getItemText(i) : "";
            }
            // Displayed values are cleared first, so the old array is never paired with the new
            // range.
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(values.length - 1);
            setDisplayedValues(values);
            // Wrapping is set again from cyclic after the new range is in place.
            setWrapSelectorWheel(cyclic);
            setValue(Math.min(current, values.length - 1));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lineColor != 0) {
            // 选中项上下的分隔线
            float itemHeight = getHeight() / 3f;
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            canvas.drawLine(0, itemHeight, getWidth(), itemHeight, linePaint);
            canvas.drawLine(0, itemHeight * 2, getWidth(), itemHeight * 2, linePaint);
        }
    }
}
