/*
 * Evaluates arithmetic formulas whose operands are numbers or ${key} references to values in a
 * DataPool, handling brackets, the four operators and SUM(...) groups. eval drops characters at or
 * below ASCII 32 and checks bracket balance with isDouble, which also sets bracketsCount.
 * bracketsCalculator then replaces bracket groups one per pass with their values, each computed by
 * a fresh Calculator with the same key. parseFunction splits the flat formula into the shared
 * mValueKey and mOperator lists. calculatorResult, or calculatorSumResult for SUM bodies, reduces
 * them with * and / first, then -, then +. Because these lists and bracketsCount are instance
 * state, isDouble must run before the bracket pass and parseFunction before each reduction.
 */
package com.taltevo.android.editor.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Calculator {

    /**
     * Operators in formula order; entry n sits between operands n and n+1 of mValueKey, and each
     * merge removes one operator together with its pair of operands.
     */
    private List<String> mOperator = new ArrayList<>();
    /**
     * Operands as pool keys (with the ${ } removed) or numeric literals; merged results are
     * written back here as numeric strings.
     */
    private List<String> mValueKey = new ArrayList<>();
    private String mKey;
    private DataPool mDataPool;
    /**
     * Number of '(' found by the last isDouble call when the totals balance, else 0; the bracket
     * passes count it down to 0, one group per pass.
     */
    private int bracketsCount;

    /**
     * DataPoolHelper.register supplies the pool that getValueByKey and the row-size checks read.
     */
    public Calculator(String key) {
        mDataPool = DataPoolHelper.register(key);
        this.mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * Only the key handed to nested calculators changes; mDataPool stays the one obtained in the
     * constructor.
     */
    public void setKey(String key) {
        this.mKey = key;
    }

    /**
     * Returns the ${...} references with their wrapper removed, in order, e.g. "${a}+${b.c}*2"
     * gives [a, b.c]; each search resumes just after the previous closing brace.
     */
    public List<String> subscribe(String formula) {
        List<String> subscribeKey = new ArrayList<>();
        int i = 0;
        int len = formula.length();
        while (i < len) {
            int index = formula.indexOf("$", i);
            if (index < 0) {
                break;
            }
            i = formula.indexOf("}", index + 1) + 1;
            subscribeKey.add(formatKey(formula.substring(index, i)));
        }

        return subscribeKey;
    }

    public String formatString(String s) {
        //清除字符串中所有空格、非法字符
        char c[] = s.toCharArray();
        StringBuilder buffer = new StringBuilder();
        for (char aC : c) {
            //清除所有 ascii<=32的非法字符
            if (aC > 32) {
                buffer.append(aC);
            }
        }
        return buffer.toString();
    }

    /**
     * Same pipeline as eval, but the reduction runs once per data row and the rows are totalled;
     * an unbalanced formula gives 0.
     */
    private BigDecimal sum(String formula) {
        BigDecimal result = null;
        formula = formatString(formula);
        if(!isDouble(formula)) {
            result = new BigDecimal(0);
        } else {
            if(bracketsCount != 0) {
                // Bracket groups inside a SUM body are themselves summed row by row, and no SUM
                // prefix is looked for here.
                formula = bracketsSumCalculator(formula);
            }

            parseFunction(formula);
            result = calculatorSumResult();
        }

        return result;
    }

    private String bracketsSumCalculator(String formula) {
        int startIndex = 0;
        while (bracketsCount > 0) {
            //向函数位置传递
            startIndex = formula.indexOf("(", startIndex);
            int index = formula.indexOf("(", startIndex + 1);
            int endIndex = formula.indexOf(")", startIndex + 1);
            // Moves inward while the next '(' comes no later than the nearest ')', so the chosen
            // pair encloses no other bracket; for "((a)+(b))" the first pass picks "(a)".
            while (index != -1 && (index == -1 || index <= endIndex)) {
                startIndex = index;
                index = formula.indexOf("(", startIndex + 1);
                endIndex = formula.indexOf(")", startIndex + 1);
            }
            String brackets = formula.substring(startIndex + 1, endIndex);
            // A fresh Calculator does the inner work so that its parseFunction and isDouble calls
            // do not overwrite this instance's lists and counter in the middle of the loop.
            BigDecimal value = new Calculator(mKey).sum(brackets);
            String frontFunctionHead;
            if (startIndex == 0) {
                frontFunctionHead = "";
            } else {
                frontFunctionHead = formula.substring(0, startIndex);

            }
            String leaveString;
            if (formula.length() == (endIndex + 1)) {
                leaveString = "";
            } else {
                leaveString = formula.substring(endIndex + 1, formula.length());
            }
            // The bracket group, brackets included, is replaced by the string form of its value.
            formula = frontFunctionHead + value + leaveString;

            bracketsCount--;
        }
        return formula;
    }

    public BigDecimal eval(String formula) {
        BigDecimal result = null;
        //先做过滤，去除所有的空格（半角）
        formula = formatString(formula);
        // An unbalanced formula such as "(1+2" evaluates to 0 without being parsed.
        if(!isDouble(formula)) {
            result = new BigDecimal(0);
        } else{
            if(bracketsCount != 0) {
                formula = bracketsCalculator(formula);
            }
            parseFunction(formula);
            result = calculatorResult();
        }

        return result;
    }

    private BigDecimal calculatorSumResult() {
        // The row count comes from the first operand whose getDataSize is positive; when no
        // operand has rows, the loop below never runs and the total is 0.
        int maxDataSize = 0;
        int keySize = mValueKey.size();
        for(int i = 0; i < keySize; i++) {
            maxDataSize = mDataPool.getDataSize(mValueKey.get(i));
            if(maxDataSize > 0) {
                break;
            }
        }

        List<BigDecimal> sumResult = new ArrayList<>();
        for(int i = 0; i < maxDataSize; i++) {
            // Each row works on copies, so the parsed lists stay intact for the next row.
            List<String> operator = new ArrayList<>();
            operator.addAll(mOperator);
            List<String> valueKey = new ArrayList<>();
            valueKey.addAll(mValueKey);
            int opertorSize = operator.size();
            for(int j = 0; j < opertorSize && valueKey.size() > 1; ) {
                String op = operator.get(j);
                if("/".equals(op)) {
                    String firstKey = valueKey.remove(j);
                    String nextKey = valueKey.remove(j);

                    int firstSize = mDataPool.getDataSize(firstKey);
                    int nextSize = mDataPool.getDataSize(nextKey);
                    BigDecimal divide;
                    // An operand with rows is read as key.i for the current row; one without rows
                    // is read as the key itself, which may be a plain pool entry or a number.
                    if(firstSize > 0 && nextSize > 0) {
                        BigDecimal firstValue = getValueByKey(firstKey + "." + i);
                        BigDecimal nextValue = getValueByKey(nextKey + "." + i);
                        // A divisor equal to 0 gives 0 instead of an exception; other quotients
                        // keep two decimals rounded half up, e.g. 10/3 gives 3.33.
                        divide = nextValue.floatValue() == 0 ? new BigDecimal(0) : firstValue.divide(nextValue, 2, BigDecimal.ROUND_HALF_UP);
                    } else if(firstSize == 0 && nextSize > 0) {
                        BigDecimal firstValue = getValueByKey(firstKey);
                        BigDecimal nextValue = getValueByKey(nextKey + "." + i);
                        divide = nextValue.floatValue() == 0 ? new BigDecimal(0) : firstValue.divide(nextValue, 2, BigDecimal.ROUND_HALF_UP);
                    } else if(firstSize > 0 && nextSize == 0) {
                        BigDecimal firstValue = getValueByKey(firstKey + "." + i);
                        BigDecimal nextValue = getValueByKey(nextKey);
                        divide = nextValue.floatValue() == 0 ? new BigDecimal(0) : firstValue.divide(nextValue, 2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        BigDecimal firstValue = getValueByKey(firstKey);
                        BigDecimal nextValue = getValueByKey(nextKey);
                        divide = nextValue.floatValue() == 0 ? new BigDecimal(0) : firstValue.divide(nextValue, 2, BigDecimal.ROUND_HALF_UP);
                    }
                    valueKey.add(j, divide.toString());
                    operator.remove(j);
                    opertorSize = operator.size();
                } else if("*".equals(op)) {
                    String firstKey = valueKey.remove(j);
                    String nextKey = valueKey.remove(j);
                    int firstSize = mDataPool.getDataSize(firstKey);
                    int nextSize = mDataPool.getDataSize(nextKey);
                    BigDecimal multiply;
                    if(firstSize > 0 && nextSize > 0) {
                        multiply = getValueByKey(firstKey + "." + i).multiply(getValueByKey(nextKey + "." + i));
                    } else if(firstSize == 0 && nextSize > 0) {
                        multiply = getValueByKey(firstKey).multiply(getValueByKey(nextKey + "." + i));
                    } else if(firstSize > 0 && nextSize == 0) {
                        multiply = getValueByKey(firstKey + "." + i).multiply(getValueByKey(nextKey));
                    } else {
                        multiply = getValueByKey(firstKey).multiply(getValueByKey(nextKey));
                    }
                    valueKey.add(j, String.valueOf(multiply));
                    operator.remove(j);
                    opertorSize = operator.size();
                } else{
                    j++;
                }
            }
            int opertorSize2 = operator.size();
            // Subtraction is reduced before addition and still matches left-to-right order, e.g.
            // 5+3-2 first becomes 5+1 and then 6.
            for(int j = 0; j < opertorSize2 && valueKey.size() > 1; ) {
                String op = operator.get(j);
                if("-".equals(op)) {
                    String firstKey = valueKey.remove(j);
                    String nextKey = valueKey.remove(j);
                    int firstSize = mDataPool.getDataSize(firstKey);
                    int nextSize = mDataPool.getDataSize(nextKey);
                    BigDecimal subtract;

                    if(firstSize > 0 && nextSize > 0) {
                        subtract = getValueByKey(firstKey + "." + i).subtract(getValueByKey(nextKey + "." + i));
                    } else if(firstSize == 0 && nextSize > 0) {
                        subtract = getValueByKey(firstKey).subtract(getValueByKey(nextKey + "." + i));
                    } else if(firstSize > 0 && nextSize == 0) {
                        subtract = getValueByKey(firstKey + "." + i).subtract(getValueByKey(nextKey));
                    } else {
                        subtract = getValueByKey(firstKey).subtract(getValueByKey(nextKey));
                    }
                    valueKey.add(j, String.valueOf(subtract));
                    operator.remove(j);
                    opertorSize2 = operator.size();
                } else {
                    j++;
                }
            }
            int opertorSize1 = operator.size();
            for(int j = 0; j < opertorSize1 && valueKey.size() > 1;) {
                String op = operator.get(j);
                if("+".equals(op)) {
                    String firstKey = valueKey.remove(j);
                    String nextKey = valueKey.remove(j);
                    int firstSize = mDataPool.getDataSize(firstKey);
                    int nextSize = mDataPool.getDataSize(nextKey);
                    BigDecimal add;

                    if(firstSize > 0 && nextSize > 0) {
                        add = getValueByKey(firstKey + "." + i).add(getValueByKey(nextKey + "." + i));
                    } else if(firstSize == 0 && nextSize > 0) {
                        add = getValueByKey(firstKey).add(getValueByKey(nextKey + "." + i));
                    } else if(firstSize > 0 && nextSize == 0) {
                        add = getValueByKey(firstKey + "." + i).add(getValueByKey(nextKey));
                    } else {
                        add = getValueByKey(firstKey).add(getValueByKey(nextKey));
                    }
                    valueKey.add(j, String.valueOf(add));
                    operator.remove(j);
                    opertorSize1 = operator.size();
                } else {
                    j++;
                }
            }

            // A lone remaining operand has not been resolved yet, so it is read for this row here.
            if(valueKey.size() == 1) {
                String key = valueKey.remove(0);
                int size = mDataPool.getDataSize(key);
                if(size > 0){
                    valueKey.add(0, String.valueOf(getValueByKey(key + "." + i)));
                } else{
                    valueKey.add(0, String.valueOf(getValueByKey(key)));
                }
            }

            // When the operands could not be merged to one value, this row adds 0.
            if(valueKey.size() == 1) {
                sumResult.add(getValueByKey(valueKey.get(0)));
            } else{
                sumResult.add(new BigDecimal(0));
            }
        }

        BigDecimal sum = new BigDecimal(0);
        for(BigDecimal tmp : sumResult) {
            if(tmp == null) {
                tmp = new BigDecimal(0);
            }
            sum = sum.add(tmp);
        }

        return sum;
    }

    /**
     * Only the final totals decide the result, because b and bracketsCount are reassigned on every
     * character: "(a)*(b)" gives true and 2, while "((a)" gives false and 0; an empty formula
     * returns true and leaves bracketsCount unchanged.
     */
    private boolean isDouble(String formula) {
        boolean b = true;
        char[] c = formula.toCharArray();
        int a = 0;
        int b2 = 0;
        for (char aC : c) {
            if ('(' == aC) {
                a++;
            } else if (')' == aC) {
                b2++;
            }
            if (a == b2) {
                b = true;
                bracketsCount = a;
            } else {
                b = false;
                bracketsCount = 0;
            }


        }
        return b;
    }

    private String bracketsCalculator(String formula) {
        int startIndex = 0;
        while (bracketsCount > 0) {
            //向函数位置传递
            startIndex = formula.indexOf("(", startIndex);
            int index = formula.indexOf("(", startIndex + 1);
            int endIndex = formula.indexOf(")", startIndex + 1);
            while (index != -1 && (index == -1 || index <= endIndex)) {
                startIndex = index;
                index = formula.indexOf("(", startIndex + 1);
                endIndex = formula.indexOf(")", startIndex + 1);
            }
            // brackets preceded by "SUM" are summed over the data rows
            String sumHead = "SUM";
            // The three characters before '(' are compared with SUM, ignoring case; near the start
            // the window is clipped, so a '(' at position 0 gets an empty head and is never a SUM.
            int sumHeadStartIndex = startIndex - sumHead.length() < 0 ? 0 : startIndex - sumHead.length();
            int sumHeadEndIndex = startIndex < 0 ? 0 : startIndex;
            String sumFuncHead = formula.substring(sumHeadStartIndex, sumHeadEndIndex);
            BigDecimal value;
            boolean sum = false;
            sum = sumHead.equalsIgnoreCase(sumFuncHead);

            String brackets = formula.substring(startIndex + 1, endIndex);
            // As in bracketsSumCalculator, a child calculator keeps this instance's lists and
            // counter untouched.
            Calculator calculator = new Calculator(mKey);
            if (sum) {
                value = calculator.sum(brackets);
                String frontFunctionHead;
                if (startIndex == 0) {
                    frontFunctionHead = "";
                } else {
                    // For a SUM group the prefix is cut before SUM, so "2*SUM(${x})" becomes "2*"
                    // followed by the row total.
                    frontFunctionHead = formula.substring(0, startIndex - sumHead.length());

                }
                String leaveString;
                if (formula.length() == (endIndex + 1)) {
                    leaveString = "";
                } else {
                    leaveString = formula.substring(endIndex + 1, formula.length());
                }
                formula = frontFunctionHead + value + leaveString;

            } else {
                value = calculator.eval(brackets);
                String frontFunctionHead;
                if (startIndex == 0) {
                    frontFunctionHead = "";
                } else {
                    frontFunctionHead = formula.substring(0, startIndex);

                }
                String leaveString;
                if (formula.length() == (endIndex + 1)) {
                    leaveString = "";
                } else {
                    leaveString = formula.substring(endIndex + 1, formula.length());
                }
                formula = frontFunctionHead + value + leaveString;

            }
            bracketsCount--;
        }
        return formula;
    }

    /**
     * Splits on + - * / and stores each preceding operand through formatKey. A character right
     * after an operator, or at the start, never counts as an operator, so signs stay with their
     * number: "${a}*-2" gives operands [a, -2] and operator [*]. An empty formula leaves both
     * lists empty.
     */
    private void parseFunction(String formula) {
        int lastIndex = 0;
        mOperator.clear();
        mValueKey.clear();
        char[] chars = formula.toCharArray();
        int i = 0;
        for(char aChar : chars) {
            ++i;
            if(lastIndex != i - 1) {
                switch (aChar) {
                    case '+':
                        mOperator.add("+");
                        mValueKey.add(formatKey(formula.substring(lastIndex, i - 1).trim()));
                        lastIndex = i;
                        break;
                    case '-':
                        mOperator.add("-");
                        mValueKey.add(formatKey(formula.substring(lastIndex, i - 1).trim()));
                        lastIndex = i;
                        break;
                    case '/':
                        mOperator.add("/");
                        mValueKey.add(formatKey(formula.substring(lastIndex, i - 1).trim()));
                        lastIndex = i;
                        break;
                    case '*':
                        mOperator.add("*");
                        mValueKey.add(formatKey(formula.substring(lastIndex, i - 1).trim()));
                        lastIndex = i;
                        break;
                    default:
                        // The last character closes the final operand when it is not itself an
                        // operator.
                        if(i == chars.length) {
                            mValueKey.add(formatKey(formula.substring(lastIndex, i).trim()));
                        }
                        break;
                }
            }
        }

        // A one-character last operand skips the loop body, so it is added here directly.
        if(lastIndex == chars.length - 1) {
            mValueKey.add(formula.substring(lastIndex));
        }
    }

    /**
     * Merges pairs in place with * and / left to right, then -, then +, e.g. "2+3*4" becomes 2+12
     * and then 14 for numeric operands; an empty list or unmerged operands give 0.
     */
    private BigDecimal calculatorResult() {
        int opertorSize = mOperator.size();
        for(int i = 0; i < opertorSize && mValueKey.size() > 1;) {
            String op = mOperator.get(i);
            if("/".equals(op)) {
                BigDecimal firstValue = getValueByKey(mValueKey.remove(i));
                BigDecimal nextValue = getValueByKey(mValueKey.remove(i));
                // Same zero-divisor and two-decimal rule as in calculatorSumResult.
                BigDecimal divide = nextValue.floatValue() == 0 ? new BigDecimal(0) : firstValue.divide(nextValue, 2, BigDecimal.ROUND_HALF_UP);
                mValueKey.add(i, String.valueOf(divide));
                mOperator.remove(i);
                opertorSize = mOperator.size();
            } else if("*".equals(op)) {
                BigDecimal multiply = getValueByKey(mValueKey.remove(i)).multiply(getValueByKey(mValueKey.remove(i)));
                mValueKey.add(i, String.valueOf(multiply));
                mOperator.remove(i);
                opertorSize = mOperator.size();
            } else {
                i++;
            }
        }
        opertorSize = mOperator.size();
        for(int j = 0; j < opertorSize && mValueKey.size() > 1;) {
            String op = mOperator.get(j);
            if("-".equals(op)) {
                BigDecimal subtract = getValueByKey(mValueKey.remove(j)).subtract(getValueByKey(mValueKey.remove(j)));
                mValueKey.add(j, String.valueOf(subtract));
                mOperator.remove(j);
                opertorSize = mOperator.size();
            } else {
                j++;
            }
        }
        opertorSize = mOperator.size();
        for(int k = 0; k < opertorSize && mValueKey.size() > 1;) {
            String op = mOperator.get(k);
            if("+".equals(op)) {
                BigDecimal add = getValueByKey(mValueKey.remove(k)).add(getValueByKey(mValueKey.remove(k)));
                mValueKey.add(k, String.valueOf(add));
                mOperator.remove(k);
                opertorSize = mOperator.size();
            } else {
                k++;
            }
        }

        if(mValueKey.size() == 1) {
            return getValueByKey(mValueKey.get(0));
        }

        return new BigDecimal(0);
    }

    /**
     * A key found in the pool yields that Data's value. Otherwise the string is parsed as a
     * number, which lets merged results such as "3.33" be read back, and anything else counts as
     * 0.
     */
    private BigDecimal getValueByKey(String firstKey) {
        Data data = mDataPool.getData(firstKey);
        BigDecimal value;
        if(data != null){
            value = data.getValue();
        } else {
            try{
                value = new BigDecimal(firstKey);
            } catch (NumberFormatException e) {
                value = new BigDecimal(0);
            }
        }

        return value;
    }

    private String formatKey(String key) {
        // Drops the first two characters and the last one of any string starting with '$', turning
        // "${a.b}" into "a.b"; other strings, such as literals, pass unchanged.
        String result = key.startsWith("$") ? key.substring(2, key.length() - 1) : key;
        return result;
    }

    /**
     * Appends the row index to each ${...} reference whose key contains a dot and leaves the
     * others alone: with i = 3, "${a.b}+${c}" becomes "${a.b.3}+${c}".
     */
    public String motifyFormulaPosition(String formula, int i) {
        List<String> list = new ArrayList<>();
        String key;
        int j = 0;
        while (j < formula.length()) {
            int index = formula.indexOf("$", j);
            if (index < 0) {
                break;
            }
            j = formula.indexOf("}", index + 1) + 1;
            key = formula.substring(index, j);
            String[] array = formatKey(key).split("\\.");
            // Keys without a dot are left as they are, and j already points past their closing
            // brace.
            if(array.length == 1) {
                continue;
            }
            String string = formatKey(key) + "." + i;
            String frontString = formula.substring(0, index);
            String backString = formula.substring(j, formula.length());
            formula = frontString + "${" + string + "}" + backString;
            // Skips the "." and digits just inserted, so the scan resumes right after the
            // rewritten closing brace.
            j = j + (String.valueOf(i)).length() + 1;

        }

        return formula;
    }
}
