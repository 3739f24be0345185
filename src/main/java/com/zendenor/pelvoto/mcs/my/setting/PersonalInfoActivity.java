/*
 * Edits the member's profile and saves each change at once. onCreate finds the views, prepares an
 * ImagePicker whose picked bitmap is saved to a file and uploaded as the avatar, wires the avatar
 * and nickname rows, then asks HomeApi for the member info through a PersonalInfoCallback given
 * this screen. updateHeader shows the values it is handed. Sex, birthday and nickname changes each
 * go to update, which posts one key and value to /member/update and posts event 10 on EventBus
 * after a successful answer. onActivityResult must pass results on to the same picker for the
 * gallery flow to finish.
 */
package com.zendenor.pelvoto.mcs.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.DateView;
import com.pelvoto.baselibrary.ui.SpinnerWheel;
import com.zendenor.pelvoto.mcs.R;

import app.activity.AddressListService;
import app.activity.BoolResultCallback;
import app.activity.HomeApi;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.helper.EventPoster;
import app.my.setting.callback.PersonalInfoCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.net2.FileUploader;
import app.net2.ImagePicker;
import app.network.ApiClient;
import app.ui.debounce.DebouncedClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息: avatar, nickname, account, sex and birthday. Each change is saved at once; the first
 * setting of each item earns the reward shown in the hint.
 */
@Route(path = "/my/setting/personal_info")
public class PersonalInfoActivity extends BaseActivity {
    public ImageView headerIv;
    public TextView nickNameTv;
    public TextView accountView;
    public SpinnerWheel sexWheel;
    public DateView birthdayView;
    public TextView hintTv;
    /**
     * Kept as a field because onActivityResult has to hand the gallery result back to this same
     * picker.
     */
    public ImagePicker imagePicker;

    /**
     * The upload's listener: the screen whose header shows the uploaded avatar.
     */
    public static class AvatarUploadListener implements FileUploader.UploadListener {
        public final PersonalInfoActivity activity;

        public AvatarUploadListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Both accessors return the given activity typed as BaseActivity.
     */
    public static BaseActivity getPickerActivity(PersonalInfoActivity activity) {
        return activity;
    }

    public static BaseActivity getUploadActivity(PersonalInfoActivity activity) {
        return activity;
    }

    /**
     * Shows what changed; null arguments leave their view as it is.
     */
    public static void updateHeader(PersonalInfoActivity activity, String nickName, String avatar, String sex, String birthday) {
        if (avatar != null) {
            // my_default_header is the placeholder passed to the loader for the avatar.
            CommonUtils.loadImage(activity, avatar, activity.headerIv, R.drawable.my_default_header);
        }
        if (nickName != null) {
            activity.nickNameTv.setText(nickName);
        }
        if (sex != null) {
            activity.sexWheel.setText(sex);
        }
        if (birthday != null) {
            activity.birthdayView.setDate(birthday);
        }
    }

    @Override
    public void onInitConfig() {
        // The prompt layer is off: the views show at once and are filled when the member info
        // arrives.
        promptEnabled = false;
    }

    @Override
    public String getTitleExtra() {
        return "个人信息";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        headerIv = findViewById(R.id.header_iv);
        nickNameTv = findViewById(R.id.nick_name_tv);
        accountView = findViewById(R.id.account_tv);
        sexWheel = findViewById(R.id.sex_wheel);
        birthdayView = findViewById(R.id.birthday_view);
        hintTv = findViewById(R.id.hint_tv);
        // A picked image comes back scaled; it is saved and uploaded as the new avatar.
        imagePicker = new ImagePicker();
        imagePicker.config = new ImagePicker.ImageConfig();
        imagePicker.setOnDealListener((bitmap, scale, path) -> {
            // Every pick writes the same tx.jpg in the app's external pictures folder, overwriting
            // the previous one.
            String file = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/tx.jpg";
            // The upload starts only when the bitmap was written; a failed save ends the pick with
            // no message.
            if (CommonUtils.saveBitmap(bitmap, file)) {
                FileUploader.uploadAvatar(activity, file, new AvatarUploadListener(this));
            }
        });
        headerIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The gallery hands back a readable picture; no storage permission is needed.
                imagePicker.openGallery(activity);
            }
        });
        findViewById(R.id.nick_name_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                editNickName();
            }
        });
        // The member info is requested after every view is found, since its callback is handed
        // this screen.
        HomeApi.getInstance().getMemberInfo(new PersonalInfoCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward a picked image never reaches the listener set in onCreate.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    public void onSexSelected(SpinnerWheel wheelView, int selPos, String selectedItem) {
        // The colour changes once a value is chosen and before the save is answered.
        wheelView.setTextColor(ContextCompat.getColor(this, R.color.black50));
        // Position 1 is "男" (sex 1), position 0 "女" (sex 2).
        update("sex", selPos == 1 ? "1" : "2");
    }

    public void onBirthdaySelected(DateView dateView, String dateString) {
        dateView.setTextColor(ContextCompat.getColor(this, R.color.black50));
        // The date string is sent as the DateView gives it, with no format check here.
        update("birthday", dateString);
    }

    public void editNickName() {
        EditText editText = new EditText(this);
        // Typing is capped at 12 characters, and the box starts with the current nickname.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        editText.setText(nickNameTv.getText());
        DialogHelper helper = DialogHelper.createWithTheme(activity, R.style.DialogStyle);
        // Title, view and buttons go on the static DialogHelper.builder after createWithTheme has
        // made helper, and helper.show then displays it, so that order must hold.
        DialogHelper.builder.setTitle("修改昵称").setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Input made only of spaces trims to empty and is refused with a toast, so no
                    // request is sent.
                    String nickName = editText.getText().toString().trim();
                    if (CommonUtils.isEmpty(nickName)) {
                        showToast("昵称不能为空");
                        return;
                    }
                    // The label shows the new name before the server answers.
                    nickNameTv.setText(nickName);
                    update("nikename", nickName);
                })
                .setNegativeButton("取消", null);
        helper.show();
    }

    /**
     * Saves one profile item; the other screens hear of it (event 10) and reload.
     */
    public void update(String key, String value) {
        // The body holds just the one key and value; the answer reaches the inner
        // ResponseCallback2 through BoolResultCallback.
        ApiClient.getInstance().post("/member/update", EventPoster.mapOf(key, value),
                new BoolResultCallback(AddressListService.getInstance(), new ResponseCallback2<Boolean>() {
                    @Override
                    public void onSuccessResponse(Boolean response) {
                        // The toast and event follow any successful answer; the Boolean value is
                        // not read.
                        showToast("修改成功");
                        EventPoster.post(10, EventBus.getDefault());
                    }

                    @Override
                    public void onErrorResponse(int errorCode, String msg) {
                        // Failures are only logged; views already changed keep their new value.
                        DebugLog.error(ApiClient.handleErrorCode(activity, errorCode, msg));
                    }

                    @Override
                    public void onNetErrorResponse(ApiException error) {
                        DebugLog.error(ApiClient.parseError(activity, error));
                    }
                }));
    }
}
