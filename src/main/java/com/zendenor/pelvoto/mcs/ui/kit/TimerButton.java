/*
 * Countdown button that shows one text before, during and after a countdown of a set number of
 * seconds. start creates a java.util.Timer that ticks once per second on its own thread and posts
 * message 1 to a Handler. The Handler runs on the looper of the thread that built the button,
 * updates the text, and at zero re-enables the button and tears the timer down. countSec is shared
 * between start, stop and the handler. Timer setup and teardown lock on the class object, so the
 * lock is shared by every TimerButton.
 */
package com.zendenor.pelvoto.mcs.ui.kit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

import com.zendenor.pelvoto.mcs.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能: 自定义定时器按钮
 * 提供: 设置不同状态下的文本内容, 倒计时总的时间, 可否在运行中触发点击事件, 运行后最终是否显示范围文本内容
 */
@SuppressLint("AppCompatCustomView")
public class TimerButton extends Button {
    private TimerTask task;
    private Timer timer;
    /**
     * Seconds left in the running countdown; reset to defaultTime when a countdown finishes or
     * starts.
     */
    private int countSec;
    private int defaultTime = 60; //默认时间为60秒
    /**
     * When false, the finished button keeps its last countdown text instead of textPost.
     */
    private boolean showPost = true;
    private String textPre; //计时前的文字
    private String textDoing; //计时中的文字
    private String textPost; //计时后的文字

    private boolean enableOnDoing; //计时中时事件是否触发
    /**
     * Receives the per-second ticks from the timer thread so that view updates happen on the
     * handler's looper.
     */
    private MyHandler handler;

    public TimerButton(Context context) {
        super(context);
        initView(context, null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Reads the styleable by index: 0 is seconds, 1 is doing text, 2 is post text, 3 is pre text.
     * A seconds value of 0 or less keeps the 60-second default.
     */
    private void initView(Context context, AttributeSet attrs) {
        handler = new MyHandler(this);
        String pre = null;
        String doing = null;
        String post = null;
        int dSec = 0;
        if(attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimerButton);
            dSec = ta.getInt(0, 0);
            pre = ta.getString(3);
            doing = ta.getString(1);
            post = ta.getString(2);
            ta.recycle();
        }
        defaultTime = dSec > 0 ? dSec : defaultTime;
        countSec = defaultTime;

        textPre = pre == null ? "" : pre;
        textDoing = doing == null ? "" : doing;
        textPost = post == null ? "" : post;

        setText(textPre);
    }

    /**
     * A new Timer and task are made for each countdown because a cancelled Timer cannot schedule
     * again.
     */
    private void initTimer() {
        synchronized (TimerButton.class) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
        }
    }

    //开始计时
    public void start() {
        synchronized (TimerButton.class) {
            // A non-null timer means a countdown is running, so a second start call does nothing.
            if(timer != null) return;
            initTimer();
            countSec = defaultTime;
            setText(countSec + textDoing);
            setEnabled(enableOnDoing);
            // A delay of 0 makes the first tick fire at once and show the full count again. With 3
            // seconds the text reads 3, 2, 1, and the fourth tick finishes the countdown.
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Does not cancel the timer. It zeroes the count so the next tick, within about a second, runs
     * the finish branch.
     */
    public void stop() {
        if(timer != null && countSec > 0) {
            countSec = 0;
        }
    }

    /**
     * Nulling the timer is what lets start run again.
     */
    private void clearTimer() {
        synchronized (TimerButton.class) {
            if(task != null) {
                task.cancel();
                task = null;
            }
            if(timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels ticks when the view leaves the window. The text and enabled state stay as they
        // were.
        clearTimer();
        super.onDetachedFromWindow();
    }

    /**
     * Static, with a weak reference, so queued messages do not keep the button alive. A collected
     * button makes ticks no-ops.
     */
    private static class MyHandler extends Handler {
        private WeakReference<TimerButton> weakReference;

        MyHandler(TimerButton btn) {
            weakReference = new WeakReference<>(btn);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            TimerButton btn = weakReference.get();
            if (btn == null) {
                return;
            }
            // Each tick shows the current count and then decrements it, so 0 is never displayed.
            if(btn.countSec > 0) {
                btn.setText(btn.countSec + btn.textDoing);
                btn.countSec--;
            } else {
                // With showPost false the button keeps the countdown text.
                btn.setEnabled(true);
                if(btn.showPost) {
                    btn.setText(btn.textPost);
                }
                btn.clearTimer();
                // Prepares the count for the next start.
                btn.countSec = btn.defaultTime;
            }
        }
    }

    /** 设置按钮未计时前的文字 */
    public void setTextPre(String pre) {
        if(pre != null) {
            textPre = pre;
        }
    }

    /** 设置按钮计时中的文字 */
    public void setTextDoing(String doing) {
        if(doing != null) {
            textDoing = doing;
        }
    }

    /** 设置按钮计时后的文字 */
    public void setTextPost(String post) {
        if(post != null) {
            textPost = post;
        }
    }

    /** 计时中按钮是否可操作 */
    public void setEnableOnDoing(boolean enable) {
        // Applied only when start runs.
        enableOnDoing = enable;
    }

    /** 设置倒计时的初始时间 */
    public void setCountSec(int countSec) {
        // Non-positive values are ignored. The new value is used from the next start or finish
        // reset.
        if(countSec > 0) {
            defaultTime = countSec;
        }
    }

    /** 计时停止后是否显示"计时后"的文字 */
    public void showPostText(boolean show) {
        showPost = show;
    }
}
