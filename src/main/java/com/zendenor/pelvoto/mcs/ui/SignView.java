/*
 * A compound view that stacks an icon and a centred label, and on a successful sign-detail
 * response shows a monthly sign-in calendar dialog. getSignDetail asks SignService for the record,
 * and its success callback passes the record to bindSignData only while the view is attached to a
 * window. bindSignData builds the dialog once and reuses it. It then fills the month title and
 * hint, and builds a flat cell list: seven weekday headers, blank cells that align the 1st under
 * Monday, then one cell per day. Signed days are marked in that list, the sign button is set from
 * today's cell, and DayAdapter renders the cells in the grid.
 */
package com.zendenor.pelvoto.mcs.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.util.ActivityStack;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.net.CommonUtils;
import app.net.ApiException;
import app.dialog.DateUtils;
import app.dialog.DialogHelper;
import app.dialog.DebugLog;
import app.activity.SignService;
import app.activity.ResponseCallback2;
import app.order.model.SignRecord;
import app.ui.callbacks.SignInClickListener;
import app.ui.callbacks.SignViewClickListener;
import app.network.ApiClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 签到view
 */
public class SignView extends FrameLayout {
    public ImageView icon;
    public TextView text;

    /**
     * dialog, holder and adapter stay null until the first bindSignData call creates them, and
     * every later call reuses them.
     */
    public AlertDialog dialog;
    public ViewHolder holder;
    public DayAdapter adapter;
    /**
     * Updated by the attach and detach callbacks below. The success callback checks it so that a
     * late response does not open a dialog for a detached view.
     */
    public boolean attached;//是否依附到视图

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnClickListener(new SignInClickListener(this));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignView);

        // These are positional indices into the R.styleable.SignView array, so they must follow
        // that array's attribute order. Colour and size fall back to resource values when they are
        // not set.
        int srcResId = typedArray.getResourceId(2, 0);
        String text = typedArray.getString(4);
        int textColor = typedArray.getColor(1,
                ContextCompat.getColor(getContext(), R.color.my7_text_red));
        int textSize = typedArray.getDimensionPixelSize(0,
                (int) getContext().getResources().getDimension(R.dimen.home_sign_text_size));

        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcResId != 0)
            icon.setImageResource(srcResId);

        this.text = new TextView(context);
        this.text.setGravity(Gravity.CENTER);
        if (text != null) this.text.setText(text);
        this.text.setTextColor(textColor);
        // The size was read as a pixel dimension, so it is applied in PX. The public setTextSize
        // below uses SP instead.
        this.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Both children fill the frame, and the label is added second so it is drawn over the
        // icon.
        addView(icon, params);
        addView(this.text, params);

        typedArray.recycle();
    }

    /**
     * 供外部点击监听调用，获取签到详情
     */
    public static void requestSignDetail(SignView view) {
        view.getSignDetail();
    }

    /**
     * 获取签到detail
     */
    private void getSignDetail() {
        // All three outcomes re-enable the view. Errors are only logged, and the dialog is shown
        // only on success.
        SignService.getInstance().getSignDetail(new ResponseCallback2<SignRecord>() {
            @Override
            public void onErrorResponse(int errorCode, String message) {
                setEnabled(true);
                DebugLog.error(ApiClient.handleErrorCode(getContext(), errorCode, message));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                setEnabled(true);
                DebugLog.error(ApiClient.parseError(getContext(), e));
            }

            @Override
            public void onSuccessResponse(SignRecord data) {
                setEnabled(true);
                if (attached) bindSignData(data);
            }
        });
    }

    public void bindSignData(SignRecord data) {
        // A null record returns before any dialog is created or shown.
        if (data == null) return;
        Context context = getContext();

        //显示对话框
        if (dialog == null) {
            // The dialog width is the screen width minus 40dp. For example, if dp2px(40) gives 120
            // on a 1080-px-wide screen, the width is 960 px.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_calendar, null);
            holder = new ViewHolder(view);
            DialogHelper helper = DialogHelper.createWithTheme(context, R.style.HomeDialog);
            helper.builder.setView(view);
            DialogHelper.DialogParams params = helper.createParams();
            params.width = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 40.0F);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The params are stored on their owning helper before show(), which returns the
            // AlertDialog that is kept for reuse.
            DialogHelper owner = params.owner;
            owner.params = params;
            dialog = owner.show();
        } else dialog.show();

        //设置月份
        long timestamp = DateUtils.normalizeMillis(System.currentTimeMillis(), "yyyy-MM");
        Calendar dayOfMonth = Calendar.getInstance();
        dayOfMonth.setTimeInMillis(timestamp);
        int year = dayOfMonth.get(Calendar.YEAR);
        int month = dayOfMonth.get(Calendar.MONTH);//月份( 0 based )
        // Calendar.MONTH is zero-based, hence the +1; a MONTH value of 2 displays as 3月.
        holder.monthTv.setText(String.format("%s年%s月", year, month + 1));

        //提示信息
        SignRecord.SignSet signSet = data.getSign_set();
        if (signSet != null) {
            int remainTimes = signSet.getRemain_times();//还需签到的天数
            int integral = signSet.getIntegral();//额外获得的积分
            int active_value = signSet.getActive_value();//额外获得的活跃值
            // The hint is shown only when days remain and at least one reward is positive. For
            // example, 3 days, 0 points and 5 activity gives a visible hint, while 0 days hides
            // it.
            if (remainTimes <= 0 || (integral <= 0 && active_value <= 0))
                holder.hintTv.setVisibility(View.GONE);
            else {
                holder.hintTv.setVisibility(View.VISIBLE);
                holder.hintTv.setText(String.format("提示：再签到%s天，可额外获得【%s】积分和【%s】活跃值",
                        remainTimes, integral, active_value));
            }
        } else holder.hintTv.setVisibility(View.GONE);

        //当月签到日期
        List<SignRecord.SignDay> list = data.getSign_day();
        GridView gridView = holder.gridView;

        //日历
        Calendar calendar = Calendar.getInstance();
        // The calendar is reset to the raw current time so that today's day of month can be read
        // before the month timestamp replaces it.
        timestamp = System.currentTimeMillis();
        calendar.setTimeInMillis(timestamp);

        //获取当天日期，格式 dd
        int dayOfCurrentMonth = calendar.get(Calendar.DAY_OF_MONTH);

        //获取当前月 1 号对应的周几：星期天为1，星期一为2...星期六为7
        calendar.setTimeInMillis(DateUtils.normalizeMillis(timestamp, "yyyy-MM"));
        // This is read from the month-normalized timestamp, and blankDays below treats it as the
        // weekday of the 1st.
        int weekOfFirstDay = calendar.get(Calendar.DAY_OF_WEEK);

        //获取当前月的天数
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        // roll changes only the day field and wraps within the month. From day 1, rolling by -1
        // lands on the last day, so a 30-day month gives 30.
        int daysOfCurrentMonth = calendar.get(Calendar.DAY_OF_MONTH);

        //获取当前月空出来的天数
        //星期天(1) 对应 6，星期一(2) 对应 0
        int blankDays = weekOfFirstDay == 1 ? 6 : weekOfFirstDay - 2;

        // The order of the three appends fixes the layout: day d sits at index 7 + blankDays + d -
        // 1. A month starting on Wednesday (4) gives blankDays 2, so the 1st is at index 9.
        List<DayItem> dayItems = new ArrayList<>();
        explainDate(dayItems);//星期一二三四五六日
        explainBlankDay(dayItems, blankDays);//留白天数
        explainMonthDay(dayItems, daysOfCurrentMonth);//当月天数

        //更新签到日期
        if (CommonUtils.isNotEmpty(list)) {
            // This is the index of the cell for the 1st. dayItems.size() - anchorPos therefore
            // equals the number of days in the month.
            int anchorPos = 7 + blankDays;
            for (SignRecord.SignDay signDay : list) {
                if (signDay == null) continue;

                String day = signDay.getDate();//日期
                if (CommonUtils.isEmpty(day)) continue;

                //转换为日 dd
                day = DateUtils.reformatDate(day, "yyyy-MM-dd", "dd");

                // The value stays -1 when reformatDate returns null or parsing fails, so the range
                // check below skips that entry.
                int dayOfData = -1;
                try {
                    if (day != null) dayOfData = Integer.parseInt(day);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Day numbers beyond the month length are skipped so the index cannot run past the
                // list.
                if (dayOfData < 0 || dayOfData > dayItems.size() - anchorPos) continue;

                // For example, day 15 with anchorPos 9 marks index 23.
                dayItems.get(dayOfData - 1 + anchorPos).setSign(true);
            }

            //日历天数未超过当前月天数，设置签到按钮是否可用
            if (dayOfCurrentMonth <= dayItems.size() - anchorPos) {
                //本月,当天日期对应的item
                DayItem dayItem = dayItems.get(dayOfCurrentMonth - 1 + anchorPos);
                // If today's cell is signed, the button is disabled and turns grey, and its text
                // counts every entry in the list. When the list is null or empty, this whole block
                // is skipped and the button keeps its earlier state.
                if (dayItem.isSign()) {
                    holder.signBtn.setEnabled(false);
                    holder.signBtn.setText(String.format("本月已累计签到%s天", list.size()));
                    holder.signBtn.setBackgroundResource(R.drawable.home_btn_gray);
                } else {
                    holder.signBtn.setEnabled(true);
                    holder.signBtn.setText("签到");
                    holder.signBtn.setBackgroundResource(R.drawable.home_btn_gold);
                }
            }
        }

        //更新adapter
        if (adapter == null) {
            // The grid gets its adapter only once, and later calls just replace the adapter's
            // data.
            adapter = new DayAdapter(getContext(), dayItems);
            gridView.setAdapter(adapter);
        } else adapter.setData(dayItems);

        //点击事件
        SignViewClickListener listener = new SignViewClickListener(SignView.this);
        holder.signBtn.setOnClickListener(listener);
        holder.closeIv.setOnClickListener(listener);
    }

    /**
     * 解析当月天数
     *
     * @param dayItems   用于添加天数
     * @param days       当月天数
     */
    private void explainMonthDay(List<DayItem> dayItems, int days) {
        for (int i = 0; i < days; i++) {
            // Appends unsigned cells labelled "1" through days.
            DayItem dayItem = new DayItem(String.valueOf(i + 1), false);
            dayItems.add(dayItem);
        }
    }

    /**
     * 解析留白
     *
     * @param dayItems   用于添加天数
     * @param blankCount 留白个数
     */
    private void explainBlankDay(List<DayItem> dayItems, int blankCount) {
        for (int i = 0; i < blankCount; i++) {
            // Blank cells have empty text; a count of 0 adds none.
            DayItem dayItem = new DayItem("", false);
            dayItems.add(dayItem);
        }
    }

    /**
     * 解析日历日期
     *
     * @param dayItems 用于添加星期标题，一，二，三，四，五，六，日
     */
    private void explainDate(List<DayItem> dayItems) {
        String TEXT_MON = "一";
        String TEXT_TUESDAY = "二";
        String TEXT_WEDNESDAY = "三";
        String TEXT_THU = "四";
        String TEXT_FRI = "五";
        String TEXT_SAT = "六";
        String TEXT_SUN = "日";
        DayItem mon = new DayItem(TEXT_MON, false);
        DayItem tuesday = new DayItem(TEXT_TUESDAY, false);
        DayItem wednesday = new DayItem(TEXT_WEDNESDAY, false);
        DayItem thu = new DayItem(TEXT_THU, false);
        DayItem fri = new DayItem(TEXT_FRI, false);
        DayItem sat = new DayItem(TEXT_SAT, false);
        DayItem sun = new DayItem(TEXT_SUN, false);
        // The headers run Monday to Sunday, which matches the blankDays mapping. DayAdapter treats
        // exactly the first seven positions as headers.
        dayItems.add(mon);
        dayItems.add(tuesday);
        dayItems.add(wednesday);
        dayItems.add(thu);
        dayItems.add(fri);
        dayItems.add(sat);
        dayItems.add(sun);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public void setSrc(int resId) {
        // Each setter ignores the call if its child view is null.
        if (icon != null) icon.setImageResource(resId);
    }

    public void setText(String text) {
        if (this.text != null) this.text.setText(text);
    }

    public void setTextColor(int color) {
        if (text != null) text.setTextColor(color);
    }

    public void setTextSize(int textSize) {
        // Unlike the constructor, this setter interprets the size as SP.
        if (text != null) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * 签到对话框控件 - view holder
     */
    public static class ViewHolder {
        @BindView(R.id.tv_month_sign_dialog_month)
        public TextView monthTv;
        @BindView(R.id.tv_sign_dialog_hint)
        public TextView hintTv;
        @BindView(R.id.btn_sign_dialog_sign)
        public Button signBtn;
        @BindView(R.id.iv_sign_dialog_close)
        public ImageView closeIv;
        @BindView(R.id.gv_sign_month_sign_dialog_sign)
        public GridView gridView;

        public ViewHolder(View view) {
            // ButterKnife.bind fills the annotated fields from view using the same ids as
            // SignView$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 日期item
     */
    public static class DayItem implements Serializable {
        /**
         * The text is a weekday label, an empty blank-cell string or a day number. isSign is set
         * only for days found in the sign record.
         */
        public String text;
        public boolean isSign;

        public DayItem(String text, boolean isSign) {
            this.text = text;
            this.isSign = isSign;
        }

        public String getText() {
            return text;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * 适配器 - Day
     */
    public static class DayAdapter extends BaseListAdapter<DayItem> {

        public DayAdapter(Context context, List<DayItem> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sign_day;
        }

        @Override
        public void bindView(int position, View view) {
            //找到控件
            DayItem item = items.get(position);
            // Every cell inflates both text views, and the position decides which one is visible.
            TextView title = (TextView) ActivityStack.findView(view, R.id.tv_weekly_day);
            TextView day = (TextView) ActivityStack.findView(view, R.id.tv_sign_day);

            // Positions 0–6 are the headers added by explainDate.
            if (position < 7) {
                //显示星期标题，隐藏签到控件
                title.setVisibility(View.VISIBLE);
                day.setVisibility(View.GONE);
                //设置数据
                title.setText(item.getText());
            } else {
                //显示签到控件，隐藏星期标题
                title.setVisibility(View.GONE);
                day.setVisibility(View.VISIBLE);
                //设置数据
                day.setText(item.getText());
                if (item.isSign()) {
                    day.setTextColor(getColor(R.color.home_text_white));
                    day.setBackgroundResource(R.drawable.home_sign_day_bg);
                } else {
                    // Both branches set the colour and background, so a reused cell view never
                    // keeps the styling of a signed day bound to it earlier.
                    day.setTextColor(Color.parseColor("#828282"));
                    day.setBackgroundResource(0);
                }
            }
        }
    }
}
