/*
 * Shows a dialog-like screen for the app update described by the Version passed in the intent, and
 * switches between an offer panel and a download-progress panel. Tapping update checks the storage
 * and phone-state permissions, asks for any that are missing, and then starts the download through
 * UpdateVersionUtils. That class's listener callbacks drive updateProgress, show error toasts and
 * reset the panels. compulsoryAsBoolean and downloadingFlag decide whether back and exit close
 * only this screen, leave the app, or are ignored. showProgress picks the panel that updateType
 * shows, so it must be set before updateType is called.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Version;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.core.AppConstants;
import com.zendenor.pelvoto.mcs.main.core.AppManager;
import com.zendenor.pelvoto.mcs.util.AppUtil;
import com.zendenor.pelvoto.mcs.util.UpdateVersionUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/startup/AppUpdateActivity")
public class AppUpdateActivity extends Activity {

	/**
	 * Sent with requestPermissions and matched again in onRequestPermissionsResult to tell this
	 * request's answer apart.
	 */
	private static final int PERMISSION_REQUEST_CODE = 1001;
	@BindView(R.id.ll_root)
	LinearLayout llRoot;
	@BindView(R.id.ib_close)
	ImageButton ib_close;
	@BindView(R.id.ll_update)
	LinearLayout llUpdate;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_message)
	TextView tvMessage;
	@BindView(R.id.tv_exit_app)
	Button tvExit;
	@BindView(R.id.ll_progress)
	LinearLayout llProgress;
	@BindView(R.id.tv_download_state)
	TextView tv_download_state;
	@BindView(R.id.pb_progressbar)
	ProgressBar progressBar;
	@BindView(R.id.tv_progress)
	TextView tvProgress;
	@BindView(R.id.tv_install)
	TextView tvInstall;
	@BindView(R.id.tv_downloading_tip)
	TextView tv_downloading_tip;

	private Version mVersion;
	/**
	 * Becomes true when setData sees a compulsory version and nothing shown resets it. While true,
	 * exit leaves the whole app and back is ignored.
	 */
	private boolean compulsoryAsBoolean;
	/**
	 * True while a download is running, which makes onBackPressed ignore the back key.
	 */
	private boolean downloadingFlag;
	/**
	 * Chooses which panel updateType shows: true for progress, false for the update offer.
	 */
	private boolean showProgress;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Leaves before setContentView when the extra is missing or not a Version, so no views are
		// bound and setData never sees a null version.
		if (!(getIntent().getSerializableExtra("key_new_version_data") instanceof Version)) {
			finish();
			return;
		}
		mVersion = (Version) getIntent().getSerializableExtra("key_new_version_data");
		setContentView(R.layout.activity_app_update);
		ButterKnife.bind(this, this);
		// Keeps the screen open when the user touches outside it, so a compulsory update can't be
		// dismissed that way.
		setFinishOnTouchOutside(false);
		layoutWidthHeight();
		setData(mVersion);
	}

	// 设置宽高
	private void layoutWidthHeight() {
		// Makes the root nearly screen-wide: if dp2px(10.0F) returns 30 on a 1080-pixel screen,
		// the root becomes 1050 pixels wide.
		int width = ScreenUtil.widthPixels - ScreenUtil.dp2px(10.0F);
		ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
		layoutParams.width = width;
		llRoot.setLayoutParams(layoutParams);
	}

	private void setData(Version version) {
		llUpdate.setVisibility(View.VISIBLE);
		//更新
		if (version.isCompulsory()) {//强制更新
			compulsoryAsBoolean = true;
			tvExit.setText(getString(R.string.exit_app));
		} else {
			tvExit.setText(getString(R.string.later_update));
		}
		// Only a null title falls back to the default string; an empty title is shown as it is.
		tvTitle.setText(version.getTitle() == null ? getString(R.string.find_new_version) : version.getTitle());
		tvMessage.setText(version.getDesc());
	}

	/**
	 * 更新进度
	 *
	 * @param progress 进度
	 */
	private void updateProgress(int progress) {
		// Set before updateType so the progress panel is shown and the close button is hidden
		// while downloading.
		showProgress = true;
		updateType();
		progressBar.setProgress(progress);
		tvProgress.setText(progress + "%");
		// At 100 or more the close button is shown again, because updateType just hid it.
		// downloadingFlag is cleared so back works again, and the install button appears. Any
		// lower value, including 0, marks a download as running.
		if (progress >= 100) {//完成下载
			tv_download_state.setText(R.string.download_finish);
			tv_downloading_tip.setVisibility(View.GONE);
			ib_close.setVisibility(View.VISIBLE);
			downloadingFlag = false;
			setShowInstall(true);
		} else {//正在下载
			tv_download_state.setText(R.string.downing);
			tv_downloading_tip.setVisibility(View.VISIBLE);
			downloadingFlag = true;
			setShowInstall(false); //隐藏安装apk
		}
	}

	private void updateType() {
		if (showProgress) {
			llProgress.setVisibility(View.VISIBLE);
			llUpdate.setVisibility(View.GONE);
			ib_close.setVisibility(View.GONE);
		} else {
			llUpdate.setVisibility(View.VISIBLE);
			llProgress.setVisibility(View.GONE);
			ib_close.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 展示安装按钮
	 *
	 * @param showInstall 是否展示
	 */
	private void setShowInstall(boolean showInstall) {
		if (showInstall) {
			tvInstall.setVisibility(View.VISIBLE);
		} else {
			tvInstall.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.ib_close)
	public void closeUpdate() {
		// Closing behaves exactly like the exit button, so a compulsory update exits the app here
		// too.
		clickExitApp();
	}

	@OnClick(R.id.tv_exit_app)
	public void clickExitApp() {
		// For a compulsory update the whole app is closed through AppManager; otherwise only this
		// screen finishes.
		if (compulsoryAsBoolean) {
			AppManager.get().AppExit(this);
		} else {
			this.finish();
		}
	}

	@OnClick(R.id.tv_update)
	public void clickUpdate() {
		//点击更新
		checkPermissions();
	}

	/**
	 * 点击安装APK
	 */
	@OnClick(R.id.tv_install)
	public void clickInstall() {
		UpdateVersionUtils.getInstance(this).installApk();
	}

	@Override
	public void onBackPressed() {
		// Back does nothing while the update is compulsory or a download is running.
		if (compulsoryAsBoolean || downloadingFlag) {
			return;
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 运行时权限
	 **/
	public void checkPermissions() {
		// Below Android 6.0, permissions are granted at install time, so the download starts at
		// once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int writeExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int readPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
			if (writeExternalStorage == PackageManager.PERMISSION_GRANTED
					&& readPhoneState == PackageManager.PERMISSION_GRANTED) {
				//有权限,直接下载
				toDownApk();
			} else {
				//权限拒绝，就申请
				List<String> permissionList = new ArrayList<>();
				// Only the permissions still missing are requested; for example, if storage is
				// granted, the array holds just READ_PHONE_STATE.
				if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
					permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);//写入权限
				}
				if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
					permissionList.add(Manifest.permission.READ_PHONE_STATE);//设备信息
				}
				ActivityCompat.requestPermissions(this,
						permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQUEST_CODE);
			}
		} else {
			toDownApk();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE: {
				if (grantResults.length > 0) {
					for (int result : grantResults) {
						if (result == PackageManager.PERMISSION_DENIED) {
							return;
						}
					}
				}
				//如果权限都被许可了
				toDownApk();
				break;
			}
		}
	}

	/**
	 * 下载APK
	 */
	private void toDownApk() {
		//去下载apk
		UpdateVersionUtils updateVersionUtils = UpdateVersionUtils.getInstance(this);
		// The listener is registered before the link check, so it is replaced even when no
		// download starts.
		updateVersionUtils.setUpdateProgressListener(new UpdateVersionUtils.UpdateInter() {
			@Override
			public void downloadError(String err) {
				//下载失败
				showToast(err);
				// Download and file errors clear the downloading flag and return to the offer
				// panel. An install error only shows a toast.
				downloadingFlag = false;
				resetUI();
			}

			@Override
			public void fileError() {
				showToast(getString(R.string.file_error));
				downloadingFlag = false;
				resetUI();
			}

			@Override
			public void installError() {
				//安装失败
				showToast(getString(R.string.install_fail));
			}

			@Override
			public void setProgress(int progress) {
				updateProgress(progress);
			}
		});
		// Without a version or link, the offer panel stays and nothing is downloaded.
		if (mVersion == null || StringUtil.isEmpty(mVersion.getLink())) {
			return;
		}
		showProgress = true;
		updateType();
		downloadingFlag = true;
		// The file is always written to the same name under AppConstants.apkLocation, so each
		// download targets the same path.
		String apkLocation = AppConstants.apkLocation + "MCS.apk";
		updateVersionUtils.executeDown(mVersion.getLink(), apkLocation);
	}

	/**
	 * Runs only if AppUtil.checkActivityState accepts this activity, and posts the work to the UI
	 * thread. updateProgress(0) puts the bar at 0%, hides install and sets downloadingFlag to
	 * true; then showProgress is cleared and updateType brings back the offer panel.
	 */
	private void resetUI() {
		if (AppUtil.checkActivityState(this)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					updateProgress(0);
					showProgress = false;
					updateType();
				}
			});
		}
	}

	/**
	 * The toast is posted to the UI thread and skipped when AppUtil.checkActivityState rejects
	 * this activity.
	 */
	private void showToast(String msg) {
		if (AppUtil.checkActivityState(this)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(AppUpdateActivity.this, msg, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
