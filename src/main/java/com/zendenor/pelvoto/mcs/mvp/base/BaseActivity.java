/*
 * Base screen for the MVP layer. It styles the status bar, then holds back the subclass's real
 * setup behind a permission request that is repeated after every failure, and calls doOnCreate
 * only on success. New intents, back presses, activity results and bus messages are passed to the
 * injected presenter when one is set. Toasts and dialogs are built inside subscriptions to the
 * injected mUiThreadObs, so they run wherever that observable emits. Navigation turns a path into
 * a route with HybridRouter and launches it with ARouter, and subclasses override the use* flags
 * to change status bar and social sharing behaviour.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.permission.ApplySysPermisHelper;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.GlobalRouterCallback;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.lib.util.PermissionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.IActivity;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.util.AppUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity
        implements IActivity, IView {
    /**
     * Request code handed to ApplySysPermisHelper when the user is sent to the system permission
     * settings.
     */
    private static final int REQUEST_CODE_TO_SYSTEM_OPEN_PERMISSION = 1;
    protected LayoutInflater mInflater;
    private Unbinder mUnbinder;
    protected MyHandler mHandler;
    private RxPermissions mRxPermissions;
    private Toast mToast;
    /**
     * Filled by BaseActivity_MembersInjector and may be null, so every forwarding method checks
     * getPresenter first.
     */
    @Inject
    protected P mPresenter;
    /**
     * Raw observable used only as a trigger: each toast or dialog call subscribes anew and does
     * its work in the consumer.
     */
    @Inject
    protected Observable mUiThreadObs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(this);
        super.onCreate(savedInstanceState);
        // The translucent mode wins over a solid colour. Otherwise the colour comes from
        // getCusStatusBarRawColor, and dark status bar icons are requested only on API 23 and up,
        // where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
        if (useTranslucentStatusBar()) {
            ScreenUtil.setTranslucentStatus(this, useSysLightStatusBar());
        } else {
            ScreenUtil.setStatusBarColor(this, getCusStatusBarRawColor());
            if (useSysLightStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        mHandler = new MyHandler();
        // 权限申请
        mRxPermissions = new RxPermissions(this);
        // doOnCreate is not called here. It runs only from the success callback, so subclass setup
        // waits until the necessary permissions are granted.
        requestPermission();
    }

    // 申请权限
    private void requestPermission() {
        // Ends the retry chain once the activity is finishing, so the failure callbacks stop
        // asking again.
        if (isFinishing()) {
            return;
        }
        PermissionUtil.requestPermission(
                new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        doOnCreate();
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        // 权限无论如何都续要授权，所以授权失败也再重新申请
                        requestPermission();
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        ApplySysPermisHelper.get().jumpToSysPermis(BaseActivity.this,
                                REQUEST_CODE_TO_SYSTEM_OPEN_PERMISSION,
                                new ApplySysPermisHelper.Callback() {
                                    @Override
                                    public void onApplyResult(int requestCode, int resultCode, Intent data) {
                                        requestPermission();
                                    }
                                }
                        );
                    }
                }, mRxPermissions,
                BaseApplication.getInstance().getNecessaryPermission());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getPresenter() != null) {
            getPresenter().handleNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The sharing SDK is released only when a subclass enables it, and any exception is
        // swallowed so destruction always reaches super.onDestroy.
        if (useThirdSocialPlatform()) {
            UMShareAPI manager = UMShareAPI.get(this);
            if (manager != null) {
                try {
                    manager.release();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        mUnbinder = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (getPresenter() != null) {
            // A presenter that returns true consumes the back press, and the default handling is
            // then skipped.
            if (getPresenter().handleClickBack(null)) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 第三方分享或回调
        if (useThirdSocialPlatform()) {
            // The sharing SDK sees the result before the presenter does.
            UMShareAPI.get(BaseActivity.this).onActivityResult(requestCode, resultCode, data);
        }
        if (getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    // 本方法被反射调用
    @Subscriber(mode = ThreadMode.MAIN, tag = "key_library_event_tag")
    public void onReceive(Message msg) {
        // Messages that arrive after the presenter reports itself destroyed are dropped.
        if (getPresenter() != null && !getPresenter().getDestroyFlag()) {
            getPresenter().onEventBusReceive(msg);
        }
    }

    /**
     * Subclasses that override this must call super, or ARouter will not inject their route
     * fields.
     */
    @CallSuper
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView() {
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    public Intent getActivityIntent() {
        return getIntent();
    }

    /**
     * 普通提示（Toast）
     */
    @Override
    public void showToast(@StringRes int strResId) {
        showToast(getString(strResId));
    }

    @Override
    public void showToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 较长时间提示（Toast）
     */
    @Override
    public void showToastLong(@StringRes int strResId) {
        showToastLong(getString(strResId));
    }

    @Override
    public void showToastLong(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    @SuppressLint("CheckResult")
    private void toast(final String msg, final int duration) {
        // Any toast on screen is cancelled first, so only the latest one shows. An empty message
        // or a negative duration just hides the current toast; for example showToast("") clears it
        // and shows nothing.
        mUiThreadObs.subscribe(new Consumer() {
            @Override
            public void accept(Object consumer) throws Exception {
                if (mToast != null) {
                    mToast.cancel();
                }
                if (!StringUtil.isEmpty(msg) && duration >= 0) {
                    mToast = Toast.makeText(BaseActivity.this, msg, duration);
                    mToast.show();
                }
            }
        });
    }

    @Override
    public void userUnavailable(String msg, @StringRes int resultCode) {
    }

    // 提示框
    @Override
    public void showSingleKeyDialog(String title, String message, String confirmText,
                                    SimpleUiDialog.Callback callback) {
        // One button and cancelable: the negative text is null and showNegativeBtn is false.
        showSimpleDialog(title, message, confirmText, null, false, true, callback);
    }

    // 提示框
    @Override
    public void showDoubleKeyDialog(String title, String message, String confirmText,
                                    String cancelText, SimpleUiDialog.Callback callback) {
        // Two buttons and passed cancelable false, so the user must pick one.
        showSimpleDialog(title, message, confirmText, cancelText, true, false, callback);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showSimpleDialog(final String title, final String message,
                                 final String positiveBtnText, final String negativeBtnText,
                                 final boolean showNegativeBtn, final boolean cancelable,
                                 @Nullable final SimpleUiDialog.Callback callback) {
        mUiThreadObs.subscribe(new Consumer() {
            @Override
            public void accept(Object consumer) throws Exception {
                // A null title or positive text falls back to the string resources, and the
                // negative button is added only when showNegativeBtn is true, with its own
                // fallback text.
                SimpleUiDialog dialog =
                        new SimpleUiDialog(BaseActivity.this)
                                .setTitle(title != null ? title : getString(R.string.tips))
                                .setContent(message)
                                .setCancelable(cancelable)
                                .setPositiveBtn(positiveBtnText != null ? positiveBtnText : getString(R.string.confirm))
                                .setCallback(callback);
                if (showNegativeBtn) {
                    dialog.setNegativeBtn(negativeBtnText != null ? negativeBtnText : getString(R.string.cancel));
                }
                dialog.show();
            }
        });
    }

    @Override
    public void fullScreen(boolean fullScreen) {
        // Requests made while the window lacks focus are ignored rather than queued.
        if (!hasWindowFocus()) {
            return;
        }
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void routing(String relPath, Intent withExtras, boolean isAwayForEver) {
        // The call returns without navigating when the activity state check fails or the path is
        // empty.
        if (!AppUtil.checkActivityState(this)) {
            return;
        }
        if (StringUtil.isEmpty(relPath)) {
            return;
        }
        // The path is normalised by HybridRouter before ARouter builds the route, and a null
        // extras intent is replaced by an empty one so getExtras can be called.
        relPath = HybridRouter.boxingUrl(relPath);
        if (withExtras == null) {
            withExtras = new Intent();
        }
        ARouter.getInstance().build(relPath).with(withExtras.getExtras()).navigation(this,
                new GlobalRouterCallback(getApplicationContext()));
        // finish runs right after navigation is started, which removes this screen from the back
        // stack.
        if (isAwayForEver) {
            finish();
        }
    }

    @Override
    public void routingForResult(String relPath, Intent withExtras, int requestCode) {
        if (!AppUtil.checkActivityState(this)) {
            return;
        }
        if (StringUtil.isEmpty(relPath)) {
            return;
        }
        relPath = HybridRouter.boxingUrl(relPath);
        if (withExtras == null) {
            withExtras = new Intent();
        }
        // The result comes back through onActivityResult, which passes it on to the presenter.
        ARouter.getInstance().build(relPath).with(withExtras.getExtras()).navigation(this,
                requestCode);
    }

    @Override
    public void setActivityResult(int resultCode, Intent data) {
        setResult(resultCode, data);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    // 延迟为负数时立即投递
    @Override
    public void postDelayed(Runnable task, long delayMillis) {
        // A delay of zero goes through postDelayed with 0.
        if (delayMillis < 0) {
            mHandler.post(task);
        } else {
            mHandler.postDelayed(task, delayMillis);
        }
    }

    @Override
    public int getCusStatusBarRawColor() {
        // Status bar and header background read the same colour resource.
        return getResources().getColor(R.color.app_header_container);
    }

    public int getUIHeaderBackgroundColor() {
        return getResources().getColor(R.color.app_header_container);
    }

    /**
     * 静态内部类的Handler，不持有Activity引用
     */
    private static class MyHandler extends Handler {
        /**
         * With no Looper argument the handler binds to the creating thread's looper; it is created
         * in onCreate, so that is the main thread.
         */
        MyHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    @Override
    @Nullable
    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Searches the activity's whole view tree. The result is cast to T unchecked, so a wrong type
     * fails at the caller with ClassCastException.
     */
    protected <T extends View> T $(@IdRes int id) {
        return $(null, id);
    }

    /**
     * A non-null v narrows the search to that view's subtree.
     */
    protected <T extends View> T $(View v, @IdRes int id) {
        if (v != null) {
            return v.findViewById(id);
        } else {
            return findViewById(id);
        }
    }

    /**
     * Real setup for subclasses, called from the permission success callback instead of onCreate.
     */
    protected abstract void doOnCreate();

    /**
     * Defaults that subclasses may override: translucent status bar, no event bus, no light status
     * icons, no social sharing, fragments used.
     */
    @Override
    public boolean useTranslucentStatusBar() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useSysLightStatusBar() {
        return false;
    }

    @Override
    public boolean useThirdSocialPlatform() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * An activity acting as the view, so it reports itself, is not a fragment and has no fragment
     * arguments.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public boolean isFragment() {
        return false;
    }

    @Override
    public Bundle getFragmentArgs() {
        return null;
    }
}
