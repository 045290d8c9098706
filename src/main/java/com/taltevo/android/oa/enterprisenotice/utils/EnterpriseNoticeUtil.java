/*
 * Static text helpers: one turns a byte count into a readable size string, and two build watermark
 * text from a contact name plus at most the last four characters of a token.
 */
package com.taltevo.android.oa.enterprisenotice.utils;

public class EnterpriseNoticeUtil {

    private static final String TAG = EnterpriseNoticeUtil.class.getSimpleName();

    private EnterpriseNoticeUtil() {
    }

    /**
     * Divides by 1024 at each step and stops at the first unit whose value is below 1024 of the
     * next, printing two decimals; non-positive sizes give "". Example: 1536 gives kb 1.5, so
     * "1.50KB"; 500 gives "500.00B". String.format uses the default locale for the decimal mark.
     */
    public static String formatSize(long size) {
        if (size <= 0) return "";
        double kb = (size * 1.0) / 1024;
        if (kb < 1) {
            return String.format("%.2fB", size * 1.0);
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format("%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format("%.2fMB", mb);
        }
        return String.format("%.2fGB", gb);
    }

    /**
     * Null parts are left out, and tokens of four or fewer characters are appended whole. Example:
     * name "abc" and token "123456789" give "abc6789  保密".
     */
    public static String parseWaterMarkText(String contactName , String contactToken){
        StringBuffer sb = new StringBuffer();

        if(contactName!=null){
            sb.append(contactName);
        }

        if(contactToken!=null){
            int len = contactToken.length();
            if (len>4){
                sb.append(contactToken.substring(len-4,len));
            }else{
                sb.append(contactToken);
            }
        }

        sb.append("  ");

        sb.append("保密");

        return sb.toString();
    }
    /**
     * Builds the same name-plus-token text as parseWaterMarkText, but without the two spaces and
     * the trailing label.
     */
    public static String parseWaterMarkText1(String contactName , String contactToken){
        StringBuffer sb = new StringBuffer();

        if(contactName!=null){
            sb.append(contactName);
        }

        if(contactToken!=null){
            int len = contactToken.length();
            if (len>4){
                sb.append(contactToken.substring(len-4,len));
            }else{
                sb.append(contactToken);
            }
        }

        return sb.toString();
    }
}
