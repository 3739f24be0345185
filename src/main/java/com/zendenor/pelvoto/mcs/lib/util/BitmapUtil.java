/*
 * Loads image files and drawable resources downsampled to the screen size, re-encodes images,
 * converts between drawables, bitmaps and Base64, and overlays one bitmap centered on another.
 * Both decode methods run a bounds-only decode first, then pass the image and screen sizes through
 * computeSampleSize and computeInitialSampleSize to choose a power-of-two or multiple-of-eight
 * sample size. zipBitmapFile chains the file decoder with getFormat and hands the compressed bytes
 * to FileUtil. Instance methods are reached through the lazily created singleton from get();
 * combineBitmap is static.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * description: 一些稍微复杂的 bitmap 操作集合类
 */

public class BitmapUtil {
    public static final String TAG = "mask.BitmapUtil";
    /**
     * Lazily created by get(); the class keeps no other state, so every caller shares this one
     * instance.
     */
    private static BitmapUtil instance;

    private BitmapUtil() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test inside the class lock stops two first callers from both constructing one.
     */
    public static BitmapUtil get() {
        if (instance == null) {
            synchronized (BitmapUtil.class) {
                if (instance == null) {
                    instance = new BitmapUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 根据屏幕分辨率对 bitmap 进行压缩, 返回压缩后的 bitmap.
     *
     * @param filePath 文件路径
     */

    public Bitmap getSampleSizeBitmapFromFile(@NonNull Context context, @NonNull String filePath) {
        // Empty paths and missing files return null before any decoding, so callers only have to
        // check for null.
        if (StringUtil.isEmpty(filePath)) {
            Log.d(TAG, "getSampleSizeBitmapFromFile → unAvailable path");
            return null;
        }
        File imageFile = new File(filePath);
        if (!imageFile.exists()) {
            Log.d(TAG, "getSampleSizeBitmapFromFile → file is not available: " + filePath);
            return null;
        }
        int screenWidth;
        int screenHeight;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Stays null when the display reports a non-positive size, in which case the decode below
        // loads the image at full resolution.
        BitmapFactory.Options options = null;
        if (screenWidth > 0 && screenHeight > 0) {
            options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels;
            // computeSampleSize depends on those fields.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getPath(), options);
            // Limits come from the screen: the shorter screen side caps each image side, and the
            // screen area caps the total pixel count.
            int minSideLength = Math.min(screenWidth, screenHeight);
            int maxNumOfPixels = screenWidth * screenHeight;
            options.inSampleSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
            // Must be reset, otherwise the real decode below would also return only bounds and
            // give a null bitmap.
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        } else {
            Log.d(TAG, "getSampleSizeBitmapFromFile → width or height no available: width=" + screenWidth + " height=" + screenHeight);
        }
        try {
            return BitmapFactory.decodeFile(imageFile.getPath(), options);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            Log.d(TAG, "getSampleSizeBitmapFromFile → decode file OOM: " + filePath);
            return null;
        }
    }

    public Bitmap decodeResource(Context context, int resourceId) {
        // A resource id of 0 is treated as invalid and yields null; the rest mirrors
        // getSampleSizeBitmapFromFile but reads from app resources.
        if (resourceId == 0) {
            Log.d(TAG, "getSampleSizeBitmapFromFile → unAvailable resId");
            return null;
        }
        int screenWidth;
        int screenHeight;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        BitmapFactory.Options options = null;
        if (screenWidth > 0 && screenHeight > 0) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resourceId, options);
            int minSideLength = Math.min(screenWidth, screenHeight);
            int maxNumOfPixels = screenWidth * screenHeight;
            options.inSampleSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        } else {
            Log.d(TAG, "getSampleSizeBitmapFromFile → width or height no available: width=" + screenWidth + " height=" + screenHeight);
        }
        try {
            return BitmapFactory.decodeResource(context.getResources(), resourceId, options);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            Log.d(TAG, "getSampleSizeBitmapFromFile → decode resoruce OOM: " + resourceId);
            return null;
        }
    }

    /**
     * 获取文件的格式
     */

    public Bitmap.CompressFormat getFormat(String filePath) {
        if (StringUtil.isEmpty(filePath)) {
            return null;
        }
        // Reads only the image header, through a bounds decode, to get outMimeType without loading
        // pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (StringUtil.isEmpty(options.outMimeType)) {
            return null;
        }
        // Substring checks on the MIME type: "image/jpeg" gives JPEG and "image/png" gives PNG;
        // any other type, or a file that cannot be decoded, gives null.
        if (options.outMimeType.contains("jpg")
                || options.outMimeType.contains("jpeg")) {
            return Bitmap.CompressFormat.JPEG;
        } else if (options.outMimeType.contains("png")) {
            return Bitmap.CompressFormat.PNG;
        }
        return null;
    }

    public boolean zipBitmapFile(Context context, String source, String destDir, String newFileName) {
        // The image is downsampled to the screen first, so the output can have fewer pixels than
        // the source even though it is recompressed at quality 100 in its original format.
        Bitmap bitmap = getSampleSizeBitmapFromFile(context, source);
        Bitmap.CompressFormat format = getFormat(source);
        // A failed decode or an unsupported format gives false before anything is written.
        if (bitmap == null || format == null) {
            return false;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        boolean ret = true;
        try {
            bitmap.compress(format, 100, bos);
            FileUtil fileUtil = FileUtil.get();
            // The result is whatever FileUtil.saveFile reports; any exception while compressing or
            // saving turns it into false.
            ret = fileUtil.saveFile(bos.toByteArray(), destDir, newFileName);
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * 将bitmap转化为一个base64图片
     */

    public String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Always encodes as lossless PNG; NO_WRAP keeps the Base64 output on one line without
        // newline characters.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bitmapBytes = bos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
    }

    /**
     * 将 drawable 资源变为 Bitmap
     */

    public Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own backing bitmap instead of having a new one drawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // rejecting a zero or negative dimension.
        if (width <= 0) {
            width = 1;
        }
        int height = drawable.getIntrinsicHeight();
        if (height <= 0) {
            height = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Rounds the initial estimate up to a power of two when it is 8 or less, otherwise up to a
     * multiple of 8. Example: a 4000x3000 image on a 1080x1920 screen gives an initial 3, rounded
     * to 4, so it decodes at 1000x750; an initial 10 becomes 16.
     */
    private int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // Smallest factor that fits the pixel budget: ceil(sqrt(w*h / maxNumOfPixels)); -1 means
        // no pixel limit and gives 1.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt((w * h) / maxNumOfPixels));
        // Largest factor that keeps both sides at least minSideLength: min(floor(w/min),
        // floor(h/min)); -1 means no side limit and gives 128.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        // When the two bounds conflict, the pixel budget wins: in the 4000x3000 example, upper is
        // 2 and lower is 3, so 3 is returned.
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * 将两张图片叠加在一起, 注意尺寸
     *
     * @param bottom 底部图片
     * @param top    顶部图片
     */

    public static Bitmap combineBitmap(Bitmap bottom, Bitmap top) {
        // The result has the bottom bitmap's size and config ARGB_8888; a null bottom gives null.
        if (bottom == null) {
            return null;
        }
        int width = bottom.getWidth();
        int height = bottom.getHeight();
        int topWidth = top.getWidth();
        int topHeight = top.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bottom, 0, 0, null);
        //水印的位置
        int positionX = (width - topWidth) / 2;
        // Centers the top image. For example, a 40x20 top on a 100x100 bottom lands at (30, 40); a
        // top larger than the bottom gets negative offsets and is clipped at the edges.
        int positionY = (height - topHeight) / 2;
        canvas.drawBitmap(top, positionX, positionY, null);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }
}
