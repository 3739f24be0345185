/*
 * Fills the header of MyFragment from a UserProfile: display name, account line, avatar, and
 * signTv, which is shown only when the type is 2. A non-empty user id is passed to SensorsDataAPI
 * login. Errors are routed through ApiClient with the presenter's view and logged.
 */
package app.mall.presenter;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.MyFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.UserProfile;

public class UserInfoCallback2 extends ResponseCallback2<UserProfile> {

    public final PurchasePresenter presenter;

    public UserInfoCallback2(PurchasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
    }

    @Override
    public void onSuccessResponse(UserProfile user) {
        MyFragment view = (MyFragment) presenter.view;
        // A null view stops here with a NullPointerException. A null profile leaves the header as
        // it was.
        if (view == null) throw null;
        if (user != null) {
            String nikename = user.getNikename();
            String phone = user.getPhone();
            // An empty nickname falls back to a fixed prefix plus the last four phone characters.
            // For example, a phone ending in 1234 gives the prefix followed by 1234. A phone of
            // four characters or fewer adds nothing after the prefix.
            if (CommonUtils.isEmptyText(nikename)) {
                nikename = String.format("小乐%s", phone.length() > 4 ? phone.substring(phone.length() - 4) : "");
            }
            view.nameTv.setText(nikename);
            view.accountTv.setText(String.format("账号：%s", phone));
            String img = user.getAvatar();
            CommonUtils.loadAvatar(view.context, img, view.headerIv, R.mipmap.my7_ic_avatar_default);
            // signTv is hidden explicitly for other types, so the label from an earlier profile
            // does not linger.
            if(user.getType()==2){
                view.signTv.setText("员工");
                view.signTv.setVisibility(View.VISIBLE);
            }else {
                view.signTv.setVisibility(View.GONE);
            }
            String userId = user.getId();
            // The analytics login runs only for a non-empty id, so an empty one never reaches
            // SensorsDataAPI.
            if (!TextUtils.isEmpty(userId)) {
                SensorsDataAPI.sharedInstance().login(userId);
            }
        }
    }
}
