package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.liulishuo.filedownloader.FileDownloader;
import com.zendenor.pelvoto.mcs.core.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

import app.common.DismissDialogClickListener;
import app.common.PagedListView;
import app.common.PagingConfig;
import app.common.StringResultCallback;
import app.dialog.ContextRunnable;
import app.dialog.DialogHelper;
import app.dialog.ImageDownloadTask;
import app.dialog.ImageFailureRunnable;
import app.dialog.ImageLoadCallback;
import app.dialog.PermissionClickListener;
import app.dialog.RomType;
import app.net2.DownloadProgressHandler;
import app.net2.LoginNavigator;
import app.net2.ProgressCallback;
import app.order.model.BannerInfo;
import app.order.model.CycleGoodsDetail;
import app.order.model.JumpTarget;
import app.order.model.PopupConfig;
import app.order.model.UserProfile;
import app.order.model.VersionInfo;
import retrofit2.HttpException;

/**
 * 通用工具类: toasts, empty checks, prices, sizes, images, spans, login state, status bar, web
 * views, jumps, permissions and dialogs shared by the screens of the program.
 */
public class CommonUtils {

    /**
     * The download dialog shown by downloadFile while an update is loading. Others check it so
     * that popups do not stack on top of it.
     */
    public static Dialog loadingDialog;

    /**
     * The recommendation popup shown by showRecommendPopup; its close button dismisses it.
     */
    public static Dialog dialog;

    /**
     * Session cookie of the current dialog session; cleared when such a dialog is dismissed.
     */
    public static String sessionCookie;

    /**
     * Preferences file that holds the login token (key "token") and the app's flags.
     */
    private static final String PREFS_NAME = "config";
    private static final String KEY_TOKEN = "token";

    /**
     * Jump types sent by the server with banners, areas, popups and links.
     * TYPE_PAGE: android_url is the ARouter path of a screen; real_id goes in the "id" extra and
     * child_id in the "select" extra. TYPE_WEB: the link (or android_url when no link is given) is
     * opened in the app's web screen /reuse/web. Other types do not jump.
     */
    private static final int TYPE_PAGE = 1;
    private static final int TYPE_WEB = 2;

    /**
     * Customer service line dialled by the service buttons.
     */
    private static final String SERVICE_PHONE = "400-000-0000";

    /**
     * Cached pool: a download with no idle thread free gets a new thread, and idle threads are
     * reused and later ended.
     */
    private static final ExecutorService IMAGE_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Built lazily by getGson under the class lock.
     */
    private static Gson gson;

    /**
     * A new handler on each call. All of them post to the main looper, so posts run in the order
     * they were made.
     */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    // -- toasts --

