/*
 * Formats receipt text and sends it to a printer through WorkService.workThread.handleCmd, which
 * takes a numeric command and a Bundle of parameters. Each print method does nothing for null or
 * empty text. Otherwise it fills a text Bundle with the string, the GBK charset and size and style
 * ints, and sends any setting commands before the text command 100110. splicingNum and
 * splicingTwoNum only build strings. They pad a name and one or two values into lines sized by
 * ValidatorUtil.getCharacterCount, and their result is meant to be passed to the print methods.
 * splicingTwoNum uses the two private padding helpers for its value columns.
 */
package com.taltevo.android.vendor.modual.printer;

import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.printer.common.WorkService;

public class PrinterUtil {

    /**
     * Line width in getCharacterCount units; splicingNum uses it to decide whether name and value
     * fit on one line.
     */
    private static final int MAX_CHAR_EACH_LINE = 32;

    /**
     * 打印小标题
     *
     * @param content
     */
    public static void printTitle(String content) {
        // Null or empty text sends no command at all.
        if (!TextUtils.isEmpty(content)) {
            Bundle printText = new Bundle();
            printText.putInt("intpara4", 0);
            printText.putInt("intpara2", 0);
            printText.putInt("intpara3", 1); //文字大小(0、1) 小到大
            printText.putInt("intpara5", 8);
            printText.putString("strpara1", content);
            printText.putString("strpara2", "GBK"); //字符集 GBK，UTF8

            Bundle config = new Bundle();
            config.putInt("intpara1", 15); //intpara1(line pixs值，15）
            config.putInt("intpara2", 255); //intpara2(subtitle pixs值，255）

            Bundle paperFilp = new Bundle();
            paperFilp.putInt("intpara1", 1);  //打印纸右边反穿出

            // printTitle sends only 100112 (intpara1 1) and then the text; unlike the other print
            // methods it sends no 100118.
            WorkService.workThread.handleCmd(100112, paperFilp);
            WorkService.workThread.handleCmd(100110, printText);
        }
    }

    /**
     * 打印居中内容
     *
     * @param content
     */
    public static void printContentMiddle(String content) {
        if (!TextUtils.isEmpty(content)) {
            Bundle printText = new Bundle();
            printText.putInt("intpara4", 0);
            printText.putInt("intpara2", 0);
            printText.putInt("intpara3", 0); //文字大小(0、1) 小到大
            printText.putInt("intpara5", 0);
            printText.putString("strpara1", content);
            printText.putString("strpara2", "GBK"); //字符集 GBK，UTF8

            Bundle config = new Bundle();
            config.putInt("intpara1", 15); //intpara1(line pixs值，15）
            config.putInt("intpara2", 255); //intpara2(subtitle pixs值，255）

            // Unlike printContent, 100112 gets intpara1 1 here, the same value printTitle sends.
            Bundle modeNom = new Bundle();
            modeNom.putInt("intpara1", 1);

            Bundle charSize = new Bundle();
            charSize.putInt("intpara1", 40);  //打印宽度(not used)

            WorkService.workThread.handleCmd(100118, config);
            WorkService.workThread.handleCmd(100112, modeNom);
            WorkService.workThread.handleCmd(100110, printText);
        }
    }

    /**
     * 打印内容
     *
     * @param content
     */
    public static void printContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            Bundle printText = new Bundle();
            printText.putInt("intpara4", 0);
            printText.putInt("intpara2", 0);
            printText.putInt("intpara3", 0); //文字大小(0、1) 小到大
            printText.putInt("intpara5", 0);
            printText.putString("strpara1", content);
            printText.putString("strpara2", "GBK"); //字符集 GBK，UTF8

            Bundle config = new Bundle();
            config.putInt("intpara1", 15); //intpara1(line pixs值，15）
            config.putInt("intpara2", 255); //intpara2(subtitle pixs值，255）

