/*
 * Rewrites a formula into readable text without evaluating it. Aggregate calls are replaced by
 * their numbers, with whole values written without ".0". Then each ${key} placeholder is replaced
 * by the raw text of that key's provider. Both steps read the shared pool for poolKey from
 * DataPoolHelper.
 */
package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormDataHelper {

    /**
     * Empty formulas are returned as given; anything else passes through both steps in order.
     */
    public static String transform(String poolKey, String computeFormula) {
        if (Utils.isNullString(computeFormula)) {
            return computeFormula;
        }
        //先求值函数
        computeFormula = mathCalculate(poolKey, computeFormula);
        //再替换变量
        computeFormula = replaceVariable(poolKey, computeFormula);
        return computeFormula;
    }


    /**
     * Unlike FormCalculator, an aggregate over an empty list gives 0 here rather than being left
     * in place.
     */
    public static String mathCalculate(String poolKey, String computeFormula) {
        //计算函数。sum, max, min, avg..
        // ${A.B.C}
        //生成sum(A.B)的正则表达式
        String regex = "math\\.(sum|max|min|avg)\\((.*?)\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(computeFormula);
        DataPool dataPool = DataPoolHelper.register(poolKey);
        // The matcher scans the formula as it was before any replacement, because reassigning the
        // string does not affect it. Each match is replaced everywhere through String.replace, so
        // a repeated identical call is handled on its first match.
        while (matcher.find()) {
            String all = matcher.group(0);
            BigDecimal result;

            String function = matcher.group(1);
            String argument = matcher.group(2);
            argument = FormCalculator.formatKey(argument);
            // Size comes from the source's row count, and rows are read as "A.B.0" to
            // "A.B.size-1".
            int dataSize = dataPool.getDataSize(argument);
            List<BigDecimal> list = new ArrayList<>();
            for (int i = 0; i < dataSize; i++) {
                Data data = dataPool.getData(argument + "." + i);
                if (data != null) {
                    list.add(data.getValue());
                }
            }
            result = new BigDecimal(0);
            if (function.equals("sum")) {
                for (BigDecimal bigDecimal : list) {
                    if (bigDecimal != null) {
                        result = result.add(bigDecimal);
                    }
                }
            } else if (function.equals("max")) {
                Collections.sort(list, mComparator);
                // An empty list leaves max and min at 0.
                result = list.isEmpty() ? result : list.get(list.size() - 1);
            } else if (function.equals("min")) {
                Collections.sort(list, mComparator);
                result = list.isEmpty() ? result : list.get(0);
            } else if (function.equals("avg")) {
                result = new BigDecimal(0);
                for (BigDecimal bigDecimal : list) {
                    if (bigDecimal != null) {
                        result = result.add(bigDecimal);
                    }
                }
                result = list.isEmpty() ? result : new BigDecimal(result.doubleValue() / list.size());
            }


            //如果是整数，则去掉.0
            if (result.intValue() == result.doubleValue()) {
                computeFormula = computeFormula.replace(all, String.valueOf(result.intValue()));
            } else {
                computeFormula = computeFormula.replace(all, String.valueOf(result.doubleValue()));
            }
        }


        return computeFormula;
    }

    /**
     * An empty poolKey or formula returns "", not the input.
     */
    public static String replaceVariable(String poolKey, String computeFormula) {
        if (Utils.isNullString(poolKey) || Utils.isNullString(computeFormula)) {
            return "";
        }
        //替换变量
        String regex = "\\$\\{(.*?)\\}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(computeFormula);

        // Placeholders with no node or no provider stay in the text unchanged, and two-part keys
        // such as ${A.B} always do because the pool returns null for them.
        while (matcher.find()) {
            String findKey = matcher.group(0);
            String key = matcher.group(1);
            Data data = DataPoolHelper.register(poolKey).getData(key);
            if (data != null) {
                if (data.getFormDataProvider() != null) {
                    String result = data.getFormDataProvider().getData();
                    computeFormula = computeFormula.replace(findKey, result);
                }
            }
        }
        return computeFormula;
    }

    /**
     * Null entries compare as equal.
     */
    public static Comparator<BigDecimal> mComparator = (o1, o2) -> {
        if (o1 != null && o2 != null) {
            return o1.compareTo(o2);
        }
        return 0;
    };

}
