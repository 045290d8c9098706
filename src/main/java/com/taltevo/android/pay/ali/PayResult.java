/*
 * Splits the raw answer at each ';' and reads every part shaped key={value} into one of three
 * fields by its key. Parts without '={' or a closing brace are skipped, and so are unknown keys,
 * so an absent field stays null; a repeated key keeps its last value.
 */
package com.taltevo.android.pay.ali;

/**
 * The answer of an Alipay pay, "resultStatus={9000};memo={...};result={...}", taken apart.
 * 9000 is paid, 8000 being checked, 6001 cancelled.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // For example, in 'resultStatus={9000}' the brace is at 12, the key is 'resultStatus', and
        // the value is the text from 14 up to the last brace, '9000'.
        for (String part : rawResult.split(";")) {
            int brace = part.indexOf("={");
            if (brace < 0 || !part.endsWith("}")) {
                continue;
            }
            String key = part.substring(0, brace).trim();
            String value = part.substring(brace + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Missing fields print as 'null' inside their braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
