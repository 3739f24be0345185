/*
 * Lets the user pick an image from the gallery or take one with the camera, then decodes it off
 * the main thread at reduced size and hands the bitmap to a listener. onRequestPermissionsResult
 * starts the camera or gallery after a grant, reusing the request codes 20182 and 20181.
 * onActivityResult sends the returned Uri to processImage; in mode 3, a gallery pick is first
 * copied to a file through ImageSaver. processImage decodes bounds, subsamples, downscales and
 * checks minimum sizes on a worker thread. It then posts to a Handler that shows a too-small
 * dialog or calls dealListener. config must be set before any result arrives, and the static
 * photoPath carries the camera file path from launch to result.
 */
package app.net2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.image.ImageSaver;
import app.net.CommonUtils;
import app.helper.EventPoster;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ImagePicker {
    public static ImagePicker instance;

    /**
     * Camera output file path, shared statically between the camera launch and its result; if null
     * when the result arrives, it is rebuilt to the same default location.
     */
    public static String photoPath;
    /**
     * Must be non-null before a picked image is processed: the worker thread returns at once
     * without it, and onActivityResult only logs an error.
     */
    public ImageConfig config;

    /**
     * Options for one pick: minimum size to accept, maximum bounds to shrink toward, and mode.
     */
    public static class ImageConfig {
        public boolean editable;
        /**
         * 2 ignores maxWidth/maxHeight and uses 1080x1080; 3 routes gallery picks through a file
         * copy first; other values use maxWidth/maxHeight.
         */
        public int mode = 1;
        public int minWidth, minHeight;
        public int maxWidth = 1080, maxHeight = 1080;
        public String label;
        public DealListener dealListener;
        public UploadListener uploadListener;
    }

    public DealListener dealListener;
    /**
     * Receives the final bitmap, the ratio of original width to final width, and a path: empty for
     * gallery picks, photoPath for camera shots.
     */
    public interface DealListener {
        void onImageDealt(Bitmap bitmap, float i, String path);
    }

    public UploadListener uploadListener;
    public interface UploadListener {}

    /**
     * Shows a progress dialog, then decodes on a new thread and reports back through a Handler
     * bound to the calling thread's looper, so call this from a thread that has one, such as the
     * main thread.
     */
    public final void processImage(final Context context, final Uri uri, final String path){
        DialogHelper.showProgress(context, "正在处理，请稍候...");
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Code 10 is sent by the worker when the image is below config.minWidth or
                // config.minHeight, either before or after scaling.
                if(msg.what == 10){
                    DialogHelper helper = DialogHelper.create(context);
                    String sizeMessage = EventPoster.concat(EventPoster.newBuilder("请上传大于").append(config.minWidth).append("x"),
                            config.minHeight, "像素的图片");
                    helper.buildTipDialog("图片尺寸过小", sizeMessage,
                            new DialogHelper.DialogClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    helper.show();
                }else {
                    Map<String, Object> data = (Map<String, Object>)msg.obj;
                    Bitmap bitmap = (Bitmap)data.get("bitmap");
                    // In editable mode the bitmap is not passed to dealListener; the progress
                    // dialog is dismissed here only when no upload listener is set.
                    if(config.editable){
                        if(uploadListener != null){
                            DebugLog.error("暂不支持改功能");

                        }else {
                            DialogHelper.dismissProgress();
                        }
                    }else {
                        DialogHelper.dismissProgress();
                        if(dealListener != null){
                            // The scale was boxed as a Float by the worker and is unboxed here.
                            float scale = (float)data.get("scale");
                            String imagePath = (String)data.get("path");
                            dealListener.onImageDealt(bitmap,scale,imagePath);
                        }
                    }
                }
                return false;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(config == null)return;
                InputStream is = null;
                try {
                    ContentResolver resolver = context.getContentResolver();
                    is = resolver.openInputStream(uri);

                    // A bounds-only decode fills outWidth/outHeight without allocating pixels, but
                    // it consumes the stream, so the stream is reopened before the real decode.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(is, null, options);
                    int originWidth = options.outWidth;
                    int originHeight = options.outHeight;
                    // Rejecting here avoids decoding a full bitmap that would fail the size check
                    // anyway.
                    if (originWidth < config.minWidth || originHeight < config.minHeight) {
                        handler.sendEmptyMessage(10);
                        DialogHelper.dismissProgress();
                        return;
                    }
                    int maxWidth = (config.mode == 2) ? 1080 : config.maxWidth;
                    int maxHeight = (config.mode == 2) ? 1080 : config.maxHeight;
                    // Integer division, e.g. 4000x3000 with 1080 bounds gives 3 and 2, and min
                    // picks 2, so neither side drops below the bound by subsampling alone.
                    int widthRatio = originWidth / maxWidth;
                    int heightRatio = originHeight / maxHeight;
                    // Images smaller than the bound give a ratio of 0; clamping to 1 means no
                    // subsampling.
                    if (widthRatio < 1)
                        widthRatio = 1;
                    if (heightRatio < 1)
                        heightRatio = 1;
                    DebugLog.info(widthRatio + "/" + heightRatio);
                    int sampleSize = Math.min(widthRatio, heightRatio);
                    DebugLog.info("sampleSize:" + sampleSize);

                    options.inJustDecodeBounds = false;
                    // BitmapFactory rounds inSampleSize down to a power of two, so a ratio of 3
                    // decodes at half size, like 2.
                    options.inSampleSize = sampleSize;
                    // RGB_565 uses two bytes per pixel and drops alpha, halving memory compared
                    // with ARGB_8888.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    DebugLog.info("原图宽高" + options.outWidth + "/" + options.outHeight);

                    CommonUtils.closeQuietly(is);
                    is = resolver.openInputStream(uri);
                    // outWidth still holds the full-size width from the bounds pass, so
                    // originWidth stays the original width used for scale below.
                    originWidth = options.outWidth;
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    if (bitmap == null) {
                        DebugLog.error("bitmap is null");
                        CommonUtils.showToast(context,"请重新选择图片");
                        DialogHelper.dismissProgress();
                        return;
                    }
                    maxWidth = (config.mode == 2) ? 1080 : config.maxWidth;
                    maxHeight = (config.mode == 2) ? 1080 : config.maxHeight;
                    int targetW = bitmap.getWidth();
                    int targetH = bitmap.getHeight();
                    // Shrinks only when both sides exceed the bounds, setting the relatively
                    // shorter side to its bound, e.g. 2000x1500 with 1080x1080: rWidth 1.33 >= 1,
                    // so height 1080 and width 2000/(1500/1080) = 1440.
                    if (targetW > maxWidth && targetH > maxHeight) {
                        Bitmap scaled;
                        float rWidth = (float) targetW / (float) targetH;
                        float aWidth = (float) maxWidth / (float) maxHeight;
                        if (rWidth >= aWidth) {
                            scaled = CommonUtils.scaleBitmap(bitmap, (int) ((float) targetW / ((float) targetH / (float) maxHeight)), maxHeight);
                            // Recycles the source only if scaleBitmap returned a new bitmap, so
                            // the returned one is never recycled.
                            if (bitmap != scaled) {
                                bitmap.recycle();
                            }
                            bitmap = scaled;
                        } else {
                            scaled = CommonUtils.scaleBitmap(bitmap, maxWidth, (int) ((float) targetH / ((float) targetW / (float) maxWidth)));
                            if (bitmap != scaled) {
                                bitmap.recycle();
                            }
                            bitmap = scaled;
                        }
                    }
                    DebugLog.info("处理后的宽高: " + bitmap.getWidth() + "/" + bitmap.getHeight());
                    // Checked again because scaling can bring a side below the minimum.
                    if (bitmap.getWidth() < config.minWidth || bitmap.getHeight() < config.minHeight) {
                        handler.sendEmptyMessage(10);
                        bitmap.recycle();
                        DialogHelper.dismissProgress();
                        return;
                    }
                    Message message = new Message();
                    Map<String, Object> data = new HashMap<>();
                    data.put("bitmap", bitmap);
                    // e.g. original width 4000 and final width 1440 give a scale of about 2.78.
                    float scale = (float)originWidth / bitmap.getWidth();
                    data.put("scale", scale);
                    data.put("path", path);
                    message.obj = data;
                    handler.sendMessage(message);
                }catch (FileNotFoundException e){
                    e.printStackTrace();
                    DialogHelper.dismissProgress();
                }finally {
                    // Closes whichever stream is open: the second one after a decode, or the first
                    // if an error came earlier.
                    CommonUtils.closeQuietly(is);
                }
            }
        }).start();
    }

    /**
     * Request code 20181 carries a gallery pick and 20182 a camera shot; results that are not
     * RESULT_OK are ignored.
     */
    public void onActivityResult(Context context, int requestCode,int resultCode,Intent intent){
        if(requestCode == 20181){
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    Uri fileUri = intent.getData();
                    if (fileUri != null) {
                        DebugLog.info(fileUri);
                        String extend = ".jpg";
                        // The extension comes from the MIME type, e.g. "image/png" becomes ".png"
                        // and "image/jpeg" becomes ".jpeg"; an unknown type keeps ".jpg".
                        String type = context.getContentResolver().getType(fileUri);
                        if (type != null && type.contains("image/")) {
                            extend = type.replace("image/", ".");
                        }
                        if(config != null){
                            if(config.mode == 3){
                                // A fixed file name, so each mode 3 pick overwrites the previous
                                // copy.
                                String tempPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/xc"+extend;
                                ImageSaver.copyToFile(context, fileUri, tempPath, new ImageTaskHolder(this, context, fileUri, tempPath));
                            }else {
                                // Gallery images have no file path, so an empty path reaches the
                                // listener.
                                processImage(context, fileUri,"");
                            }
                        }else {
                            DebugLog.error("mConfig is null");
                        }
                    } else {
                        DebugLog.error("未获取uri");
                        CommonUtils.showToast(context,"图片选择失败");
                    }
                } else {
                    CommonUtils.showToast(context,"图片选择失败");
                }
            }
        }else if(requestCode == 20182){
            if (resultCode == Activity.RESULT_OK) {
                if (photoPath == null) {
                    photoPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/pz.jpg";
                }
                Uri uri = Uri.fromFile(new File(photoPath));
                if(uri != null){
                    DebugLog.info(uri);
                    if(config != null){
                        processImage(context,uri,photoPath);
                    }else {
                        DebugLog.error("mConfig is null");
                    }
                }else {
                    DebugLog.error("未获取uri");
                    CommonUtils.showToast(context,"拍照选取失败");
                }
            }
        }
    }

    /**
     * An empty grantResults means the request was interrupted, and it is ignored.
     */
    public void onRequestPermissionsResult(Activity activity,int requestCode, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 20182) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许了
                DebugLog.info("已授予相机权限");
                Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Deleting any old file means the camera writes a fresh one at the same path.
                photoPath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/pz.jpg";
                File file = new File(photoPath);
                if (file.exists()) {
                    file.delete();
                }
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The camera reuses the permission request code, so its result comes back to the
                // 20182 branch of onActivityResult.
                activity.startActivityForResult(photoIntent, 20182);
            } else {
                DebugLog.error("相机权限被拒绝");
                CommonUtils.showPermissionDialog(activity, "不授予相机权限,将无法拍照","无法拍照");
            }
        } else if (requestCode == 20181) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许了
                DebugLog.info("已授予读取存储权限");
                openGallery(activity);
            } else {
                DebugLog.error("读取存储权限被拒绝");
                CommonUtils.showPermissionDialog(activity, "不授予读取存储权限,将无法选择相册图片","无法选择图片");
            }
        }
    }
    /**
     * Uses 20181, the same code as the storage permission request, so the pick is handled by the
     * gallery branch of onActivityResult.
     */
    public final void openGallery(Activity activity){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra("handle", false);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 20181);
    }
    /**
     * The Handler reads this field, not config.dealListener, so set it before a result is
     * processed.
     */
    public void setOnDealListener(DealListener dealListener) {
        this.dealListener = dealListener;
    }

    public void setOnUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }
}
