/*
 * Opens the system content picker for images, copies each returned image into the app cache, and
 * hands the copies to the callback parked in ImagePicker.sCallback. onCreate launches the picker
 * only on first creation. onActivityResult takes and clears the static callback, gathers the URIs,
 * trims them to the allowed count, copies them, reports a non-empty result and finishes.
 */
package com.zendenor.pelvoto.mcs.ui.kit.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.MediaObject;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图页：打开系统相册，选中的图片复制到应用缓存目录后以 Image(localPath) 列表回调
 */
public class PickImageActivity extends Activity {
    static final String KEY_TOTAL_COUNT = "key_total_count";
    static final String KEY_TIP = "key_tip";
    private static final int REQUEST_PICK = 1;

    private int mTotalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTotalCount = getIntent().getIntExtra(KEY_TOTAL_COUNT, 1);
        // Skipped on recreation so the picker is not opened a second time; the pending request's
        // result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mTotalCount > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePickerCallback callback = ImagePicker.sCallback;
        // Cleared before any early return, so a cancelled pick leaves no callback behind for the
        // next pick.
        ImagePicker.sCallback = null;
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Multi-select results come as ClipData and a single pick comes in getData, so ClipData is
        // checked first.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // 超出可选张数时只取前面的，并给出提示
        if (uris.size() > mTotalCount) {
            // For example, five picked with a limit of three keeps the first three and shows the
            // tip if it is non-empty.
            uris = uris.subList(0, mTotalCount);
            String tip = getIntent().getStringExtra(KEY_TIP);
            if (!StringUtil.isEmpty(tip)) {
                Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            }
        }
        List<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            // The index is the number of successful copies so far, which keeps file names apart
            // when copies share a millisecond.
            Image image = copyToCache(uri, images.size());
            if (image != null) {
                images.add(image);
            }
        }
        // Nothing is reported when no URI came back or every copy failed.
        if (callback != null && !images.isEmpty()) {
            callback.onImgPickFinish(ImagePickerCallback.PICK_TYPE_LIST, null, images.get(0), images);
        }
        finish();
    }

    /**
     * Streams the content into a new cache file named with a .jpg suffix whatever the source
     * format, and wraps its absolute path in an IMAGE-typed Image. A null stream or any exception
     * gives null, and the caller skips that URI.
     */
    private Image copyToCache(Uri uri, int index) {
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Image image = new Image();
        image.setLocalPath(file.getAbsolutePath());
        image.setDisplayName(file.getName());
        image.setType(MediaObject.DataType.IMAGE);
        return image;
    }
}
