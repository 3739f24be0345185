/*
 * Inserts a separator into typed text as the user edits, either after every autoNumber characters
 * (mode 1) or at the 3-4-4 positions of a phone number (mode 2). Each text change goes from
 * onTextChanged to one of two formatters, which strip the separators, rebuild the string and write
 * it back with setText. Because setText reports a new text change, the replenishing flag and
 * lastSelection carry the cursor across that second pass. The cursor then lands where it was,
 * shifted by the separators added or removed. getTextNoReplenish gives the value without
 * separators.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.pelvoto.baselibrary.R;

/**
 * 说明：一个能够自动添加分隔符的EditText，支持自定义分隔字符，支持固定间距分隔和电话号码方式分隔
 */
public class AutoReplenishEditText extends ClearEditText {

    /**
     * Any value other than 1 or 2 turns formatting off, since onTextChanged checks only these two.
     */
    public int mode = 1; //1:固定间距的方式分隔 2:电话号码的方式分隔

    /**
     * Must be at least 1: formatWithInterval advances its rebuild loop by this count, so zero
     * would never end it.
     */
    public int autoNumber = 4; //间隔字符数

    public String autoStr = " "; //分隔字符串

    /**
     * Set just before a formatter calls setText, and cleared on the text change that call
     * produces.
     */
    public boolean replenishing = false; //是否在补充分隔符

    /**
     * Cursor position taken before the formatter's setText; the next pass adds the change in
     * length to it.
     */
    public int lastSelection; //最后输入光标的位置

    /**
     * Also read by the prefixed check, which only adds a trailing separator while the text is
     * shorter than this; it stays 0 until setMaxLength is called, which keeps that check off.
     */
    public int maxLength; //最大长度

    /**
     * When true, mode 1 appends a separator as soon as a group is complete instead of waiting for
     * the next character. Example with autoNumber 4: typing the fourth character turns "1234" into
     * "1234 ".
     */
    public boolean prefixed = false;

    public AutoReplenishEditText(Context context) {
        this(context, null);
    }

