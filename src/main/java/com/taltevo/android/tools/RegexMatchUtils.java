/*
 * Checks that a string has the shape of a resident identity number, verifying the check character
 * of the 18-character form.
 */
package com.taltevo.android.tools;

import java.util.regex.Pattern;

/**
 * 格式校验。
 */
public class RegexMatchUtils {

    /** 18 位身份证号（末位可为 X）或 15 位旧号；18 位的校验码也要对。 */
    public static boolean isIdentityCard(String id) {
        if (id == null) {
            return false;
        }
        // Any 15 digits pass with no further check.
        if (Pattern.matches("\\d{15}", id)) {
            return true;
        }
        if (!Pattern.matches("\\d{17}[\\dXx]", id)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The weighted sum of the first 17 digits mod 11 indexes checks; a remainder of 2 expects
        // X, and a lowercase x also matches.
        return checks.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
