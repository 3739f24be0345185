/*
 * Static helpers an Android app calls from activities and views: guarding against finishing
 * Activities, giving an ImageView pressed and selected images, launching system pickers, the
 * dialer, map apps and the browser, and turning a picked Uri into a file path. Path resolution
 * branches on platform level and Uri kind, and most branches end in one ContentResolver query for
 * the _data column. Other helpers ask IWXAPI whether its app is installed, fetch the AppComponent
 * from an application that implements IApp, and keep an EditText from offering copy and paste. No
 * state is kept between calls.
 */
package com.zendenor.pelvoto.mcs.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.delegate.IApp;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;

/**
 * app公共方法类
 */

public class AppUtil {

    /**
     * 判断Activity是否可用（非空且未结束）
     *
     * @param obj Activity
     */
    public static boolean checkActivityState(Activity obj) {
        if (obj != null && !obj.isFinishing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 给ImageView 设置点击事件
     *
     * @param context    上下文
     * @param view       view
     * @param normal     普通背景图
     * @param foucesable 点击背景图
     */
    public static void setSelector(Context context, ImageView view, @DrawableRes int normal, @DrawableRes int foucesable) {

        // StateListDrawable shows the first entry whose states match. A pressed view matches the
        // first entry, and a selected but unpressed view the second. Any other unpressed view
        // falls to the last entry, whose negative attribute means "not pressed". The `foucesable`
        // drawable therefore shows when the view is pressed or selected, and the `normal` drawable
        // shows otherwise.
        StateListDrawable bg = new StateListDrawable();
        Drawable buttonPressed = context.getResources().getDrawable(normal);
        Drawable buttonNormal = context.getResources().getDrawable(foucesable);
        int fStates[] = {-android.R.attr.state_pressed};
        bg.addState(new int[]{android.R.attr.state_pressed}, buttonNormal);
        bg.addState(new int[]{android.R.attr.state_selected}, buttonNormal);
        bg.addState(fStates, buttonPressed);
        view.setImageDrawable(bg);
    }

    public static void selectSystemDocument(Activity activity, int requestCode) {
        if (!checkActivityState(activity)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("*/*");
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*");
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void selectSystemPicture(Activity activity, int requestCode) {
        if (!checkActivityState(activity)) {
            return;
        }
        // The result reaches the activity's onActivityResult under requestCode, and its Uri is
        // meant for getRealPathFromUri.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * After calling {@link #selectSystemPicture(Activity, int)}, you can get the real path by this method
     *
     * @param context
     * @param contentUri
     * @return
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Returns null for a null argument or a finishing Activity. A non-Activity Context skips
        // the state check.
        if (context == null || contentUri == null) {
            return null;
        }
        if (context instanceof Activity) {
            if (!checkActivityState((Activity) context)) {
                return null;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getRealPathFromUriAboveKitCat(context, contentUri);
        } else {
            return getRealPathFromUriBelowKitCat(context, contentUri);
        }
    }

    private static String getRealPathFromUriBelowKitCat(Context context, Uri contentUri) {
        String result = null;
        result = getDataColumn(context, contentUri, null, null);
        return result;
    }

    /**
     * Media document ids are split on ':', so an id of "image:42" queries the external images
     * table with _ID = "42". Downloads document ids are parsed as a long and appended to the
     * public_downloads Uri. If that id is not numeric, the NumberFormatException is caught and
     * null is returned. Other document authorities also give null. Non-document content Uris are
     * queried directly, file Uris return their own path, and any other scheme gives null.
     */
    private static String getRealPathFromUriAboveKitCat(Context context, Uri contentUri) {
        String filePath = null;
        // 如果是document类型的 uri, 则通过document id来进行处理
        if (DocumentsContract.isDocumentUri(context, contentUri)) {
            String documentId = DocumentsContract.getDocumentId(contentUri);
            // 使用':'分割
            if (isMediaDocument(contentUri)) {
                String id = documentId.split(":")[1];
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", selectionArgs);
            } else if (isDownloadsDocument(contentUri)) {
                try {
                    Uri downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = getDataColumn(context, downloadUri, null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, contentUri, null, null);
        } else if ("file".equals(contentUri.getScheme())) {
            // 如果是 file 类型的 Uri, 直接获取图片对应的路径
            filePath = contentUri.getPath();
        }
        return filePath;
    }

    /**
     * 获取数据库表中的 _data 列，返回 Uri 对应的文件路径
     *
     * @param uri
     * @param selection
     * @param selectionArgs
     * @return
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads only the first row. A null or empty cursor yields null. Any exception is printed
        // and turned into null, including getColumnIndexOrThrow failing when the provider lacks
        // _data. The finally block closes the cursor on every path.
        String filePath = null;
        String column = "_data";
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                filePath = cursor.getString(index);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * RoundRectShape takes eight floats: an x and a y radius for each corner, in the order
     * top-left, top-right, bottom-right, bottom-left. Each corner gets its one argument for both
     * radii. For example, (8, 0, 0, 8) gives {8,8,0,0,0,0,8,8}, which rounds only the left side.
     * Zero or negative arguments leave a corner square. Null inset and inner arrays make a filled
     * shape with no hole.
     */
    private RoundRectShape createRoundRectShape(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int lefrBottomRadius) {
        float[] radius = new float[8];
        if (leftTopRadius > 0) {
            radius[0] = leftTopRadius;
            radius[1] = leftTopRadius;
        }

        if (rightTopRadius > 0) {
            radius[2] = rightTopRadius;
            radius[3] = rightTopRadius;
        }

        if (rightBottomRadius > 0) {
            radius[4] = rightBottomRadius;
            radius[5] = rightBottomRadius;
        }

        if (lefrBottomRadius > 0) {
            radius[6] = lefrBottomRadius;
            radius[7] = lefrBottomRadius;
        }

        return new RoundRectShape(radius, null, null);
    }

    /**
     * dial
     *
     * @param activity
     * @param phoneNumber
     */
    public static void callDial(Context activity, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // The number is appended after "tel:" without encoding.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        activity.startActivity(intent);
    }

    /**
     * 调用地图导航
     */
    public static void callNavigation(Context context, String address) {
        if (StringUtil.isEmpty(address)) {
            return;
        }
        // Uri.encode escapes spaces and reserved characters so the whole address survives as the q
        // parameter. "geo:0,0?q=" asks a map app to search for that text.
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.choose_map_app));
        intent.setData(uri);
        // If no installed activity resolves the geo intent, a toast is shown and the chooser is
        // never started.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, R.string.no_map_app, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * call browser
     *
     * @param context
     * @param url
     */
    public static void callBrowser(Context context, String url) {
        if (context == null || StringUtil.isEmpty(url)) {
            return;
        }
        callBrowser(context, Uri.parse(url));
    }

    /**
     * call browser
     *
     * @param context
     * @param uri
     */
    public static void callBrowser(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity Context. If no app
            // handles the Uri, the exception is printed and ignored.
            context.startActivity(new Intent(Intent.ACTION_VIEW).setData(uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信是否安装
     *
     * @return
     */
    public static boolean isWxAppInstallled(Context context) {
        // Any exception while creating or querying the API is swallowed and reported as false.
        boolean isWxAppInstallled = false;
        try {
            IWXAPI mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            isWxAppInstallled = mWxApi.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWxAppInstallled;
    }


    /*
     * 获取appComponent
     * */
    public static AppComponent getAppComponent(@NonNull Context context) {
        // The application object must implement IApp, otherwise the cast throws
        // ClassCastException.
        return ((IApp) context.getApplicationContext()).getAppComponent();
    }

    /**
     * 禁止粘贴复制
     *
     * @param editText
     */
    public static void disableCopyAndPaste(final EditText editText) {
        // Uses three layers. The long-click listener consumes the press, and long-click is also
        // disabled. The touch listener switches off the editor's insertion and selection
        // controllers. The action-mode callback refuses to create any selection menu that still
        // starts. The touch listener returns false, so focus, cursor placement and the keyboard
        // still work normally. Any exception during setup is printed and the EditText is left
        // partly configured.
        if (null == editText) return;
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // An OnTouchListener runs before the view's own onTouchEvent, so the
                    // controllers are already off when this touch is handled.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false here aborts the action mode, so no cut, copy or paste menu
                    // appears.
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通过反射关闭 mEditor 的插入和选择控制器（均为私有属性）
    private static void setInsertionDisabled(EditText editText) {
        try {
            // Reads TextView's private mEditor and sets two private boolean fields of
            // android.widget.Editor to false. If the fields cannot be found or accessed on a
            // platform build, the exception is printed and the EditText keeps its handles.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