    public AutoReplenishEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public AutoReplenishEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mode == 1) {
            // The arguments shift by one: the removed count arrives as start and the added count
            // as before, as the formatters' own parameter docs describe.
            formatWithInterval(s, before, count, autoNumber);
        }
        if (mode == 2) {
            formatPhoneNumber(s, before, count);
        }
    }

    /**
     * 自动添加分隔符
     *
     * @param s      输入的字符序列
     * @param start  被替换的字符数
     * @param before 新增的字符数
     * @param number 间隔字符数
     */
    public final void formatWithInterval(CharSequence s, int start, int before, int number) {
        //先判断是否在补充分隔符，如果是的话，需要重置一下textwatcher
        if (replenishing) {
            replenishing = false;
            int selection;
            // before - start is added minus removed. Example: setText turns "12345" (cursor 5)
            // into "1234 5", so this pass sees 5 removed and 6 added and moves the cursor to 5 + 6
            // - 5 = 6.
            selection = lastSelection + before - start;
            if (selection >= 0) {
                setSelection(selection);
            }
        }

        String str = s.toString();
        // Text shorter than one group cannot hold a separator yet.
        if (s.length() < number) {
            return;
        }

        //删除后自动再次补齐的判断
        boolean rightCheck = false;
        //编辑中正常输入的清空下
        if (before >= start) {
            // A typing edit only forces a rebuild when prefixed is set and the length ends exactly
            // at a full group (length mod number+1 equals number), so that the trailing separator
            // can be added.
            rightCheck = prefixed && str.length() % (number + 1) == number && str.length() < maxLength;
        } else {
            //编辑中输入的删除和退格功能的支持
            int lastSelection = getSelectionStart();
            //这两种情况排除,输入的时候刚好是autonumber长度的边界
            if (lastSelection % (number + 1) == number && start == 1) {
                // Backspace removed a separator and left the cursor right after a group, so the
                // character before the cursor is removed as well. Example with autoNumber 4:
                // deleting the space in "1234 5678" leaves "12345678" with cursor 4, which becomes
                // "1235678" and is rebuilt as "1235 678".
                str = str.subSequence(0, lastSelection - 1) + str.substring(lastSelection, str.length());
                rightCheck = true;
            }
        }

        //判断这个字符串中间分隔的字符串是否使正确的，如果不正确就重新拼接
        int lastIndex = str.lastIndexOf(autoStr);
        // Position the last separator should have if the text is well formed; the arithmetic
        // counts each separator as one character. Example with autoNumber 4: length 9 gives 9 - 4
        // - 1 = 4, and length 4 gives -1, which matches lastIndexOf when no separator is present.
        int defaultIndex = str.length() - str.length() % (number + 1) - 1;
        boolean wrodFloatCheck = lastIndex != defaultIndex;

        boolean needFormat = wrodFloatCheck || rightCheck;
        StringBuilder sb = new StringBuilder();
        //去除中间的分隔符，重新拼接一个字符串
        if (needFormat) {
            // replace matches autoStr as literal text, so any separator is removed as typed.
            str = str.replace(autoStr, "");

            //按照number的格式重新拼接
            int index = 0;
            int length = str.length();
            // Cuts the stripped text into chunks of number characters and puts a separator only
            // between chunks, never after the last one.
            for (int j = 0; j < length; j = index) {
                index = j + number;
                if (str.length() > index) {
                    sb.append(str.substring(j, index)).append(autoStr);
                } else {
                    sb.append(str.substring(j, str.length()));
                }
            }
            //必须要把标记置上
            replenishing = true;
            lastSelection = getSelectionStart();
            if (prefixed && sb.length() % (number + 1) == number) {
                sb.append(autoStr);
            }
            // setText re-enters onTextChanged with replenishing set, which restores the cursor and
            // normally finds the rebuilt text already well formed.
            setText(sb);
        }
    }


    /**
     * 格式化电话号码
     *
     * @param s      输入的字符序列
     * @param start  被替换的字符数
     * @param before 新增的字符数
     */
    public final void formatPhoneNumber(CharSequence s, int start, int before) {
        //先判断是否在补充分隔符，如果是的话，需要重置一下textwatcher
        if (replenishing) {
            replenishing = false;
            // Same cursor shift as in formatWithInterval, but a negative result is clamped to 0
            // instead of being skipped.
            int selection = lastSelection + before - start;
            if (selection < 0) {
                selection = 0;
            }
            setSelection(selection);
        }

        String str = s.toString();
        if (s.length() <= 3) return;

        //编辑中输入的删除和退格功能的支持
        if (before < start) {
            int lastSelection = getSelectionStart();
            //删除时光标刚好在分隔符之后，一并删除前一个字符
            if (start == 1 && (lastSelection == 3 || lastSelection == 8)) {
                // A one-character delete that leaves the cursor right after index 3 or 8 removed a
                // space, so the digit before it is removed too.
                str = str.subSequence(0, lastSelection - 1) + str.substring(lastSelection, str.length());
            }
        }

        //判断这个字符串中间分隔的字符串是否使正确的，如果不正确就重新拼接
        int firstSpaceIndex = str.indexOf(" ");
        int lastSpaceIndex = str.lastIndexOf(" ");

        boolean wrodFloatCheck;
        // Spaces belong at indexes 3 and 8, giving "123 4567 8901" at the 13-character limit; the
        // second space is only required once the text is longer than 8.
        if (s.length() > 8) {
            wrodFloatCheck = firstSpaceIndex != 3 || lastSpaceIndex != 8;
        } else {
            wrodFloatCheck = firstSpaceIndex != 3;
        }

        boolean needFormat = wrodFloatCheck;
        //去除中间的分隔符，重新拼接一个字符串
        if (needFormat) {
            // Always splits on a plain space, whatever autoStr holds.
            str = str.replaceAll(" ", "");

            //按照3-4-4的格式重新拼接
            StringBuilder sb = new StringBuilder();
            // Example: "123 45678" has its last space at 3, not 8, so it is stripped to "12345678"
            // and rebuilt as "123 4567 8".
            if (str.length() > 3) {
                sb.append(str.substring(0, 3)).append(" ");
                if (str.length() > 7) {
                    sb.append(str.substring(3, 7)).append(" ");
                    sb.append(str.substring(7, str.length()));
                } else {
                    sb.append(str.substring(3, str.length()));
                }
            } else {
                sb.append(str.substring(0, str.length()));
            }
            //必须要把标记置上
            replenishing = true;
            this.lastSelection = getSelectionStart();
            setText(sb);
        }
    }

    /**
     * 获取去除分隔符后的输入值
     *
     * @return {@link String}
     */
    public String getTextNoReplenish() {
        // autoStr is matched as literal text here as well.
        return getText().toString().replace(autoStr, "");
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Replaces any filters set earlier, including the 13-character one from setMode(2).
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getAutoNumber() {
        return autoNumber;
    }

    public void setAutoNumber(int autoNumber) {
        this.autoNumber = autoNumber;
    }

    public void setAutoStr(String autoStr) {
        this.autoStr = autoStr;
    }

    public String getAutoStr() {
        return autoStr;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 2) {
            // Fits 11 digits plus the two spaces of the 3-4-4 layout; it replaces earlier filters
            // but leaves maxLength unchanged.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        }
    }

    public void setPre(boolean pre) {
        this.prefixed = pre;
    }
}
