/*
 * Profile screen that shows user data in a header view and a content view. The user can pick one
 * image as a new avatar, edit the name in a dialog, or exit. Avatar and name changes both go to
 * mPresenter.updateUserInfo, carrying a name and either the picked image or null. initView
 * configures the dialog once, wires every listener, and requests the extra user info only when
 * BaseApplication reports isZc. Results come back through setUserData and setZcUserData.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.bean.ZcUser;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.imagepicker.ImagePicker;
import com.zendenor.pelvoto.mcs.ui.kit.imagepicker.ImagePickerCallback;
import com.zendenor.pelvoto.mcs.ui.user.di.component.DaggerUserInfoComponent;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UserInfoPresenter;
import com.zendenor.pelvoto.mcs.ui.user.view.UserInfoContentView;
import com.zendenor.pelvoto.mcs.ui.user.view.UserInfoHeaderView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.EditTextDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/ui/user/UserInfoActivity")
public class UserInfoActivity extends ContentActivity<UserContract.UserInfoPresenter> implements UserContract.UserInfoView {
    @BindView(R.id.uihv)
    UserInfoHeaderView userInfoHeaderView;
    @BindView(R.id.uicv)
    UserInfoContentView userInfoContentView;
    /**
     * Configured once in initView. Each name tap resets its content to the displayed name before
     * showing it.
     */
    @Inject
    EditTextDialog editTextDialog;
    /**
     * A field separate from mPresenter, used only by clickExit.
     */
    @Inject
    UserInfoPresenter presenter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // initView dereferences editTextDialog and mPresenter, so this injection must happen
        // first.
        DaggerUserInfoComponent.builder().proivdeView(this).provideAppComponent(appComponent).build().inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout rl) {
        return new UIHeader.Builder(this, rl)
                .leftBackWhite()
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.activity_userinfo, null);
    }

    @Override
    public void initView() {
        super.initView();
        String title = getString(R.string.edit_account);
        // Title, buttons, limits and hint are set only here and persist across every later show,
        // since clickUserName changes only content and focus.
        editTextDialog.setTitle(title)
                .setPositiveBtn(getResources().getString(R.string.save))
                .setNegativeBtn(getResources().getString(R.string.cancel))
                .setCancelable(true)
                .setFocusable()
                .setBackground(R.drawable.shape_white_edit)
                .setContentMaxSize(12)
                .setContentMinLength(1)
                .setContentHint(getResources().getString(R.string.input_user_name));
        initListener();
        if (BaseApplication.getInstance().isZc()){
            mPresenter.updateZcUserInfo();
        }
    }

    private void initListener() {
        userInfoHeaderView.setListener(new UserInfoHeaderView.CallBack() {
            @Override
            public void clickChangeIcon() {
                ImagePicker.with(UserInfoActivity.this)
                        .setCallback(new ImagePickerCallback() {
                            @Override
                            public void onImgPickFinish(int pickType, Bitmap bitmap, Image image, List<Image> imageList) {

                                // Only pick types 1 and 2 are handled. Type 1 takes the first
                                // entry of imageList, type 2 uses image, and any other type does
                                // nothing. Both send the currently displayed name unchanged.
                                switch (pickType) {
                                    case 1:
                                        Image uploadImage = imageList.get(0);
                                        mPresenter.updateUserInfo(userInfoContentView.getUserName(), uploadImage);
                                        break;
                                    case 2:
                                        mPresenter.updateUserInfo(userInfoContentView.getUserName(), image);
                                        break;
                                }
                            }
                        })
                        .setTotalCount(1, "")
                        .start();
            }
        });
        editTextDialog.setCallback(new EditTextDialog.Callback() {
            @Override
            public void clickConfirm(String accountName, View view, DialogCommand command) {
                // An empty name shows a toast and returns before dismiss, so the dialog stays open
                // for another try.
                if (StringUtil.isEmpty(accountName)) {
                    showToast(R.string.account_empty);
                    return;
                }
                editTextDialog.dismiss();
                // A null image means only the name is submitted on this path.
                mPresenter.updateUserInfo(accountName, null);
            }

            @Override
            public void clickCancel(View view, @NonNull DialogCommand command) {
                editTextDialog.dismiss();
            }
        });
        userInfoContentView.setListener(new UserInfoContentView.CallBack() {
            @Override
            public void clickUserName() {
                // Content is refreshed from the displayed name on every open, overwriting any text
                // left from a cancelled edit.
                editTextDialog
                        .setContent(userInfoContentView.getUserName())
                        .setFocusable()
                        .show();
            }

            @Override
            public void clickExit() {
                presenter.exit();
            }
        });
    }

    @Override
    public void setUserData(User user) {
        userInfoHeaderView.setData(user);
        userInfoContentView.setData(user);
    }

    @Override
    public void setZcUserData(ZcUser user) {
        // A null result is ignored and leaves the content view's earlier data in place.
        if (user != null) {
            userInfoContentView.setZcData(user);
        }
    }
}
