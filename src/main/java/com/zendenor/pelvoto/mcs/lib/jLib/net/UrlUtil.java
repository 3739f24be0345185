/*
 * Builds and edits the query part of URL strings as plain text. It finds the query by splitting on
 * '?', and getParamsStr decides whether new pairs are joined with '?' or '&'. Reads and edits go
 * through getParams, which turns the query into a key-value map, percent-decoded as UTF-8 unless
 * told otherwise. The remove and set methods then rewrite the original string by replacing
 * "key=value" text. Only the protocol, host and path helpers parse a java.net.URL; every method is
 * static and no state is shared.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.jLib.TextUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * url地址工具类
 */
public class UrlUtil {

    /**
     * 根据key-value拼接get请求的地址
     *
     * @param url         接口地址,如 http://192.168.0.1
     * @param paramsMap   参数集合
     * @return 根据参数拼接后的url
     */
    public static String jointGetUrl(String url, Map<String, String> paramsMap) {
        // A null URL or an empty map returns the input unchanged, so no dangling '?' is ever
        // produced here.
        if (url == null || paramsMap == null || paramsMap.size() == 0) {
            return url;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("?");

        Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Pairs with a null key are skipped, and a null value becomes an empty string, so
            // {"a": null} contributes "a=".
            if (key == null) {
                continue;
            } else {
                if (value == null) {
                    value = "";
                }
            }

            sb.append(key).append("=");

            try {
                // Only the value is form-encoded as UTF-8 (a space becomes '+'); the key is
                // appended as given, and if encoding fails the raw value is kept.
                value = URLEncoder.encode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            sb.append(value);
            sb.append("&");
        }
        sb.deleteCharAt(sb.length() - 1);

        String jointUrl = sb.toString();
        L.d("拼接后的url为:" + jointUrl);
        return jointUrl;
    }

    /**
     * 根据key-value为地址添加一个参数
     *
     * @param oldUrl 原始地址
     * @param key    参数的key
     * @param value  参数的value
     * @return 添加参数后的url
     */
    public static String addParams(String oldUrl, String key, String value) {
        if (oldUrl == null || key == null) {
            return oldUrl;
        }

        if (value == null) {
            value = "";
        }

        String prefix;
        // getParamsStr returns null when no non-empty text follows a '?', so a URL without a query
        // gets '?' and one with a query gets '&'.
        String paramsStr = getParamsStr(oldUrl);
        if (paramsStr == null) {
            prefix = "?";
        } else {
            prefix = "&";
        }

        // Unlike the map overload, the key and value are appended here without any encoding.
        return oldUrl + prefix + key + "=" + value;
    }

    /**
     * 根据hashMap为地址添加参数
     *
     * @param oldUrl        原始地址
     * @param addParamsMap  要添加的参数集合
     * @return 添加参数后的url
     */
    public static String addParams(String oldUrl, Map<String, String> addParamsMap) {
        if (oldUrl == null || addParamsMap == null || addParamsMap.size() == 0) {
            return oldUrl;
        }

        StringBuilder sb = new StringBuilder(oldUrl);

        // The separator is added before the loop, so the final deleteCharAt removes it again if
        // every key turns out to be null.
        String paramsStr = getParamsStr(oldUrl);
        if (paramsStr == null) {
            sb.append("?");
        } else {
            sb.append("&");
        }

        Set<Map.Entry<String, String>> entrySet = addParamsMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null) {
                continue;
            } else {
                if (value == null) {
                    value = "";
                }
            }

            sb.append(key).append("=");

            try {
                value = URLEncoder.encode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            sb.append(value);
            sb.append("&");
        }
        sb.deleteCharAt(sb.length() - 1);

        String jointUrl = sb.toString();
        L.i("添加参数后的url为:" + jointUrl);
        return jointUrl;
    }

    /**
     * 为地址添加参数字符串
     * 与直接的字符串拼接没什么区别
     *
     * @param oldUrl        原始地址
     * @param paramsStr     要添加的参数字符串
     * @return 添加参数后的url
     */
    public static String addParamsStr(String oldUrl, String paramsStr) {
        if (oldUrl == null || paramsStr == null) {
            return oldUrl;
        }

        String prefix;
        String str = getParamsStr(oldUrl);
        if (str == null) {
            prefix = "?";
        } else {
            prefix = "&";
        }

        return oldUrl + prefix + paramsStr;
    }

