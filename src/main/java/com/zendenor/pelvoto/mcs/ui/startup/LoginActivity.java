/*
 * Login screen where the user enters a mobile number and an SMS code, accepts the terms checkbox,
 * then asks for a code or logs in through the injected presenter. One shared TextChangeListener
 * enables the login button only when both fields contain text, switching between the layout's
 * original background and a gray shape. Both the send and the login paths normalize the number
 * with ConditionUtil and write any changed value back into the field. The header, content view and
 * injection come from the ContentActivity hooks overridden here.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.startup.di.component.DaggerLoginComponent;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import java.lang.ref.WeakReference;

/**
 * 登陆页
 */
@Route(path = "/ui/startup/LoginActivity")
public class LoginActivity extends ContentActivity<StartupContract.LoginPresenter> implements StartupContract.LoginView {
	@BindView(R.id.et_mobile)
	EditText et_mobile;
	@BindView(R.id.et_sms_code)
	EditText et_sms_code;
	@BindView(R.id.bt_send_veri_code)
	TimerButton bt_send_veri_code;
	@BindView(R.id.bt_login)
	Button bt_login;
	@BindView(R.id.cb)
	CheckBox checkBox;
	
	/**
	 * Holds the activity only through a WeakReference, so the fields' watcher does not keep a
	 * finished activity alive.
	 */
	private TextChangeListener mTextChangeListener = new TextChangeListener(this);
	
	/**
	 * Background the login button has in the layout, shown again once the button is enabled.
	 */
	private Drawable mLoginBackground;
	
	@Override
	public UIHeader onCreateHeader(RelativeLayout rootView) {
		return new UIHeader.Builder(this, rootView)
				.leftBackWhite()
				.normalTitle(String.format(getString(R.string.login_welcome), getString(R.string.app_name)))
				.build();
	}
	
	@Override
	public View onCreateContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.activity_login, null);
	}
	
	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		super.setupActivityComponent(appComponent);
		// Builds the Dagger component with this activity as the view, and injection fills
		// mPresenter.
		DaggerLoginComponent.builder().appComponent(appComponent).provideView(this).build()
				.inject(this);
		
	}
	
	@Override
	public boolean useClickDismissKeyboard() {
		return true;
	}
	
	@Override
	public boolean useThirdSocialPlatform() {
		return true;
	}
	
	@Override
	public void initView() {
		super.initView();
		// The button starts disabled and gray. The layout's background is captured only the first
		// time, so a repeated initView never saves the gray shape as the original.
		bt_login.setEnabled(false);
		if (mLoginBackground == null) {
			mLoginBackground = bt_login.getBackground();
		}
		bt_login.setBackground(getResources().getDrawable(R.drawable.shape_gray_round));
		// Removing the watcher before adding it keeps a repeated initView from registering it
		// twice on the same field.
		et_mobile.removeTextChangedListener(mTextChangeListener);
		et_mobile.addTextChangedListener(mTextChangeListener);
		AppUtil.disableCopyAndPaste(this.et_mobile);
		et_sms_code.removeTextChangedListener(mTextChangeListener);
		et_sms_code.addTextChangedListener(mTextChangeListener);
		et_sms_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard's Done action hides the keyboard and runs the same checks as the
				// login button; other actions are passed on.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					ScreenUtil.hideKeyboard(et_sms_code);
					performLogin();
					return true;
				}
				return false;
			}
		});
	}
	
	@OnClick({R.id.bt_login, R.id.bt_send_veri_code, R.id.tv_privacy_policy, R.id.tv_user_agreement})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_send_veri_code:
				String mobile = et_mobile.getText().toString().trim();
				if (StringUtil.isEmpty(mobile)) {
					showToast(R.string.toast_empty_mobile);
					return;
				}
				// The raw input is normalized first. When the result differs, it replaces the
				// field text, which also fires the text watcher.
				String sure_mobile = ConditionUtil.checkPhoneNumber(mobile);
				if (!ConditionUtil.isPhoneNumber(sure_mobile)) {
					showToast(R.string.input_sure_phone);
					return;
				} else {
					if (!mobile.equals(sure_mobile)) {
						mobile = sure_mobile;
						et_mobile.setText(sure_mobile);
					}
				}
				// The terms checkbox is checked after the number, so an invalid number is reported
				// first.
				if (!checkBox.isChecked()) {
					showToast(R.string.login_check_remind);
					return;
				}
				// The countdown starts before the request is sent; the presenter can stop it again
				// through resetSendTimer.
				bt_send_veri_code.start();
				mPresenter.sendSMS(mobile);
				break;
			case R.id.bt_login:
				performLogin();
				break;
			case R.id.tv_privacy_policy://隐私政策
				routing("/privacyPolicy.html",null,false);
				break;
			case R.id.tv_user_agreement://用户协议
				routing("/userAgreement.html",null,false);
				break;
		}
	}
	
	private void performLogin() {
		String mobile = et_mobile.getText().toString().trim();
		String code = et_sms_code.getText().toString().trim();
		// Checks run in a fixed order (number empty, number invalid, code empty, code length,
		// checkbox), and the first failure shows its toast and stops.
		if (StringUtil.isEmpty(mobile)) {
			showToast(R.string.toast_empty_mobile);
			return;
		}
		String sure_mobile = ConditionUtil.checkPhoneNumber(mobile);
		if (!ConditionUtil.isPhoneNumber(sure_mobile)) {
			showToast(R.string.input_sure_phone);
			return;
		} else {
			if (!mobile.equals(sure_mobile)) {
				mobile = sure_mobile;
				et_mobile.setText(sure_mobile);
			}
		}
		if (StringUtil.isEmpty(code)) {
			showToast(R.string.toast_empty_veri_code);
			return;
		}
		// The code must be exactly four characters: "123" and "12345" are both rejected before the
		// presenter is called.
		if (code.length() != 4) {
			showToast(R.string.input_sure_vcode);
			return;
		}
		if (!checkBox.isChecked()) {
			showToast(R.string.login_check_remind);
			return;
		}
		mPresenter.smsLogin(mobile, code);
	}
	
	@Override
	public void resetSendTimer() {
		// The null check lets the presenter call this even when the button has not been bound.
		if (bt_send_veri_code != null) {
			bt_send_veri_code.stop();
		}
	}
	
	/**
	 * Static, so it holds no hidden reference to the activity; it reaches the activity only
	 * through the weak reference.
	 */
	static class TextChangeListener implements TextWatcher {
		WeakReference<LoginActivity> mActivityRef;
		
		TextChangeListener(LoginActivity activity) {
			mActivityRef = new WeakReference<>(activity);
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			LoginActivity activity = mActivityRef.get();
			// Stops when the reference was cleared or the activity fails AppUtil's state check,
			// before any of its views are touched.
			if (!AppUtil.checkActivityState(activity)) {
				return;
			}
			// For example, mobile "138" with an empty code keeps the button gray and disabled;
			// typing one code character enables it with the saved background.
			if (activity.et_mobile.getText().length() > 0 && activity.et_sms_code.getText().length() > 0) {
				activity.bt_login.setEnabled(true);
				activity.bt_login.setBackground(activity.mLoginBackground);
			} else {
				activity.bt_login.setEnabled(false);
				activity.bt_login.setBackground(activity.getResources().getDrawable(R.drawable.shape_gray_round));
			}
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		
		}
	}
}