    public static void showToast(Context context, Object message) {
        // A null context or message is dropped without a toast.
        if (context == null || message == null) {
            return;
        }
        // A toast asked for off the main thread is posted to it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler().post(new ContextRunnable(context, message, Toast.LENGTH_SHORT));
            return;
        }
        handleAction(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Shows param as a toast of the given duration; an Integer is a string resource id.
     */
    public static void handleAction(Context context, Object param, int fromAction) {
        // An Integer is looked up as a string resource. A number meant to be shown as text must be
        // passed as a String.
        CharSequence text = param instanceof Integer ? context.getString((Integer) param) : String.valueOf(param);
        if (isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding on to the activity.
        Toast.makeText(context.getApplicationContext(), text, fromAction).show();
    }

    public static void toastPointNotEnough(Context context) {
        showToast(context, "积分不足");
    }

    // -- empty checks --

    /**
     * Null, an empty text, an empty collection, map or array count as empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            // Whitespace-only text is not empty here; isBlank covers that case.
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Primitive arrays such as int[] are not Object[], so they count as non-empty even at
        // length 0.
        if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean hasText(CharSequence text) {
        return !isEmptyText(text);
    }

    /**
     * Blank means null or only whitespace.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static boolean isAnyEmpty(String... texts) {
        if (texts == null) {
            return true;
        }
        for (String text : texts) {
            if (isEmptyText(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEqual(String a, String b) {
        // null and "" compare equal.
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    public static boolean isLocationEmpty(String lon, String lat) {
        return isEmptyText(lon) || isEmptyText(lat);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(Collection<?> list) {
        return !isListEmpty(list);
    }

    // -- numbers --

    /**
     * Parses an integer; null, blank or bad text gives 0.
     */
    public static int parseInt(String text) {
        if (isBlank(text)) {
            return 0;
        }
        try {
            // Text out of int range, such as "3000000000", fails to parse and gives 0, as does
            // "12.5".
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The whole number typed into an edit text; an empty or bad entry gives 0.
     */
    public static int getIntValue(EditText editText) {
        return editText == null ? 0 : parseInt(editText.getText().toString());
    }

    /**
     * Parses a decimal number; null, blank or bad text gives 0.
     */
    public static float parseFloat(String text) {
        if (isBlank(text)) {
            return 0f;
        }
        try {
            // "NaN" and "Infinity" parse here; decimal() later turns them into 0.
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    // -- prices and number formats --

    /**
     * A yuan amount with two decimals, rounded half up: 19.9f gives "19.90", 5f gives "5.00".
     */
    public static String formatPrice(float yuan) {
        return decimal(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A price sent in cents (fen) shown in yuan with two decimals: "1990" gives "19.90".
     */
    public static String formatPrice(String cents) {
        return centsToYuan(cents).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An amount sent in cents shown in yuan without trailing zeros: "500" gives "5", "1050"
     * gives "10.5".
     */
    public static String formatMoney(String cents) {
        return strip(centsToYuan(cents));
    }

    /**
     * At most two decimals, trailing zeros dropped: 19.9f gives "19.9", 25f gives "25".
     */
    public static String formatDecimal(float value) {
        return strip(decimal(value));
    }

    /**
     * Exactly scale decimals, rounded half up: (1.2345f, 1) gives "1.2".
     */
    public static String formatDecimal(float value, int scale) {
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal decimal(float value) {
        // NaN and the infinities have no BigDecimal form and would throw, so they show as 0.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return BigDecimal.ZERO;
        }
        // Float.toString keeps the short decimal form: 19.9f stays 19.9, while new
        // BigDecimal(19.9f) would give 19.8999996185...
        return new BigDecimal(Float.toString(value));
    }

    private static BigDecimal centsToYuan(String cents) {
        if (isBlank(cents)) {
            return BigDecimal.ZERO;
        }
        try {
            // Moves the point two places: "1990" gives 19.90, "5" gives 0.05, and "12.5" gives
            // 0.125 before any rounding. Bad text gives 0.
            return new BigDecimal(cents.trim()).movePointLeft(2);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String strip(BigDecimal value) {
        // toPlainString avoids scientific form: "100000" cents strips to 1E+3 and prints "1000".
        // Zero at any scale, including "-0.001" rounded, gives "0".
        BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return rounded.signum() == 0 ? "0" : rounded.toPlainString();
    }

    /**
     * Fills a price pair from cents: the current price always, the original price only when it
     * is positive and differs, struck through when strike is set.
     */
    public static void setPriceText(TextView originalTv, TextView priceTv, String originalCents, String discountCents, boolean strike) {
        // Blank or bad cents show ¥0.00.
        priceTv.setText(String.format("¥%s", formatPrice(discountCents)));
        // The strike flag is only ever added here, never cleared.
        if (strike) {
            setStrikeThrough(originalTv);
        }
        BigDecimal original = centsToYuan(originalCents);
        // compareTo rather than equals, so 19.9 and 19.90 count as the same price and the original
        // is hidden.
        if (original.signum() > 0 && original.compareTo(centsToYuan(discountCents)) != 0) {
            originalTv.setVisibility(View.VISIBLE);
            originalTv.setText(String.format("¥%s", formatPrice(originalCents)));
        } else {
            originalTv.setVisibility(View.GONE);
        }
    }

    // -- texts --

    public static String cleanText(String text) {
        if (text == null) {
            return "";
        }
        // Removes anything between < and >, then folds runs of whitespace to one space:
        // "<b>a</b>\n b" gives "a b".
        return text.replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
    }

    /**
     * Cuts text to max characters and marks the cut with "...".
     */
    public static String truncate(String text, int max) {
        if (text == null) {
            return "";
        }
        // The result can be max + 3 characters long. A negative max makes substring throw.
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    public static String encodeUrl(String url) {
        if (url == null) {
            return "";
        }
        try {
            // Form encoding: a space becomes "+", not "%20".
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    public static String appendParam(String url, String key, String value) {
        // The value is appended as given, not encoded. A null value gives "key=", and ("a?x=1",
        // "k", "v") gives "a?x=1&k=v".
        return url + (url.contains("?") ? "&" : "?") + key + "=" + (value == null ? "" : value);
    }

    /**
     * Appends the entries as a query string, values as given.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // When url already has a query, the first entry joins with '&'. Entry order follows the
        // map's iteration order.
        boolean first = !url.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(first ? '?' : '&').append(entry.getKey()).append('=')
                    .append(entry.getValue() == null ? "" : entry.getValue());
            first = false;
        }
        return builder.toString();
    }

    /**
     * Adds the parameters every request carries; the values never change within a run, so adding
     * them twice leaves the signed values the same.
     */
    public static void addCommonParams(Map<String, String> params) {
        params.put("source", "android");
        // Before the application exists, only source is added.
        if (MyApplication.instance != null) {
            params.put("version", getAppVersion(MyApplication.instance));
        }
    }

    // -- spans and text views --

    public static SpannableString colorSpan(CharSequence text, int color, int start, int end) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // Start and end are clamped into the text, so bad indexes give a shorter or empty span
        // instead of an exception.
        int[] range = range(span, start, end);
        span.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString relativeSizeSpan(CharSequence text, float proportion, int start, int end) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int[] range = range(span, start, end);
        span.setSpan(new RelativeSizeSpan(proportion), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static int[] range(CharSequence text, int start, int end) {
        int length = text.length();
        // For length 5, (3, 10) gives [3, 5] and (7, 2) gives [5, 5]; the end never falls before
        // the start.
        int s = Math.max(0, Math.min(start, length));
        int e = Math.max(s, Math.min(end, length));
        return new int[]{s, e};
    }

    public static void setStrikeThrough(TextView textView) {
        // The flags are OR-ed in, so the paint's existing flags stay.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void underline(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The display face used for titles, greetings and wish texts.
     */
    public static void applyFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }

    // -- sizes --

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel: 10 dp at density 2.75 is 27.5
        // and gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Width and height of the screen in pixels.
     */
    public static int[] getScreenSize(Context context) {
        return new int[]{context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels};
    }

    public static void setItemMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // The margin is cut to whole pixels and set on all four sides. Params without margins
            // leave the view untouched.
            int m = (int) margin;
            ((ViewGroup.MarginLayoutParams) params).setMargins(m, m, m, m);
            view.setLayoutParams(params);
        }
    }

    public static void setItemPadding(View view, float padding) {
        int p = (int) padding;
        view.setPadding(p, p, p, p);
    }

    /**
     * Clips the view to a rounded rectangle of the given radius in pixels.
     */
    public static void setCornerRadius(View view, float radius) {
        view.setOutlineProvider(new RadiusOutlineProvider(radius));
        view.setClipToOutline(true);
    }

    private static final class RadiusOutlineProvider extends ViewOutlineProvider {
        private final float radius;

        RadiusOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    // -- status bar and notch --

    /**
     * The way the status bar text can be darkened on this device: MIUI and Flyme have their own,
     * Android 6 and later the system flag; Non means it cannot.
     */
    public static RomType getRomType(Activity activity) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        // Decided by manufacturer alone, so a Xiaomi or Meizu device never reaches the version
        // check.
        if (maker.contains("xiaomi")) {
            return RomType.MIUI;
        }
        if (maker.contains("meizu")) {
            return RomType.Flyme;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return RomType.Android6;
        }
        return RomType.Non;
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // Without the translucent flag and with bar backgrounds drawn by the window,
        // setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content go under the bar; LAYOUT_STABLE keeps the insets steady
        // when the bars change.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * A light status bar of the given colour resource, with dark text.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes, true);
    }

    public static void setStatusBarColor(Activity activity, int colorRes, boolean light) {
        setStatusBarColorWithAlpha(activity, ContextCompat.getColor(activity, colorRes), light);
    }

    /**
     * Sets the status bar to a colour value (alpha included); light asks for dark status text.
     */
    public static void setStatusBarColorWithAlpha(Activity activity, int color, boolean light) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Below Android 6 the light flag does not exist, so the status text keeps the system's
            // colour.
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looked up by name among the system resources; 0 when the build has no such dimen.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A view laid over the status bar area of a translucent screen, added on first use.
     */
    public static View getStatusBarView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Found by tag, so repeated calls reuse one view instead of stacking new ones.
        View view = decor.findViewWithTag(STATUS_BAR_TAG);
        if (view == null) {
            view = new View(activity);
            view.setTag(STATUS_BAR_TAG);
            // The height is read once, when the view is first added.
            decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity), Gravity.TOP));
        }
        return view;
    }

    private static final String STATUS_BAR_TAG = "common_utils_status_bar";

    /**
     * True when the screen has a display cutout (notch).
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // getRootWindowInsets is null until the decor is attached, so an earlier call reports no
        // notch.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout != null;
    }

    /**
     * The view covering the status bar beside the notch, or null when there is no notch.
     */
    public static View getNotchView(Activity activity) {
        return hasNotch(activity) ? getStatusBarView(activity) : null;
    }

    // -- images --

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions();
        // 0 means no placeholder. Otherwise the same drawable shows while loading and on failure.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = RequestOptions.circleCropTransform();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Downloads the image on a worker thread; the callback runs on the main thread, onError at
     * once for an empty url.
     */
    public static void loadImage(String url, ImageLoadCallback callback) {
        if (isEmptyText(url)) {
            // Posted rather than called, so onError always runs on the main thread and after this
            // method returns.
            mainHandler().post(new ImageFailureRunnable(callback));
            return;
        }
        IMAGE_EXECUTOR.execute(new ImageDownloadTask(url, mainHandler(), callback));
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Recycled bitmaps are skipped, so calling twice does nothing more.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * A copy whose longer side is maxSide pixels, keeping the aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Scales up as well as down: 100x50 and 3000x1500 both become 150x75 for maxSide 150.
        float ratio = (float) maxSide / Math.max(w, h);
        // At least 1 px per side, so very thin bitmaps do not reach a zero size.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * ratio)), Math.max(1, Math.round(h * ratio)), true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Any multiple of 360, including 0 and -360, returns the same bitmap rather than a copy.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws the view into a new bitmap; measure lays the view out first (views never attached
     * to a window are laid out either way).
     */
    public static Bitmap viewToBitmap(View view, boolean measure) {
        if (measure || view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED measures the view at the size its content asks for.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // At least 1x1, because createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static byte[] compressBitmap(Bitmap.CompressFormat format, int quality, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    /**
     * The bitmap as JPEG bytes at quality 80.
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        return compressBitmap(Bitmap.CompressFormat.JPEG, 80, bitmap);
    }

    /**
     * Share thumbnail bytes: the bitmap scaled to 150 px and sent as JPEG, which stays under the
     * 32 KB a WeChat thumbnail may take.
     */
    public static byte[] toThumbData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap thumb = scaleBitmap(bitmap, 150);
        byte[] data = compressBitmap(thumb);
        // createScaledBitmap can return the source itself when no scaling is needed, and recycling
        // that would destroy the caller's bitmap.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return data;
    }

    /**
     * The compression format named by a file name or url: png, webp, else jpeg.
     */
    public static Bitmap.CompressFormat getCompressFormat(String name) {
        String lower = name == null ? "" : name.toLowerCase(Locale.ROOT);
        // The query is cut off, so ".../a.png?x=1" still counts as png.
        int query = lower.indexOf('?');
        if (query >= 0) {
            lower = lower.substring(0, query);
        }
        if (lower.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        if (lower.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * Writes the bitmap to path in the format its extension names; true when written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || isEmptyText(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked. A missing folder surfaces as the IOException
            // below.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100; PNG ignores the quality.
            boolean written = bitmap.compress(getCompressFormat(path), 100, out);
            out.flush();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * A QR code of content at width x height; a logo, when given, is drawn at its centre.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        if (isEmptyText(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Higher error correction when a logo is given, so the code still reads with its centre
        // covered.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // One module of quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // One int per pixel: 1000x1000 takes 4 MB on top of the bitmap.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo's longer side is a fifth of the shorter QR side: 500x600 gives 100 px.
            int side = Math.min(width, height) / 5;
            Bitmap scaledLogo = scaleBitmap(logo, side);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(scaledLogo, (width - scaledLogo.getWidth()) / 2f, (height - scaledLogo.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    // -- files --

    public static void closeQuietly(Closeable... closeables) {
        // Nulls are skipped and close failures are logged, so one failure does not stop the rest
        // from closing.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean deleteFile(File file) {
        // False when the file is null, absent, or the delete fails.
        return file != null && file.exists() && file.delete();
    }

    /**
     * The app's cache folder, ending with a separator.
     */
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // External cache can be unavailable, for example when storage is not mounted; the internal
        // cache is then used.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The folder saved pictures go to, ending with a separator.
     */
    public static String getSavePath(Context context) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            // Created on demand, so callers can write straight to the returned path.
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The folder of the app's private data files, ending with a separator.
     */
    public static String getDataPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    /**
     * The data file name under which the object called name is kept.
     */
    public static String fileNameFor(String name) {
        // For "user" this gives "user.dat" under getDataPath.
        return name + ".dat";
    }

    // -- login state --

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The login token: the one held by the application, else the one saved under "token" in the
     * "config" preferences; "" when logged out.
     */
    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        Context app = context.getApplicationContext();
        // The in-memory token wins; the preferences are read only when it is empty.
        if (app instanceof MyApplication && isNotEmpty(((MyApplication) app).tag)) {
            return ((MyApplication) app).tag;
        }
        String token = getPreferences(context).getString(KEY_TOKEN, "");
        // A saved token is cached back into the application so later calls skip the preferences.
        if (app instanceof MyApplication && isNotEmpty(token)) {
            ((MyApplication) app).tag = token;
        }
        return token == null ? "" : token;
    }

    public static boolean isLoggedIn(Context context) {
        return isNotEmpty(getToken(context));
    }

    /**
     * True when logged in; otherwise the login screen is opened and false returned.
     */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn(context)) {
            return true;
        }
        LoginNavigator.navigateToLogin();
        return false;
    }

    /**
     * Forgets the token and the cached profile, in memory and on disk.
     */
    public static void clearLoginInfo(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof MyApplication) {
            ((MyApplication) app).tag = null;
            ((MyApplication) app).analytics = null;
        }
        // apply writes to disk later but updates the preferences in memory at once, so getToken
        // returns "" right after.
        getPreferences(context).edit().remove(KEY_TOKEN).apply();
        deleteFile(new File(getDataPath(context) + fileNameFor("user")));
    }

    /**
     * The member profile kept by the last /member/info answer: in memory, else from the "user"
     * data file; null when none was loaded or the user is logged out.
     */
    public static UserProfile getUserProfile(Context context) {
        // A logged-out user has no profile even when the file still exists.
        if (context == null || !isLoggedIn(context)) {
            return null;
        }
        Context app = context.getApplicationContext();
        if (app instanceof MyApplication && ((MyApplication) app).analytics != null) {
            return ((MyApplication) app).analytics;
        }
        File file = new File(getDataPath(context) + fileNameFor("user"));
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The file holds a Java-serialized object. Changing UserProfile can make old files
            // unreadable, which gives null here.
            UserProfile profile = (UserProfile) in.readObject();
            if (app instanceof MyApplication) {
                ((MyApplication) app).analytics = profile;
            }
            return profile;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    // -- jumps --

    /**
     * Opens what a server jump points at (see TYPE_PAGE and TYPE_WEB); a splash jump marks the
     * screen so that backing out of it opens home. True when something was opened.
     */
    public static boolean handleJump(Context context, JumpTarget target) {
        if (target == null) {
            return false;
        }
        String router = target.getRouter();
        Postcard postcard;
        switch (target.getType()) {
            case TYPE_PAGE:
                // Only paths starting with "/" are routed; anything else counts as no jump.
                if (isBlank(router) || !router.startsWith("/")) {
                    return false;
                }
                postcard = ARouter.getInstance().build(router.trim());
                if (isNotEmpty(target.getRealId())) {
                    postcard.withString("id", target.getRealId());
                }
                if (isNotEmpty(target.getChildId())) {
                    postcard.withString("select", target.getChildId());
                }
                break;
            case TYPE_WEB:
                // The link wins over android_url when both are set.
                String url = isNotBlank(target.getLinkUrl()) ? target.getLinkUrl() : router;
                if (isBlank(url)) {
                    return false;
                }
                postcard = ARouter.getInstance().build("/reuse/web").withString("url", url.trim());
                break;
            default:
                return false;
        }
        // Applied to both page and web jumps.
        if (target.isSplash()) {
            postcard.withBoolean("SplashJump", true);
        }
        postcard.navigation(context);
        return true;
    }

    /**
     * Opens a banner by its type, android_url, ids and url.
     */
    public static boolean jumpToBanner(Context context, BannerInfo banner) {
        if (banner == null) {
            return false;
        }
        return handleJump(context, new JumpTarget(banner.getType(), banner.getRelated_type(), banner.getReal_id(),
                banner.getChild_id(), banner.getAndroid_url(), banner.getUrl()));
    }

    /**
     * Opens a link in the system browser.
     */
    public static void openLink(Context context, String url) {
        ARouter.getInstance().build("/open/browser").withString("url", url).navigation(context);
    }

    // -- web views --

    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Text zoom is fixed at 100, so the system font size does not rescale pages.
        settings.setTextZoom(100);
        // Compatibility mode lets some http content load inside https pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Shows an html fragment.
     */
    public static void loadHtml(WebView webView, String html) {
        // With no base url, relative links in the html do not resolve.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    /**
     * Calls the page's function with one string argument, on the web view's thread.
     */
    public static void callJs(WebView webView, String function, String argument) {
        if (webView == null) {
            return;
        }
        // The argument goes through Gson so that quotes and backslashes become a valid JS string:
        // a"b becomes "a\"b". The function name is inserted as given.
        String script = function + "(" + getGson().toJson(argument == null ? "" : argument) + ")";
        // evaluateJavascript must run on the web view's thread, so it is posted there.
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // -- json --

    /**
     * A Gson that skips values of the wrong type instead of failing the whole document.
     */
    public static Gson createGson() {
        return new GsonBuilder().registerTypeAdapterFactory(new SafeTypeAdapterFactory()).create();
    }

    public static synchronized Gson getGson() {
        // Synchronized, so concurrent first calls build only one instance.
        if (gson == null) {
            gson = createGson();
        }
        return gson;
    }

    /**
     * The object in json, or null when it is empty or not readable as that class.
     */
    public static <T> T parseJson(String json, Class<T> type) {
        if (isBlank(json)) {
            return null;
        }
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    // -- network --

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The default code of each error type: 40 http, 30 connection, 60 json, 50 ssl, 70 io,
     * 10 unknown.
     */
    public static int errorCode(ErrorType error) {
        if (error == null) {
            return 10;
        }
        switch (error) {
            case HTTP_ERROR:
                return 40;
            case NETWORK_ERROR:
                return 30;
            case JSON_ERROR:
                return 60;
            case SSL_ERROR:
                return 50;
            case IO_GENERAL_ERROR:
                return 70;
            default:
                return 10;
        }
    }

    /**
     * Sorts a failure into an ApiException. The order matters: timeouts, connection and ssl
     * failures are IOExceptions too. A timeout gets code 20, json syntax 61 and other json 62.
     */
    public static ApiException toApiException(Throwable e) {
        ApiException ex;
        if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, ErrorType.NETWORK_ERROR);
            ex.setCode(20);
            ex.setExplain("请求超时");
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, ErrorType.NETWORK_ERROR);
            ex.setExplain("连接异常");
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // explain reads, for example, "404,请求失败".
            ex = new ApiException(e, ErrorType.HTTP_ERROR, httpException.message());
            ex.setHttpCode(httpException.code());
            ex.setExplain(httpException.code() + ",请求失败");
        } else if (e instanceof SSLException) {
            ex = new ApiException(e, ErrorType.SSL_ERROR);
            ex.setExplain("SSL异常");
        } else if (e instanceof JsonSyntaxException) {
            ex = new ApiException(e, ErrorType.JSON_ERROR);
            ex.setCode(61);
            ex.setExplain("Json语法错误");
        } else if (e instanceof JsonParseException) {
            ex = new ApiException(e, ErrorType.JSON_ERROR);
            ex.setCode(62);
            ex.setExplain("Json解析错误");
        } else if (e instanceof IOException) {
            ex = new ApiException(e, ErrorType.IO_GENERAL_ERROR);
            ex.setExplain("IO异常");
        } else {
            ex = new ApiException(e, ErrorType.UNKNOWN);
            ex.setExplain("请求失败");
        }
        return ex;
    }

    // -- paged lists --

    /**
     * Shows a loaded page: the loading ends, the first page replaces the list, later pages append;
     * a page shorter than the page size, or an empty one after others, is the last, which
     * hideEmptyView tells the list; an empty answer shows the empty view only when nothing has
     * been loaded. The paging's index is the number of pages loaded so far, already counting this
     * one.
     */
    public static <T> void showPageData(List<T> list, PagedListView<T> view, PagingConfig paging) {
        // The refresh indicator stops in every branch, including the empty ones.
        view.finishRefresh();
        if (isListNotEmpty(list)) {
            // A first page replaces the list, so a refresh drops the items loaded before it.
            if (paging.getPageIndex() <= 1) {
                view.setData(list);
            } else {
                view.appendData(list);
            }
            // With page size 20, a page of 13 items marks the end.
            if (list.size() < paging.getPageSize()) {
                view.hideEmptyView();
            }
        } else if (paging.getPageIndex() > 0) {
            view.hideEmptyView();
        } else {
            view.showEmptyView();
        }
    }

    // -- period goods --

    public static CycleGoodsDetail.CycleSku findSku(CycleGoodsDetail detail, String skuId) {
        if (detail == null || skuId == null || detail.getSub() == null) {
            return null;
        }
        for (CycleGoodsDetail.CycleSku sku : detail.getSub()) {
            // skuId.equals is used, so a sku with a null id never matches. With duplicate ids, the
            // first one wins.
            if (sku != null && skuId.equals(sku.getCycle_goods_sku_id())) {
                return sku;
            }
        }
        return null;
    }

    public static CycleGoodsDetail.CycleSku.SkuSubPrice findSkuSubPrice(CycleGoodsDetail detail, String skuId, String subId) {
        CycleGoodsDetail.CycleSku sku = findSku(detail, skuId);
        if (sku == null || subId == null || sku.getSku_sub() == null) {
            return null;
        }
        for (CycleGoodsDetail.CycleSku.SkuSubPrice price : sku.getSku_sub()) {
            if (price != null && subId.equals(price.getCycle_goods_sku_sub_id())) {
                return price;
            }
        }
        return null;
    }

    // -- permissions --

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the permission is held; otherwise it is requested under requestCode and false
     * returned, the answer arriving in onRequestPermissionsResult.
     */
    public static boolean checkPermission(Activity activity, int requestCode, String permission) {
        if (hasPermission(activity, permission)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    public static boolean checkPermission(Fragment fragment, int requestCode, String permission) {
        // requireContext throws when the fragment is not attached.
        if (hasPermission(fragment.requireContext(), permission)) {
            return true;
        }
        // Requested through the fragment, so the result reaches the fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    // -- dialogs --

    /**
     * Tells that a permission was refused and offers the app's settings; cancelling shows the
     * title as a toast.
     */
    public static void showPermissionDialog(Context context, String message, String title) {
        DialogHelper.create(context)
                .buildDialog(title, message, "去授权", "取消", new PermissionClickListener(context, title))
                .show(true);
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void handlePositiveClick(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // A context that is not an activity needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the first popup entry as an image; tapping it follows its jump, the close button
     * dismisses it.
     */
    public static void showRecommendPopup(Context context, List<PopupConfig.PopupItem> items) {
        // Only the first entry is shown. A null first entry shows nothing, even when later entries
        // exist.
        if (isListEmpty(items) || items.get(0) == null) {
            return;
        }
        PopupConfig.PopupItem item = items.get(0);
        // Any older popup is closed first, so only one shows at a time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Dialog popup = new Dialog(context);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // The image is 4/5 of the screen width (864 px on a 1080 px screen). The top margin leaves
        // room for the 32 dp close mark above it.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                getScreenWidth(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int closeSize = dp2px(context, 32);
        imageParams.topMargin = closeSize;
        root.addView(imageView, imageParams);
        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextSize(24);
        closeView.setTextColor(Color.WHITE);
        closeView.setGravity(Gravity.CENTER);
        root.addView(closeView, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
        popup.setContentView(root);
        Window window = popup.getWindow();
        if (window != null) {
            // A transparent window, so only the image and the close mark show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        loadImage(context, item.getImage(), imageView, 0);
        imageView.setOnClickListener(v -> {
            // Dismissed before the jump, so the popup does not stay over the next screen.
            popup.dismiss();
            handleJump(context, new JumpTarget(item.getType(), item.getRelated_type(), item.getRelated_id(),
                    item.getChild_id(), item.getAndroid_url(), item.getUrl()));
        });
        // Kept in dialog, which the close button's listener dismisses.
        dialog = popup;
        closeView.setOnClickListener(new DismissDialogClickListener());
        popup.show();
    }

    // -- customer service and navigation --

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Dials the customer service line.
     */
    public static void contactCustomerService(Context context) {
        callPhone(context, SERVICE_PHONE);
    }

    /**
     * Leaves the screen.
     */
    public static void goBack(Activity activity) {
        activity.finish();
    }

    // -- app version and update --

    /**
     * The version name of the installed app, "" when unknown.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Offers the update when new_version is above the installed version; an installed version
     * below min_version must update (the dialog has no cancel). Confirming hands the download url
     * to callback.
     */
    public static void checkVersion(Context context, VersionInfo info, StringResultCallback callback) {
        String current = getAppVersion(context);
        // Nothing shows unless the new version is strictly above the installed one. A blank
        // new_version counts as 0.
        if (compareVersion(info.getNew_version(), current) <= 0) {
            return;
        }
        // Installed 1.2 with min_version 1.3 forces the update; an empty min_version never forces.
        boolean force = isNotEmpty(info.getMin_version()) && compareVersion(current, info.getMin_version()) < 0;
        DialogHelper helper = DialogHelper.create(context).buildDialog(
                String.format("发现新版本%s", info.getNew_version()), info.getDetail(), "立即更新",
                force ? "" : "以后再说", (d, which) -> {
                    if (which == Dialog.BUTTON_POSITIVE && callback != null) {
                        callback.onResult(info.getUrl());
                    }
                });
        // Set on the shared builder after buildDialog and before show, so a forced update cannot
        // be dismissed with back.
        DialogHelper.builder.setCancelable(!force);
        helper.show(true);
    }

    /**
     * Compares dotted versions number by number: "1.10" is above "1.9".
     */
    private static int compareVersion(String a, String b) {
        String[] left = a == null ? new String[0] : a.trim().split("\\.");
        String[] right = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            // Non-digits are removed from each part: "2b" counts as 2 and "rc" as 0. Missing parts
            // are 0, so "1.0" equals "1".
            int l = i < left.length ? parseInt(left[i].replaceAll("\\D", "")) : 0;
            int r = i < right.length ? parseInt(right[i].replaceAll("\\D", "")) : 0;
            if (l != r) {
                return l < r ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Downloads url to path, showing a progress dialog (kept in loadingDialog) meanwhile; the
     * listener hears of progress and of the end.
     */
    public static void downloadFile(Context context, String url, String path, ProgressCallback callback) {
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress is shown as a percentage from 0 to 100.
        progressBar.setMax(100);
        int padding = dp2px(context, 20);
        progressBar.setPadding(padding, padding, padding, padding);
        AlertDialog progressDialog = new AlertDialog.Builder(context)
                .setTitle("正在下载")
                .setView(progressBar)
                .setCancelable(false)
                .create();
        progressDialog.show();
        loadingDialog = progressDialog;
        FileDownloader.getImpl().create(url).setPath(path)
                .setListener(new DownloadProgressHandler(progressBar, callback, progressDialog, "下载失败"))
                .start();
    }

    /**
     * Hands the APK at path to the system installer, through the app's file provider.
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is always set, so any context can start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7, file uris cannot leave the app. The authority must match the one
            // declared for the app's FileProvider.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            // Lets the installer read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
