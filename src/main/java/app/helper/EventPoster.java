/*
 * Collects short helpers that build or fill request data and send simple notifications:
 * String-to-String parameter maps, paging numbers written into a caller's map, joined path texts,
 * MessageEvent codes posted to a given EventBus, a fixed no-data error for list callbacks, and
 * toasts of a text followed by a number. The map, parameter, paging, event, no-data and toast
 * groups each have one base method (mapOf, putParams, putPaging, post, notifyEmpty,
 * toastWithNumber) that the other names forward to unchanged, so changing a base method changes
 * all its aliases. No state is kept between calls.
 */
package app.helper;

import android.content.Context;

import app.activity.ResponseCallback2;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Small shared steps of the app: request parameter maps and paths, paging parameters that hand
 * back the client for the request, events on the bus, the stock-limit toast and the "no data"
 * answer of the list callbacks. Several callers name the same step differently; those names
 * delegate to one method.
 */
public class EventPoster {

    // ---- parameter maps ----

    public static HashMap<String, String> mapOf(String key, String value) {
        // Each call builds a new, mutable map, so a caller may add more entries without touching
        // the map of another request.
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Keys are put in order, so equal keys leave one entry holding the second value: ("page", "1",
     * "page", "2") gives {page=2}.
     */
    public static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Gives the same result as mapOf with the same arguments; none of the aliases down to of adds
     * any step of its own.
     */
    public static HashMap<String, String> newMap(String key, String value) {
        return mapOf(key, value);
    }

    public static HashMap<String, String> newMap(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> newHashMap(String key, String value) {
        return mapOf(key, value);
    }

    public static HashMap<String, String> newHashMap(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> params(String key, String value) {
        return mapOf(key, value);
    }

    public static HashMap<String, String> params(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> newParams(String key, String value) {
        return mapOf(key, value);
    }

    public static HashMap<String, String> singleParam(String key, String value) {
        return mapOf(key, value);
    }

    public static HashMap<String, String> singleEntryMap(String key, String value) {
        return mapOf(key, value);
    }

    public static HashMap<String, String> singletonMap(String key, String value) {
        return mapOf(key, value);
    }

    public static HashMap<String, String> hashMapOf(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> twoEntryMap(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> pairParams(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> mapOfTwo(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> of(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    // ---- parameters added to a map, handing back the client that sends it ----

    public static ApiClient putParams(Map<String, String> map, String key1, String value1, String key2, String value2) {
        // The caller's own map is changed, not copied, and a key already in it is overwritten.
        map.put(key1, value1);
        map.put(key2, value2);
        // The client is handed back only so that a call can chain straight into the request; the
        // map is not given to it here.
        return ApiClient.getInstance();
    }

    public static ApiClient addParams(Map<String, String> map, String key1, String value1, String key2, String value2) {
        return putParams(map, key1, value1, key2, value2);
    }

    public static ApiClient putTwoForClient(Map<String, String> map, String key1, String value1, String key2, String value2) {
        return putParams(map, key1, value1, key2, value2);
    }

    /**
     * Puts two numbers, e.g. the page and the page size, and hands back the client.
     */
    public static ApiClient putPaging(int value1, Map<String, String> map, String key1, int value2, String key2) {
        // The int before the map goes under key1 and the int after it under key2, both stored as
        // text: putPaging(2, map, "page", 10, "size") puts page=2 and size=10.
        map.put(key1, String.valueOf(value1));
        map.put(key2, String.valueOf(value2));
        return ApiClient.getInstance();
    }

    public static ApiClient putPageParams(int page, Map<String, String> map, String pageKey, int size, String sizeKey) {
        return putPaging(page, map, pageKey, size, sizeKey);
    }

    public static ApiClient withPageParams(int page, Map<String, String> map, String pageKey, int size, String sizeKey) {
        return putPaging(page, map, pageKey, size, sizeKey);
    }

    public static ApiClient put(int page, Map<String, String> map, String pageKey, int size, String sizeKey) {
        return putPaging(page, map, pageKey, size, sizeKey);
    }

    /**
     * Type and amount follow the paging order: type goes under typeKey and amount under amountKey.
     */
    public static ApiClient withTypeAndAmount(int type, Map<String, String> map, String typeKey, int amount, String amountKey) {
        return putPaging(type, map, typeKey, amount, amountKey);
    }

    // ---- paths and text ----

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /**
     * The given builder is appended to and stays changed, and the result is its whole content: a
     * builder holding "/goods/" with (12, "/sku") gives "/goods/12/sku".
     */
    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * A long keeps all its digits: ("/order/", 9000000000L) gives "/order/9000000000".
     */
    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }

    public static String buildPath(String prefix, String value) {
        return prefix + value;
    }

    public static String buildPathWithInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Hands back the builder itself, so callers can keep appending, for example through
     * concat(builder, value, suffix).
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder pathBuilder(String start) {
        return new StringBuilder(start);
    }

    // ---- events ----

    public static void post(int code, EventBus bus) {
        // A new MessageEvent carries only the code, so subscribers on the given bus tell events
        // apart by that code alone.
        bus.post(new MessageEvent(code));
    }

    public static void postEvent(int code, EventBus bus) {
        post(code, bus);
    }

    /**
     * The answer of a list callback when the server sent success without data.
     */
    public static void notifyEmpty(ResponseCallback2 callback) {
        // A success without data is reported through the error path with code -1, so list screens
        // handle it the same way as a failed load.
        callback.onErrorResponse(-1, "暂无数据");
    }

    public static void notifyEmptyData(ResponseCallback2 callback) {
        notifyEmpty(callback);
    }

    public static void notifyNoData(ResponseCallback2 callback) {
        notifyEmpty(callback);
    }

    public static void showEmpty(ResponseCallback2 callback) {
        notifyEmpty(callback);
    }

    public static void reportEmptyData(ResponseCallback2 callback) {
        notifyEmpty(callback);
    }

    /**
     * Although it shares its name with the bus method above, this overload touches no EventBus; it
     * only gives the callback the no-data answer.
     */
    public static void postEvent(ResponseCallback2 callback) {
        notifyEmpty(callback);
    }

    // ---- toasts ----

    public static void toastWithNumber(String text, int number, Context context) {
        // The number is appended straight after the text with no space: ("Only ", 3) shows "Only
        // 3"; CommonUtils.showToast ignores a null context and moves calls made off the main
        // thread onto it.
        CommonUtils.showToast(context, text + number);
    }

    public static void showCountMessage(String text, int number, Context context) {
        toastWithNumber(text, number, context);
    }

    public static void showMessage(String text, int number, Context context) {
        toastWithNumber(text, number, context);
    }

    public static void showToast(String text, int number, Context context) {
        toastWithNumber(text, number, context);
    }
}
