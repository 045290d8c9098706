/*
 * Orders organization members for an alphabetic contact list, treating a null initial, pinyin or
 * name as an empty string. The initial decides first, and "#" sorts after every other initial.
 * When an initial is missing on either side or the initials are equal, the full pinyin decides. In
 * that case a name or pinyin that starts with an ASCII letter sorts before one that does not, and
 * the remaining ties compare the pinyin case-insensitively. Members whose keys are equal or
 * missing compare as 0.
 */
package com.taltevo.android.oa.contacts.utils;

import android.text.TextUtils;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.Comparator;

import javax.validation.constraints.NotNull;

/**
 * 排序类
 */
public class ContactOrderCollections implements Comparator<OrganizationMemberDetailDTO> {

    public static final String TAG = ContactOrderCollections.class.getSimpleName();

    @Override
    public int compare(OrganizationMemberDetailDTO o1, OrganizationMemberDetailDTO o2) {
        String initial1 = o1.getInitial() == null ? "" : o1.getInitial();
        String fullPinyin1 = o1.getFullPinyin() == null ? "" : o1.getFullPinyin();
        String contactName1 = o1.getContactName() == null ? "" : o1.getContactName();

        String initial2 = o2.getInitial() == null ? "" : o2.getInitial();
        String fullPinyin2 = o2.getFullPinyin() == null ? "" : o2.getFullPinyin();
        String contactName2 = o2.getContactName() == null ? "" : o2.getContactName();

        // This branch applies only when both initials are non-empty and differ. For example, "B"
        // vs "#" returns -1, so "#" lands last, and "A" vs "C" falls to String.compareTo, which
        // gives a negative value.
        if (!TextUtils.isEmpty(initial1) && !TextUtils.isEmpty(initial2) && !initial1.equals(initial2)) {
            if(initial1.equals("#")) return 1;
            else if(initial2.equals("#")) return -1;
            return initial1.compareTo(initial2);
        }else if(!TextUtils.isEmpty(fullPinyin1) && !TextUtils.isEmpty(fullPinyin2) && !fullPinyin1.equals(fullPinyin2)){
            char firstChar1 = fullPinyin1.charAt(0);
            char firstChar2 = fullPinyin2.charAt(0);

            boolean isLetterStr1 = isLetterStr(firstChar1);
            boolean isLetterStr2 = isLetterStr(firstChar2);

            // The name's first character is checked before the pinyin's. A name starting with an
            // ASCII letter sorts before one that does not, whatever their pinyin; for example,
            // "Amy" comes before a name starting with a CJK character.
            if(!TextUtils.isEmpty(contactName1)&&!TextUtils.isEmpty(contactName2)){
                char firstContactName1 = contactName1.charAt(0);
                char firstContactName2 = contactName2.charAt(0);

                boolean isLetterContactName1 = isLetterStr(firstContactName1);
                boolean isLetterContactName2 = isLetterStr(firstContactName2);

                if(!isLetterContactName1 && isLetterContactName2){
                    return 1;
                }else if(isLetterContactName1 && !isLetterContactName2){
                    return -1;
                }
            }

            if(!isLetterStr1 && isLetterStr2){
                return 1;
            }else if(isLetterStr1 && !isLetterStr2){
                return -1;
            }

            // Reached only when both pinyin strings start with a letter or neither does.
            return compareTo(fullPinyin1, fullPinyin2);
        }else{
            // Reached when initials and pinyin are equal or missing. Such contacts compare as
            // equal.
            return 0;
        }
    }

    /**
     * Only ASCII A–Z and a–z count. Digits, symbols, full-width and accented letters are all
     * treated as non-letters.
     */
    private boolean isLetterStr(char c){
        return (isUpperLetter(c) || isLowerLetter(c));
    }

    /**
     * Both strings are upper-cased before comparing. So "zhang" vs "ZHANG", which pass the
     * case-sensitive inequality test at the pinyin branch, end up returning 0 here.
     */
    private int compareTo(@NotNull String name1, @NotNull String name2){
        name1 = lowerLetterTransition(name1);
        name2 = lowerLetterTransition(name2);

        int result = name1.compareTo(name2);

        return result;
    }

    private String lowerLetterTransition(@NotNull String str){
        StringBuilder builder = new StringBuilder();
        char[] chars = str.toCharArray();

        if(chars!=null && chars.length > 0){
            for(int i = 0 ; i < chars.length ; i++){
                char temp = chars[i];

                if(isLowerLetter(temp)){
                    // Subtracting 32 maps ASCII 'a'..'z' onto 'A'..'Z'; for example, 'z' (122)
                    // becomes 'Z' (90). All other characters are appended unchanged.
                    temp = (char) (temp - 32);//小写变大写
                }
                builder.append(temp);
            }
        }

        return builder.toString();
    }

    private boolean isUpperLetter(char c){
        return (c>='A' && c<='Z');
    }

    private boolean isLowerLetter(char c){
        return (c>='a' && c<='z');
    }

}
