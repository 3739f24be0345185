/*
 * A profile content panel. The constructors inflate view_userinfo_content and bind its views.
 * setData shows a User's nickname and mobile number, and setZcData reveals an extra block with a
 * ZcUser's organization name and address. Taps on the name text or the edit icon become
 * clickUserName, and taps on grb_exit become clickExit, on the CallBack set by setListener.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.bean.ZcUser;

public class UserInfoContentView extends RelativeLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.zc_view)
    View zcView;
    @BindView(R.id.organization_name_tv)
    TextView organizationNameTv;
    @BindView(R.id.organization_address_tv)
    TextView organizationAddressTv;
    private Context context;
    private CallBack callBack;

    public UserInfoContentView(Context context) {
        this(context, null);
    }

    public UserInfoContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_userinfo_content, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The user must not be null, because its getters are called directly; each call overwrites
     * both texts.
     */
    public void setData(User user) {
        tvName.setText(user.getNickName());
        tvAccount.setText(user.getMobileNo());

    }

    public void setZcData(ZcUser zcUser) {
        // Nothing in this class hides zcView again, so once shown it stays visible.
        zcView.setVisibility(View.VISIBLE);
        organizationNameTv.setText(zcUser.getOrg_name());
        organizationAddressTv.setText(zcUser.getOrg_address());
    }

    /**
     * Reads back whatever tvName shows now: the nickname from the last setData, or the layout's
     * own text before any call.
     */
    public String getUserName() {
        return tvName.getText().toString();
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick({R.id.iv_edit_username, R.id.grb_exit,R.id.tv_name})
    public void clickExit(View view) {

        switch (view.getId()) {
            // Two ids fall through to the same case, so tapping either the name or the edit icon
            // asks to edit the user name.
            case R.id.iv_edit_username:
            case R.id.tv_name:
                if (callBack != null) {
                    callBack.clickUserName();
                }
                break;
            case R.id.grb_exit:
                if (callBack != null) {
                    callBack.clickExit();
                }
                break;
            default:
                break;

        }
    }

    public interface CallBack {
        void clickExit();

        void clickUserName();
    }
}
