/*
 * Static float and double parsing with trimming, giving zero instead of an exception.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.util;

/**
 * 字符串转数字，空串或格式错误时返回 0
 */
public class ParseUtil {

    public static float parseFloat(String value) {
        try {
            // " 2.5 " parses as 2.5, while "abc" throws NumberFormatException and yields 0.
            return value == null ? 0f : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static double parseDouble(String value) {
        try {
            return value == null ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
