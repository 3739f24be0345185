/*
 * Shows the personal-center header in a logged-in or a not-logged-in state, and passes taps on to
 * a callback the caller supplies. The constructor inflates view_mine_state into this view and
 * binds the annotated fields through ButterKnife, so the fields can be used only after
 * construction finishes. setLogined hides the not-logged-in block, shows the logged-in block and
 * fills it via setLoginData. setNologin does the reverse and leaves the previous user's text and
 * avatar in place. onClick sends taps to clickItem or clickCustomer and does nothing while no
 * callback is set.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;

/**
 * 个人中心头部，已登录或者未登陆状态
 */

public class MineHeaderView extends RelativeLayout {

    @BindView(R.id.ll_nologin)
    LinearLayout llNoLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_logined)
    LinearLayout llLogined;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    private Context context;

    public MineHeaderView(Context context) {

        // Passes null attributes so every constructor ends in the three-argument one, which is
        // where the view is inflated and bound.
        this(context, null);
    }

    public MineHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView runs, because initView inflates the layout from this context.
        this.context = context;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_state, this);
        // inflate with a non-null root attaches the layout and returns that root, so this binds
        // against this view itself.
        ButterKnife.bind(this, view);
    }

    public void setLogined(User user) {
        llNoLogin.setVisibility(GONE);
        llLogined.setVisibility(VISIBLE);
        setLoginData(user);
    }

    public void setNologin() {
        llNoLogin.setVisibility(VISIBLE);
        llLogined.setVisibility(GONE);
    }

    public void setListener(MineHeaderView.CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Public so callers can refresh the shown user without changing which block is visible; user
     * must be non-null because its getters are called directly.
     */
    public void setLoginData(User user) {
        tvAccount.setText(user.getMobileNo());
        tvName.setText(user.getNickName());
        ImagePlayer.get().displayImage(user.getAvatar(), ivIcon, R.mipmap.sp_avatar, R.mipmap.sp_avatar);
    }

    /**
     * Stays null until setListener is called, which is why onClick checks it before each call.
     */
    private MineHeaderView.CallBack callBack;

    public interface CallBack {
        /**
         * 点击区域
         */
        void clickItem();

        /**
         * 点击联系客服
         */
        void clickCustomer();
    }

    /**
     * The avatar, the user-info block and the not-logged-in block all lead to clickItem, so a tap
     * anywhere on the profile area raises the same callback.
     */
    @OnClick({R.id.ll_nologin, R.id.iv_icon, R.id.ll_user_info, R.id.ll_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nologin:
            case R.id.iv_icon:
            case R.id.ll_user_info:
                if (callBack != null) {
                    callBack.clickItem();
                }
                break;
            case R.id.ll_customer:
                if (callBack != null) {
                    callBack.clickCustomer();
                }
                break;
        }
    }
}
