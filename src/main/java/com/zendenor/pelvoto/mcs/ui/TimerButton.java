/*
 * A Button that counts down, driven by TimerHandler messages. Each message shows remainingSec
 * followed by textDoing and decrements it. At zero, the handler optionally re-enables the button
 * with textPost, cancels the Timer and TimerTask pair, and resets remainingSec to countSec. Texts
 * and count come from XML attributes or the setters, and cancelTimers also runs on detach.
 */
package com.zendenor.pelvoto.mcs.ui;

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

/********************************************
 * 功能说明: 自定义控件，实现对一个普通按钮的计时
 *******************************************/
@SuppressLint("AppCompatCustomView")
public class TimerButton extends Button {
    /**
     * A static handler holding a weak reference, so queued messages do not keep a removed button
     * alive.
     */
    public TimerHandler handler;
    //所需要的变量
    public String textPre;//初始显示的字符串
    public String textDoing;//计时中显示的字符串
    public String textPost;//结束后显示的字符串
    /**
     * Field initializers run before init, so 60 is the fallback when the attribute is missing or
     * not positive.
     */
    public int countSec = 60, remainingSec; //总时间和剩余时间
    public boolean enableOnDoing = false;//在计时的过程是否能点击
    public boolean enableOnFinish = true;//计时结束后是否能点击
    public Timer timer;
    public TimerTask timerTask;

    public TimerButton(Context context) {
        super(context);
        init(context, null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        //结束时要取消计时器
        cancelTimers();
        super.onDetachedFromWindow();
    }

    public void setCountSec(int countSec) {
        // Non-positive values are ignored. remainingSec is not touched here, so a new count takes
        // effect only after the next reset at the end of a countdown.
        if (countSec <= 0) return;
        this.countSec = countSec;
    }

    public void setEnableOnDoing(boolean enableOnDoing) {
        this.enableOnDoing = enableOnDoing;
    }

    public void setTextDoing(String textDoing) {
        // A null value keeps the previous text.
        if (textDoing != null) this.textDoing = textDoing;
    }

    public void setTextPost(String textPost) {
        if (textPost != null) this.textPost = textPost;
    }

    public void setTextPre(String textPre) {
        if (textPre != null) this.textPre = textPre;
    }

    //静态，用于处理button的展示
    public static class TimerHandler extends Handler {
        public WeakReference<TimerButton> buttonRef;

        public TimerHandler(TimerButton button) {
            this.buttonRef = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TimerButton button = buttonRef.get();

            // The button may already have been garbage-collected, in which case the message is
            // dropped.
            if (button == null) return;

            // The text is shown first and then decremented. With remainingSec 3 and textDoing "s",
            // the button shows "3s", "2s", "1s", and the fourth message finishes the countdown.
            if (button.remainingSec > 0) {
                //显示剩余秒数
                button.setText(button.remainingSec + button.textDoing);
                button.remainingSec--;
            } else {//计时结束后
                // When enableOnFinish is false, both the text and the enabled state stay as they
                // were at the end.
                if (button.enableOnFinish) {
                    button.setEnabled(true);
                    button.setText(button.textPost);
                }
                //取消所有计时器
                button.cancelTimers();
                // The reset means the next countdown starts from the full count again.
                button.remainingSec = button.countSec;
            }
        }
    }

    //结束所有定时器
    public final void cancelTimers() {
        // The lock is the class object, so it is shared by every TimerButton instance.
        synchronized (TimerButton.class) {
            if (timerTask != null) {
                //取消时间任务
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                //取消定时器
                timer.cancel();
                timer = null;
            }
        }
    }

    //初始化时间
    public final void init(Context context, AttributeSet attrs) {
        handler = new TimerHandler(this);
        int countSec = 0;
        String textPre = null;
        String textPost = null;
        String textDoing = null;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimerButton);
            // These are positional indices into R.styleable.TimerButton, so they must follow its
            // attribute order.
            countSec = ta.getInt(0, 0);
            textPre = ta.getString(3);
            textDoing = ta.getString(1);
            textPost = ta.getString(2);
            ta.recycle();
        }
        if (countSec <= 0) countSec = this.countSec;
        this.countSec = countSec;
        this.remainingSec = countSec;

        // Nulls become "" so the handler's string concatenation never displays "null".
        this.textPre = textPre == null ? "" : textPre;
        this.textDoing = textDoing == null ? "" : textDoing;
        this.textPost = textPost == null ? "" : textPost;

        setText(this.textPre);
    }
}
