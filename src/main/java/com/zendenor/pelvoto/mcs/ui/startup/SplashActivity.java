/*
 * Startup screen driven by a SplashPresenter that Dagger injects. The presenter decides what
 * appears. showAgreement opens the injected launch agreement dialog, whose confirm and cancel
 * buttons report back through ClickAgreement with true or false. displayAD plays a single
 * recommended ad, and its clicks and its end are handed back as clickAD and skipAD. The activity
 * itself only hides the header, shows views, routes the agreement links and answers checkTaskRoot.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.AD;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.ad.ADPlayer;
import com.zendenor.pelvoto.mcs.ui.kit.ad.ADPolicy;
import com.zendenor.pelvoto.mcs.ui.startup.di.component.DaggerSplashComponent;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;

import java.util.Collections;

import javax.inject.Inject;

/**
 * 启动闪屏页：启动协议、启动广告、外部链接与通知的路由，之后进入首页
 */
@Route(path = "/ui/startup/SplashActivity")
public class SplashActivity extends ContentActivity<StartupContract.SplashPresenter> implements StartupContract.SplashView {

    /**
     * Supplied during injection by the StartupModule that carries mAgreementCallback, so it is
     * null until setupActivityComponent has run.
     */
    @Inject
    SimpleUiDialog mLaunchAgreementDialog;

    @BindView(R.id.ad_player)
    ADPlayer ad_player;

    /**
     * 协议弹窗：同意继续启动，拒绝退出应用；协议链接打开对应的H5页面
     */
    private final StartupContract.SplashView.Callback mAgreementCallback = new StartupContract.SplashView.Callback() {
        @Override
        public void onClickUserAgreement() {
            routing("/userAgreement.html", null, false);
        }

        @Override
        public void onClickPrivacyPolicy() {
            routing("/privacyPolicy.html", null, false);
        }

        @Override
        public void clickConfirm(View v, @NonNull DialogCommand dialog) {
            // Hands the dialog to the presenter together with the choice; nothing here dismisses
            // it.
            mPresenter.ClickAgreement(true, dialog);
        }

        @Override
        public void clickCancel(View v, @NonNull DialogCommand dialog) {
            mPresenter.ClickAgreement(false, dialog);
        }

        // Nothing needs adjusting after the dialog is shown, so this is left empty.
        @Override
        public void onPostShow(int contentContainerHeight, @NonNull DialogCommand dialog) {
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // 协议弹窗在注入时创建，回调需先设置到模块上
        StartupModule startupModule = new StartupModule();
        startupModule.setUserAgreementDialogCallback(mAgreementCallback);
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .provideModule(startupModule)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout container) {
        return new UIHeader.Builder(this, container).normalTitle("").build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_splash, null);
    }

    @Override
    public void initView() {
        super.initView();
        // 闪屏全屏显示，不要标题栏
        mUIHeader.setHeaderVisible(false);
        // Makes the splash content start at the top of the screen rather than below the hidden
        // header.
        setContainerBelowHeader(false);
    }

    @Override
    public boolean checkTaskRoot() {
        return isTaskRoot();
    }

    @Override
    public void showAgreement() {
        mLaunchAgreementDialog.show();
    }

    @Override
    public void displayAD(RecomInfo recomInfo) {
        // Made visible here, before the policy is set and playback begins.
        ad_player.setVisibility(View.VISIBLE);
        // The policy gets a list of exactly one item that wraps the given RecomInfo.
        ad_player.setPolicy(ADPolicy.InSplashAD(Collections.singletonList(recomInfo),
                new ADPolicy.DisplayCallback() {
                    @Override
                    public void displayImpl(ImageView view, String url) {
                        // Each ad image is loaded through ImagePlayer with the large default
                        // drawable.
                        ImagePlayer.get().displayImage(url, view, R.drawable.default_image_big);
                    }

                    @Override
                    public void clickAd(AD ad, int position) {
                        mPresenter.clickAD(ad);
                    }

                    @Override
                    public void displayFinish(boolean skip) {
                        // A finished ad and a skipped one both lead to skipAD.
                        mPresenter.skipAD();
                    }
                }, getString(R.string.skip_ad), getString(R.string.skip_ad), true));
        // Starts playback only after the policy above has been set.
        ad_player.display();
    }
}
