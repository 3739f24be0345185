/*
 * Static text helpers for Android UI code. They cover blank checks on strings and TextViews,
 * decimal formatting, GBK display width, regex tests, Base64, MD5 and character-span styling.
 * Every blank check comes down to isEmpty or isNotEmpty on a CharSequence, which treat null and
 * whitespace-only text as empty. SpanBuilder only records spans with their ranges, and it applies
 * them all to a fresh SpannableString when builder() is called.
 */
package com.zendenor.pelvoto.mcs.lib.jLib;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {


    /**
     * 判断是否为空
     *
     * @param text 字符串
     * @return null：false<br />"":false<br />"  ":false<br />\n\r:false
     */
    public static boolean isNotEmpty(CharSequence text) {
        // trim() strips every char up to and including the space char, so " \n\r" counts as empty.
        // " a " is not empty.
        return text != null && text.toString().trim().length() > 0;
    }

    /**
     * 判断字符串数组各元素是否为空
     *
     * @param text 字符串数组
     * @return 元素中出现空：false
     */
    public static boolean isNotEmpty(CharSequence... text) {
        // Returns false at the first blank element, including a null one. With no arguments the
        // loop never runs, so the result is true.
        for (CharSequence str : text)
            if (isEmpty(str))
                return false;
        return true;
    }


    /**
     * 判断是否为空
     *
     * @param textView 控件
     * @return null：false<br />"":false<br />"  ":false<br />\n\r:false
     */
    public static boolean isNotEmpty(TextView textView) {
        // getText() is called directly, so a null TextView throws NullPointerException.
        return isNotEmpty(textView.getText());
    }

    /**
     * 判断控件数组各元素是否为空
     *
     * @param textViews 控件数组
     * @return 元素中出现空：false
     */
    public static boolean isNotEmpty(TextView... textViews) {
        // Returns false as soon as one view is blank, and true when no views are passed.
        for (TextView textView : textViews)
            if (isEmpty(textView))
                return false;
        return true;


    }

    /**
     * 判断是否为空
     *
     * @param text 字符串
     * @return true:为空<br />false:不为空
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * 判断字符串数组各元素是否为空
     *
     * @param text 字符串数组
     * @return 元素中出现空
     */
    public static boolean isEmpty(String... text) {

        // Returns true at the first blank element. With no arguments the result is false.
        for (String str : text)
            if (isEmpty(str))
                return true;
        return false;
    }

    /**
     * 判断控件中内容是否为空
     *
     * @param textView 控件
     * @return true:为空<br />false:不为空
     */
    public static boolean isEmpty(TextView textView) {
        return isEmpty(textView.getText());
    }

    /**
     * 判断控件数组各元素是否为空
     *
     * @param textViews 控件数组
     * @return 元素中出现空
     */
    public static boolean isEmpty(TextView... textViews) {

        // Returns true if any view is blank, and false for an empty array.
        for (TextView textView : textViews)
            if (isEmpty(textView))
                return true;
        return false;
    }

    /**
     * 本方法仅为EditText设置文本，并且移动光标到文本尾
     *
     * @param editText EditText
     * @param text     文本
     */
    public static void setText(EditText editText, String text) {
        editText.setText(text);
        // The length is read back from the widget, not from the argument, so the cursor lands
        // after the last character the EditText now holds.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 获取字符长度的一半
     */
    public static int getShortLengthes(String str) {
        int str_lenghtes;
        // Rounds half the width up. A width of 5 gives 3, and a width of 4 gives 2.
        if (getLength(str) % 2 != 0) {
            str_lenghtes = (getLength(str) / 2) + 1;
        } else {
            str_lenghtes = getLength(str) / 2;
        }
        return str_lenghtes;
    }

    /**
     * 获取字符串打印宽度
     */
    public static int getLength(String text) {
        int result = 0;
        try {
            // GBK encodes a CJK character as two bytes and ASCII as one. ISO8859_1 turns each byte
            // into exactly one char, so the length equals the GBK byte count: "a中" gives 3. The
            // result is 0 if the encoding is unsupported, and a null text throws
            // NullPointerException.
            result = new String(text.getBytes("GBK"), "ISO8859_1").length();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 两个数字相加（保留两位小数）
     */
    public static String addition(String a, String b) {
        // Non-numeric input throws NumberFormatException, and null throws NullPointerException.
        // "1.5" plus "2.25" gives "3.75".
        double aDouble = Double.parseDouble(a);
        double bDouble = Double.parseDouble(b);
        return format(aDouble + bDouble);

    }

    /**
     * 浮点数格式化（保留两位小数）
     */
    public static String format(double result) {
        // Locale.CHINESE fixes '.' as the decimal separator whatever the device locale. 3.14159
        // gives "3.14", and 2.5 gives "2.50".
        return String.format(Locale.CHINESE, "%.2f", result);
    }

    /**
     * 浮点数格式化
     *
     * @param digit 小数位数
     */
    public static String format(double result, int digit) {
        // A digit of 3 builds "%.3f", so 1.5 gives "1.500". A negative digit yields a pattern that
        // String.format rejects with an exception.
        String f = "%." + digit + "f";
        return String.format(Locale.CHINESE, f, result);
    }


    /**
     * 获取匹配值
     * <br />
     * <br />例：regex = "您尾号(.*?)的.*?银行卡" 或 "您尾号([\\s\\S]*?)的.*?银行卡"
     *
     * @param regex 匹配方式
     * @param str   目标字符串
     * @return 获取到的值
     */
    private String getStr(String regex, String str) {

        // The pattern is compiled again on every call.
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(str);

        String result = null;
        // Each find() overwrites result, so the last match wins. group(0) is the whole matched
        // text, not the first capture group. The result is null when nothing matches.
        while (matcher.find())
            result = matcher.group(0);

        return result;
    }

    /**
     * 判断是否包含中文
     *
     * @param s 字符串
     * @return true:包含中文;false:不包含中文;
     */
    public static boolean isContainChinese(String s) {
        // The range covers the basic CJK Unified Ideographs block. find() succeeds on the first
        // such char anywhere in s.
        Pattern compile = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = compile.matcher(s);
        return matcher.find();
    }

    public static boolean isSum(String s) {
        // Accepts an optional minus sign, then either a single 0 or an integer part with no
        // leading zero, then an optional fraction of 1 to 7 digits. "-0.5" passes, while "012",
        // "1." and "1.12345678" fail.
        return Pattern.compile("^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1,7})?$").matcher(s).matches();
    }

    public static boolean isLegal(String brid) {
        // The comparison is exact and case-sensitive. A null brid matches no key, so null returns
        // true.
        String[] keys = new String[]{
                "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "continue",
                "default", "do", "double", "else", "enum", "extends", "final", "finally", "float", "for", "if",
                "implements", "import", "instanceof", "int", "interface", "long", "native", "new", "package",
                "private", "protected", "public", "return", "short", "static", "strictfp", "super", "switch",
                "synchronized", "this", "throw", "throws", "transient", "try", "void", "volatile", "while"
        };
        for (String key : keys)
            if (key.equals(brid))
                return false;
        return true;
    }

    /**
     * 将字符串进行Base64编码
     *
     * @param str 字符/字符串
     * @return str
     */
    public static String base64(String str) {
        // null and "" come back unchanged. getBytes() uses the platform default charset.
        // Base64.DEFAULT wraps long output and ends it with a line break.
        if (str == null || str.equals(""))
            return str;
        return new String(Base64.encode(str.getBytes(), Base64.DEFAULT));
    }

    /**
     * 将字符串进行Base64编码
     *
     * @param bytes 字节数组
     * @return String
     */
    public static String base64(byte[] bytes) {
        return new String(Base64.encode(bytes, Base64.DEFAULT));
    }

    /**
     * 解密Base64加密的字符串
     *
     * @param str 字符/字符串
     * @return str
     */
    public static String decodeBase64(String str) {
        if (str == null || str.equals(""))
            return str;
        // The decoded bytes become a String with the platform default charset, which mirrors
        // base64(String).
        return new String(Base64.decode(str, Base64.DEFAULT));
    }

    /**
     * Md5
     *
     * @param str 字符/字符串
     * @return str
     */
    public static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes("UTF-8"));
            byte[] encryption = md.digest();

            StringBuilder buf = new StringBuilder();
            for (byte aByte : encryption) {
                // Masking turns the signed byte into 0..255, so negative bytes do not become
                // "ffffff..". One-digit values get a leading zero, so 0x0A becomes "0a". The
                // result is 32 lowercase hex chars.
                int val = 0x00FF & aByte;
                String hexString = Integer.toHexString(val);
                if (hexString.length() == 1) {
                    buf.append("0");
                    buf.append(hexString);
                } else
                    buf.append(hexString);
            }
            return buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any exception, including the NullPointerException a null str causes.
        return "";
    }


    /////////////////////////////////////////////////////////////
    //  Spannable
    ////////////////////////////////////////////////////////////

    /**
     * 将文本中指定内容着色
     *
     * @param text  文本
     * @param color 着色
     * @param start 开始
     * @param end   结束
     * @return SpannableString
     */
    public static SpannableString spanColor(CharSequence text, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled. start and end are char
        // indexes with end excluded, and setSpan throws on an out-of-range pair.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 设置字号
     *
     * @param what            文本
     * @param proportion      ((float)f)
     * @param start           开始
     * @param end             结束
     * @return SpannableString
     */
    public static SpannableString spanFont(CharSequence what, float proportion, int start, int end) {

        SpannableString spannableString = new SpannableString(what);
        // The proportion multiplies the current text size, so 1.5f gives 150%.
        spannableString.setSpan(new RelativeSizeSpan(proportion),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 设置样式
     * <br />
     * <table>
     *     <tr><td>BOLD</td><td>加粗</td></tr>
     *     <tr><td>ITALIC</td><td>斜体</td></tr>
     *     <tr><td>BOLD_ITALIC</td><td>混合</td></tr>
     * </table>
     * @param what    文本
     * @param style   Typeface.BOLD
     * @param start   开始
     * @param end     结束
     * @return SpannableString
     */
    public static SpannableString spanStyle(String what, int style, int start, int end) {

        SpannableString spannableString = new SpannableString(what);
        spannableString.setSpan(new StyleSpan(style),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    /**
     * 叠加样式
     *
     * @param what 文本
     * @return SpanBuilder
     */
    public static SpanBuilder spanBuilder(CharSequence what) {
        return new SpanBuilder(what);
    }

    /**
     * Fluent builder. Each call records one span with its range, and builder() applies them in the
     * order they were added.
     */
    public static class SpanBuilder {

        private CharSequence operateSequence;

        /**
         * Each map holds the span under SPAN and its Integer bounds under START and END.
         */
        private List<Map<String, Object>> spanList;
        private static final String SPAN = "span";
        private static final String START = "start";
        private static final String END = "end";


        SpanBuilder(CharSequence what) {

            // The text is kept by reference and copied only when builder() runs.
            this.operateSequence = what;
            spanList = new ArrayList<>();

        }

        /**
         * 将文本中指定内容着色
         *
         * @param color 着色
         * @param start 开始
         * @param end   结束
         * @return this
         */
        public SpanBuilder color(int color, int start, int end) {

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            Map<String, Object> map = new HashMap<>();
            map.put(SPAN, colorSpan);
            map.put(START, start);
            map.put(END, end);
            spanList.add(map);

            return this;
        }


        /**
         * 设置字号
         *
         * @param proportion      ((float)f)
         * @param start           开始
         * @param end             结束
         * @return this
         */
        public SpanBuilder font(float proportion, int start, int end) {

            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(proportion);
            Map<String, Object> map = new HashMap<>();
            map.put(SPAN, relativeSizeSpan);
            map.put(START, start);
            map.put(END, end);
            spanList.add(map);

            return this;
        }

        /**
         * 设置样式
         * <br />
         * <table>
         *     <tr><td>BOLD</td><td>加粗</td></tr>
         *     <tr><td>ITALIC</td><td>斜体</td></tr>
         *     <tr><td>BOLD_ITALIC</td><td>混合</td></tr>
         * </table>
         * @param style   Typeface.BOLD
         * @param start   开始
         * @param end     结束
         * @return this
         */
        public SpanBuilder style(String what, int style, int start, int end) {

            StyleSpan styleSpan = new StyleSpan(style);
            Map<String, Object> map = new HashMap<>();
            map.put(SPAN, styleSpan);
            map.put(START, start);
            map.put(END, end);
            spanList.add(map);

            return this;
        }


        /**
         * 构造新的文本内容
         * @return SpannableString
         */
        public SpannableString builder() {

            // A new SpannableString is made on each call, so builder() can be called more than
            // once. Ranges are checked only here, so a bad range recorded earlier fails at this
            // point.
            SpannableString spannableString = new SpannableString(operateSequence);
            for (Map<String, Object> map : spanList) {
                CharacterStyle span = (CharacterStyle) map.get(SPAN);
                // These casts unbox the Integer values that color, font and style stored.
                int start = (int) map.get(START);
                int end = (int) map.get(END);
                spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }




    }



}
