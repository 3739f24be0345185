/*
 * Keeps a DialogConfig's single-date fields in step with the year, month and day wheels. One
 * listener serves all three wheels and tells them apart by view id. A year or month change
 * recomputes the month length, so the day wheel's item count follows it.
 */
package app.dialog;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.wheelview.WheelView;

import app.wheel.adapter.DayWheelAdapter;
import app.wheel.listener.OnWheelChangedListener;

/**
 * 滚轮数据改变监听器
 */
public class DatePickerChangeListener implements OnWheelChangedListener {

    public final DialogConfig config;
    public final WheelView wheel;
    public final DayWheelAdapter picker;

    public DatePickerChangeListener(DialogConfig config, WheelView wheelView, DayWheelAdapter picker) {
        this.config = config;
        this.wheel = wheelView;
        this.picker = picker;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        int id = wheel.getId();
        if (id == R.id.yearWheel) {
            // Year wheel items count from the style's start year, so item 4 with a start year of
            // 2017 stores 2021.
            config.year = newValue + config.style.style.startYear;
            DialogConfig.refreshYearDays(config, this.wheel, picker);
        } else if (id == R.id.monthWheel) {
            config.month = newValue;
            DialogConfig.refreshYearDays(config, this.wheel, picker);
        } else if (id == R.id.dayWheel) {
            // Day wheel items are zero-based, so item 0 stores day 1.
            config.day = newValue + 1;
        }
    }
}
