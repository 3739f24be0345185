/*
 * A text view that shows a start-to-end date range and, when tapped, opens a dialog with six
 * wheels (year, month and day for each end) to pick a new range. Construction reads the
 * showHintIcon attribute, sets the trailing drop icon and fills a default range of 30 days ending
 * yesterday or today, depending on lastDay. startDate and endDate hold yyyy-MM-dd strings written
 * by setDateRange. The tap handler reads them to preset the wheels, and hands this view to
 * ScopeDateViewBinder as the dialog's callback and to ScopeDateViewDismissListener for dismissal.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.wheelview.WheelView;

import app.net.CommonUtils;
import app.binding.ScopeDateViewBinder;
import app.binding.ScopeDateViewDismissListener;
import app.dialog.DateUtils;
import app.dialog.DialogConfig;
import app.dialog.DialogHelper;
import app.dialog.ScopeDateClickListener;
import app.dialog.ScopeWheelListener;
import app.wheel.NumericWheelAdapter;
import app.wheel.adapter.DayWheelAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScopeDateView extends AppCompatTextView {
    public enum DefaultDay {Yesterday, Today}

    /**
     * Picks the end day of the default range; changing it through setLastDay recomputes the range
     * at once.
     */
    public DefaultDay lastDay = DefaultDay.Yesterday;
    /**
     * Start and end of the shown range; the tap handler builds a fresh default instead if either
     * is empty.
     */
    public String startDate;
    public String endDate;
    /**
     * The dialog from the latest tap, returned by getDateDialog; each tap replaces it with a new
     * one.
     */
    public AlertDialog dateDialog;
    public DateSelectListener selectListener;

    public ScopeDateView(@NonNull Context context) {
        this(context, null);
    }

    public ScopeDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ScopeDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public static void showToast(ScopeDateView view, Object message) {
        CommonUtils.showToast(view.getContext(), message);
    }

    /**
     * Runs from both attribute constructors after super; the one-argument constructor reaches it
     * through the two-argument one.
     */
    public final void initAttrs(Context context, @Nullable AttributeSet attrs) {
        boolean showHintIcon = true;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScopeDateView);
            showHintIcon = typedArray.getBoolean(R.styleable.ScopeDateView_showHintIcon, true);
            typedArray.recycle();
        }
        // Index 2 is the right-hand drawable; the relative end slot is checked next, so an icon
        // set in XML through either attribute is kept.
        Drawable showDrawable = getCompoundDrawables()[2];
        if (showDrawable == null)
            showDrawable = getCompoundDrawablesRelative()[2];
        // With showHintIcon true (also the value when attrs is null), a missing icon is replaced
        // by ic_drop; with false the icon is removed even if XML set one.
        if (showHintIcon) {
            if (showDrawable == null) {
                showDrawable = context.getResources().getDrawable(R.mipmap.ic_drop);
            }
        } else
            showDrawable = null;
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, showDrawable, null);
        setCompoundDrawablePadding(CommonUtils.dp2px(getContext(), 4));
        // Every constructor ends here, so the view shows a default range as soon as it is created.
        resetDateRange();
    }

    /**
     * 按当前时间范围重置日期展示
     */
    public final void resetDateRange() {
        // The end day is yesterday or today, and the start is 30 days before it; if the end falls
        // on the 31st of a 31-day month, the start is the 1st of the same month.
        Calendar cal = Calendar.getInstance();
        if (lastDay == DefaultDay.Yesterday)
            cal.add(Calendar.DATE, -1);
        //默认结束时间
        int ey = cal.get(Calendar.YEAR);
        int em = cal.get(Calendar.MONTH) + 1;
        int ed = cal.get(Calendar.DATE);
        cal.add(Calendar.DATE, -30);
        //默认开始时间
        int sy = cal.get(Calendar.YEAR);
        int sm = cal.get(Calendar.MONTH) + 1;
        int sd = cal.get(Calendar.DATE);

        // %d gives no zero padding, so months and days below 10 come out as one digit;
        // setDateRange passes both values through DateUtils.reformatDate with the yyyy-MM-dd
        // pattern before showing them.
        startDate = String.format(Locale.getDefault(), "%d-%d-%d", sy, sm, sd);
        endDate = String.format(Locale.getDefault(), "%d-%d-%d", ey, em, ed);
        setDateRange(startDate, endDate);
    }

    /**
     * 设置日期范围显示
     *
     * @param startDate yyyy-MM-dd
     * @param endDate   yyyy-MM-dd
     */
    public final void setDateRange(String startDate, String endDate) {
        String viewStartDate = DateUtils.reformatDate(startDate, "yyyy-MM-dd", "yyyy-MM-dd");
        String viewEndDate = DateUtils.reformatDate(endDate, "yyyy-MM-dd", "yyyy-MM-dd");

        setText(String.format(Locale.getDefault(), "%s 至 %s", viewStartDate, viewEndDate));
        // The fields take the reformatted values rather than the arguments, so getSelectDate
        // returns the same strings the text shows.
        this.startDate = viewStartDate;
        this.endDate = viewEndDate;
    }

    public AlertDialog getDateDialog() {
        return dateDialog;
    }

    /**
     * @return yyyy-MM-dd yyyy-MM-dd
     */
    public String[] getSelectDate() {
        // A new two-element array on each call, start first; changing it does not change the view.
        return new String[]{startDate, endDate};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP: {
                // Each ACTION_UP builds a new DialogConfig, wheel layout and dialog from scratch.
                DialogConfig helper = DialogConfig.create(getContext());
                helper.style.style.loop = false;
                helper.scopeCallback = new ScopeDateViewBinder(this);
                // Local copies, so the defaults filled in below only preset the wheels and never
                // overwrite the view's fields.
                String start = startDate;
                String end = endDate;
                View view = LayoutInflater.from(helper.context).inflate(R.layout.dialog_scope_date_wheel, null);
                WheelView startYearWheel = view.findViewById(R.id.startYearWheel);
                WheelView startMonthWheel = view.findViewById(R.id.startMonthWheel);
                WheelView startDayWheel = view.findViewById(R.id.startDayWheel);
                WheelView endYearWheel = view.findViewById(R.id.endYearWheel);
                WheelView endMonthWheel = view.findViewById(R.id.endMonthWheel);
                WheelView endDayWheel = view.findViewById(R.id.endDayWheel);
                TextView confirmTv = view.findViewById(R.id.confirmTv);
                TextView cancelTv = view.findViewById(R.id.cancelTv);
                // Year wheels stop at both ends of their range, while month and day wheels wrap
                // around.
                startYearWheel.setCyclic(false);
                startMonthWheel.setCyclic(true);
                startDayWheel.setCyclic(true);
                endYearWheel.setCyclic(false);
                endMonthWheel.setCyclic(true);
                endDayWheel.setCyclic(true);
                Calendar cal = Calendar.getInstance();
                int currentYear = cal.get(Calendar.YEAR);
                cal.get(Calendar.MONTH);
                cal.get(Calendar.DATE);
                //未选择日期时默认昨天往前30天
                if (CommonUtils.isAnyEmpty(start, end)) {
                    cal.add(Calendar.DATE, -1);
                    int ey = cal.get(Calendar.YEAR);
                    int em = cal.get(Calendar.MONTH) + 1;
                    int ed = cal.get(Calendar.DATE);
                    end = DateUtils.reformatDate(String.format(Locale.getDefault(), "%d-%d-%d", ey, em, ed),
                            "yyyy-MM-dd", "yyyy-MM-dd");
                    cal.add(Calendar.DATE, -30);
                    int sy = cal.get(Calendar.YEAR);
                    int sm = cal.get(Calendar.MONTH) + 1;
                    int sd = cal.get(Calendar.DATE);
                    start = DateUtils.reformatDate(String.format(Locale.getDefault(), "%d-%d-%d", sy, sm, sd),
                            "yyyy-MM-dd", "yyyy-MM-dd");
                }
                // getActualMaximum gives the length of the month holding each date, so a start in
                // February of a non-leap year limits the start day wheel to 1..28; an unparseable
                // date falls back to the current month.
                Date startTime = DateUtils.parseDate(start, "yyyy-MM-dd");
                Date startFallback = new Date();
                cal.setTime(startTime == null ? startFallback : startTime);
                int startMaxDay = cal.getActualMaximum(Calendar.DATE);
                Date endTime = DateUtils.parseDate(end, "yyyy-MM-dd");
                Date endFallback = new Date();
                cal.setTime(endTime == null ? endFallback : endTime);
                int endMaxDay = cal.getActualMaximum(Calendar.DATE);
                // Year wheels span helper.style.style.startYear to the current year, so a year Y
                // sits at index Y minus startYear, as setCurrentItem uses below.
                NumericWheelAdapter startYearAdapter = new NumericWheelAdapter(helper.context, helper.style.style.startYear, currentYear);
                NumericWheelAdapter startMonthAdapter = new NumericWheelAdapter(helper.context, 1, 12);
                DayWheelAdapter startDayAdapter = new DayWheelAdapter(helper.context, 1, startMaxDay);
                NumericWheelAdapter endYearAdapter = new NumericWheelAdapter(helper.context, helper.style.style.startYear, currentYear);
                NumericWheelAdapter endMonthAdapter = new NumericWheelAdapter(helper.context, 1, 12);
                DayWheelAdapter endDayAdapter = new DayWheelAdapter(helper.context, 1, endMaxDay);
                //横屏时缩小字号和滚轮高度
                if (helper.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    startYearAdapter.textSize = 12;
                    startMonthAdapter.textSize = 12;
                    startDayAdapter.textSize = 12;
                    endYearAdapter.textSize = 12;
                    endMonthAdapter.textSize = 12;
                    endDayAdapter.textSize = 12;
                    startYearWheel.getLayoutParams().height = CommonUtils.dp2px(helper.context, 80);
                    startMonthWheel.getLayoutParams().height = CommonUtils.dp2px(helper.context, 80);
                    startDayWheel.getLayoutParams().height = CommonUtils.dp2px(helper.context, 80);
                    endYearWheel.getLayoutParams().height = CommonUtils.dp2px(helper.context, 80);
                    endMonthWheel.getLayoutParams().height = CommonUtils.dp2px(helper.context, 80);
                    endDayWheel.getLayoutParams().height = CommonUtils.dp2px(helper.context, 80);
                    View startDateTv = view.findViewById(R.id.startDateTv);
                    View endDateTv = view.findViewById(R.id.endDateTv);
                    ((RelativeLayout.LayoutParams) startDateTv.getLayoutParams())
                            .setMargins(CommonUtils.dp2px(helper.context, 16), CommonUtils.dp2px(helper.context, 12), 0, 0);
                    ((RelativeLayout.LayoutParams) endDateTv.getLayoutParams())
                            .setMargins(CommonUtils.dp2px(helper.context, 16), CommonUtils.dp2px(helper.context, 12), 0, 0);
                }
                startYearAdapter.label = "年";
                startMonthAdapter.label = "月";
                startDayAdapter.label = "日";
                endYearAdapter.label = "年";
                endMonthAdapter.label = "月";
                endDayAdapter.label = "日";
                startYearWheel.setViewAdapter(startYearAdapter);
                startMonthWheel.setViewAdapter(startMonthAdapter);
                startDayWheel.setViewAdapter(startDayAdapter);
                endYearWheel.setViewAdapter(endYearAdapter);
                endMonthWheel.setViewAdapter(endMonthAdapter);
                endDayWheel.setViewAdapter(endDayAdapter);
                // Both strings must split into three dash-separated parts, in year, month, day
                // order.
                String[] startParts = start.split("-");
                int startYear = CommonUtils.parseInt(startParts[0]);
                // Months are stored zero-based as in Calendar: a month part of 3 gives index 2 on
                // the month wheel and in helper.startMonth, while days stay one-based in helper
                // and shift by one only for the wheel index.
                int startMonth = CommonUtils.parseInt(startParts[1]) - 1;
                int startDay = CommonUtils.parseInt(startParts[2]);
                String[] endParts = end.split("-");
                int endYear = CommonUtils.parseInt(endParts[0]);
                int endMonth = CommonUtils.parseInt(endParts[1]) - 1;
                int endDay = CommonUtils.parseInt(endParts[2]);
                startYearWheel.setCurrentItem(startYear - helper.style.style.startYear);
                startMonthWheel.setCurrentItem(startMonth);
                startDayWheel.setCurrentItem(startDay - 1);
                endYearWheel.setCurrentItem(endYear - helper.style.style.startYear);
                endMonthWheel.setCurrentItem(endMonth);
                endDayWheel.setCurrentItem(endDay - 1);
                // helper holds the current selection for the wheel and click listeners, starting
                // from these preset values.
                helper.startYear = startYear;
                helper.startMonth = startMonth;
                helper.startDay = startDay;
                helper.endYear = endYear;
                helper.endMonth = endMonth;
                helper.endDay = endDay;
                startYearWheel.setLineColor(ContextCompat.getColor(helper.context, R.color.gray));
                startMonthWheel.setLineColor(ContextCompat.getColor(helper.context, R.color.gray));
                startDayWheel.setLineColor(ContextCompat.getColor(helper.context, R.color.gray));
                endYearWheel.setLineColor(ContextCompat.getColor(helper.context, R.color.gray));
                endMonthWheel.setLineColor(ContextCompat.getColor(helper.context, R.color.gray));
                endDayWheel.setLineColor(ContextCompat.getColor(helper.context, R.color.gray));
                // One listener instance is shared by all six wheels and is given both day wheels
                // and their adapters.
                ScopeWheelListener changingListener = new ScopeWheelListener(helper, startDayWheel, startDayAdapter, endDayWheel, endDayAdapter);
                startYearWheel.addChangingListener(changingListener);
                startMonthWheel.addChangingListener(changingListener);
                startDayWheel.addChangingListener(changingListener);
                endYearWheel.addChangingListener(changingListener);
                endMonthWheel.addChangingListener(changingListener);
                endDayWheel.addChangingListener(changingListener);
                DialogHelper dialogConfig = DialogHelper.createWithTheme(helper.context, R.style.DialogStyle);
                // setView is called on the static DialogHelper.builder, not on the dialogConfig
                // instance, just before show.
                DialogHelper.builder.setView(view);
                AlertDialog dialog = dialogConfig.show();
                // The click listener needs the dialog returned by show, so it can only be created
                // afterwards; confirm and cancel share it.
                ScopeDateClickListener clickListener = new ScopeDateClickListener(helper, dialog);
                confirmTv.setOnClickListener(clickListener);
                cancelTv.setOnClickListener(clickListener);
                // The dismiss listener is given this view, not the dialog.
                dialog.setOnDismissListener(new ScopeDateViewDismissListener(this));
                dateDialog = dialog;
                // Calling performClick here runs any OnClickListener and accessibility click
                // handling, since this touch path never reaches super.
                performClick();
                return true;
            }
        }
        // Other actions, such as ACTION_MOVE and ACTION_CANCEL, fall through to the default
        // TextView handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Replaces any range picked through the dialog with the new default right away.
     */
    public void setLastDay(DefaultDay lastDay) {
        this.lastDay = lastDay;
        resetDateRange();
    }

    public void setOnSelectListener(DateSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface DateSelectListener {
        void onDateSelected(ScopeDateView view, String startDate, String endDate);
    }
}
