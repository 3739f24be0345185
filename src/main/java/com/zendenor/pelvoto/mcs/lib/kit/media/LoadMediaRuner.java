/*
 * Reads recent image or video entries from the system MediaStore on a background thread and
 * delivers them as Image beans. MediaEngin submits it to the shared pool. run queries the external
 * content table newest-modified first, skips rows without a usable file, name or accepted
 * extension, and stops once totalCount items are kept. Every normal exit, including the early
 * failures, calls callback.loadMediaFinish exactly once, on the pool thread, with an empty list on
 * failure.
 */
package com.zendenor.pelvoto.mcs.lib.kit.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.MediaObject;
import com.zendenor.pelvoto.mcs.lib.util.PermissionUtil;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoadMediaRuner implements Runnable {
    private static final String TAG = SimpleLogger.getTag(LoadMediaRuner.class);
    private Context context;
    private MediaObject.DataType dataType;
    /**
     * Number of accepted items after which the scan stops. A value of 0 or below never matches the
     * counter, so all matching rows are returned.
     */
    private int totalCount;
    private MediaManager.LoadMediaDataCallback<Image> callback;

    public LoadMediaRuner(Context context, MediaObject.DataType dataType, int totalCount,
                   MediaManager.LoadMediaDataCallback<Image> callback) {
        this.context = context;
        this.dataType = dataType;
        this.totalCount = totalCount;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<Image> mediaObjects = new ArrayList<>();
        // Without the storage permission the caller still gets its callback, with an empty list.
        if (!PermissionUtil.hasWRITE_EXTERNAL_STORAGE()) {
            SimpleLogger.e(TAG, "load sys works failed:no permission " +
                    "WRITE_EXTERNAL_STORAGE!");
            callback.loadMediaFinish(mediaObjects);
            return;
        }
        Uri systemMediaUri;
        int mediaType;//0:图片  1：视频
        long startTime = System.currentTimeMillis();
        ContentResolver mContentResolver = context.getContentResolver();
        switch (dataType) {
            case IMAGE:
                systemMediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] photo_col = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.DATE_TAKEN};
                mediaType = 0;
                break;
            case VIDEO:
                systemMediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] video_col =
                        {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_MODIFIED,
                                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_TAKEN};
                mediaType = 1;
                break;
            default:
                SimpleLogger.e(TAG, "load sys works failed:dataType unAvailable!");
                callback.loadMediaFinish(mediaObjects);
                return;
        }

        // A null projection returns every column. The sort uses the images constant, but the image
        // and video tables both expose the same date_modified column.
        Cursor mCursor =
                mContentResolver.query(systemMediaUri, null, null, null,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (mCursor == null) {
            SimpleLogger.e(TAG, "load sys works failed:cursor is null!");
            callback.loadMediaFinish(mediaObjects);
            return;
        }

        // On an empty cursor moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is delivered.
        mCursor.moveToFirst();
        int count = 0;
        while (!mCursor.isAfterLast()) {
            long imageId = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            String imagePath = mCursor.getString(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            long imageSize = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
            String imageName =
                    mCursor.getString(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
            long imageDateAdded =
                    mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED));
            long imageDateModified =
                    mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
            int imageWidth = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH));
            int imageHeight = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT));

            // Rows whose path is empty or whose file no longer exists fall through to the
            // moveToNext at the bottom and are skipped.
            if (!StringUtil.isEmpty(imagePath) && new File(imagePath).exists()) {
                if (StringUtil.isEmpty(imageName)) {
                    // Every continue must move the cursor forward itself, because it skips the
                    // moveToNext at the end of the loop; without it the same row would be read
                    // forever.
                    mCursor.moveToNext();
                    continue;
                }
                Image imageObject = new Image();
                imageObject.setType(dataType);
                imageObject.setMediaStoreId(imageId + "");
                imageObject.setLocalPath(imagePath);
                imageObject.setSize(imageSize + "");
                // The name is stored lowercased, and the extension checks below compare against
                // the stored name.
                imageObject.setDisplayName(imageName.toLowerCase());

                Calendar addedDate = Calendar.getInstance();
                // MediaStore dates are in seconds and Calendar takes milliseconds, so 1500 becomes
                // 1500000.
                addedDate.setTimeInMillis(imageDateAdded * 1000);
                imageObject.setAddedDate(addedDate);

                Calendar modifiedDate = Calendar.getInstance();
                modifiedDate.setTimeInMillis(imageDateModified * 1000);
                imageObject.setModifiedDate(modifiedDate);

                imageObject.setWidth(imageWidth + "");
                imageObject.setHeight(imageHeight + "");

                switch (mediaType) {
                    case 1:
                        // Videos are kept only when the name ends with the MP4 extension value;
                        // other videos are skipped without counting.
                        if (!imageObject.getDisplayName().endsWith(MediaObject.ExtNameType.MP4.getValue())) {
                            mCursor.moveToNext();
                            continue;
                        }
                        imageObject.setExtType(MediaObject.ExtNameType.MP4);
                        mediaObjects.add(imageObject);
                        count++;
                        break;
                    case 0:
                        // Images are matched against JPG, JPEG, PNG and BMP in that order. The
                        // first matching suffix sets the type, and any other name is skipped.
                        if (imageObject.getDisplayName().endsWith(MediaObject.ExtNameType.JPG.getValue())) {
                            imageObject.setExtType(MediaObject.ExtNameType.JPG);
                        } else if (imageObject.getDisplayName().endsWith(MediaObject.ExtNameType.JPEG.getValue())) {
                            imageObject.setExtType(MediaObject.ExtNameType.JPEG);
                        } else if (imageObject.getDisplayName().endsWith(MediaObject.ExtNameType.PNG.getValue())) {
                            imageObject.setExtType(MediaObject.ExtNameType.PNG);
                        } else if (imageObject.getDisplayName().endsWith(MediaObject.ExtNameType.BMP.getValue())) {
                            imageObject.setExtType(MediaObject.ExtNameType.BMP);
                        } else {
                            mCursor.moveToNext();
                            continue;
                        }
                        mediaObjects.add(imageObject);
                        count++;
                        break;
                    default:
                }

                // This break leaves the while loop, not the switch: with totalCount 20 the scan
                // ends right after the 20th accepted item, before moveToNext.
                if (count == totalCount) {
                    break;
                }
            }
            mCursor.moveToNext();
        }
        SimpleLogger.e(TAG, "加载Media Store图库耗时:" + (System.currentTimeMillis() - startTime));
        // Closed only here, because the early returns above all happen before a cursor exists or
        // when the query gave none.
        mCursor.close();
        callback.loadMediaFinish(mediaObjects);
    }
}
