/*
 * Handles the user-profile response for the personal info screen and writes nickname, phone,
 * avatar, sex, birthday and a reward hint straight into the public views of the
 * PersonalInfoActivity it holds. Server and network errors are turned into messages by ApiClient,
 * using contexts from static accessors on the activity, and are only logged. A null profile leaves
 * every view as it was.
 */
package app.my.setting.callback;

import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.setting.PersonalInfoActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.activity.ResponseCallback2;
import app.order.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoCallback extends ResponseCallback2<UserProfile> {

    /**
     * Activity whose public views and selection handlers are filled in on success.
     */
    public final PersonalInfoActivity personalInfoActivity;

    public PersonalInfoCallback(PersonalInfoActivity activity) {
        this.personalInfoActivity = activity;
    }

    @Override
    public void onErrorResponse(int status, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(
                PersonalInfoActivity.getPickerActivity(personalInfoActivity), status, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(
                PersonalInfoActivity.getUploadActivity(personalInfoActivity), e));
    }

    @Override
    public void onSuccessResponse(UserProfile userProfile) {
        PersonalInfoActivity activity = this.personalInfoActivity;


        if (userProfile != null) {
            String nickName = userProfile.getNikename();
            String phone = userProfile.getPhone();

            // An empty nickname falls back to a fixed prefix plus the last four characters of the
            // phone. For example, a phone ending in 1234 gives the prefix followed by 1234, and a
            // phone of four characters or fewer gives the prefix alone.
            if (CommonUtils.isEmpty(nickName)) {
                nickName = String.format("牛蒙蒙%s",
                        phone.length() > 4 ? phone.substring(phone.length() - 4) : "");
            }
            activity.nickNameTv.setText(nickName);
            activity.accountView.setText(phone);

            // 头像
            String headerFile = userProfile.getAvatar();
            CommonUtils.loadImage(activity.activity, headerFile, activity.headerIv, R.drawable.my_default_header);
            //性别
            int sex = userProfile.getSex();
            //生日
            String birthday = userProfile.getBirthday();

            // Wheel index 0 holds the female entry and index 1 the male one. So sex 1 selects
            // position 1 and sex 2 selects position 0. Any other value, such as 0, shows the
            // not-selected placeholder in the lighter black30 color instead of selecting an item.
            List<String> sexList = new ArrayList<>();
            sexList.add("女");
            sexList.add("男");

            activity.sexWheel.setItems(sexList);
            switch (sex) {
                case 1:
                    activity.sexWheel.setSelPosition(1);
                    activity.sexWheel.setTextColor(ContextCompat.getColor(activity, R.color.black50));
                    break;
                case 2:
                    activity.sexWheel.setSelPosition(0);
                    activity.sexWheel.setTextColor(ContextCompat.getColor(activity, R.color.black50));
                    break;
                default:
                    activity.sexWheel.setText("未选择");
                    activity.sexWheel.setTextColor(ContextCompat.getColor(activity, R.color.black30));
                    break;
            }
            // Wheel selections are passed on to the activity, which handles what follows.
            activity.sexWheel.setOnSelectListener((wheelView, selPos, selectedItem) -> activity.onSexSelected(wheelView, selPos, selectedItem));


            // An empty birthday gets the same placeholder and color as an unset sex; otherwise the
            // stored string goes to the date view in the black50 color.
            if (CommonUtils.isEmpty(birthday)) {
                activity.birthdayView.setText("未选择");
                activity.birthdayView.setTextColor(ContextCompat.getColor(activity, R.color.black30));
            } else {
                activity.birthdayView.setDate(birthday);
                activity.birthdayView.setTextColor(ContextCompat.getColor(activity, R.color.black50));
            }
            activity.birthdayView.setOnSelectListener((dateView, dateString) ->
                    activity.onBirthdaySelected(dateView, dateString));

            // The reward hint shows only when the profile carries a score block. A zero integral
            // or active value drops that part, so integral 5 with active 0 gives only the 5 and
            // its points label inside the brackets, and both zero leave just the bracketed
            // lead-in. The color span runs from index 10 to the end of the text.
            UserProfile.UserScore userScore = userProfile.getSet();
            if (userScore != null) {
                activity.hintTv.setVisibility(View.VISIBLE);
                int integral = userScore.getIntegral();
                int active = userScore.getActive_value();
                String text = String.format("(每项首次设定可奖励%s%s)",
                        integral == 0 ? "" : integral + "积分",
                        active == 0 ? "" : active + "活跃值"
                );
                int color = ContextCompat.getColor(activity, R.color.colorPrimaryDark);
                SpannableString spannableString = CommonUtils.colorSpan(text, color, 10, text.length());
                activity.hintTv.setText(spannableString);
            } else {
                activity.hintTv.setVisibility(View.GONE);
            }
        }
    }
}
