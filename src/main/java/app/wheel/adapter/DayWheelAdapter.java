/*
 * Numeric wheel whose item count comes from a dayCount field that can be changed.
 */
package app.wheel.adapter;

import android.content.Context;

import app.wheel.NumericWheelAdapter;

/**
 * 日期滚轮适配器：从 minValue 开始共 dayCount 天，月份改变时修改 dayCount 后刷新滚轮
 */
public class DayWheelAdapter extends NumericWheelAdapter {

    public int dayCount;

    public DayWheelAdapter(Context context, int minValue, int dayCount) {
        // maxValue is fixed here, so later changes to dayCount change the count but not maxValue.
        super(context, minValue, minValue + dayCount - 1);
        this.dayCount = dayCount;
    }

    @Override
    public int getItemsCount() {
        // Takes the place of max minus min plus one.
        return dayCount;
    }
}
