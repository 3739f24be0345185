/*
 * Keeps the range fields of a DialogConfig in step with six wheels: the start and end year, month
 * and day. One listener tells them apart by view id. A year or month change on either side
 * recomputes that side's month length and resizes only that side's day wheel; neither side writes
 * the other's fields.
 */
package app.dialog;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.wheelview.WheelView;

import app.wheel.adapter.DayWheelAdapter;
import app.wheel.listener.OnWheelChangedListener;

public class ScopeWheelListener implements OnWheelChangedListener {


    public final DialogConfig config;
    public final WheelView startWheel;
    public final DayWheelAdapter startPicker;
    public final WheelView endWheel;
    public final DayWheelAdapter endPicker;


    public ScopeWheelListener(DialogConfig config, WheelView startWheel, DayWheelAdapter startPicker, WheelView endWheel, DayWheelAdapter endPicker) {
        this.config = config;
        this.startWheel = startWheel;
        this.startPicker = startPicker;
        this.endWheel = endWheel;
        this.endPicker = endPicker;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        int id = wheel.getId();
        if (id == R.id.startYearWheel) {
            // Year items count from the style's start year, so item 4 with 2017 gives 2021.
            config.startYear = newValue + config.style.style.startYear;
            DialogConfig.refreshStartDays(config, startWheel, startPicker);
        } else if (id == R.id.startMonthWheel) {
            // The month is stored zero-based, matching Calendar.MONTH.
            config.startMonth = newValue;
            DialogConfig.refreshStartDays(config, startWheel, startPicker);
        } else if (id == R.id.startDayWheel) {
            // Day items are zero-based, so item 0 is day 1.
            config.startDay = newValue + 1;
        } else if (id == R.id.endYearWheel) {
            config.endYear = newValue + config.style.style.startYear;
            DialogConfig.refreshEndDays(config, endWheel, endPicker);
        } else if (id == R.id.endMonthWheel) {
            config.endMonth = newValue;
            DialogConfig.refreshEndDays(config, endWheel, endPicker);
        } else if (id == R.id.endDayWheel) {
            // Zero-based item, so item 0 is day 1, as on the start side.
            config.endDay = newValue + 1;
        }
    }
}
