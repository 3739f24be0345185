/*
 * A banner carousel built on a RelativeLayout that inflates a layout holding a ViewPager and a
 * MagicIndicator, keeps its own copy of the caller's items and builds pages through a
 * caller-supplied ViewConverter. Callers chain setters that write into a shared PagerConfig, then
 * call showPager (or notifyPager), which needs both data and a converter before it does anything.
 * For auto switching, a java.util.Timer posts a message every changeTime ms to a Handler on the
 * view's thread, which advances the page unless changeFlag is false. Dragging, and touches when
 * touchToPause is on, clear that flag. The timer is started on attach and cancelled on detach, and
 * page events reach external listeners through a forwarding listener.
 */
package com.zendenor.pelvoto.mcs.ui.kit.genBannerPager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.ui.kit.indicator.IndicatorHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class GenBannerViewPager<T> extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private final static int MSG_SWITCH_VIEW = 1;

    private ViewPager vp_banner;
    private MagicIndicator view_indicator;
    private GenBannerPagerAdapter<T> adapter;

    private ViewConverter<T> viewConverter;
    private List<T> dataList;
    private LayoutInflater inflater;
    /**
     * Loop mode in effect for the last showPager call; it is picked from autoLoopEvenSingle or
     * autoLoop depending on the item count, so it can differ from config.isAutoLoop().
     */
    private boolean autoLoop;
    private PagerConfig config;

    private Timer timer;
    private TimerTask task;
    private MyHandler handler;
    /**
     * Gate read by MyHandler on each tick; false skips the switch without stopping the timer.
     */
    private boolean changeFlag = true;
    /**
     * Created lazily by addPageChangeListener and stays null until then; the forwarding listener
     * walks it in insertion order.
     */
    private List<ViewPager.OnPageChangeListener> pageChangeListeners;
    private OnPageClickListener<T> pageClickListener;
    private Context context;

    public GenBannerViewPager(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public GenBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Defaults are set first so each XML attribute falls back to the current config value when it
     * is absent.
     */
    private void init(Context context, AttributeSet attrs) {
        config = PagerConfig.createDefault();
        handler = new MyHandler(this);
        inflater = LayoutInflater.from(context);
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // find the pager and indicator.
        inflater.inflate(R.layout.gen_banner_pager, this, true);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GenBannerViewPager);
            config.setAutoLoop(a.getBoolean(R.styleable.GenBannerViewPager_brpPagerAutoLoop, config.isAutoLoop()));
            config.setAutoChange(a.getBoolean(R.styleable.GenBannerViewPager_brpPagerAutoChange, config.isAutoChange()));
            config.setTouchToPause(a.getBoolean(R.styleable.GenBannerViewPager_brpPagerTouchToPause, config.isTouchToPause()));
            // The fallback is 0, which setChangeTime rejects because it is not above 1000, so a
            // missing attribute keeps the default 3000 ms.
            config.setChangeTime(a.getInt(R.styleable.GenBannerViewPager_brpPagerChangeTime, 0));

            a.recycle();
        }

        vp_banner = findViewById(R.id.vp_gen_banner_uilib);
        view_indicator = findViewById(R.id.view_indicator_uilib);
        vp_banner.setOffscreenPageLimit(1);

        dataList = new ArrayList<>();
        // Registers this view's own listener, which pauses auto switching while the user drags.
        vp_banner.addOnPageChangeListener(this);
    }

    /**
     * Width is always taken from the spec. Height is used as given only when EXACTLY, otherwise it
     * comes from the ratio: width 1080 at 16:9 gives 9*1080/16 = 607.5, cast to 607. Both are then
     * passed down as EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            PointF point = config.getWidHeiProportion();
            height = (point.y * width) / point.x;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
    }

    /**
     * Copies into the internal list, so later changes to the caller's list are not seen; the pager
     * is only rebuilt by showPager.
     */
    public GenBannerViewPager<T> setDataList(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        return this;
    }

    /**
     * Writes into the PointF held by config, which onMeasure reads on the next measure pass.
     */
    public GenBannerViewPager<T> setWidHeiPor(float width, float height) {
        config.getWidHeiProportion().set(width, height);
        return this;
    }

    /**
     * 是否一直自动循环
     * 當數據源大於1時有效
     */
    public GenBannerViewPager<T> setAutoLoop(boolean autoLoop) {
        config.setAutoLoop(autoLoop);
        return this;
    }

    /**
     * 是否要当数据单一时也可以循环
     */
    public GenBannerViewPager<T> setAutoLoopEvenSingle(boolean autoLoopEvenSingle) {
        config.setAutoLoopEvenSingle(autoLoopEvenSingle);
        return this;
    }

    /**
     * 是否自动换View
     *
     * @param time 每一个View的停留时间，不大于1000时忽略
     */
    public GenBannerViewPager<T> setAutoChange(boolean autoChange, int time) {
        config.setAutoChange(autoChange);
        config.setChangeTime(time);
        if (autoChange)
            startAutoChange();
        else clearTimer();
        return this;
    }

    /**
     * 手触屏幕时，是否停止自动切换
     */
    public GenBannerViewPager<T> setTouchToPause(boolean touchToPause) {
        config.setTouchToPause(touchToPause);
        return this;
    }

    public GenBannerViewPager<T> setShowIndicator(boolean showIndicator) {
        config.setShowIndicator(showIndicator);
        return this;
    }

    /**
     * 对数据的View的转换器
     */
    public GenBannerViewPager<T> setViewConverter(ViewConverter<T> viewConverter) {
        this.viewConverter = viewConverter;
        return this;
    }

    /**
     * 添加页面切换监听，重复添加同一监听无效
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener == null) return;
        if (pageChangeListeners == null) pageChangeListeners = new ArrayList<>();
        // Duplicates are detected with equals, so registering the same listener twice keeps one
        // entry.
        if (!pageChangeListeners.contains(listener)) pageChangeListeners.add(listener);
    }

    public GenBannerViewPager<T> setOnPageClickListener(OnPageClickListener<T> pageClickListener) {
        this.pageClickListener = pageClickListener;
        return this;
    }

    /**
     * 显示View
     */
    public void showPager() {
        // Returns silently with no data or converter, leaving any earlier adapter and timer
        // untouched.
        if (ConditionUtil.isNullOrZero(dataList) || viewConverter == null)
            return;
        // Stops any running timer so the one started at the end of this method uses the current
        // config.
        clearTimer();
        if (dataList.size() == 1) {
            // With a single item, looping depends only on autoLoopEvenSingle and the indicator is
            // hidden.
            autoLoop = config.isAutoLoopEvenSingle();
            view_indicator.setVisibility(GONE);
        } else {
            autoLoop = config.isAutoLoop();
            // When showIndicator is false, the indicator's visibility is left as it was.
            if (config.isShowIndicator())
                prepareIndicator();
        }
        adapter = new GenBannerPagerAdapter<T>(getContext(), dataList, autoLoop) {
            @Override
            public void onItemClick(View view, T data, int position, List<T> dataList) {
                if (pageClickListener != null)
                    pageClickListener.onBannerClick(view, data, position);
            }

            //当viewPager点击或滑动时，是否停止星转
            @Override
            public void onItemTouch(View view, T data, int position, boolean isTouch) {
                // With touchToPause on, a touch down pauses switching and a release resumes it.
                if (config.isTouchToPause())
                    changeFlag = !isTouch;
            }

            @Override
            public View onBindData(T data, int position, List<T> dataList) {
                return viewConverter.dataConvertView(inflater, data, position, dataList);
            }

        };

        // Removing before adding keeps repeated showPager calls from registering the forwarding
        // listener more than once.
        vp_banner.removeOnPageChangeListener(pageChangeListener);
        vp_banner.addOnPageChangeListener(pageChangeListener);
        vp_banner.setAdapter(adapter);
        if (autoLoop)
            vp_banner.setCurrentItem(dataList.size() * 100);
        if (config.isAutoChange())
            startAutoChange();
    }

    /**
     * setDataList 与 showPager 的合体
     */
    public GenBannerViewPager<T> notifyPager(List<T> dataList) {
        setDataList(dataList);
        showPager();
        return this;
    }


    private CircleNavigator circleNavigator;

    /**
     * Builds one circle per item spaced 20 dp apart with selected and unselected colors, then
     * attaches it to the indicator.
     */
    private void prepareIndicator() {
        circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleSpacing(ScreenUtil.dp2px(20));
        circleNavigator.setCircleCount(dataList.size());
        circleNavigator.setCircleColor(context.getResources().getColor(R.color.circle_navigator_color));
        circleNavigator.setCircleNoSelectColor(context.getResources().getColor(R.color.app_white));
        circleNavigator.setCircleClickListener(i -> {

        });
        view_indicator.setNavigator(circleNavigator);
        // This drops every page listener on the pager, including the view's own drag-pause
        // listener, which is added back here. The forwarding listener is added later in showPager.
        vp_banner.clearOnPageChangeListeners();
        vp_banner.addOnPageChangeListener(this);
        // Called after the clear above, so whatever it attaches to the pager is not removed by it.
        IndicatorHelper.bindIndicator(view_indicator, vp_banner, autoLoop, dataList.size());
        view_indicator.setVisibility(VISIBLE);
    }

    private void startAutoChange() {
        // The class-wide lock guards the timer and task pair. A new pair is scheduled only when
        // none exists, so calls from attach, setAutoChange and showPager never stack timers. The
        // first tick comes after changeTime ms, then one every changeTime ms.
        synchronized (GenBannerViewPager.class) {
            if (timer == null && task == null) {
                initTimer();
                timer.schedule(task, config.getChangeTime(), config.getChangeTime());
            }
        }
    }

    /**
     * The task runs on the Timer's own thread, so it only posts a message; the Handler, bound to
     * the looper of the thread that built the view, does the page change.
     */
    private void initTimer() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_SWITCH_VIEW);
            }
        };
    }

    /**
     * Both fields are nulled because a cancelled Timer cannot schedule again, and startAutoChange
     * only builds a new pair when both are null.
     */
    private void clearTimer() {
        synchronized (GenBannerViewPager.class) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
        }
    }

    /**
     * Holds the view through a WeakReference so queued messages do not keep it alive, and drops
     * the tick once the view is collected.
     */
    private static class MyHandler extends Handler {

        private WeakReference<GenBannerViewPager> weakReference;

        MyHandler(GenBannerViewPager genBannerViewPager) {
            this.weakReference = new WeakReference<>(genBannerViewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GenBannerViewPager viewPager = weakReference.get();
            if (viewPager == null || !viewPager.changeFlag)
                return;
            // Empty or single-item lists are never advanced, even when loop mode is on.
            if (!ConditionUtil.isNullOrZero(viewPager.dataList) && viewPager.dataList.size() != 1) {
                if (viewPager.autoLoop)
                    viewPager.setCurrentItme(viewPager.vp_banner.getCurrentItem() + 1);
                else {
                    // Without looping it wraps from the last item to the first: with three items,
                    // position 2 goes to 0, and positions 0 and 1 go to the next one.
                    if (viewPager.vp_banner.getCurrentItem() == viewPager.dataList.size() - 1)
                        viewPager.setCurrentItme(0);
                    else
                        viewPager.setCurrentItme(viewPager.vp_banner.getCurrentItem() + 1);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Restarts switching when the view returns to a window, since detaching cancelled the
        // timer; the null checks cover a call before init has set the fields.
        if (vp_banner != null && config != null && config.isAutoChange()) {
            startAutoChange();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so no ticks are posted while the view is off screen.
        clearTimer();
        super.onDetachedFromWindow();
    }

    public void setCurrentItme(int itme) {
        // Always scrolls smoothly to the target.
        vp_banner.setCurrentItem(itme, true);
    }

    /**
     * Relays every pager event to the listeners from addPageChangeListener; it is only attached in
     * showPager, so events before that are not forwarded.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListeners != null) {
                for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (pageChangeListeners != null) {
                for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageSelected(position);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListeners != null) {
                for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When auto change is on, a drag pauses switching and reaching idle resumes it, which also
        // overrides a pause set by a touch.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (config.isAutoChange())
                    changeFlag = false;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                if (config.isAutoChange())
                    changeFlag = true;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
            default:
                break;
        }
    }

    /**
     * @return 获取adapter中的ViewPager
     */
    public ViewPager getRawPager() {
        return vp_banner;
    }

    /**
     * 转化View接口
     */
    public interface ViewConverter<T> {
        /**
         * @param inflater LayoutInflater (如需在代码内处理View,请使用此LayoutInflater)
         * @param dataList 数据的集合
         */
        View dataConvertView(LayoutInflater inflater, T t, int position, List<T> dataList);
    }

    /**
     * 页面的点击事件
     */
    public interface OnPageClickListener<T> {
        /**
         * Called from the adapter's onItemClick with the item and the position the adapter
         * reports.
         */
        void onBannerClick(View view, T data, int position);
    }

}
