/*
 * The avatar row of the profile screen. The constructors inflate view_userinfo_header and bind the
 * rounded image. setData loads the User's avatar into it through ImagePlayer, and taps on the
 * image or on tv_change call clickChangeIcon on the CallBack set by setListener.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.ui.view.round.RoundedImageView;

//个人信息第一项,头像
public class UserInfoHeaderView extends RelativeLayout {


    @BindView(R.id.riv)
    RoundedImageView roundedImageView;

    private Context context;
    private CallBack callBack;

    public UserInfoHeaderView(Context context) {
        this(context, null);
    }

    public UserInfoHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_userinfo_header, this);
        ButterKnife.bind(this, view);
    }

    public void setData(User user) {

        // The same sp_avatar drawable fills both resource arguments of displayImage.
        ImagePlayer.get().displayImage(user.getAvatar(), roundedImageView, R.mipmap.sp_avatar, R.mipmap.sp_avatar);
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Both ids share this handler, so the avatar and the change text behave alike; with no
     * CallBack set, the tap is ignored.
     */
    @OnClick({R.id.riv, R.id.tv_change})
    public void clickChangeIcon() {
        if (callBack != null) {
            callBack.clickChangeIcon();
        }
    }


    public interface CallBack {
        void clickChangeIcon();
    }
}
