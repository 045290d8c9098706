/*
 * Reduces a name to a one-letter section key by transliterating its first character to ASCII Latin
 * with ICU and keeping the first letter.
 */
package com.taltevo.android.tools;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 拼音排序用的首字母。
 */
public class PinyinUtil {

    /**
     * Created on the first call and reused by later ones.
     */
    private static Transliterator sToLatin;

    /** 名字首字的拼音首字母（大写 A..Z）；不是字母时为 "#"，空名为 null。 */
    public static String getSortKey(String name) {
        if (name == null || name.trim().length() == 0) {
            return null;
        }
        String first = name.trim().substring(0, 1);
        if (sToLatin == null) {
            sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String latin = sToLatin.transliterate(first).trim();
        char c = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        // A first character whose Latin form is empty or starts outside A..Z, such as a digit,
        // gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c).toUpperCase(Locale.US) : "#";
    }
}
