/*
 * Rewrites a formula string in which ${name} placeholders and math.sum/max/min/avg(name) calls
 * stand for values from the static variables map, evaluating what it can and leaving the rest as
 * text. convert is the entry point: bracketCalculates rewrites brackets left to right, calculate
 * splits the result into operator-joined segments, and calculateFormula substitutes values and
 * evaluates each segment through CalculatorUtils.conversion. calculate records segments in the
 * shared Formulas list and replaces them last-first, so earlier offsets stay valid. All state is
 * static: both substitution methods read variables, and each calculate call clears and refills
 * Formulas.
 */
package com.taltevo.android.modual.form;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.CalculatorUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;

/**
 * All members are static; no instance state is ever used.
 */
@Deprecated
public class FormCalculator {

    /**
     * One segment found by calculate: start and end are offsets into the string calculate scanned,
     * end exclusive, and formula is the text between them. The private constructor leaves
     * addToFormulaList as the only place segments are made.
     */
    public static class Formula {
        public int start;
        public int end;
        public String formula;

        private Formula() {
        }
    }

    /**
     * When true, convert logs each formula and its result through ELog.
     */
    public static boolean mLogEnable;

    /**
     * Boxed NaN whose string form, "NaN", calculate compares with each segment result.
     */
    public static Double NaN = Double.NaN;

    /**
     * Name-to-value table, values kept as text to splice into formulas; replaceVariableToRealValue
     * looks up the name inside ${name} and replaceMathToRealValue the argument of math.fn(name).
     * The static block seeds the entries that test() uses.
     */
    public static Map<String, String> variables = new HashMap<String, String>();
    static {
        variables.put("num1", "3");
        variables.put("num2", "12");
        variables.put("num3", "4");
        variables.put("num4", "6");
        variables.put("xxx", "13");
    };

    /**
     * Segments of the current calculate call, left to right until calculate reverses them; cleared
     * at the start of every calculate call.
     */
    public static List<Formula> Formulas = new ArrayList<Formula>();

    public static void addToFormulaList(String str, int start, int end) {
        // Records str[start,end) only when it is non-empty and isLegalExpression accepts it, so a
        // lone number such as "12" or "3+" never becomes a segment.
        if (end > start) {
            Formula formula = new Formula();
            formula.start = start;
            formula.end = end;
            formula.formula = str.substring(start, end);
            if (isLegalExpression(formula.formula)) {
                Formulas.add(formula);
            }
        }
    }

    /**
     * Scans left to right and rewrites each bracket in place, updating len after every splice so
     * the scan index stays within the rewritten string.
     */
    public static String bracketCalculates(String input) {
        int len = input.length();
        int i = 0;// 起始位置
        String result = input;
        while (i < len) {
            if (result.charAt(i) == '(') {
                int p1 = i + 1;
                int p2 = result.indexOf(")", p1);
                // True only when another '(' exists past the first ')', so the bracket at i holds
                // no nested bracket; with no later '(' indexOf gives -1 and the depth-counting
                // branch runs instead.
                if (result.indexOf("(", p1) > p2) {
                    // [(]不是成对的，如果是math.xxx就跳过，不然就去除()
                    if (isBracketOfMath(result, i, p2)) {
                        // i lands on the call's ')', which the next pass steps past, leaving the
                        // math call for calculate and replaceMathToRealValue.
                        i = p2;
                    } else {
                        String s = result.substring(p1, p2);
                        try {
                            Double.parseDouble(s);
                            // A bare number loses its brackets: "(12)" becomes "12".
                            result = result.substring(0, i) + s + result.substring(p2 + 1);
                            len = result.length();
                        } catch (Exception e) {
                            //不是数字，运算()
                            s = calculate(s, true);
                            try {//运算完后，判断是否是数字
                                Double.parseDouble(s);
                                result = result.substring(0, i) + "(" + s + ")" + result.substring(p2 + 1);
                                len = result.length();
                            } catch (Exception e1) {
                                //非数字，不去除()
                                result = result.substring(0, i) + "(" + s + ")" + result.substring(p2 + 1);
                                len = result.length();
                            }
                        }
                        i += (Utils.isNullString(s) ? 0 : s.length());
                    }
                } else {
                    // Depth count to find the ')' matching the '(' at i: inner '(' raise beginCnt,
                    // their ')' lower it, and the first ')' at depth one sets endCnt and stops the
                    // scan with p3 just past it.
                    int p3 = p1;
                    int beginCnt = 1;
                    int endCnt = 0;

                    while (p3 < len) {
                        char c = result.charAt(p3);
                        if (c == '(')
                            beginCnt++;
                        if (c == ')') {
                            if (beginCnt > 1) {
                                beginCnt--;
                            } else {
                                endCnt++;
                            }
                        }
                        p3++;
                        if (p3 >= len)
                            break;
                        if (endCnt == 1)
                            break;
                    }

                    // Matched: for "(1+(2))" the segment is "1+(2)", converted recursively and
                    // spliced between the brackets; i = p1 + ret.length() + 1 is the index just
                    // after the closing ')'.
                    if (beginCnt == endCnt && beginCnt == 1) {
                        String segment = result.substring(p1, p3 - 1);
                        String ret = convert(segment);
                        result = result.substring(0, p1) + ret + result.substring(p3 - 1);
                        len = result.length();
                        i = p1 + ret.length() + 1;
                    } else {
                        // Unmatched: resume scanning from inside the bracket.
                        i = p1;
                    }
                }
            } else {
                i++;
            }
        }
        return result;
    }

