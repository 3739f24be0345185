/*
 * Holds the shared state of a wheel picker dialog: the pending single date, the start and end of a
 * range, the selection callbacks and the style. Wheel-change listeners write the chosen values
 * into these fields and call the refresh helpers, which resize a day wheel when its month length
 * changes. Click listeners later read the same fields to build the result. Instances from create
 * have style set, while a plain constructor leaves it null even though the listeners dereference
 * it.
 */
package app.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.wheelview.WheelView;

import app.wheel.adapter.DayWheelAdapter;

import java.util.Calendar;

public class DialogConfig {

    public Context context;
    public ListSelectCallback listCallback;
    public DateSelectCallback dateCallback;
    public ScopeSelectCallback scopeCallback;

    public int year;
    /**
     * Months are zero-based, as in Calendar; the click listeners add 1 when they format a date.
     */
    public int month;
    /**
     * Days are one-based.
     */
    public int day;

    public int startYear;
    public int startMonth;
    public int startDay;

    public int endYear;
    public int endMonth;
    public int endDay;

    public StyleHolder style;

    public static class StyleHolder {
        /**
         * Each holder creates its own PickerStyle; the constructor ignores the null adapter it
         * receives.
         */
        public PickerStyle style = new PickerStyle(null);
    }

    public static class PickerStyle {
        /**
         * The click listeners read this to decide whether confirm dismisses the dialog at once.
         */
        public boolean loop = true;
        /**
         * Base year for the year wheels: wheel item n stands for startYear + n.
         */
        public int startYear;
        public int startMonth;
        public int labelSelectColor;
        public int labelColor;
        public int wheelSize;

        public PickerStyle(WheelCallbackAdapter adapter) {

        }
    }

    public interface ListSelectCallback {
    }

    /**
     * Sets day 1 before asking for the actual maximum, so a current day such as the 31st cannot
     * shift the calendar into another month; month index 1 in a leap year gives 29.
     */
    public final int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        //注意，这里日期注意使用DATE,而不是DAY_OF_WEEK
        calendar.set(Calendar.DATE, 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }


    public static interface DateSelectCallback {

    }

    public static interface ScopeSelectCallback {

    }

    /**
     * Reloads the start day wheel only when its day count differs from the start month's length.
     * If startDay is past the new length, the wheel moves to its last item: 31 in a 30-day month
     * selects item 29. startDay itself is not rewritten here.
     */
    public static void refreshStartDays(DialogConfig config, WheelView startWheel, DayWheelAdapter startPicker) {
        int daysOfCurMonth = config.daysInMonth(config.startYear, config.startMonth);

        boolean refresh = startPicker.dayCount != daysOfCurMonth;
        if (refresh) {
            startPicker.dayCount = daysOfCurMonth;
            startWheel.invalidateWheel(true);// 重新加载数据
            if (config.startDay > daysOfCurMonth) {// 如果当前选中的天数大于所在月的天数时，设置当前选中项为最后一项
                startWheel.setCurrentItem(daysOfCurMonth - 1);
            }
        }
    }

    /**
     * Same as refreshStartDays, but for the end-date fields and wheel.
     */
    public static void refreshEndDays(DialogConfig config, WheelView endWheel, DayWheelAdapter endPicker) {
        int daysOfCurMonth = config.daysInMonth(config.endYear, config.endMonth);

        boolean refresh = endPicker.dayCount != daysOfCurMonth;
        if (refresh) {
            endPicker.dayCount = daysOfCurMonth;
            endWheel.invalidateWheel(true);// 重新加载数据
            if (config.endDay > daysOfCurMonth) {// 如果当前选中的天数大于所在月的天数时，设置当前选中项为最后一项
                endWheel.setCurrentItem(daysOfCurMonth - 1);
            }
        }
    }

    /**
     * Same as refreshStartDays, but for the single-date fields year, month and day.
     */
    public static void refreshYearDays(DialogConfig config, WheelView wheel, DayWheelAdapter picker) {
        int daysOfCurMonth = config.daysInMonth(config.year, config.month);

        boolean refresh = picker.dayCount != daysOfCurMonth;
        if (refresh) {
            picker.dayCount = daysOfCurMonth;
            wheel.invalidateWheel(true);// 重新加载数据
            if (config.day > daysOfCurMonth) {// 如果当前选中的天数大于所在月的天数时，设置当前选中项为最后一项
                wheel.setCurrentItem(daysOfCurMonth - 1);
            }
        }
    }

    /**
     * Builds a config whose year wheels start at 2017, with unselected labels in gray and the
     * selected label in the default text color; the callbacks and date fields stay at null and
     * zero for the caller to fill.
     */
    public static DialogConfig create(Context context) {
        DialogConfig config = new DialogConfig();
        config.context = context;
        StyleHolder holder = new StyleHolder();
        holder.style.startYear = 2017;
        holder.style.startMonth = 3;
        int lineColor = ContextCompat.getColor(context, R.color.gray);
        holder.style.labelColor = lineColor;
        int textColor = ContextCompat.getColor(context, R.color.lib_text_default_color);
        holder.style.labelSelectColor = textColor;
        holder.style.loop = true;
        config.style = holder;
        return config;
    }
}