            Bundle modeNom = new Bundle();
            modeNom.putInt("intpara1", 0);

            Bundle charSize = new Bundle();
            charSize.putInt("intpara1", MAX_CHAR_EACH_LINE);  //打印宽度(not used)

            // The body-text methods send in the same order: 100118 with the config Bundle, 100112
            // with the mode Bundle, then 100110 with the text.
            WorkService.workThread.handleCmd(100118, config);
            WorkService.workThread.handleCmd(100112, modeNom);
            WorkService.workThread.handleCmd(100110, printText);
        }
    }

    /**
     * 打印加粗黑色内容
     *
     * @param content
     */
    public static void printHighlightedContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            Bundle printText = new Bundle();
            printText.putInt("intpara4", 0);
            printText.putInt("intpara2", 0);
            printText.putInt("intpara3", 0); //文字大小(0、1) 小到大
            // Differs from printContent only in intpara5 being 8, the value printTitle also uses.
            printText.putInt("intpara5", 8);
            printText.putString("strpara1", content);
            printText.putString("strpara2", "GBK"); //字符集 GBK，UTF8

            Bundle config = new Bundle();
            config.putInt("intpara1", 15); //intpara1(line pixs值，15）
            config.putInt("intpara2", 255); //intpara2(subtitle pixs值，255）

            Bundle modeNom = new Bundle();
            modeNom.putInt("intpara1", 0);

            WorkService.workThread.handleCmd(100118, config);
            WorkService.workThread.handleCmd(100112, modeNom);
            WorkService.workThread.handleCmd(100110, printText);
        }
    }

    /**
     * 打印加粗大号内容
     *
     * @param content
     */
    public static void printHighlightedBigContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            Bundle printText = new Bundle();
            printText.putInt("intpara4", 0);
            printText.putInt("intpara2", 0);
            // Joins printTitle's intpara3 1 with intpara5 8, but unlike printTitle it sends 100118
            // and gives 100112 intpara1 0.
            printText.putInt("intpara3", 1); //文字大小(0、1) 小到大
            printText.putInt("intpara5", 8);
            printText.putString("strpara1", content);
            printText.putString("strpara2", "GBK"); //字符集 GBK，UTF8

            Bundle config = new Bundle();
            config.putInt("intpara1", 15); //intpara1(line pixs值，15）
            config.putInt("intpara2", 255); //intpara2(subtitle pixs值，255）

            Bundle modeNom = new Bundle();
            modeNom.putInt("intpara1", 0);

            WorkService.workThread.handleCmd(100118, config);
            WorkService.workThread.handleCmd(100112, modeNom);
            WorkService.workThread.handleCmd(100110, printText);
        }
    }

    /**
     * 拼接费率或价格，32长度，从左边起
     *
     * @param content   名称
     * @param rateOrNum 费率或价格
     */
    public static String splicingTwoNum(String content, String rateOrNum, String count) {
        // Stays null, and null is returned, when content is null or empty; empty rateOrNum or
        // count becomes "0".
        String printContent = null;
        if (!TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(rateOrNum)) {
                rateOrNum = "0";
            }
            if (TextUtils.isEmpty(count)) {
                count = "0";
            }
            StringBuffer sb = new StringBuffer();
            // Short names fill a left column of 16 counted units, or 15 when the count is odd. For
            // example, a count of 3 gives 16-3-1 = 12 spaces and 15 units in all.
            if (ValidatorUtil.getCharacterCount(content) <= 16) {
                sb.append(content);
                int num = ValidatorUtil.getCharacterCount(content);
                int spaceNum = 0;
                if (num % 2 == 0) {
                    spaceNum = 16 - num;
                } else {
                    spaceNum = 16 - num - 1;
                }
                for (int i = 0; i < spaceNum; i++) {
                    sb.append(" ");
                }
                // The middle helper pads rateOrNum to 7 characters and the last helper pads count
                // to 9, both right-aligned. For example, "1.5" becomes "    1.5" and "2" becomes
                // eight spaces plus "2", so a 16-unit column plus both values makes 32. Each
                // helper is called twice with the same arguments; the null check can only fail for
                // empty input, and sb is never empty here.
                sb.append(appendMiddleNum(sb.toString(), rateOrNum) == null ? "" : appendMiddleNum(sb.toString(), rateOrNum));
                sb.append(appendLastNum(sb.toString(), count) == null ? "" : appendLastNum(sb.toString(), count));
                sb.append("\n");
            } else {
                int endIndex = 0;
                int startIndex = 0;
                // Long names are cut into pieces of 16 units by growing a substring from
                // startIndex. The scan starts at index 8, so a name over 16 units but under 8
                // characters skips the loop and yields an empty string.
                for (int i = 8; i <= content.length(); i++) {
                    endIndex = i;
                    //中间截取，切割的是中文
                    String str = content.substring(startIndex, endIndex);
                    // A piece is closed at 15 units when one more character would jump to 17. This
                    // keeps a two-unit character from being split across the 16-unit boundary.
                    if (ValidatorUtil.getCharacterCount(str) == 15 && (endIndex + 1) <= content.length() && ValidatorUtil.getCharacterCount(content.substring(startIndex, endIndex + 1)) == 17) {
                        sb.append(str);
                        // Only the first piece carries the two values; later pieces are name text
                        // alone.
                        if (startIndex == 0) {
                            sb.append(appendMiddleNum(sb.toString(), rateOrNum) == null ? "" : appendMiddleNum(sb.toString(), rateOrNum));
                            sb.append(appendLastNum(sb.toString(), count) == null ? "" : appendLastNum(sb.toString(), count));
                        }
                        sb.append("\n");
                        startIndex = i;
                    } else if (ValidatorUtil.getCharacterCount(str) == 16) {
                        sb.append(str);
                        if (startIndex == 0) {
                            sb.append(appendMiddleNum(sb.toString(), rateOrNum) == null ? "" : appendMiddleNum(sb.toString(), rateOrNum));
                            sb.append(appendLastNum(sb.toString(), count) == null ? "" : appendLastNum(sb.toString(), count));
                        }
                        sb.append("\n");
                        startIndex = i;
                    }
                    // At the last index, any text left since the last cut becomes the final line.
                    // If a cut fell exactly at the end, startIndex equals the length and nothing
                    // more is added.
                    if (i == content.length() && startIndex != content.length()) {
                        sb.append(str);
                        sb.append("\n");
                    }
                }
            }
            printContent = sb.toString();
        }
        return printContent;
    }

    /**
     * 拼接金额
     *
     * @param content  名称
     * @param rateOrNum 费率或价格
     */
    public static String splicingNum(String content, String rateOrNum) {
        String printContent = null;
        if (!TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(rateOrNum)) {
                rateOrNum = "0";
            }
            // Spare width on one line. For example, a name of 10 units with "12.00" (5 units)
            // leaves 32-15 = 17.
            int length = MAX_CHAR_EACH_LINE - ValidatorUtil.getCharacterCount(content + rateOrNum);
            StringBuffer sb = new StringBuffer();
            if (length >= 0) {
                sb.append(content);
                // An odd spare width is rounded down to even, so 17 gives 16 spaces before the
                // value.
                if (length % 2 != 0) {
                    length = length - 1;
                }
                for (int i = 0; i < length; i++) {
                    sb.append(" ");
                }
                sb.append(rateOrNum + "\n");
            } else {
                // When name and value together exceed 32, the name wraps. The first line is the
                // name prefix padded so that rateOrNum ends the line; later lines are name text
                // padded with spaces.
                int numLength = ValidatorUtil.getCharacterCount(rateOrNum);
                int lastCharacterCount = 0;
                int endIndex = 0;
                int startIndex = 0;
                for (int i = 0; i <= content.length(); i++) {
                    endIndex = i;
                    String str = content.substring(startIndex, endIndex);
                    if (startIndex == 0) {
                        // The first cut happens once the prefix plus 4 units of gap plus the value
                        // reaches 32. Its padding is 32 minus the prefix and value counts, so the
                        // gap is at most 4 units.
                        if (ValidatorUtil.getCharacterCount(str) + 4 + numLength >= 32) {
                            int spaceNum = 32 - ValidatorUtil.getCharacterCount(str) - numLength;
                            sb.append(str);
                            for (int j = 0; j < spaceNum; j++) {
                                sb.append(" ");
                            }
                            sb.append(rateOrNum + "\n");
                            lastCharacterCount = ValidatorUtil.getCharacterCount(str);
                            startIndex = i;
                        }
                    } else {
                        // Later pieces are cut when they reach the first piece's count or one
                        // less, so a two-unit character can end a line one unit short.
                        if (ValidatorUtil.getCharacterCount(str) == lastCharacterCount - 1 || ValidatorUtil.getCharacterCount(str) == lastCharacterCount) {
                            sb.append(str);
                            int spaceNum = 32 - ValidatorUtil.getCharacterCount(str);
                            for (int j = 0; j < spaceNum; j++) {
                                sb.append(" ");
                            }
                            sb.append("\n");
                            startIndex = i;
                        }
                    }
                    // Text left after the last cut is added without padding.
                    if (i == content.length() && startIndex != content.length()) {
                        sb.append(str);
                        sb.append("\n");
                    }
                }
            }
            printContent = sb.toString();
        }
        return printContent;
    }

    /**
     * Right-aligns rateOrNum in a 7-character field. content is only tested for being empty, which
     * returns null.
     */
    private static String appendMiddleNum(String content, String rateOrNum) {
        String printStr = null;
        if (TextUtils.isEmpty(content)) {
            return printStr;
        }
        if (TextUtils.isEmpty(rateOrNum)) {
            rateOrNum = "0";
        }
        StringBuffer sbSpace = new StringBuffer();
        // Padding is 7 minus the string length, so "12" gets 5 spaces. Length 7 gets none.
        switch (rateOrNum.length()) {
            case 1:
                sbSpace.append("      ");
                break;
            case 2:
                sbSpace.append("     ");
                break;
            case 3:
                sbSpace.append("    ");
                break;
            case 4:
                sbSpace.append("   ");
                break;
            case 5:
                sbSpace.append("  ");
                break;
            case 6:
                sbSpace.append(" ");
                break;
            case 7:
                break;
            // Strings longer than 7 get a fixed 4-space gap, so the field grows past 7.
            default:
                sbSpace.append("    ");
                break;
        }

        printStr = sbSpace.append(rateOrNum + "").toString();
        return printStr;
    }

    /**
     * Right-aligns the value in a 9-character field. Lengths 1 to 8 get 9 minus length spaces, and
     * anything longer gets 3 spaces.
     */
    private static String appendLastNum(String content, String rateOrNum) {
        String printStr = null;
        if (TextUtils.isEmpty(content)) {
            return printStr;
        }
        if (TextUtils.isEmpty(rateOrNum)) {
            rateOrNum = "0";
        }
        StringBuffer sbSpace = new StringBuffer();
        switch (rateOrNum.length()) {
            case 1:
                sbSpace.append("        ");
                break;
            case 2:
                sbSpace.append("       ");
                break;
            case 3:
                sbSpace.append("      ");
                break;
            case 4:
                sbSpace.append("     ");
                break;
            case 5:
                sbSpace.append("    ");
                break;
            case 6:
                sbSpace.append("   ");
                break;
            case 7:
                sbSpace.append("  ");
                break;
            case 8:
                sbSpace.append(" ");
                break;
            default:
                sbSpace.append("   ");
                break;
        }

        printStr = sbSpace.append(rateOrNum).toString();
        return printStr;
    }
}
