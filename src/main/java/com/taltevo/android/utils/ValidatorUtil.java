/*
 * Validates names, e-mail addresses and mobile numbers, and installs EditText input filters that
 * cap length either by plain character count or by a weighted count in which Chinese characters
 * and punctuation count as two. The weighted filter relies on getCharacterCount, which adds
 * getChineseCount to the string length.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Patterns;
import android.widget.EditText;

import com.taltevo.android.manager.ToastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验工具
 */
public class ValidatorUtil {
    public static boolean checkNameFormat(Context context, String userName) {
        boolean verified = true;
        //姓名只能包含汉字、字母或空格
        String pattern = "[^\\sA-Za-z\u4e00-\u9fa5]";  //\s=所有的空白字符包括空格、制表符、换页符；[^]是取反的意思；\u4e00-\u9fa5=汉字；A-Za-z=字母；
        // 创建 Pattern 对象
        Pattern r = Pattern.compile(pattern);
        // 现在创建 matcher 对象
        Matcher m = r.matcher(userName);
        // Both checks always run, so one input can raise both toasts; an empty name passes the
        // first check and fails the second, because zero whitespace characters still match.
        if (m.find()) {
            ToastManager.show(context, "姓名中仅允许汉字、字母或空格（）");
            verified = false;
        }
        //不能全是空白
        String pattern2 = "^[\\s]*$"; //\s=所有的空白字符包括空格、制表符、换页符
        Pattern r2 = Pattern.compile(pattern2);
        Matcher m2 = r2.matcher(userName);
        if (m2.matches()) {
            ToastManager.show(context, "姓名中须包含至少一个字母或汉字");
            verified = false;
        }
        return verified;

    }
    /**
     * 判断邮箱地址格式是否正确
     */
    public static final boolean isEmail(CharSequence email) {
        final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        // matches() requires the whole text to be an address, not merely to contain one.
        return emailPattern.matcher(email).matches();
    }

    /***
     * LengthFilter 汉字占2个字节，等同于2个字符
     */
    public static void lengthFilter(final Context context, EditText editText, final int max, final String errMsg) {
        // Overrides filter without calling super, so the whole insertion is rejected rather than
        // truncated once the weighted count would exceed max. Example: with max 5 and existing
        // "ab" (2), typing one Chinese character (2) gives 4 and is accepted, while typing two
        // gives 6 and is dropped with a toast.
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int length = 0;
                // The text being replaced (dstart to dend) is subtracted, so a replacement is
                // measured against the text that remains.
                length = getCharacterCount(dest.toString()) - getCharacterCount(dest.subSequence(dstart, dend).toString())
                        + getCharacterCount(source.subSequence(start, end).toString());
                if (length > max) {
                    ToastManager.showToastShort(context, errMsg);
                    return "";
                } else {
                    return source;
                }
            }
        }};
        editText.setFilters(inputFilters);
    }

    /**
     * 获取字符数
     *
     * @return 1个汉字=2个字符.
     */
    public static int getCharacterCount(String content) {
        if (null == content || "".equals(content)) {
            return 0;
        }
        // Each matched character is counted once by length and once more by getChineseCount, so
        // "a" plus one Chinese character gives 2 + 1 = 3.
        int count = content.length() + getChineseCount(content);
        return count;
    }

    /**
     * 获取中文，中文标点
     */
    public static int getChineseCount(String content) {
        String regEx = "[\\u4e00-\\u9fa5]|[\\u3002\\uff1b\\uff0c\\uff1a\\u201c\\u201d\\uff08\\uff09\\u3001\\uff1f\\u300a\\u300b]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        int count = 0;
        while (m.find()) {
            // The pattern has no capturing groups, so groupCount() is 0 and the loop adds exactly
            // one per match.
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count;


    }

    /**
     * 汉字和英文都按1个字符计数，超出长度时提示
     */
    public static void lengthFilterIgnoreChineseOrEnglish(final Context context, EditText editText, final int max, final String errMsg) {
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //输入的源字符串是source[start...end]，
                //dest[...dstart]+dest[dend...]的字符数已经占用
                //超出时只做提示，截取交给super

                int contentLength = dest.length(); //调用之前已有字数
                int current = end - start; // 即将输入的字符数
                int sum = contentLength - (dend - dstart); //替换后保留的字符数
                int remainder = max - sum;// 余下可用量
                if (remainder < current) {
                    if (!Utils.isNullString(errMsg)) {
                        ToastManager.showToastShort(context, errMsg);
                    }
                }

                // Over-length input only triggers the toast; LengthFilter then keeps as many
                // characters as fit. Example: with max 10 and 8 present, pasting 5 leaves
                // remainder 2, so a toast appears and only the first 2 are inserted.
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }};
        editText.setFilters(inputFilters);
    }

    /**
     * 校验手机规则
     */
    public static boolean isPhoneNumber(String username){
        // Accepts exactly 11 digits with a leading 1 and nothing before or after.
        Pattern p = Pattern.compile("^1\\d{10}$");
        Matcher m = p.matcher(username);
        return m.matches();
    }

}
