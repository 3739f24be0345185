/*
 * Shows the about screen: a header with a back control and title, the current app version text,
 * and two rows that open the agreement and privacy pages. Dagger injection runs in
 * setupActivityComponent. initView writes into the bound version text view, so binding must
 * already have happened when it runs. Taps on the two rows reach onClick through the generated
 * binding.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.SystemUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.user.di.component.DaggerAboutAppComponent;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.view.round.RoundedImageView;

@Route(path = "/ui/user/AboutAppActivity")
public class AboutAppActivity extends ContentActivity<UserContract.AboutAppPresenter> implements UserContract.AboutAppView {

    @BindView(R.id.riv)
    RoundedImageView roundedImageView;

    @BindView(R.id.tv_version_message)
    TextView tvVersionMessage;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    public UIHeader onCreateHeader(RelativeLayout parent) {

        UIHeader build = new UIHeader.Builder(this, parent)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getResources().getString(R.string.about_app))
                .build();

        return build;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // The component takes this activity as the view and the app component as its parent, then
        // injects this activity's members.
        DaggerAboutAppComponent.builder().proivdeView(this).provideAppComponent(appComponent).build().inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {

        // Inflated with no parent, so the layout params on the layout's root element are not
        // applied here.
        return inflater.inflate(R.layout.activity_about_app, null);
    }


    @Override
    public void initView() {
        super.initView();
        // The version text is the label resource followed directly by the version name, with no
        // separator added here, so any spacing must live in the string resource.
        tvVersionMessage.setText(getString(R.string.current_version) + SystemUtil.getAPPVersionName());
    }


    @OnClick({R.id.ll_user_agreement, R.id.ll_privacy_policy})
    public void onClick(View view){
        // Both rows share this handler; the switch picks the page path by the clicked id, and any
        // other id does nothing.
        switch (view.getId()){
            case R.id.ll_user_agreement://用户协议
                routing("/userAgreement.html",null,false);
                break;
            case R.id.ll_privacy_policy://隐私政策
                routing("/privacyPolicy.html",null,false);
                break;
        }
    }
}