    public static String calculate(String str, boolean iterative) {
        str = str.trim();
        String input = str;
        String f = "";
        int len = str.length();
        int start = 0;
        int i = 0;

        boolean isLastPlus = false;
        boolean isLastNum = false;

        // Cleared first because addToFormulaList only appends and the replacement loop below
        // trusts these offsets to refer to this str.
        Formulas.clear();

        // Each pass scans from start until one segment ends, records it, and sets start where the
        // next segment begins; isLastNum is true just after an operand, and isLastPlus marks a '-'
        // already taken as a sign.
        do {
            // 初始化
            isLastPlus = false;
            isLastNum = false;
            for (i = start; i < len; i++) {
                char c = str.charAt(i);
                if (i == start) {
                    if (c == '-') {// [-]开头，跳过
                        continue;
                    }
                }
                // 当前算式结束后，下一个算式的起始位置
                int next = i + 1;
                // After an operand an arithmetic operator continues the segment; any other
                // character ends it before i, and next = i makes that character the first one
                // examined in the next pass.
                if (isLastNum) {
                    if (c == '+' || c == '-' || c == '*' || c == '/') {//匹配四则运算
                        isLastNum = false;
                        continue;
                    }
                    next = i;
                } else if (c == '$') {//变量
                    //$后面一位必须为{
                    int curPos = i + 1 < len && str.charAt(i + 1) == '{' ? i + 1 : -1;
                    // Only a complete ${...} counts as an operand; otherwise i = next puts the '$'
                    // at the end of the recorded segment and the next pass starts after it.
                    if (curPos > 0) {
                        curPos = str.indexOf('}', curPos);
                        if (curPos > 0 && curPos < len) {
                            i = curPos;
                            isLastNum = true;
                            continue;
                        }
                    }
                    i = next;
                } else if (c == 'm') {//math函数，整体跳过
                    // subformCalculate is anchored here, so only a call starting exactly at i,
                    // such as "math.sum(xxx)", is skipped whole as one operand; any other 'm'
                    // falls through, ends the segment and is left out of every segment.
                    String subform = subformCalculate(str.substring(i), true);
                    if (subform.length() > 0) {
                        i = i + subform.length() - 1;
                        isLastNum = true;
                        continue;
                    }
                } else if (c >= '0' && c <= '9' || c == '.') {//数字
                    // Grows the candidate one character at a time while Double.parseDouble accepts
                    // it; for "12+3" "1" and "12" parse, "12+" fails, and curPos ends at 2, just
                    // past the number.
                    boolean isOK = false;
                    int curPos = i;
                    while (true) {
                        curPos++;
                        String s = str.substring(i, curPos);
                        try {
                            Double.parseDouble(s);
                        } catch (NumberFormatException e) {
                            curPos -= 1;
                            break;
                        }
                        if (curPos >= str.length()) {
                            isOK = true;
                            break;
                        }
                    }
                    // Nothing parsed, as for a lone ".": skip that character and restart after it
                    // without recording a segment.
                    if (curPos - i == 0) {
                        start = curPos + 1;
                        break;
                    }
                    // When the number reaches the end of the string, isOK is set and the loop
                    // falls through to close the expression after that number.
                    if (!isOK) {
                        // i rests on the number's last character so the for loop's i++ examines
                        // the one after it.
                        i = curPos - 1;
                        isLastNum = true;
                        continue;
                    }
                    i = curPos;
                    next = curPos;
                } else if (c == '(') {//括号，单独运算且替换为真实值
                    // Text inside the first non-math bracket at or after i, or null if none.
                    String ret = getValueInBracket(str, i);
                    try {
                        if(!Utils.isNullString(ret) && isLegalExpression(ret)) {
                            String replace = calculateFormula(ret);
                            //去除().replace后结果出现NumberFormatException，容错
                            try {
                                replace = String.valueOf(Double.parseDouble(replace));
                                // The bracket and its text, from i through the closing bracket, are
                                // replaced by the value; i then rests on its last character, so the
                                // loop's i++ moves on to what follows.
                                str = str.substring(0, i) + replace + str.substring(i + ret.length() + 2);
                                len = str.length();
                                i = i + replace.length() - 1;
                                isLastNum = true;
                                continue;
                            } catch (NumberFormatException e) {
                                //非数字，继续判断
                            }
                        }
                        // A bracket holding only a number stays as written; i moves to its ')' so
                        // the whole bracket counts as one operand.
                        if(!Utils.isNullString(ret) && isNumber(ret)) {
                            //去除()后结果只是数字也企图继续运算,eg: (1)+2
                            i = i + ret.length() + 1;
                            isLastNum = true;
                            continue;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (c == '-') {
                    // A '-' that follows no operand is taken once as a sign, as in "2*-3"; a
                    // second one ends the segment at i, and next = i - 1 restarts the next pass
                    // one character back.
                    if (!isLastPlus) {
                        isLastPlus = true;
                        continue;
                    } else {
                        next = i - 1;
                    }
                }
                // Any other character, such as a letter or ')', ends the segment before i and is
                // left out of every segment. For "1+2x3*4" the first pass records "1+2" (0..3),
                // the second starts on 'x', records nothing and skips it, the third reaches the
                // end and records "3*4" (4..7).
                addToFormulaList(str, start, i);
                start = next;
                break;
            }//for

        } while (i < len);

        // Records the tail after the last break; with start already at len this adds nothing.
        addToFormulaList(str, start, len);

        if (CollectionUtils.isEmpty(Formulas)) {
            return str;
        }

        // Replacing from the last segment backwards keeps the offsets of earlier segments valid
        // while replaced text changes length.
        Collections.reverse(Formulas);

        for (Formula formula : Formulas) {
            if (formula != null) {
                f = calculateFormula(formula.formula);
                // A "NaN" result leaves the segment's own text in place.
                if(f.equals(String.valueOf(NaN))){
                    f = formula.formula;
                }
                str = str.substring(0, formula.start) + f + str.substring(formula.end);
            }
        }

        // With iterative set, the method calls itself on the rewritten string until a pass leaves it
        // unchanged; each pass clears and refills the shared Formulas list.
        if (iterative && !str.equals(input))
            return calculate(str, true);

        return str;
    }

    public static String subformCalculate(String in, boolean ignoreOthers) {
        // Returns the text of the last math.sum/max/min/avg(...) match in in, or "" if none; with
        // ignoreOthers the pattern is anchored at index 0. The lazy (.*?) stops at the first ')',
        // so "math.max(xxx)+1" gives "math.max(xxx)".
        String result = "";
        StringBuilder sb = new StringBuilder();
        if(ignoreOthers){
            sb.append("^");
        }
        sb.append("math\\." + "(sum|max|min|avg)" + "\\((.*?)\\)");
        Pattern pattern = Pattern.compile(sb.toString());
        Matcher matcher = pattern.matcher(in);
        while (matcher.find()) {
            result = matcher.group(0);
        }
        return result;
    }

    public static String calculateFormula(String formula) {
        if(Utils.isNullString(formula)){
            return "";
        }
        // Variables are substituted before math calls; convert applies the two in the opposite
        // order.
        String replaceVariableTo = replaceVariableToRealValue(formula);
        String after = replaceMathToRealValue(replaceVariableTo);
        String result = "";
        String prefix = "";
        String postfix = "";
        // One leading '+', '*' or '/' and one trailing operator are set aside and reattached; a
        // leading '-' stays as a sign. "*3+4-" evaluates "3+4" and returns it between "*" and "-".
        if(after.matches("^(\\+|\\*|/).*")){
            prefix = after.substring(0, 1);
            after = after.substring(1);
        }
        if(after.matches(".*(\\+|-|\\*|/)$")) {
            postfix = after.substring(after.length() - 1);
            after = after.substring(0, after.length() - 1);
        }
        if(!Utils.isNullString(after)) {
            try {
                // Already a number: returned as written, so "3.0" stays "3.0".
                Double.parseDouble(after);
                result = after;
            } catch (NumberFormatException e) {
                try {
                    Double res = CalculatorUtils.conversion(after);
                    // Whole results print without a fraction, 12.0 as "12"; NaN or an exception
                    // from conversion returns the substituted text unevaluated.
                    if(!Double.isNaN(res)){
                        if(res == res.intValue()){
                            result = String.valueOf(res.intValue());
                        }else{
                            result = String.valueOf(res);
                        }
                    }else{
                        result = after;
                    }
                } catch (Exception e1) {
                    e.printStackTrace();
                    result = after;
                }
            }
        }
        return prefix + result +postfix;
    }

    public static String convert(String ptr) {
        if(mLogEnable) {
            ELog.e(FormCalculator.class.getSimpleName(), "convert formula:" + ptr);
        }
        // Brackets first, then one non-iterative calculate pass, then a last substitution of math
        // calls and ${name} placeholders still left in the text.
        String tmp = bracketCalculates(ptr);
        String res = calculate(tmp, false);
        String realValue = replaceVariableToRealValue(replaceMathToRealValue(res));
        String result = realValue;
        if(mLogEnable) {
            ELog.e(FormCalculator.class.getSimpleName(), "result:" + result);
        }
        return result;
    }


    /**
     * Read-only form of the bracketCalculates scan: returns the contents of the first non-math
     * bracket at or after index, nesting included, so "(1+(2))*3" gives "1+(2)"; returns null when
     * the scan reaches the end.
     */
    public static String getValueInBracket(String form, int index) {
        int len = form.length();
        while (index < len) {
            if (form.charAt(index) == '(') {
                int p1 = index + 1;
                int p2 = form.indexOf(")", p1);
                if (form.indexOf("(", p1) > p2) {
                    if (isBracketOfMath(form, index, p2)) {
                        index = p2;
                    } else {
                        return form.substring(p1, p2);
                    }
                } else {
                    int endIndex = p1;
                    int beginCnt = 1;
                    int endCnt = 0;
                    while (endIndex < len) {
                        char c = form.charAt(endIndex);
                        if (c == '(')
                            beginCnt++;
                        if (c == ')') {
                            if (beginCnt > 1) {
                                beginCnt--;
                            } else {
                                endCnt++;
                            }
                        }
                        endIndex++;
                        if (endIndex >= len)
                            break;
                        if (endCnt == 1)
                            break;
                    }

                    if (beginCnt == endCnt && beginCnt == 1) {
                        return form.substring(p1, endIndex - 1);
                    } else {
                        // Unmatched: keep scanning from inside the bracket.
                        index = p1;
                    }
                }
            } else {
                index++;
            }
        }
        return null;
    }

    /**
     * The 8 characters before i must spell a name such as "math.sum" ahead of the '(' that closes at
     * q; when i < 8, substring throws and the result is false.
     */
    public static boolean isBracketOfMath(String input, int i, int q) {
        boolean result = false;
        try {
            String temp = input.substring(i - 8, q + 1);
            // matches needs the whole slice to be one call, so the call must end exactly at q.
            return temp.matches("math\\." + "(sum|max|min|avg)" + "\\((.*?)\\)");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * True only when the text, after dropping one leading '+', '*' or '/' and one trailing
     * operator, is not a number yet contains an operator: "3+" and "-3" give false, "${a}*2" gives
     * true, empty input gives false.
     */
    public static boolean isLegalExpression(String expression){
        boolean isNonNumber = false;
        if(Utils.isNullString(expression)){
            return false;
        }
        String result = expression;
        if(result.matches("^(\\+|\\*|/).*")){
            result = result.substring(1);
        }
        if(result.matches(".*(\\+|-|\\*|/)$")) {
            result = result.substring(0, result.length() - 1);
        }
        try {
            Double.parseDouble(result);
            isNonNumber = false;
        } catch (Exception e) {
            if (result.contains("+") || result.contains("-")
                    || result.contains("*") || result.contains("/")) {
                isNonNumber = true;
            }
        }
        return isNonNumber;
    }

    /**
     * True when Double.parseDouble accepts the text; any exception, including the one for null,
     * gives false.
     */
    public static boolean isNumber(String number) {
        boolean isDigit = false;
        try {
            Double.parseDouble(number);
            isDigit = true;
        } catch (Exception e) {
           //Ignore
        }
        return isDigit;
    }

    public static String replaceMathToRealValue(String input) {
        // Replaces each math.fn(name) with the value stored for name; the function name plays no
        // part, so math.sum(xxx) and math.max(xxx) both become variables' "xxx" value. Unknown
        // names stay as written.
        Pattern p = Pattern.compile("math\\." + "(sum|max|min|avg)" + "\\((.*?)\\)");
        Matcher m = p.matcher(input);
        // The matcher keeps scanning the original text while input is rewritten, and
        // String.replace swaps every copy of a matched call at once.
        while (m.find()) {
            String replace = m.group(0);
            String name = m.group(2);
            if(variables.containsKey(name)) {
                input = input.replace(replace,variables.get(name));
            }
        }
        return input;
    }

    public static String replaceVariableToRealValue(String input) {
        // Same scheme for ${name}: with the seeded table "${num1}+1" becomes "3+1".
        Pattern p = Pattern.compile("\\$\\{(.*?)\\}");
        Matcher m = p.matcher(input);
        while (m.find()) {
            String replace = m.group(0);
            String name = m.group(1);
            if(variables.containsKey(name)) {
                input = input.replace(replace,variables.get(name));
            }
        }
        return input;
    }

    /**
     * 格式化key:${key}
     */
    public static String formatKey(String input){
        // Drops the first two characters and the last one, so "${num1}" becomes "num1"; input not
        // starting with "${" is returned unchanged.
        if (input.startsWith("${")) {
            input = input.substring(2, input.length() - 1);
        }
        return input;
    }

    /**
     * 解析input( ${?} ${?} ),返回?字段的列表
     * @return List<String>
     */
    public static List<String> subscribe(String input) {
        List<String> subscribeList = new ArrayList<String>();
        int min = 0;
        int len = input.length();
        while (min < len) {
            // Keys come back in order with duplicates kept: "${a}+${b}*${a}" gives [a, b, a]; a
            // "${" with no later "}" ends the scan.
            int beginIndex = input.indexOf("${", min);
            if (beginIndex >= 0) {
                int endIndex = input.indexOf("}", beginIndex + 1);
                if (endIndex < 0) {
                    break;
                }
                endIndex += 1;
                min = endIndex;
                String field = input.substring(beginIndex, endIndex);
                subscribeList.add(formatKey(field));
            } else {
                break;
            }
        }
        return subscribeList;
    }

    /**
     * Runs convert on nine sample strings built from the seeded variable names and logs each input
     * with its output through ELog.
     */
    public static void test(){
        String input1 = "${num2}${num1}*${num2}ge+(${num3}+${num4})+(math."+ "sum" + "(xxx)+math." + "max" + "(xxx))";
        String output1 = convert(input1);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput1:"+input1+"\noutput1:"+output1);

        String input2 = "${num2}${num1}*${num2}ge+(${num3}+${num4})+(math."+ "sum" + "(xxx)+math." + "max" + "(xxx)";
        String output2 = convert(input2);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput2:"+input2+"\noutput2:"+output2);

        String input3 = "${num2}${num1}*${num2}ge+(${num3}+)${num4})+(math."+ "sum" + "(xxx)+math." + "max" + "(xxx))";
        String output3 = convert(input3);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput3:"+input3+"\noutput3:"+output3);

        String input4 = "${num2}${num1}*${num2}ge+(${num3}+${num4})+(math.+"+ "sum" + "(xxx)+math." + "max" + "(xxx))";
        String output4 = convert(input4);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput4:"+input4+"\noutput4:"+output4);

        String input5 = "${num2}${num1}*${num2}ge+(${num3}+${num4})*-2+(-math."+ "sum" + "(xxx)+math." + "max" + "(xxx))";
        String output5 = convert(input5);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput5:"+input5+"\noutput5:"+output5);

        String input6 = "${num2}${num1}*${num2}ge+(${num3}+${num4})+(math."+ "sum" + "(xxx)+++math." + "max" + "(xxx))";
        String output6 = convert(input6);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput6:"+input6+"\noutput6:"+output6);

        String input7 = "${num2}${num1}*${num2}ge+(${num3}+${num4})+(d"+"math." + "sum" + "(xxx)+++math." + "max" + "(xxx))";
        String output7 = convert(input7);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput7:"+input7+"\noutput7:"+output7);

        String input8 = "${num2}${num1}*${num2}ge+(${num3}+${num4})+(-"+"math." + "sum" + "(xxx)+++math." + "max" + "(xxx))";
        String output8 = convert(input8);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput8:"+input8+"\noutput8:"+output8);

        String input9 = "${num2}${feafenum1}*${num2}ge+($"+"fefae{num3}+${num4})+faefa(" + "math." + "sum" + "(faafxxfx)+++math." + "max" + "(xxx))";
        String output9 = convert(input9);
        ELog.e(FormCalculator.class.getSimpleName(),"\ninput9:"+input9+"\noutput9:"+output9);
    }
}
