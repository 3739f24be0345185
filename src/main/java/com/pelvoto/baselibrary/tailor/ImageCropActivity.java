/*
 * Shows an image file in a crop view with a fixed selection frame, then maps that frame back onto
 * the full-size image. It either returns the frame's coordinates or writes the cropped region to a
 * target file. onCreate reads a CropConfig from the "config" extra, fills in defaults and centres
 * the frame, then initView shows a downsampled, EXIF-rotated preview in cropView. The confirm
 * button calls cropImage: MODE_CENTER builds a CropResult at once, while the two crop modes run
 * CropTask in the background to decode, rotate, scale, optionally mask and save the region. The
 * sampleSize found in initView is shared with cropImage and CropTask so preview pixels can be
 * scaled back up to source pixels.
 */
package com.pelvoto.baselibrary.tailor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.crop.CropPreDrawListener;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.CommonUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class ImageCropActivity extends BaseActivity
{
    /**
     * 裁剪采样率
     */
    public int sampleSize;
    
    /**
     * Read from the intent in onCreate and completed there with defaults and the frame rect; when
     * the extra is absent it stays null and no view setup or buttons are installed.
     */
    public CropConfig config;
    
    /**
     * Shows the preview bitmap and reports its current on-screen rect and its raw preview size,
     * which together convert frame coordinates into preview pixels.
     */
    public CropImageView cropView;
    
    /**
     * Travels as a Serializable intent extra, and onCreate writes defaults back into zero or null
     * fields before anything reads them.
     */
    public static class CropConfig implements Serializable
    {
        public static final long serialVersionUID = -4382492378786815031L;
        
        /**
         * 源文件路径 - 必选
         */
        public String fromPath;
        
        /**
         * 目标文件路径 - 必选
         */
        public String targetPath;
        
        /**
         * 图片裁剪模式 - 默认MODE_CROP_EDGE
         * @see CropMode
         */
        public CropMode mode;
        
        /**
         * 剪切框选的矩形 - 裁剪目标部分矩形坐标
         */
        public Rect edgeRect;
        
        /**
         * 选择框选区是否为圆形（默认为否）
         */
        public boolean edgeIsCircle;
        
        /**
         * 选择框的宽度 - 默认为屏幕的一半
         */
        public int edgeWidth;
        
        /**
         * 选择框的高度 - 默认为屏幕的一半
         */
        public int edgeHeight;
        
        /**
         * 裁剪目标图的宽度 - 未设置的话，基于edgeRect的大小做自适应
         */
        public int cropWidth;
        
        /**
         * 裁剪目标图的高度 - 未设置的话，基于edgeRect的大小做自适应
         */
        public int cropHeight;
        
        /**
         * 裁剪目标图是否为圆形
         */
        public boolean cropIsCircle;
        
        /**
         * Holds the frame in view coordinates once onCreate has set it, and is null before that.
         */
        public Rect getEdgeRect()
        {
            return edgeRect;
        }
        
        public void setEdgeRect(Rect edgeRect)
        {
            this.edgeRect = edgeRect;
        }
    }
    
    /**
     * 裁剪模式
     */
    public enum CropMode
    {
        /**
         * 只返回选择框内中心坐标及选择框的大小等信息
         */
        MODE_CENTER,
        
        /**
         * 裁剪出符合选择框的图片，图片大小根据区域大小自适应
         */
        MODE_CROP_EDGE,
        
        /**
         * 裁剪出指定大小的图片<br>
         * 裁剪框坐标中心不变，其他部分坐标向四周蔓延（范围限制在图片范围内）<br>
         * 已保证内容区域为新的大小
         */
        MODE_CROP_SIZE,
    }
    
    /**
     * Filled only by the MODE_CENTER branch of cropImage, with coordinates in source-image pixels
     * after the preview sample size has been undone.
     */
    public static class CropResult implements Serializable
    {
        public static final long serialVersionUID = -3750549747435569682L;
        
        public int edgeTop;
        
        public int edgeLeft;
        
        public int edgeRight;
        
        public int edgeBottom;
        
        public int edgeWidth;
        
        public int edgeHeight;
        
        public int centerX;
        
        public int centerY;
        
        // 采样压缩比例
        public float sampleScale;
        
        public String fromPath;
        
    }
    
    /**
     * onCreate falls back to this when config.mode is null, so a subclass can override it to
     * change the default mode.
     */
    public CropMode getDefaultCropMode()
    {
        return CropMode.MODE_CROP_EDGE;
    }
    
    /**
     * The config must carry fromPath and targetPath, or onCreate throws before any view is set up.
     */
    public static Intent createIntent(Context context, CropConfig config)
    {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra("config", config);
        return intent;
    }
    
    @Override
    public void onInitConfig()
    {
        statusBarMode = 2;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        hideBackIcon();
        cropView = findViewById(R.id.crop_image);
        // With no extra this is null, both guarded blocks are skipped and the screen is left
        // without an image or buttons.
        config = (CropConfig)getIntent().getSerializableExtra("config");
        if(config != null)
        {
            // Missing paths fail fast with a RuntimeException, which crashes the activity instead
            // of returning a result.
            if(config.fromPath == null)
            {
                throw new RuntimeException("config.fromPath is null");
            }
            if(config.targetPath == null)
            {
                throw new RuntimeException("config.targetPath is null");
            }
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels;
            int height = metric.heightPixels;
            // Zero means unset, and the default is half the screen width in pixels.
            if(config.edgeWidth == 0)
            {
                config.edgeWidth = width / 2;
            }
            // The default height is also taken from the screen width, so leaving both sizes unset
            // gives a square frame.
            if(config.edgeHeight == 0)
            {
                config.edgeHeight = width / 2;
            }
            if(config.mode == null)
            {
                config.mode = getDefaultCropMode();
            }
            // MODE_CENTER only reports coordinates, so output size does not matter there; in the
            // crop modes a zero size only logs, and the region's own size is kept.
            if(config.mode != CropMode.MODE_CENTER)
            {
                if(config.cropWidth == 0)
                {
                    DebugLog.error("未设置裁剪后图片的宽度,将根据裁剪实际情况改变");
                }
                if(config.cropHeight == 0)
                {
                    DebugLog.error("未设置裁剪后图片的高度,将根据裁剪实际情况改变");
                }
            }
            // Centres the frame horizontally on the screen and vertically within the height left
            // after the toolbar. Example: screen 1080x1920, toolbar 144, frame 540x540 gives left
            // 270, top 1776/2 - 270 = 618, rect 270,618,810,1158.
            int toolbarHeight = (int)getResources().getDimension(R.dimen.toolbarSize);
            int left = width / 2 - config.edgeWidth / 2;
            int top = (height - toolbarHeight) / 2 - config.edgeHeight / 2;
            Rect edgeRect = new Rect(left, top, left + config.edgeWidth, top + config.edgeHeight);
            config.setEdgeRect(edgeRect);
        }
        if(config != null)
        {
            initView();
            // Closing here sets no result, so the caller receives the default RESULT_CANCELED.
            setLeftText("取消", new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v)
                {
                    ImageCropActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            setRightText("确定", new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v)
                {
                    cropImage();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    
    /**
     * Decodes a screen-sized preview of the source, applies its EXIF rotation and hands it with
     * the frame rect to cropView; the sampleSize it records is needed later by cropImage and
     * CropTask.
     */
    protected void initView()
    {
        cropView.setEdgeCircle(config.edgeIsCircle);
        String fromPath = config.fromPath;
        // 获取屏幕的宽和高
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(config.fromPath, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;
        //以下代码为计算inSampleSize的值  
        int sampleW = 1;
        // Doubles sampleW while one more doubling would still leave the image wider than the
        // screen. Example: screen 1080, image 4000: 2160 < 4000 gives 2, then 4320 is not below
        // 4000, so it stays 2 and the preview is 2000 wide.
        while(width * sampleW * 2 < w)
        {
            sampleW = sampleW * 2;
        }
        int sampleH = 1;
        // Same doubling for height against the screen height.
        while(height * sampleH * 2 < h)
        {
            sampleH = sampleH * 2;
        }
        // Taking the larger factor makes both preview sides at most twice the screen size, and one
        // factor applies to both axes, so the aspect ratio is kept.
        sampleSize = Math.max(sampleW, sampleH);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        // RGB_565 halves memory per pixel compared with ARGB_8888, and the preview carries no
        // alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // 被采样后的位图  
        Bitmap sample = BitmapFactory.decodeFile(config.fromPath, opts);
        // Same orientation mapping as getExifDegree; if the EXIF data cannot be read, degree stays
        // 0 and the preview is shown unrotated.
        int degree = 0;
        ExifInterface reader = null;
        try
        {
            reader = new ExifInterface(fromPath);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        if(reader != null)
        {
            int orientation = reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch(orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        }
        DebugLog.info("旋转角度: " + degree);
        Bitmap rotateBitmap = null;
        if(degree != 0)
        {
            rotateBitmap = CommonUtils.rotateBitmap(sample, degree);
            // The old bitmap is recycled only when rotateBitmap returned a different instance, so
            // the bitmap handed to cropView is never one that was just recycled.
            if(sample != rotateBitmap)
            {
                sample.recycle();
                sample = rotateBitmap;
            }
        }
        cropView.setImageBitmap(sample);
        cropView.setEdge(config.edgeRect);
        cropView.requestLayout();
        cropView.getViewTreeObserver().addOnPreDrawListener(new CropPreDrawListener(cropView, null));
    }
    
    /**
     * 裁剪图片
     */
    protected void cropImage()
    {
        // 裁剪结果的对象
        CropResult result = null;
        // The displayed image's current on-screen rect; together with the raw preview size it
        // turns frame coordinates into preview pixels.
        RectF cropRawRect = cropView.getCurrentRect();
        // config.mode cannot be null here because onCreate replaced null with the default mode.
        switch(config.mode)
        {
            // Both crop modes start the same task; CropTask checks config.mode itself to decide
            // whether to grow the region to the target size.
            case MODE_CROP_EDGE:
                new CropTask(this,
                             config,
                             cropRawRect,
                             (int)cropView.getRawWidth(),
                             (int)cropView.getRawHeight(),
                             sampleSize).execute();
                break;
            case MODE_CROP_SIZE:
                new CropTask(this,
                             config,
                             cropRawRect,
                             (int)cropView.getRawWidth(),
                             (int)cropView.getRawHeight(),
                             sampleSize).execute();
                break;
            case MODE_CENTER:
            {
                DebugLog.error("执行");
                Rect edgeRect = config.getEdgeRect();
                // 将选框坐标换算回原图上的坐标
                float edgeLeftPercent = edgeRect.left - cropRawRect.left;
                int edgeLeft = (int)(cropView.getRawWidth() * edgeLeftPercent * sampleSize / cropRawRect.width());
                float edgeTopPercent = edgeRect.top - cropRawRect.top;
                int edgeTop = (int)(cropView.getRawHeight() * edgeTopPercent * sampleSize / cropRawRect.height());
                float edgeRightPercent = edgeRect.right - cropRawRect.left;
                int edgeRight = (int)(cropView.getRawWidth() * edgeRightPercent * sampleSize / cropRawRect.width());
                float edgeBottomPercent = edgeRect.bottom - cropRawRect.top;
                int edgeBottom = (int)(cropView.getRawHeight() * edgeBottomPercent * sampleSize / cropRawRect.height());
                Rect rawEdgeRect = new Rect(edgeLeft, edgeTop, edgeRight, edgeBottom);
                // 返回数据
                Intent intent = new Intent();
                result = new CropResult();
                // Centres use integer division, so an odd span rounds down.
                result.centerX = (rawEdgeRect.left + rawEdgeRect.right) / 2;
                result.centerY = (rawEdgeRect.top + rawEdgeRect.bottom) / 2;
                result.edgeLeft = rawEdgeRect.left;
                result.edgeTop = rawEdgeRect.top;
                result.edgeRight = rawEdgeRect.right;
                result.edgeBottom = rawEdgeRect.bottom;
                result.edgeWidth = rawEdgeRect.right - rawEdgeRect.left;
                result.edgeHeight = rawEdgeRect.bottom - rawEdgeRect.top;
                result.fromPath = config.fromPath;
                // Ratio of source pixels to on-screen frame pixels. Example: a 1000-pixel source
                // frame under a 540-pixel screen frame gives about 1.85.
                result.sampleScale = (float)rawEdgeRect.width() / (float)edgeRect.width();
                // Only the coordinates are returned under "centerResult"; nothing is written to
                // targetPath in this mode.
                intent.putExtra("centerResult", result);
                setResult(RESULT_OK, intent);
                finish();
            }
                break;
            default:
                finish();
                break;
        }
    }
    
    /**
     * 裁剪图片异步任务
     */
    @SuppressLint("StaticFieldLeak")
    public class CropTask extends AsyncTask<Void, Void, Integer>
    {
        /**
         * 图片采样比例
         */
        public int sampleSize;
        
        /**
         * 图片原始宽
         */
        public int rawWidth;
        
        /**
         * 图片原始高
         */
        public int rawHeight;
        
        /**
         * 当前图片矩阵坐标
         */
        public RectF displayRect;
        
        /**
         * The same config object the activity holds, including the edgeRect set in onCreate.
         */
        public CropConfig config;
        
        /**
         * Supplies display metrics in the background and receives the result and finish call in
         * onPostExecute.
         */
        public Activity activity;
        
        /**
         * w and h are the preview bitmap's size in cropView, not the file's size; sampleSize
         * scales them back up to source pixels.
         */
        public CropTask(Activity activity, CropConfig config, RectF displayRect, int w, int h, int sampleSize)
        {
            this.activity = activity;
            this.config = config;
            this.displayRect = displayRect;
            this.rawWidth = w;
            this.rawHeight = h;
            this.sampleSize = sampleSize;
        }
        
        /**
         * Runs off the main thread. Returns 0 on success, 1 when the image is too small or
         * decoding or saving fails, and 2 when the target file cannot be opened. onPostExecute maps these
         * codes to the result or a toast.
         */
        @Override
        public Integer doInBackground(Void... params)
        {
            // Same mapping as the MODE_CENTER branch, giving cropRect in source pixels in the
            // upright orientation the user sees after EXIF rotation.
            Rect edgeRect = config.getEdgeRect();
            // 将选框坐标换算回原图上的坐标
            float edgeLeftPercent = edgeRect.left - this.displayRect.left;
            int edgeLeft = (int)(rawWidth * edgeLeftPercent * this.sampleSize / this.displayRect.width());
            float edgeTopPercent = edgeRect.top - this.displayRect.top;
            int edgeTop = (int)(rawHeight * edgeTopPercent * this.sampleSize / this.displayRect.height());
            float edgeRightPercent = edgeRect.right - this.displayRect.left;
            int edgeRight = (int)(rawWidth * edgeRightPercent * this.sampleSize / this.displayRect.width());
            float edgeBottomPercent = edgeRect.bottom - this.displayRect.top;
            int edgeBottom = (int)(rawHeight * edgeBottomPercent * this.sampleSize / this.displayRect.height());
            // 剪切框选范围
            Rect cropRect = new Rect(edgeLeft, edgeTop, edgeRight, edgeBottom);
            DebugLog.info("裁剪区域" + edgeLeft + "/" + edgeTop + "/" + edgeRight + "/" + edgeBottom);
            // 获取EXIF信息
            int degree = ImageCropActivity.this.getExifDegree(config.fromPath);
            DebugLog.error("角度" + degree);
            // 保存剪切图
            Bitmap bitmap = null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(config.fromPath, opts);
            int w = opts.outWidth;
            int h = opts.outHeight;
            // 角度转换
            if(degree == 90 || degree == 270)
            {
                // For quarter turns the upright image has the stored axes swapped, so w and h are
                // swapped to match cropRect's upright coordinates.
                w = opts.outHeight;
                h = opts.outWidth;
            }
            // Only MODE_CROP_SIZE grows a frame that is smaller than the target; a frame already
            // at least that large is kept and scaled down later.
            if(config.mode == CropMode.MODE_CROP_SIZE
               && (cropRect.width() < config.cropWidth || cropRect.height() < config.cropHeight))
            {
                // 计算如果图片实在过小，那么返回错误
                if(w < config.cropWidth || h < config.cropHeight)
                {
                    // Code 1 is returned when even the whole upright image cannot hold the target
                    // size.
                    DebugLog.error(w + "/" + config.cropWidth + "," + h + "/" + config.cropHeight);
                    DebugLog.error("图片过小");
                    return 1;
                }
                // 将裁剪框调整为指定的宽和高
                // 先对编辑中心进行偏移
                int centerX = (cropRect.left + cropRect.right) / 2;
                int centerY = (cropRect.top + cropRect.bottom) / 2;
                int newLeft = centerX - config.cropWidth / 2;
                DebugLog.info("中心点" + centerX + "/" + centerY);
                // 偏移剪切框
                int newTop = centerY - config.cropHeight / 2;
                int newRight = centerX + config.cropWidth / 2;
                int newBottom = centerY + config.cropHeight / 2;
                DebugLog.info("重新计算" + newLeft + "/" + newTop + "/" + newRight + "/" + newBottom);
                // Sides that leave the image are shifted back without changing the box size.
                // Because the check above guarantees w >= cropWidth and h >= cropHeight, the shift
                // keeps the box inside the image. Example: left -50, right 350 becomes 0 to 400.
                if(newLeft < 0)
                {
                    // 如果越界，那么平移
                    newRight += -newLeft;
                    newLeft = 0;
                }
                if(newTop < 0)
                {
                    newBottom += -newTop;
                    newTop = 0;
                }
                if(newRight > w)
                {
                    newLeft -= newRight - w;
                    newRight = w;
                }
                if(newBottom > h)
                {
                    newTop -= newBottom - h;
                    newBottom = h;
                }
                DebugLog.info("改变" + newLeft + "/" + newTop + "/" + newRight + "/" + newBottom);
                cropRect = new Rect(newLeft, newTop, newRight, newBottom);
            }
            DebugLog.info(cropRect.left + "/" + cropRect.right + "/" + cropRect.top + "/" + cropRect.bottom);
            // 获取屏宽
            DisplayMetrics metric = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels;
            int height = metric.heightPixels;
            int inSampleSize = 0;
            // The region's longer side relative to the screen's aspect ratio picks the axis, and
            // integer division then gives a sample factor that is not rounded to a power of two.
            // Example: region 3000x2000 on a 1080x1920 screen: 1.5 > 0.5625, so 3000/1080 = 2.
            if((float)cropRect.width() / (float)cropRect.height() > (float)width / (float)height)
            {
                inSampleSize = cropRect.width() / width;
            }
            else
            {
                inSampleSize = cropRect.height() / height;
            }
            // A region smaller than the screen gives 0, which is raised to 1 so it is decoded at
            // full resolution.
            inSampleSize = inSampleSize < 1 ? 1 : inSampleSize;
            try
            {
                // The region decoder reads only the requested rectangle from the file, so a large
                // source never has to fit in memory at once.
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(config.fromPath, true);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = inSampleSize;
                // rotateRect turns upright coordinates back into the stored image's coordinates,
                // because decodeRegion works on the pixels as stored.
                bitmap = decoder.decodeRegion(rotateRect(cropRect, degree, w, h), options);
                // 返回角度剪切
                if(degree != 0)
                {
                    // The decoded region is in stored orientation, so it is turned by the EXIF
                    // angle to match what the user framed.
                    bitmap = CommonUtils.rotateBitmap(bitmap, degree);
                }
                // Output is forced to cropWidth x cropHeight when they are set and differ. When
                // they are left at 0 the region size is kept.
                if(config.cropWidth > 0 && config.cropHeight > 0
                   && (bitmap.getWidth() != config.cropWidth || bitmap.getHeight() != config.cropHeight))
                {
                    bitmap = CommonUtils.scaleBitmap(bitmap, config.cropWidth, config.cropHeight);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return 1;
            }
            // 保存文件
            FileOutputStream fos = null;
            // A rounded rect with radius equal to half the shorter side is drawn, then SRC_IN
            // keeps bitmap pixels only where that shape was painted. A square output becomes a
            // circle; a non-square one gets fully rounded short ends.
            if(config.cropIsCircle)
            {
                int circleWith = bitmap.getWidth();
                int circleHeight = bitmap.getHeight();
                float circleRadius = circleWith > circleHeight ? (float)circleHeight / 2 : (float)circleWith / 2;
                Bitmap circleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Canvas circleCanvas = new Canvas(circleBitmap);
                RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Paint circlePaint = new Paint();
                circlePaint.setAntiAlias(true);
                circlePaint.setXfermode(null);
                circleCanvas.drawRoundRect(rect, circleRadius, circleRadius, circlePaint);
                circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                circleCanvas.drawBitmap(bitmap, 0, 0, circlePaint);
                // The unmasked bitmap is recycled once its pixels have been drawn into
                // circleBitmap.
                bitmap.recycle();
                bitmap = circleBitmap;
            }
            // 将导入的图片保存到本地
            try
            {
                // Opening the stream here is what turns an invalid target path into result code 2.
                // The bitmap itself is written through CommonUtils.saveBitmap, and a failed write
                // gives result code 1.
                fos = new FileOutputStream(config.targetPath);
                boolean saveSuccess = CommonUtils.saveBitmap(bitmap, config.targetPath);
                DebugLog.info("图片压缩到本地成功状态:" + saveSuccess + ",压缩地址:" + config.targetPath);
                if(!saveSuccess)
                {
                    return 1;
                }
            }
            catch(FileNotFoundException e)
            {
                e.printStackTrace();
                return 2;
            }
            finally
            {
                CommonUtils.closeQuietly(fos);
            }
            return 0;
        }
        
        /**
         * Runs on the main thread and first dismisses the progress dialog from onPreExecute. Code
         * 0 returns the target path under "path" with RESULT_OK. Codes 1 and 2 show a toast and
         * finish without setting a result.
         */
        @Override
        public void onPostExecute(Integer result)
        {
            super.onPostExecute(result);
            DialogHelper.dismissProgress();
            switch(result)
            {
                case 0:
                    Intent intent = new Intent();
                    intent.putExtra("path", config.targetPath);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    break;
                case 1:
                    Toast.makeText(activity, "图片裁剪失败", Toast.LENGTH_SHORT).show();
                    activity.finish();
                    break;
                case 2:
                    Toast.makeText(activity, "输出路径无效", Toast.LENGTH_SHORT).show();
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
        
        /**
         * Shows a progress dialog on the main thread before the background work starts;
         * onPostExecute dismisses it.
         */
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            DialogHelper.showProgress(ImageCropActivity.this.activity, "请稍候...");
        }
        
    }
    
    /**
     * Converts a rect in upright coordinates into coordinates on the stored image for a given EXIF
     * angle, where rawWidth and rawHeight are the upright dimensions. Angle 0 and unlisted angles
     * return the same instance.
     */
    public Rect rotateRect(Rect rect, int degrees, int rawWidth, int rawHeight)
    {
        DebugLog.error(rect.left + "/" + rect.top + "/" + rect.right + "/" + rect.bottom);
        Rect retRect;
        if(degrees != 0)
        {
            retRect = new Rect();
            switch(degrees)
            {
                case 90:
                    // For 90 the upright x becomes the stored y and the upright y becomes the
                    // stored x. Example: upright 3000 wide, rect 100,200,500,600 gives left 200,
                    // right 600, top 3000-500=2500, bottom 3000-100=2900.
                    int newLeft = rect.top;
                    int newRight = rawWidth - rect.left;
                    int newTop = rect.bottom;
                    int newBottom = rawWidth - rect.right;
                    DebugLog.error(rawWidth + "/" + rawHeight);
                    retRect.left = newLeft;
                    retRect.right = newTop;
                    retRect.top = newBottom;
                    retRect.bottom = newRight;
                    break;
                case 180:
                    // For 180 both axes are mirrored. Example: upright 3000x4000, rect
                    // 100,200,500,600 gives 2500,3400,2900,3800.
                    newLeft = rawWidth - rect.left;
                    newRight = rawHeight - rect.top;
                    newTop = rawWidth - rect.right;
                    newBottom = rawHeight - rect.bottom;
                    retRect.left = newTop;
                    retRect.right = newLeft;
                    retRect.top = newBottom;
                    retRect.bottom = newRight;
                    break;
                case 270:
                    // For 270 the stored x runs from rawHeight down along the upright y. Example:
                    // upright height 4000, rect 100,200,500,600 gives left 3400, right 3800, top
                    // 100, bottom 500.
                    newLeft = rawHeight - rect.top;
                    newRight = rect.left;
                    newTop = rawHeight - rect.bottom;
                    newBottom = rect.right;
                    retRect.left = newTop;
                    retRect.right = newLeft;
                    retRect.top = newRight;
                    retRect.bottom = newBottom;
                    break;
                default:
                    return rect;
            }
        }
        else
        {
            retRect = rect;
        }
        DebugLog.error(retRect.left + "/" + retRect.top + "/" + retRect.right + "/" + retRect.bottom);
        return retRect;
    }
    
    /**
     * 获取图片方向
     */
    protected int getExifDegree(String path)
    {
        int degree = 0; // 用orientation来控制是否需要旋转
        ExifInterface reader = null;
        try
        {
            // An IOException, such as an unreadable path, leaves reader null and the result at 0.
            reader = new ExifInterface(path);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        if(reader != null)
        {
            // A missing tag reads as ORIENTATION_NORMAL; mirrored and transverse values also fall
            // to 0, so they are neither rotated nor flipped.
            int orientation = reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch(orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        }
        return degree;
    }
    
    @Override
    public String getTitleExtra()
    {
        // An absent or blank "title" extra falls back to the built-in prompt text.
        String title = getIntent().getStringExtra("title");
        if(CommonUtils.isBlank(title))
        {
            title = "选择内容中心";
        }
        return title;
    }
}
