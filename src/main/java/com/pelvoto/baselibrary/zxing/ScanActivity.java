/*
 * Shows a camera preview for scanning codes on a screen with a black toolbar. onResume builds a
 * fresh CameraManager and opens the camera at once if a surface already exists; otherwise it waits
 * for surfaceCreated. initCamera2 opens the driver, creates the CaptureHandler and measures
 * framingRect from the crop view. onPause reverses this in order: it stops the handler and the
 * preview, tells the decode thread to quit, unregisters the battery receiver, closes the
 * inactivity timer and releases the camera. The hasSurface flag, shared with the surface
 * callbacks, decides which path the next resume takes.
 */
package com.pelvoto.baselibrary.zxing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.zxing.camera.CameraManager;
import app.zxing.camera.PreviewConfig;
import app.zxing.scan.CaptureHandler;
import app.zxing.scan.InactivityTimer;
import app.zxing.scan.PowerStatusReceiver;

import java.io.IOException;

/**
 * 二维码扫描/条形码扫描
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback {


    public SurfaceView previewSurface;
    public RelativeLayout cropView;
    /**
     * Scan area in window pixels, padded by 20 on every side; null until updateFramingRect runs
     * after the camera opens.
     */
    public Rect framingRect = null;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume and onPause read it to
     * choose between opening the camera directly and using the surface callback.
     */
    public boolean hasSurface = false;
    public String defaultText = "";
    public CaptureHandler captureHandler;
    public CameraManager cameraManager;
    public InactivityTimer inactivityTimer;
    public PowerStatusReceiver powerStatus;
    public ImageView flashlightView;//闪光灯
    /**
     * Cached from cameraManager.camera by setTorch and cleared in onPause, so the first toggle
     * after a resume reads the new manager's camera.
     */
    public Camera camera;
    /**
     * Last torch state requested; the flashlight button toggles it.
     */
    public boolean flashOn;
    public String title;



    @Override
    public void onParseIntent(Intent intent) {
        // The extra may be absent; getTitleExtra turns a null title into an empty string.
        title = intent.getStringExtra("title");
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // Despite the variable name, the colour applied to the toolbar and status bar is black.
        int colorGeneralOrange = R.color.black;
        //手动设置toolbar相关颜色
        applyWhiteTheme();
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorGeneralOrange));

        // The status bar colour is set only for modes other than 5 and 6.
        if (statusBarMode != 5
                && statusBarMode != 6) {
            setStatusBarColorRes(colorGeneralOrange);
        }

        hideBackIcon();
        // The back icon is hidden, so this right-hand text is the toolbar's way out of the screen.
        setRightText("取消", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onInitConfig() {
        statusBarMode = 2;
    }

    @Override
    public String getTitleExtra() {
        return title == null ? "" : title;
    }


    /**
     * 显示相机打开错误
     */
    public final void showCameraError() {
        // Both the OK button and cancelling the dialog finish the activity, so any camera failure
        // leaves the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Camera error");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * 打开闪光灯
     */
    public final void setTorch(boolean newSetting) {
        // Falls back to the manager's camera when none is cached; if neither exists the request is
        // dropped and flashOn keeps its previous value.
        if (camera == null && (camera = cameraManager.camera) == null) {
            return;
        }

        flashOn = newSetting;
        // Reads the current parameters, changes only the flash mode and writes them back.
        Camera.Parameters parameters = camera.getParameters();
        if (newSetting) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /**
     * 初始化照相机并开启线程
     */
    public final void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        boolean cameraOpen;
        // Reads the camera reference under the manager's lock, the same lock onPause holds while
        // releasing it.
        synchronized (cameraManager) {
            cameraOpen = cameraManager.camera != null;
        }

        // An open camera means an earlier call already succeeded, so returning here prevents
        // opening the driver twice.
        if (cameraOpen) {
            DebugLog.warn("initCamera() while already open -- late SurfaceView succeed?");
            return;
        }

        try {
            cameraManager.openDriver(surfaceHolder);
            // onResume sets the handler to null, so each resume gets a handler bound to that
            // resume's CameraManager.
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager, 512);
            }

            // The crop rectangle is measured only once the driver has opened.
            updateFramingRect();

        } catch (IOException ioe) {
            showCameraError();
        } catch (RuntimeException e) {
            DebugLog.warn("Unexpected error initializing camera: " + e);
            showCameraError();
        }
    }


    /**
     * Worked example: crop view at window (100, 400), status bar 60, size 500x500 gives top 340
     * and Rect(80, 320, 620, 860).
     */
    public final void updateFramingRect() {
        //获取二维码的位置参数
        int[] cropViewLocation = new int[2];
        cropView.getLocationInWindow(cropViewLocation);
        int leftOffset = cropViewLocation[0];//扫描区域左上角的X坐标
        int topOffset = cropViewLocation[1] - CommonUtils.getStatusBarHeight(this); //扫描区域左上角的y坐标，注意：这里的y坐标与x坐标不同，y的坐标起点为通知栏底边。

        int width = cropView.getWidth();//扫描区域的宽度
        int height = cropView.getHeight();//扫描区域的高度
        framingRect = new Rect(leftOffset - 20, topOffset - 20, leftOffset + width + 20, topOffset + height + 20);//注意这里的四个参数的意义与平时接触的不同，是左上角x、y坐标，右下角x、y坐标
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan);

        // 绑定ui和变量
        ImageView iconIv = findViewById(R.id.iconIv);
        TextView hintTv = findViewById(R.id.hintTv);
        previewSurface = findViewById(R.id.capture_preview);//预览框
        cropView = findViewById(R.id.capture_crop_view);//二维码扫描区域
        flashlightView = findViewById(R.id.lightIv);//闪光灯
        // The receiver and timer are created once per onCreate; the receiver is registered in
        // onResume and unregistered in onPause.
        powerStatus = new PowerStatusReceiver(this);

        inactivityTimer = new InactivityTimer(this);

        //上下移动的动画
        ImageView animview =  findViewById(R.id.capture_scan_line);
        // Moves the scan line from its start position down by 90% of its parent's height.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        // Runs every 4.5 seconds, repeats without end and restarts from the top instead of
        // reversing.
        translateAnimation.setDuration(4500);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.RESTART);
        animview.startAnimation(translateAnimation);

        flashlightView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //原理就是改变flashOn的值，flashOn的默认值为false
                setTorch(!flashOn);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public void onDestroy() {
        powerStatus.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (captureHandler != null) {
            //停止Handler
            captureHandler.state = CaptureHandler.State.DONE;
            CameraManager handlerCamera = captureHandler.cameraManager;
            synchronized (handlerCamera) {
                if (handlerCamera.autoFocusManager != null) {
                    handlerCamera.autoFocusManager.stop();
                    handlerCamera.autoFocusManager = null;
                }
                if (handlerCamera.camera != null && handlerCamera.previewing) {
                    handlerCamera.camera.stopPreview();
                    PreviewConfig previewConfig = handlerCamera.previewConfig;
                    // Detaches the handler and message id held by the preview config while
                    // previewing is marked false.
                    previewConfig.handler = null;
                    previewConfig.message = 0;
                    handlerCamera.previewing = false;
                }
            }
            // Asks the decode thread to quit, then waits up to 500 ms; an interrupt only ends the
            // wait early.
            Message.obtain(captureHandler.decodeThread.getHandler(), R.id.quit).sendToTarget();
            try {
                captureHandler.decodeThread.join(500L);
            } catch (InterruptedException e) {
                // 等待解码线程结束被中断时继续释放
            }
            // Drops queued decode results so none reach the handler after the pause.
            captureHandler.removeMessages(R.id.decode_succeeded);
            captureHandler.removeMessages(R.id.decode_failed);
            captureHandler = null;
        }

        PowerStatusReceiver powerStatus = this.powerStatus;
        // The registered flag keeps register and unregister paired across onResume and onPause; a
        // mismatch only logs a warning.
        synchronized (powerStatus) {
            powerStatus.cancel();
            if (powerStatus.registered) {
                powerStatus.activity.unregisterReceiver(powerStatus.batteryReceiver);
                powerStatus.registered = false;
            } else {
                Log.w("b", "PowerStatusReceiver was never registered?");
            }
        }

        inactivityTimer.close();


        // 释放摄像头资源
        synchronized (cameraManager) {
            // The camera is released under the manager lock and its reference nulled, so
            // initCamera2 and setTorch see it as closed.
            if (cameraManager.camera != null) {
                cameraManager.camera.release();
                cameraManager.camera = null;
            }

        }
        camera = null;
        // The callback added in onResume is removed only when no surface exists; with a live
        // surface it stays attached, so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = previewSurface.getHolder();
            surfaceHolder.removeCallback(this);//移除Callback会停止接收底层Surface的数据
        }
        super.onPause();
    }

    /**
     * 调用onPause()之后，继续回调这个方法
     */
    @Override
    public void onResume() {
        super.onResume();

        // A new manager for every resume, because onPause released the previous one's camera.
        cameraManager = new CameraManager(getApplication());
        captureHandler = null;
        if (hasSurface) {
            // 上一次打开过，这次直接initCamera2
            initCamera2(previewSurface.getHolder());
        } else {
            // 开始添加Callback
            previewSurface.getHolder().addCallback(this);
        }

        //注册BatteryChangedAction广播事件
        PowerStatusReceiver powerStatus = this.powerStatus;
        synchronized (powerStatus) {
            if (powerStatus.registered) {
                Log.w("b", "PowerStatusReceiver was already registered?");
            } else {
                powerStatus.activity.registerReceiver(powerStatus.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                powerStatus.registered = true;
            }
            // onActivity runs on every resume, whether or not registration happened just now.
            powerStatus.onActivity();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; it still reaches initCamera2, which then throws
        // IllegalStateException.
        if (holder == null) {
            DebugLog.error("surfaceCreated() gave us a null surface!");
        }
        // The flag stops a repeated callback from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; the camera itself is released in onPause.
        hasSurface = false;
    }

}
