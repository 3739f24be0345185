/*
 * Shows a date as yyyy-MM-dd text with a drop-down icon, and opens a year, month and day wheel
 * picker dialog when tapped. initAttributes sets up the icon from the showHintIcon attribute.
 * Unless setDefaultDate is false, it also sets today's date through updateDate, which writes the
 * text and selectDate together. On touch release, onTouchEvent either reuses a dialog that is
 * still showing or builds a new one from selectDate. The wheels, buttons and dismissal are wired
 * to helper listeners built from the dialog settings, the dialog or this view. The shown dialog is
 * kept in both dialog and dateDialog.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.wheelview.WheelView;

import app.net.CommonUtils;
import app.binding.DateViewBinder;
import app.binding.DateViewDismissListener;
import app.dialog.DateUtils;
import app.dialog.DialogHelper;
import app.dialog.DatePickerChangeListener;
import app.dialog.SingleDateClickListener;
import app.dialog.DialogConfig;
import app.ui.debounce.DebouncedClickListener;
import app.wheel.NumericWheelAdapter;
import app.wheel.adapter.DayWheelAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择组件
 */
public class DateView extends androidx.appcompat.widget.AppCompatTextView {

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        boolean showIcon = true, setDefaultDate = true;

        setGravity(Gravity.CENTER_VERTICAL);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateView);

            // Both flags stay true when an attribute is missing or there is no AttributeSet.
            showIcon = typedArray.getBoolean(R.styleable.DateView_showHintIcon, true);

            setDefaultDate = typedArray.getBoolean(R.styleable.DateView_setDefaultDate, true);

            typedArray.recycle();
        }

        // Reuses a right icon from the layout, checking the absolute right slot first and then the
        // relative end slot.
        Drawable compoundRightDrawable = getCompoundDrawables()[2];

        if (compoundRightDrawable == null) {
            compoundRightDrawable = getCompoundDrawablesRelative()[2];
        }

        if (!showIcon) {
            compoundRightDrawable = null;
        } else if (compoundRightDrawable == null) {
            // Falls back to the ic_drop icon only when the icon is enabled and the layout gave
            // none.
            compoundRightDrawable = context.getResources().getDrawable(R.mipmap.ic_drop);
        }

        // Placed in the relative end slot, which moves to the left side in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null,
                compoundRightDrawable, null);
        setCompoundDrawablePadding(CommonUtils.dp2px(getContext(), 4.0F));

        if (setDefaultDate) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Builds an unpadded year-month-day string with a 1-based month, since Calendar.MONTH
            // counts from 0; updateDate then reformats it.
            selectDate = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
            updateDate(selectDate);
        }
    }

    /**
     * 设置日期
     */
    public static void setDateOf(final DateView dateView, final String date) {
        // Delegates to updateDate, so an unparseable string leaves the view unchanged.
        dateView.updateDate(date);
    }

    public final void updateDate(String date) {
        String dateFormat = DateUtils.reformatDate(date, "yyyy-MM-dd", "yyyy-MM-dd");
        // reformatDate signals failure with this marker string; the text and selectDate then keep
        // their previous values.
        if ("格式化错误".equals(dateFormat)) return;
        setText(dateFormat);
        selectDate = dateFormat;
    }

    public OnSelectListener onSelectListener;

    public AlertDialog dialog;

    public AlertDialog dateDialog;

    /**
     * Has no initializer, so the value assigned during construction is kept. It is read when the
     * picker opens and must hold three dash-separated numbers for the wheel positions to be set.
     */
    public String selectDate;

    public interface OnSelectListener {
        void onSelect(DateView dateView, String date);
    }

    public AlertDialog getDateDialog() {
        return dateDialog;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setDate(String date) {
        updateDate(date);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AlertDialog dateDialog;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event is what lets the view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                // A rejected click falls through to the default handling without opening a dialog.
                if (!DebouncedClickListener.tryAcquireClick()) return super.onTouchEvent(event);

                // A dialog that is still showing is reused instead of stacking a second one.
                if (dialog != null && dialog.isShowing()) {
                    dateDialog = dialog;
                } else {
                    DialogConfig dialogConfig = DialogConfig.create(getContext());
                    DialogConfig.PickerStyle dateConfig = dialogConfig.style.style;
                    // First year on the year wheel; year wheel indexes are offsets from it.
                    dateConfig.startYear = 1920;
                    dateConfig.loop = false;
                    dialogConfig.dateCallback = new DateViewBinder(this);
                    String date = selectDate;
                    View view = LayoutInflater.from(dialogConfig.context).inflate(R.layout.dialog_date_wheel, null);
                    WheelView yearWheel = view.findViewById(R.id.yearWheel);
                    WheelView monthWheel = view.findViewById(R.id.monthWheel);
                    WheelView dayWheel = view.findViewById(R.id.dayWheel);
                    TextView confirmTv = view.findViewById(R.id.confirmTv);
                    TextView cancelTv = view.findViewById(R.id.cancelTv);
                    yearWheel.setCyclic(false);
                    monthWheel.setCyclic(true);
                    dayWheel.setCyclic(true);
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    calendar.get(Calendar.MONTH);
                    calendar.get(Calendar.DAY_OF_MONTH);
                    // 没有已选日期时默认使用今天
                    if (CommonUtils.isEmpty(date)) {
                        int todayYear = calendar.get(Calendar.YEAR);
                        int todayMonth = calendar.get(Calendar.MONTH) + 1;
                        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
                        date = DateUtils.reformatDate(String.format(Locale.getDefault(), "%d-%d-%d", todayYear,
                                todayMonth, todayDay), "yyyy-MM-dd", "yyyy-MM-dd");
                    }
                    Date parsedDate = DateUtils.parseDate(date, "yyyy-MM-dd");
                    Date now = new Date();
                    // An unparseable date falls back to now, so the day wheel still gets a month
                    // length.
                    calendar.setTime(parsedDate == null ? now : parsedDate);
                    // The day count of the selected month sizes the day wheel. Example: a date in
                    // a 30-day month gives days 1 to 30.
                    int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // Years run from startYear up to the current year, so a later year cannot be
                    // picked.
                    NumericWheelAdapter yearAdapter = new NumericWheelAdapter(dialogConfig.context,
                            dialogConfig.style.style.startYear, currentYear);
                    NumericWheelAdapter monthAdapter = new NumericWheelAdapter(dialogConfig.context, 1, 12);
                    DayWheelAdapter dayAdapter = new DayWheelAdapter(dialogConfig.context, 1, maxDay);
                    // Landscape uses smaller wheel text and wheels 80dp high.
                    if (dialogConfig.context.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE) {
                        yearAdapter.textSize = 12;
                        monthAdapter.textSize = 12;
                        dayAdapter.textSize = 12;
                        yearWheel.getLayoutParams().height = CommonUtils.dp2px(dialogConfig.context, 80.0F);
                        monthWheel.getLayoutParams().height = CommonUtils.dp2px(dialogConfig.context, 80.0F);
                        dayWheel.getLayoutParams().height = CommonUtils.dp2px(dialogConfig.context, 80.0F);
                    }
                    yearAdapter.label = "年";
                    monthAdapter.label = "月";
                    dayAdapter.label = "日";
                    yearWheel.setViewAdapter(yearAdapter);
                    monthWheel.setViewAdapter(monthAdapter);
                    dayWheel.setViewAdapter(dayAdapter);
                    // Wheel items are zero-based offsets: year minus startYear, month minus 1, day
                    // minus 1. Example: year startYear + 5, month 3, day 10 select items 5, 2 and
                    // 9.
                    String[] parts = date.split("-");
                    int year = CommonUtils.parseInt(parts[0]);
                    int month = CommonUtils.parseInt(parts[1]) - 1;
                    int day = CommonUtils.parseInt(parts[2]);
                    yearWheel.setCurrentItem(year - dialogConfig.style.style.startYear);
                    monthWheel.setCurrentItem(month);
                    dayWheel.setCurrentItem(day - 1);
                    // The config keeps the month zero-based, the same as the wheel index.
                    dialogConfig.year = year;
                    dialogConfig.month = month;
                    dialogConfig.day = day;
                    yearWheel.setLineColor(ContextCompat.getColor(dialogConfig.context, R.color.gray));
                    monthWheel.setLineColor(ContextCompat.getColor(dialogConfig.context, R.color.gray));
                    dayWheel.setLineColor(ContextCompat.getColor(dialogConfig.context, R.color.gray));
                    // One listener instance is shared by all three wheels and holds the day wheel
                    // and its adapter.
                    DatePickerChangeListener changeListener = new DatePickerChangeListener(dialogConfig, dayWheel,
                            dayAdapter);
                    yearWheel.addChangingListener(changeListener);
                    monthWheel.addChangingListener(changeListener);
                    dayWheel.addChangingListener(changeListener);
                    DialogHelper dialogHelper = DialogHelper.createWithTheme(dialogConfig.context, R.style.DialogStyle);
                    dialogHelper.builder.setView(view);
                    AlertDialog newDialog = dialogHelper.show();
                    // Confirm and cancel share one listener built with the config and the new
                    // dialog.
                    SingleDateClickListener clickListener = new SingleDateClickListener(dialogConfig, newDialog);
                    confirmTv.setOnClickListener(clickListener);
                    cancelTv.setOnClickListener(clickListener);
                    this.dialog = newDialog;
                    // Dismissal is reported to a listener built with this view.
                    newDialog.setOnDismissListener(new DateViewDismissListener(this));
                    dateDialog = this.dialog;
                }

                // The local dateDialog shadows the field; this copies it, so the field holds
                // whichever dialog was reused or created.
                this.dateDialog = dateDialog;

                // Fires any click listener set on the view after the dialog is up.
                performClick();
                return true;
        }
        // Other actions, such as move and cancel, take the default path.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
