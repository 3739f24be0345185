/*
 * Wraps each screen's own content in a shared page frame and keeps a static list of live screens
 * in ActivityStack.activities. onCreate adds the screen to that list, calls onParseIntent, lets
 * ARouter inject fields and then calls onInitConfig, where subclasses set the public flags. The
 * flags must be set by then, because setContentView reads them. With defaultLayout on,
 * setContentView inflates activity_base, calls bindViews and then setupContent, which nests the
 * content inside optional refresh and prompt layers. Both layout paths end in applyStatusBar,
 * which styles the bars from statusBarMode and then calls onToolbarReady and ButterKnife. Back
 * presses and the back icon both go through handleBack.
 */
package com.pelvoto.baselibrary.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.ui.IconTextView;
import com.pelvoto.baselibrary.ui.JSwipeRefreshLayout;
import com.pelvoto.baselibrary.ui.PromptLayout;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.dialog.RomType;
import app.ui.ActivityRefreshListener;
import app.ui.HideViewTask;
import app.ui.debounce.DebouncedClickListener;
import app.util.ActivityStack;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {

    /**
     * Values for statusBarMode, read only by the switch in applyStatusBar; a value with no case of
     * its own reaches the default branch, which passes statusBarMode itself on as a color int.
     */
    public static final int STATUE_STATE_SHOOT = -1;
    public static final int STATUE_BLACK = 2;
    public static final int STATUE_BLUE = 3;
    public static final int STATUE_RED = 4;
    public static final int STATUE_REPLACE = 5;
    public static final int STATUE_TRANSPARENCY = 6;
    public static final int STATUE_LIGHT = 7;
    public static final int STATUE_IMAGE = 8;
    public static final int STATUE_SPLASH = 9;
    public static final int STATUE_STATE = 1;
    /**
     * 设置状态栏模式
     */
    public int statusBarMode = STATUE_STATE;
    /**
     * 加载整个布局的背景
     */
    public int contentBgRes;
    /**
     * Read from the "SplashJump" intent extra as the last step of onCreate; handleBack uses it to
     * open the home route when this is the last tracked screen.
     */
    public boolean splashJump;
    /**
     * Assigned this in onCreate and null before; getContext returns it and the STATUE_LIGHT branch
     * of applyStatusBar reads it.
     */
    public BaseActivity activity;
    /**
     * Set only through setPromptLayout from setupContent; while it is null, showLoading,
     * hideLoading, setLoadErrorRetry and the prompt branch of finishRefresh do nothing.
     */
    public PromptLayout promptLayout;
    /**
     * Built only by initRefreshLayout, and only when refreshEnabled is set and refreshAttached is
     * not.
     */
    public SwipeRefreshLayout refreshLayout;
    /**
     * refreshEnabled makes setupContent add a pull-to-refresh wrapper, promptSuppressed skips the
     * prompt layer even when promptEnabled is set, and recyclerRefresh picks
     * RefreshLayoutForRecycleView over JSwipeRefreshLayout.
     */
    public boolean refreshEnabled, promptSuppressed, recyclerRefresh;
    /**
     * refreshing changes only through setRefreshing, so it stays false while no refresh layout
     * exists; refreshAttached stops setupContent from building a refresh layout.
     */
    public boolean refreshing, refreshAttached;
    //是否使用App公共Layout
    public boolean defaultLayout = true;
    /**
     * 是否在加载页面时，添加提示布局
     */
    public boolean promptEnabled = true;
    /**
     * 是否隐藏默认Title,true隐藏
     */
    public boolean toolbarHidden = false;
    /**
     * 状态栏文字是否为亮色(白色字),默认false黑色
     */
    public boolean statusBarLight = false;
    /**
     * 顶部Toolbar是否显示
     */
    public boolean toolbarEnabled = true;
    /**
     * 是否显示关闭按钮
     */
    public boolean finishVisible = false;
    /**
     * toolbar底部分隔线
     */
    public boolean lineVisible = false;
    /**
     * 默认竖屏
     */
    public boolean portraitLock = true;
    /**
     * 返回键时自动关闭退出页面
     */
    public boolean autoFinish = true;
    /**
     * 点击内容区域时是否隐藏键盘,默认不隐藏
     */
    public boolean hideKeyboardOnClick = false;
    /**
     * 绑定注解框架
     */
    public boolean bindButterKnife = true;
    /**
     * 刘海屏机型
     */
    public RomType notchType;
    /**
     * 当前展示的fragment
     */
    public Fragment currentFragment;
    /**
     * 页面布局和控件
     */
    public LinearLayout rootLayout;
    /**
     * Filled by bindViews from activity_base, so they stay null when defaultLayout is false and
     * the toolbar helpers below then cannot be used.
     */
    public Toolbar toolbar;
    public View dividerLine;
    public IconTextView titleView;
    public ImageView backImageView, finishImageView, rightImageView, subRightImageView;
    public TextView leftTextView;
    public TextView rightTextView;

    /**
     * 处理返回键事件
     */
    public void handleBack() {
        // With autoFinish off a back press does nothing at all, so a subclass that clears it must
        // close the screen itself.
        if (autoFinish) {
            if (splashJump) {
                // ActivityStack.activities holds every live instance of this class: it is added
                // to in onCreate and removed from in finish and onDestroy. A size of 1 means this
                // screen is the only one left, so home is opened before it closes.
                int size = ActivityStack.activities == null ? 0 : ActivityStack.activities.size();
                if (size == 1) {
                    ARouter.getInstance().build("/main/home").navigation();
                }
            }
            // Instances listed in ActivityStack.mainActivities ignore back presses entirely: they
            // neither finish nor leave ActivityStack.activities.
            if (ActivityStack.mainActivities != null && ActivityStack.mainActivities.contains(this)) {
                return;
            }
            // Skips a second finish call if the screen is already closing; finish itself also
            // removes the screen from the list, so the removal below finds nothing in that case.
            if (!this.isFinishing()) {
                this.finish();
            }
            if (ActivityStack.activities != null) {
                ActivityStack.activities.remove(this);
            }
        }
    }

    /**
     * 将dp转换为与之相等的px
     */
    public float dpToPx(float dip) {
        // Multiplies by the display density; for example 16 dp on a density of 3.0 gives 48 px.
        return dip * getResources().getDisplayMetrics().density;
    }

    /**
     * Must run right after activity_base is set and before setupContent, which uses toolbar,
     * rootLayout and the bar image views without null checks.
     */
    public final void bindViews() {
        rootLayout = findViewById(R.id.base_root_view);
        toolbar = findViewById(R.id.toolbar_id);
        dividerLine = findViewById(R.id.line_id);
        titleView = findViewById(R.id.bar_title_tv);
        leftTextView = findViewById(R.id.bar_left_tv);
        rightTextView = findViewById(R.id.bar_right_tv);
        backImageView = findViewById(R.id.bar_back_iv);
        finishImageView = findViewById(R.id.bar_finish_iv);
        rightImageView = findViewById(R.id.bar_right_iv);
        subRightImageView = findViewById(R.id.bar_sub_right_iv);
    }

    public void hideBackIcon() {
        backImageView.setVisibility(View.GONE);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // This uses rootLayout, which is set only by bindViews. With defaultLayout off it can be
        // null, so the window's decor view is used instead.
        View view = rootLayout != null ? rootLayout : getWindow().getDecorView();
        // Uses the window token of the chosen view, so the keyboard is hidden for this window
        // whichever field has focus.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Nesting depends on the flags: with refresh and prompt both on it is rootLayout, then the
     * refresh layout, then the PromptLayout, then the content; with refresh only it is rootLayout,
     * the refresh layout and the content; with prompt only it is rootLayout, the PromptLayout and
     * the content; with neither, the content goes into rootLayout directly.
     */
    public final void setupContent(View view) {
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.white));
        // The toolbar becomes the action bar first so getSupportActionBar returns it; its own
        // title is then blanked because titleView shows the title.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            //无需显示原有titleView
            supportActionBar.setTitle("");
        }
        if (refreshEnabled && !refreshAttached) {
            if (promptEnabled && !promptSuppressed) {
                PromptLayout promptLayout = new PromptLayout(this);
                promptLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                setPromptLayout(promptLayout);
                // Uses the field filled by setPromptLayout just above, not the local of the same
                // name.
                initRefreshLayout(this.promptLayout);
            } else {
                initRefreshLayout(view);
            }
            // The outermost wrapper replaces view, so rootLayout below receives the whole nested
            // stack.
            view = refreshLayout;
        } else {
            if (promptEnabled && !promptSuppressed) {
                PromptLayout promptLayout = new PromptLayout(this);
                promptLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                setPromptLayout(promptLayout);
                view = this.promptLayout;
            }
        }

        rootLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener sits on the outermost view, so it fires only for clicks that no child view
        // consumes.
        if (hideKeyboardOnClick) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    hideKeyboard();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The back icon goes through handleBack like the system back key, whereas the finish icon
        // calls finish directly and so skips the splashJump and mainActivities checks.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        finishImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (toolbarHidden || !toolbarEnabled) {
            this.toolbar.setVisibility(View.GONE);
        }
        if (finishVisible) {
            finishImageView.setVisibility(View.VISIBLE);
        }
        if (lineVisible) {
            dividerLine.setVisibility(View.VISIBLE);
        }
        // A non-empty "title" intent extra overrides any title set earlier; getTitleExtra returns
        // an empty string, never null, when the extra is missing.
        String title = getTitleExtra();
        if (CommonUtils.isNotEmpty(title)) {
            setTitle(title);
        }
        // Without autoFinish, handleBack does nothing, so the icon is hidden.
        if (!autoFinish) {
            hideBackIcon();
        }
    }

    /**
     * Runs at the end of every setContentView overload, in both layout modes; with toolbarHidden
     * set, every mode gives way to a translucent status bar.
     */
    public final void applyStatusBar() {
        if (toolbarHidden) {
            CommonUtils.setTranslucentStatus(this);
        } else {
            switch (statusBarMode) {
                case STATUE_STATE_SHOOT:
                    // Full-screen mode hides the status bar altogether.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case STATUE_STATE:
                    // notchType is filled only in this branch and stays null in every other mode;
                    // a RomType other than Non gets a white status bar and ignores statusBarLight.
                    notchType = CommonUtils.getRomType(this);
                    if (notchType != RomType.Non) {
                        CommonUtils.setStatusBarColor(this, R.color.white);
                    } else {
                        CommonUtils.setStatusBarColor(this, R.color.statue_black, statusBarLight);
                    }
                    break;
                case STATUE_IMAGE:
                case STATUE_SPLASH:
                    CommonUtils.setTranslucentStatus(this);
                    toolbar.setBackgroundResource(android.R.color.transparent);
                    ((LinearLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = CommonUtils.getStatusBarHeight(this);
                    rootLayout.setBackgroundResource(android.R.color.transparent);
                    // Inserted at index 0 of the content frame, so the image lies behind the whole
                    // layout; FIT_START keeps the aspect ratio and anchors the image at the top
                    // for splash screens, while CENTER_CROP fills the frame and trims the edges.
                    ImageView view = new ImageView(this);
                    if (statusBarMode == STATUE_SPLASH) {
                        view.setScaleType(ImageView.ScaleType.FIT_START);
                    } else {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    // With contentBgRes left at 0 the background view is added but stays empty.
                    if (contentBgRes != 0) {
                        view.setImageResource(contentBgRes);
                    }
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((FrameLayout) findViewById(android.R.id.content)).addView(view, 0, lp);
                    break;
                case STATUE_REPLACE:
                    CommonUtils.setTranslucentStatus(this);
                    break;
                case STATUE_LIGHT:
                    // contentBgRes is painted behind the status bar (the status bar view, or the
                    // notch view on notched screens) and on the toolbar; applyWhiteTheme runs even
                    // when contentBgRes is 0.
                    if (contentBgRes != 0) {
                        if (activity != null) {
                            CommonUtils.setTranslucentStatus(activity);
                            if (!CommonUtils.hasNotch(activity)) {
                                View statusBarView = CommonUtils.getStatusBarView(activity);
                                statusBarView.setBackgroundResource(contentBgRes);
                            } else {
                                View notchView = CommonUtils.getNotchView(activity);
                                if (notchView != null) {
                                    notchView.setBackgroundResource(contentBgRes);
                                }
                            }
                        }
                        toolbar.setBackgroundResource(contentBgRes);
                    }
                    applyWhiteTheme();
                    break;
                case STATUE_BLACK:
                    // With the shared layout, applyToolbarColor colors both the toolbar and the
                    // status bar; without it only the status bar is colored, from the resource id.
                    if (defaultLayout) {
                        applyToolbarColor(ContextCompat.getColor(this, R.color.statue_black));
                    } else {
                        setStatusBarColorRes(R.color.statue_black);
                    }
                    break;
                case STATUE_BLUE:
                    if (defaultLayout) {
                        applyToolbarColor(ContextCompat.getColor(this, R.color.statue_blue));
                    } else {
                        setStatusBarColorRes(R.color.statue_blue);
                    }
                    break;
                case STATUE_RED:
                    if (defaultLayout) {
                        applyToolbarColor(ContextCompat.getColor(this, R.color.statue_red));
                    } else {
                        setStatusBarColorRes(R.color.statue_red);
                    }
                    break;
                default:
                    if (defaultLayout) {
                        // statusBarMode is used here as a ready color int, so a subclass can store
                        // a color value in it directly.
                        applyToolbarColor(statusBarMode);
                    } else {
                        setStatusBarColor(statusBarMode, true);
                    }
                    break;
            }
        }
        // Called after all styling so subclasses can adjust the toolbar last; it receives null
        // when defaultLayout is off.
        onToolbarReady(toolbar);
        // Binding happens only after the content is attached, so every annotated view can be
        // found.
        if (bindButterKnife) {
            ButterKnife.bind(this);
        }
    }

    public void hideLoading() {
        if (promptEnabled && promptLayout != null) {
            promptLayout.showContent();
        }
    }

    public void onReload() {
    }

    public void showLoading() {
        if (!promptEnabled || promptLayout == null) {
            return;
        }
        promptLayout.showLoading();
    }

    public void onToolbarReady(Toolbar toolbar) {
    }

    /**
     * A null argument only logs an error and keeps the previous prompt layout.
     */
    public void setPromptLayout(PromptLayout promptLayout) {
        if (promptLayout != null) {
            this.promptLayout = promptLayout;
        } else {
            DebugLog.error("未配置刷新isPrompt为true，refreshLayout is null");
        }
    }

    /**
     * Does nothing, and leaves refreshing unchanged, when refresh is off or no refresh layout was
     * built.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshEnabled && refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
            this.refreshing = refreshing;
        }
    }

    public void setRightImage(int id, View.OnClickListener listener) {
        rightImageView.setImageResource(id);
        rightImageView.setOnClickListener(listener);
    }

    /**
     * Light status bar text is asked for only when customColor and statusBarLight are both true.
     */
    public void setStatusBarColor(int color, boolean customColor) {
        CommonUtils.setStatusBarColorWithAlpha(this, color, customColor && statusBarLight);
    }

    public void setStatusBarColorRes(int colorRes) {
        CommonUtils.setStatusBarColor(this, colorRes, statusBarLight);
    }

    /**
     * The left text takes the back icon's place, so the back icon is hidden.
     */
    public void setLeftText(CharSequence title, View.OnClickListener listener) {
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText(title);
        leftTextView.setOnClickListener(listener);
        if (backImageView.getVisibility() != View.GONE) {
            backImageView.setVisibility(View.GONE);
        }
    }

    public void showRightImage() {
        rightImageView.setVisibility(View.VISIBLE);
        if (rightTextView.getVisibility() != View.GONE) {
            rightTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The right icon and the right text share one slot, so showing the icon hides the text;
     * setRightText hides both image views in turn.
     */
    public void setRightIcon(int iconRes, View.OnClickListener listener) {
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(iconRes);
        rightImageView.setOnClickListener(listener);
        if (rightTextView.getVisibility() != View.GONE) {
            rightTextView.setVisibility(View.GONE);
        }
    }

    public void setRightText(CharSequence title, View.OnClickListener listener) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(title);
        rightTextView.setOnClickListener(listener);
        if (rightImageView.getVisibility() != View.GONE) {
            rightImageView.setVisibility(View.GONE);
        }
        if (subRightImageView.getVisibility() != View.GONE) {
            subRightImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Fragments are hidden and shown, not replaced, so each one keeps its state. Example: with A
     * current, switching to a new B hides A and adds B; switching back to A hides B and shows A;
     * passing the current fragment again changes nothing.
     */
    public void switchFragment(int id, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (currentFragment == fragment) {
                return;
            }
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(id, fragment);
            } else {
                transaction.hide(currentFragment).show(fragment);
            }
        } else {
            transaction.add(id, fragment);
        }
        // commitAllowingStateLoss lets the switch run after state has been saved, at the risk that
        // it is lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public void showToast(Object tip) {
        CommonUtils.showToast(this, tip);
    }

    public void applyWhiteTheme() {
        titleView.setTextColor(ContextCompat.getColor(this, R.color.white));
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        leftTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Decodes a fresh bitmap on every call.
        backImageView.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_back_w));
    }

    /**
     * colorRes holds a resolved color int, not a resource id: each caller in applyStatusBar passes
     * either ContextCompat.getColor output or statusBarMode itself.
     */
    public void applyToolbarColor(int colorRes) {
        applyWhiteTheme();
        toolbar.setBackgroundColor(colorRes);
        if (statusBarMode != STATUE_REPLACE && statusBarMode != STATUE_TRANSPARENCY) {
            // applyStatusBar calls this only when toolbarHidden is false, so from there light
            // status bar text is never asked for.
            setStatusBarColor(colorRes, toolbarHidden);
        }
    }

    public Context getContext() {
        return activity;
    }

    /**
     * 快速创建引导入场动画
     *
     * @param view
     */
    public void guideAnimation(View view) {
        // Slides the view down by 30% of its own height over 300 ms; one run plus 3 reversed
        // repeats gives four passes, about 1.2 s, ending where it began.
        TranslateAnimation animation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.3f);
        animation.setDuration(300);//动画持续时间，单位是毫秒
        //动画循环3次
        animation.setRepeatCount(3);
        //设置动画效果重复的方式
        animation.setRepeatMode(Animation.REVERSE);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // thread with a looper such as the main thread; HideViewTask is posted to run 5000 ms
        // later.
        Handler handler = new Handler();
        HideViewTask task = new HideViewTask(this, view);
        handler.postDelayed(task, 5000);
    }

    /**
     * 加载失败时设置点击重试
     */
    public void setLoadErrorRetry() {
        // Stops any pull-refresh spinner first, so the error view is not covered by it.
        if (refreshing) {
            setRefreshing(false);
        }
        if (promptEnabled) {
            if (promptLayout != null) {
                promptLayout.setLoadError(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // A tap on the error view shows the loading state and then calls the
                        // onReload hook; the debounced listener keeps quick repeated taps from
                        // reloading more than once.
                        BaseActivity.this.showLoading();
                        BaseActivity.this.onReload();
                    }
                });
            }
        }
    }

    /**
     * 解析其他activity传递数据
     *
     * @param intent
     */
    public void onParseIntent(Intent intent) {
    }

    /**
     * 配置初始化
     */
    public void onInitConfig() {
    }

    /**
     * super is not called, so the default back action never runs and handleBack decides
     * everything.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Order matters: onParseIntent sees the intent before ARouter fills injected fields, and
     * onInitConfig runs after both, so flags set there are in place for a setContentView call made
     * after super.onCreate.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityStack.activities == null) {
            ActivityStack.activities = new ArrayList<>();
        }
        ActivityStack.activities.add(this);
        activity = this;
        onParseIntent(getIntent());
        ARouter.getInstance().inject(this);
        onInitConfig();
        if (portraitLock) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        splashJump = getIntent().getBooleanExtra("SplashJump", false);
    }

    @Override
    public void onDestroy() {
        // Removes the screen from the shared list even when it is destroyed without finish being
        // called.
        if (ActivityStack.activities != null) {
            ActivityStack.activities.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground.
        hideKeyboard();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The layout is inflated with no parent, so the attributes on its root are dropped and
     * setupContent gives it MATCH_PARENT in both directions.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (defaultLayout) {
            super.setContentView(R.layout.activity_base);
            bindViews();
            View view = getLayoutInflater().inflate(layoutResID, null, false);
            setupContent(view);
        } else {
            getDelegate().setContentView(layoutResID);
        }
        applyStatusBar();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (defaultLayout) {
            // titleView exists only in the shared layout, hence the defaultLayout check.
            titleView.setText(titleId);
        }
    }

    @Override
    public void setTitleColor(int textColor) {
        // super is not called, so with defaultLayout off this changes nothing.
        if (defaultLayout) {
            titleView.setTextColor(textColor);
        }
    }

    /**
     * Builds a new refresh layout on each call and overwrites the field; ActivityRefreshListener
     * receives the pull gesture for this activity.
     */
    public final void initRefreshLayout(View view) {
        if (recyclerRefresh) {
            refreshLayout = new RefreshLayoutForRecycleView(this);
        } else {
            refreshLayout = new JSwipeRefreshLayout(this);
        }
        refreshLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new ActivityRefreshListener(this));
    }

    public String getTitleExtra() {
        String title = getIntent().getStringExtra("title");
        if (CommonUtils.isNotEmpty(title)) {
            return title;
        }
        return "";
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (defaultLayout) {
            titleView.setText(title);
        }
    }

    @Override
    public void setContentView(View view) {
        if (defaultLayout) {
            super.setContentView(R.layout.activity_base);
            bindViews();
            setupContent(view);
        } else {
            super.setContentView(view);
        }
        applyStatusBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // In the shared-layout path params is not used; setupContent applies MATCH_PARENT instead.
        if (defaultLayout) {
            super.setContentView(R.layout.activity_base);
            bindViews();
            setupContent(view);
        } else {
            getDelegate().setContentView(view, params);
        }
        applyStatusBar();
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the screen from the shared list as soon as finishing starts, before onDestroy
        // runs.
        if (ActivityStack.activities != null) {
            ActivityStack.activities.remove(this);
        }
    }

    /**
     * After a pull refresh it stops the spinner and shows a success toast; otherwise it only
     * switches the prompt layer back to the content.
     */
    public void finishRefresh() {
        if (refreshing) {
            setRefreshing(false);
            CommonUtils.showToast(this, "刷新成功");
        } else {
            if (promptEnabled && promptLayout != null) {
                promptLayout.showContent();
            }
        }
    }
}
