/*
 * Static checks for empty values, index ranges, phone numbers and email addresses, together with
 * small helpers that build a random UUID string, a Throwable or an Activity liveness flag. The
 * List overload of inRange relies on isNullOrZero to reject null or empty lists before checking
 * bounds.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.app.Activity;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description: 平台条件判断类
 */

public final class ConditionUtil {

    /**
     * 测试断言
     *
     * @param res     结果
     * @param message 错误信息
     */

    public static void assertinon(boolean res, String message) {
        // Throws explicitly, so it fails even when JVM assertions are disabled.
        if (!res) {
            throw new AssertionError(message);
        }
    }

    /**
     * @return 判断是否为 null 或空 (字符串、列表、数组、Map)
     */

    public static boolean isNullOrZero(Object target) {
        // Only String, List, Object[] and Map are checked for emptiness; any other non-null value,
        // such as a Set or an int[], counts as not empty.
        boolean ret = false;
        if (target == null) {
            ret = true;
        } else {
            if (target instanceof String) {
                String tar = (String) target;
                if ("".equals(tar)) {
                    ret = true;
                }
            } else if (target instanceof List) {
                List tar = (List) target;
                if (tar.size() == 0) {
                    ret = true;
                }
            } else if (target instanceof Object[]) {
                Object[] tar = (Object[]) target;
                if (tar.length == 0) {
                    ret = true;
                }
            } else if (target instanceof Map) {
                Map tar = (Map) target;
                if (tar.size() == 0) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * 判断指定范围
     *
     * @param min   最小 (包含)
     * @param max   最大 (包含)
     */

    public static boolean inRange(int index, int min, int max) {
        return index >= min && index <= max;
    }

    /**
     * 判断指定范围
     *
     * @param index 数值
     * @param array 数组
     */

    public static boolean inRange(int index, List array) {
        // A null or empty list has no valid index, so the answer is false; otherwise the valid
        // range is 0 to size-1 inclusive.
        if (isNullOrZero(array)) {
            return false;
        }
        return inRange(index, 0, array.size() - 1);
    }

    /**
     * 判断是否为合法的手机号
     */

    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Needs exactly 11 ISO digits, and the regex then requires the first one to be 1; for
        // example "13800000000" passes and "23800000000" fails.
        if (phone.length() != 11) {
            return false;
        } else {
            for (int i = 0; i < 11; i++) {
                char tar = phone.charAt(i);
                if (!PhoneNumberUtils.isISODigit(tar)) {
                    return false;
                }
            }
            return Pattern.compile("(1)\\d{10}$").matcher(phone).matches();
        }
    }

    /**
     * Strips every non-digit and keeps only the last 11 digits. Example: "+86 138-0000-0000" gives
     * the digits "8613800000000" and returns "13800000000"; null or empty input returns "".
     */
    public static String checkPhoneNumber(String phone) {
        if (StringUtil.isEmpty(phone)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        if (sb.length() > 11) {
            return sb.substring(sb.length() - 11);
        }
        return sb.toString();
    }

    public static boolean isEmail(String email) {
        if (email == null || "".equals(email)) return false;
        //简单匹配
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static String createRandomUUIDStr() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    public static Throwable createThrowable(String error) {
        // A null message gives a Throwable with no detail message instead of the text "null".
        if (error != null) {
            return new Throwable(error);
        } else {
            return new Throwable();
        }
    }

    public static boolean checkActivityState(Activity activity) {
        // False for a null Activity or for one that is finishing.
        return activity != null && !activity.isFinishing();
    }
}
