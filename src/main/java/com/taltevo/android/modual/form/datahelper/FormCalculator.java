/*
 * Works out a numeric result for a formula string against one form's data pool. math.sum, max, min
 * and avg over a sub-form are first replaced by their numbers. Each ${key} is then replaced by its
 * provider's text, with the row index added when a row is given. The resulting expression goes to
 * CalculatorUtils.conversion. subscribe lists the keys a formula reads, so callers can recompute
 * when they change.
 */
package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.utils.CalculatorUtils;
import com.taltevo.android.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FormCalculator {

    public String mKey;
    public DataPool mDataPool;

    /**
     * The pool comes from DataPoolHelper.register, so it is the same instance the form components
     * write into.
     */
    public FormCalculator(String key) {
        mKey = key;
        mDataPool = DataPoolHelper.register(key);
    }

    /**
     * Returns null when the formula is empty, when any referenced key has no value, or when the
     * result cannot be converted.
     */
    public BigDecimal calculate(String computeFormula, Integer row) {
        if (Utils.isNullString(computeFormula)) {
            return null;
        }
        // The × and ÷ symbols are swapped for * and / before evaluation.
        computeFormula = computeFormula.replace("×", "*");
        computeFormula = computeFormula.replace("÷", "/");
        // Aggregates run first, because their ${A.B} arguments must not get a row index added or
        // be read as single values below.
        computeFormula = functionCalculate(computeFormula);
        StringBuilder builder = new StringBuilder();
        int startIndex = 0;

        while (startIndex < computeFormula.length()) {
            int start = computeFormula.indexOf("$", startIndex);
            if (start < 0) {
                //没有匹配到$
                break;
            }
            // Each "$" must be followed by a closing "}", since the key is cut up to it.
            int end = computeFormula.indexOf("}", start + 1);
            String key = computeFormula.substring(start, end + 1);
            key = formatKey(key);
            // Example: ${A.B} with row 2 becomes "A.B.2", item B of row 2; keys without a dot stay
            // unchanged.
            if (row != null && key.contains(".")) {
                key = key + "." + row;
            }
            // Copies the literal text between the previous key and this one.
            builder.append(computeFormula.substring(startIndex, start));
            IFormDataProvider formDataProvider = null;
            String data = null;
            if (mDataPool.getData(key) != null) {
                formDataProvider = mDataPool.getData(key).getFormDataProvider();
                if (formDataProvider != null && formDataProvider.getData() != null) {
                    data = formDataProvider.getData();
                }
            }
            //有公式无输入，不参与计算
            if (Utils.isNullString(data)) {
                return null;
            }
            builder.append(data);
            startIndex = end + 1;
        }
        // Appends whatever follows the last key.
        if (startIndex < computeFormula.length()) {
            builder.append(computeFormula.substring(startIndex));
        }

        double result = CalculatorUtils.conversion(builder.toString());

        //double转化为bigDecimal
        //先判断是否为nan。如果是nan，则可能存int类型数
        try {
            if (Double.isNaN(result)) {
                // A formula that reduced to a lone number, for example "5", is parsed directly;
                // text that is not a number is caught below and the method returns null.
                return BigDecimal.valueOf(Double.parseDouble(builder.toString()));
            }
            return BigDecimal.valueOf(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 计算函数。sum, max, min, avg..
     */
    private String functionCalculate(String computeFormula) {
        // Example: "1+math.sum(${A.B})" finds '(' at 10; "math.sum" fills 2 to 9, so i-8 is 2 and
        // "1+" is copied. The sum over A.B.0, A.B.1 and so on follows, for example 6.0, and then
        // the text after ')' is appended, giving "1+6.0".
        StringBuilder stringBuilder = new StringBuilder();
        int numStart = 0, numEnd = 0;
        for (int i = 0, length = computeFormula.length(), dataSize; i < length; i++) {
            if (computeFormula.charAt(i) == '(') {
                // A '(' with no later ')' is skipped.
                if ((numEnd = computeFormula.indexOf(")", i + 1)) == -1) {
                    continue;
                }
                //表达式匹配
                if (!isBracketOfMath(computeFormula, i, numEnd)) {
                    continue;
                }
                String argument = computeFormula.substring(i + 1, numEnd);
                // Only a single ${...} key is accepted as the argument.
                if (!argument.startsWith("${") || !argument.endsWith("}")) {
                    continue;
                }
                argument = formatKey(argument);
                // A FORM_DATA source gives a size of 1, so only "argument.0" is read.
                dataSize = mDataPool.getDataSize(argument);
                List<BigDecimal> list = new ArrayList<>();
                for (int j = 0; j < dataSize; j++) {
                    Data data = mDataPool.getData(argument + "." + j);
                    if (data != null) {
                        list.add(data.getValue());
                    }
                }

                // The function name is the three characters before '('.
                String function = computeFormula.substring(i - 3 >= 0 ? i - 3 : 0, i);
                BigDecimal result = null;
                if (function.equals("sum")) {
                    // sum on an empty list gives 0, unlike max, min and avg.
                    result = new BigDecimal(0);
                    for (BigDecimal bigDecimal : list) {
                        if (bigDecimal != null) {
                            result = result.add(bigDecimal);
                        }
                    }
                } else if (function.equals("max") && !list.isEmpty()) {
                    Collections.sort(list, mComparator);
                    // max and min on an empty list leave the result null.
                    result = list.get(list.size() - 1);
                } else if (function.equals("min") && !list.isEmpty()) {
                    Collections.sort(list, mComparator);
                    result = list.get(0);
                } else if (function.equals("avg") && !list.isEmpty()) {
                    result = new BigDecimal(0);
                    for (BigDecimal bigDecimal : list) {
                        if (bigDecimal != null) {
                            result = result.add(bigDecimal);
                        }
                    }
                    // An empty list leaves the result null, so the count here is never zero.
                    result = new BigDecimal(result.doubleValue() / list.size());
                }
                if (result != null) {
                    // The first splice copies from the start of the formula. Later splices start
                    // at the previous ')', and the increment steps past it.
                    if (numStart == 0) {
                        stringBuilder.append(computeFormula.substring(numStart, i - 8));
                    } else if (++numStart < length && numStart <= i - 8) {
                        stringBuilder.append(computeFormula.substring(numStart, i - 8));
                    }
                    stringBuilder.append(result.doubleValue());
                    numStart = numEnd;
                    // The scan resumes after the ')' just consumed.
                    i = numEnd;
                    numEnd = 0;
                }
            }
        }
        // Formulas with no aggregate are returned unchanged.
        if (stringBuilder.length() == 0) {
            return computeFormula;
        }
        // Steps past the last consumed ')' before appending the rest.
        numStart++;
        if (numStart < computeFormula.length()) {
            stringBuilder.append(computeFormula.substring(numStart));
        }
        return stringBuilder.toString();
    }

    /**
     * Checks that the eight characters before '(' and the bracket form math.xxx(...); a '(' closer
     * than 8 to the start throws inside and yields false.
     */
    public static boolean isBracketOfMath(String computeFormula, int start, int end) {
        try {
            String regex = "math\\.(sum|max|min|avg)\\((.*?)\\)";
            return computeFormula.substring(start - 8, end + 1).matches(regex);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Null entries compare as equal.
     */
    public Comparator<BigDecimal> mComparator = (o1, o2) -> {
        if (o1 != null && o2 != null) {
            return o1.compareTo(o2);
        }
        return 0;
    };

    /**
     * "${A.B}" becomes "A.B"; keys without "$" are returned as they are.
     */
    public static String formatKey(String key) {
        if (key.startsWith("$")) {
            return key.substring(2, key.length() - 1);
        }
        return key;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    //订阅
    public List<String> subscribe(String computeFormula) {
        // Keys are returned in formula order with duplicates kept. Keys inside math functions are
        // included, and no row index is added: "${a}+math.sum(${b.c})" gives [a, b.c].
        List<String> subscribleKeys = new ArrayList<>();
        if (Utils.isNullString(computeFormula)) {
            return subscribleKeys;
        }
        int startIndex = 0;
        while (startIndex < computeFormula.length()) {
            int start = computeFormula.indexOf("$", startIndex);
            if (start < 0) {
                //没有匹配到$
                break;
            }
            int end = computeFormula.indexOf("}", start + 1);
            String formatKey = formatKey(computeFormula.substring(start, end + 1));
            subscribleKeys.add(formatKey);
            startIndex = end + 1;
        }
        return subscribleKeys;
    }

}