    /**
     * 根据指定的key为地址移除参数
     *
     * @param oldUrl 原始地址
     * @param key    指定的key
     * @return 移除参数后的url
     */
    public static String removeParams(String oldUrl, String key) {
        if (oldUrl == null || key == null) {
            return oldUrl;
        }

        // Values are read undecoded so that the rebuilt "key=value" text matches what is literally
        // in the URL.
        HashMap<String, String> params = getParams(oldUrl, false);
        if (params.containsKey(key)) {
            String value = params.get(key);
            if (value == null) {
                value = "";
            }

            if (params.size() == 1) {
                oldUrl = oldUrl.replace("?" + key + "=" + value, "");
            } else if (oldUrl.contains("?" + key + "=" + value + "&")) {
                oldUrl = oldUrl.replace("?" + key + "=" + value + "&", "?");
            } else {
                // Otherwise the pair is preceded by '&' and removed with it. String.replace
                // removes every occurrence of that text.
                oldUrl = oldUrl.replace("&" + key + "=" + value, "");
            }
        }
        return oldUrl;
    }

    /**
     * 根据指定的key-list集合为地址移除参数
     *
     * @param oldUrl 原始地址
     * @param keys   要移除的参数key-list集合
     * @return 移除参数后的url
     */
    public static String removeParams(String oldUrl, List<String> keys) {
        if (oldUrl == null || keys == null || keys.size() == 0) {
            return oldUrl;
        }

        // The map is parsed once and shrunk as keys are removed, so the size check below sees only
        // the parameters still left in the URL.
        HashMap<String, String> params = getParams(oldUrl, false);

        for (String key : keys) {
            if (key == null) {
                continue;
            }

            if (params.containsKey(key)) {
                String value = params.get(key);
                if (value == null) {
                    value = "";
                }

                if (params.size() == 1) {
                    oldUrl = oldUrl.replace("?" + key + "=" + value, "");
                } else if (oldUrl.contains("?" + key + "=" + value + "&")) {
                    oldUrl = oldUrl.replace("?" + key + "=" + value + "&", "?");
                } else {
                    oldUrl = oldUrl.replace("&" + key + "=" + value, "");
                }
                params.remove(key);
            }
        }
        return oldUrl;
    }

    /**
     * 设置指定的参数，如参数已存在，则会重新设置值
     *
     * @param oldUrl 原始url
     * @param key    要设置的参数的key
     * @param value  要设置的参数的value
     * @return 设置后的url
     */
    public static String setParams(String oldUrl, String key, String value) {
        if (oldUrl == null || key == null) {
            return oldUrl;
        }

        if (value == null) {
            value = "";
        }

        // No decode flag is passed, so existing values are compared in decoded form.
        HashMap<String, String> params = getParams(oldUrl);
        if (!params.containsKey(key)) {
            String paramsStr = getParamsStr(oldUrl);
            if (paramsStr == null) {
                return oldUrl + "?" + key + "=" + value;
            } else {
                return oldUrl + "&" + key + "=" + value;
            }
        }

        String oldParams = params.get(key);
        if (oldParams == null) {
            oldParams = "";
        }

        return oldUrl.replace(key + "=" + oldParams, key + "=" + value);
    }

    /**
     * 设置指定的参数列表，如参数已存在，则会重新设置值
     *
     * @param oldUrl 原始地址
     * @param params 要设置的参数集合
     * @return 替换参数后的url
     */
    public static String setParams(String oldUrl, Map<String, String> params) {
        if (oldUrl == null || params == null || params.size() == 0) {
            return oldUrl;
        }

        // The decoded map of existing parameters decides, per key, whether to rewrite in place or
        // append a new pair.
        HashMap<String, String> oldParams = getParams(oldUrl);
        StringBuilder sb = new StringBuilder(oldUrl);

        // The separator goes in first, so the builder always ends in '?' or '&' before the loop
        // adds anything.
        String paramsStr = getParamsStr(oldUrl);
        if (paramsStr == null) {
            sb.append("?");
        } else {
            sb.append("&");
        }

        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null) {
                continue;
            } else {
                if (value == null) {
                    value = "";
                }
            }

            //覆盖已存在的参数
            if (oldParams.containsKey(key)) {
                String oldValue = oldParams.get(key);
                if (oldValue == null) {
                    oldValue = "";
                }

                // An existing key is rewritten as text across the whole builder without encoding,
                // and the builder's contents are swapped for the result.
                String newUrl = sb.toString().replace(key + "=" + oldValue, key + "=" + value);
                sb.replace(0, sb.length(), newUrl);
            } else {
                sb.append(key).append("=");

                try {
                    value = URLEncoder.encode(value, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                sb.append(value);
                sb.append("&");
            }
        }
        sb.deleteCharAt(sb.length() - 1);

        String jointUrl = sb.toString();
        L.i("重新设置参数后的url为:" + jointUrl);
        return jointUrl;
    }

    /**
     * 设置地址的参数字符串
     *
     * @param oldUrl        原始地址
     * @param paramsStr     新的参数字符串
     * @return 替换参数字符串后的url
     */
    public static String setParamsStr(String oldUrl, String paramsStr) {
        if (oldUrl == null || paramsStr == null) {
            return oldUrl;
        }
        // Everything after the first '?' is replaced; when there is no '?', getBaseUrl returns the
        // whole URL and a query is simply added.
        return getBaseUrl(oldUrl) + "?" + paramsStr;
    }

