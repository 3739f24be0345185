/*
 * A text view that shows the selected entry of a string list and, when tapped, opens a bottom
 * dialog with a ListWheelView to pick another. The list and selected index live in items and
 * selPosition, and setSelPosition updates both the index and the shown text. The tap handler
 * presets the wheel from selPosition and shares this view with SpinnerWheelBinder as the dialog's
 * list callback. It keeps the dialog so that a second tap opens no new one while one is showing.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvoto.baselibrary.R;

import app.net.CommonUtils;
import app.binding.SpinnerWheelBinder;
import app.dialog.DialogConfig;
import app.dialog.DialogHelper;
import app.dialog.ListWheelClickListener;
import app.dialog.WheelCallbackAdapter;
import app.ui.debounce.DebouncedClickListener;

import java.util.Arrays;
import java.util.List;

public class SpinnerWheel extends AppCompatTextView {
    public interface WheelSelectListener {
        void onItemSelected(SpinnerWheel view, int index, String content);
    }

    public List<String>     items;
    /**
     * Number of wheel rows to show; an even value is raised by one when the dialog opens.
     */
    public int              wheelSize = 5;
    public int              selPosition;
    public AlertDialog      dialog;
    public WheelSelectListener selectListener;

    public SpinnerWheel(@NonNull Context context) {
        super(context);
        initView();


    }

    public SpinnerWheel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpinnerWheel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Adds ic_down at the end only when neither the left/right nor the start/end slot already has
     * a drawable, and sets a 4dp gap only when no padding was given.
     */
    public final void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        Drawable showDrawable = getCompoundDrawables()[2];
        if (showDrawable == null)
            showDrawable = getCompoundDrawablesRelative()[2];
        if (showDrawable == null) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_down, 0);
            int padding = getCompoundDrawablePadding();
            if (padding == 0) {
                padding = CommonUtils.dp2px(getContext(), 4);
            }
            setCompoundDrawablePadding(padding);
        }
    }

    /**
     * Selecting the first item here notifies selectListener, while setItems(List) selects position 0
     * silently.
     */
    public void setItems(List<String> items, boolean selectFirst) {
        // With selectFirst false only the list is replaced; selPosition and the text keep their
        // old values, even if the index is now past the end of the new list.
        this.items = items;
        if (selectFirst) {
            this.items = items;
            // An empty list selects nothing and does not call the listener.
            if (items.size() > 0) {
                setSelPosition(0);
                if (selectListener != null)
                    selectListener.onItemSelected(this, 0, items.get(0));
            }
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
        // selPosition becomes 0 even for an empty list; the text changes only when the list has an
        // entry.
        setSelPosition(0);
    }

    public void setItems(String[] items) {
        setItems(Arrays.asList(items));
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        // Negative indexes are ignored; an index past the end is stored but leaves the text
        // unchanged.
        if (selPosition < 0)
            return;
        this.selPosition = selPosition;
        if (items != null && items.size() > selPosition) {
            String item = items.get(selPosition);
            setText(item);
        }
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
    }

    public void setOnSelectListener(WheelSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                // When the debouncer refuses the click, the event goes to the TextView handling
                // and no dialog opens.
                if (!DebouncedClickListener.tryAcquireClick())
                    return super.onTouchEvent(event);

                // With items still null no dialog opens, but performClick below still runs.
                if (items != null) {
                    if (dialog == null || !dialog.isShowing()) {
                        DialogConfig helper = DialogConfig.create(getContext());
                        int size = wheelSize;
                        // 滚轮显示条数需为奇数
                        helper.style.style.wheelSize = size % 2 == 0 ? size + 1 : size;
                        helper.listCallback = new SpinnerWheelBinder(this);
                        List<String> labels = items;
                        int position = selPosition;
                        View view = LayoutInflater.from(helper.context).inflate(R.layout.dialog_wheel_bottom, null);
                        ListWheelView wheelView = view.findViewById(R.id.wheelView);
                        TextView confirmTv = view.findViewById(R.id.confirmTv);
                        TextView cancelTv = view.findViewById(R.id.cancelTv);
                        wheelView.setLabels(labels);
                        wheelView.setLabelColor(helper.style.style.labelColor);
                        wheelView.setLabelSelectColor(helper.style.style.labelSelectColor);
                        wheelView.setWheelSize(helper.style.style.wheelSize);
                        if (position > 0) {
                            wheelView.setSelection(position);
                        }
                        wheelView.setOnWheelItemSelectedListener(new WheelCallbackAdapter(helper));
                        DialogHelper dialogConfig = DialogHelper.createWithTheme(helper.context, R.style.DialogStyle);
                        // The static builder gets the view before show, the same order
                        // ScopeDateView uses.
                        DialogHelper.builder.setView(view);
                        AlertDialog alertDialog = dialogConfig.show();
                        // Built after show because it needs the dialog; confirm and cancel share
                        // one instance along with the labels list.
                        ListWheelClickListener clickListener = new ListWheelClickListener(helper, wheelView, alertDialog, labels);
                        confirmTv.setOnClickListener(clickListener);
                        cancelTv.setOnClickListener(clickListener);
                        // Kept for the isShowing check on the next tap.
                        dialog = alertDialog;
                    }
                }
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