    /**
     * 获取url, 集合类型参数
     *
     * @param url    链接, 如 http://www.baidu.com/config?test1=value1&test2=value2
     * @param decode 是否解码
     * @return 结果集合类型
     */
    public static HashMap<String, String> getParams(String url, boolean... decode) {
        // Never returns null; an empty URL or one with no query yields an empty map.
        HashMap<String, String> result = new HashMap<>();

        if (TextUtil.isEmpty(url)) {
            return result;
        }

        String[] urlParts = url.split("\\?");
        if (urlParts.length < 2) {
            return result;
        }

        // A second or later '?' belongs to the query and is rejoined: "h?a=1?b=2" gives the query
        // "a=1?b=2".
        if (urlParts.length > 2) {
            for (int i = 2; i < urlParts.length; i++) {
                urlParts[1] = urlParts[1] + "?" + urlParts[i];
            }
        }
        String param = urlParts[1];

        param = param.replaceAll("&&", "&");

        String[] pairs = param.split("&");
        for (String s : pairs) {
            // Splits only at the first '=', so "a=b=c" gives key "a" and value "b=c"; a piece
            // without '=' such as "flag" is dropped.
            String[] keyValue = s.split("=", 2);
            if (keyValue.length == 2) {
                // Decoding is on by default when no flag is passed, and only the first flag is
                // read.
                if (decode == null || decode.length == 0 || decode[0]) {
                    try {
                        keyValue[0] = URLDecoder.decode(keyValue[0], "utf-8");
                        keyValue[1] = URLDecoder.decode(keyValue[1], "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // With a duplicate key, the later pair overwrites the earlier one.
                result.put(keyValue[0], keyValue[1]);
            }
        }
        return result;
    }

    /**
     * 获取url参数, 链接的求参字符串
     *
     * @param url 链接, 如 http://www.baidu.com/config?test1=value1&test2=value2
     * @return "?"后的参数字符串
     */
    @Nullable
    public static String getParamsStr(String url) {
        if (TextUtil.isEmpty(url)) {
            return null;
        }

        // Unlike getParams, only the text between the first and second '?' is returned: "h?a=1?b"
        // gives "a=1".
        String[] urlParts = url.split("\\?");
        if (urlParts.length < 2) {
            return null;
        }

        return urlParts[1];
    }

    /**
     * 获取url指定参数的值
     *
     * @param url    链接
     * @param name   参数名
     * @param decode 是否解码
     * @return 参数值
     */
    public static String getParams(String url, String name, boolean... decode) {
        // Returns null when the name is absent; the decode flags are passed through unchanged.
        HashMap<String, String> params = getParams(url, decode);
        return params.get(name);
    }

    /**
     * 获取URL中"?"前的url地址
     *
     * @param url 链接
     * @return "?"前的url地址
     */
    public static String getBaseUrl(String url) {
        if (TextUtil.isEmpty(url)) {
            return url;
        }
        String[] urlParts = url.split("\\?");

        // A URL with no query comes back whole; otherwise only the text before the first '?' is
        // returned.
        return urlParts.length < 2 ? url : urlParts[0];
    }

    /**
     * 获取url协议名称, 如 http
     *
     * @param url 链接
     * @return url协议名称
     */
    public static String getProtocol(String url) {
        try {
            // java.net.URL rejects malformed text and unknown protocols; in that case the stack
            // trace is printed and null is returned.
            return new URL(url).getProtocol();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取url域名或iP, 如 www.baidu.com
     *
     * @param url 链接
     * @return url域名或iP
     */
    public static String getHost(String url) {
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取url基本访问路径, 即host:port后的路径, 如 /admin/userInfo
     * 注意: 与url中"?"前的url地址不同
     *
     * @param url 链接
     * @return url基本访问路径
     */
    public static String getPath(String url) {
        try {
            return new URL(url).getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将string按指定编码进行编码
     */
    public static String encode(String url, String enc) {
        if (url == null) {
            return null;
        }
        try {
            // On an unsupported encoding name the input is returned unchanged rather than null.
            return URLEncoder.encode(url, enc);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 将string进行utf-8编码
     */
    public static String encode(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 将string按指定编码进行解码
     */
    public static String decode(String url, String enc) {
        if (url == null) {
            return null;
        }
        try {
            // URLDecoder turns '+' into a space. An unsupported encoding returns the input, but a
            // malformed escape such as "%G1" throws IllegalArgumentException, which is not caught.
            return URLDecoder.decode(url, enc);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 将string进行utf-8解码
     */
    public static String decode(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }
}
