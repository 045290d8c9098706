/*
 * Evaluates arithmetic text by recursive descent. expression handles + and -, term handles * and
 * /, and factor handles unary minus, parentheses and numbers, so multiplication binds tighter and
 * equal-rank operators group left to right. All three share the cursor pos and advance it as they
 * read.
 */
package com.taltevo.android.utils;

/**
 * 四则运算式求值：数、+ - * /、括号与负号；写错的式子为 NaN。
 */
public class CalculatorUtils {

    public static Double conversion(String expression) {
        if (expression == null) {
            return Double.NaN;
        }
        Parser parser = new Parser(expression.replace(" ", ""));
        try {
            double value = parser.expression();
            // Text left unread counts as malformed: "2)" stops at pos 1 of 2 and gives NaN, while
            // "2+3*4" reads to the end and gives 14.
            return parser.pos == parser.text.length() ? value : Double.NaN;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static class Parser {
        final String text;
        int pos;

        Parser(String text) {
            this.text = text;
        }

        double expression() {
            double value = term();
            while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                char op = text.charAt(pos++);
                double right = term();
                value = op == '+' ? value + right : value - right;
            }
            return value;
        }

        double term() {
            double value = factor();
            while (pos < text.length() && (text.charAt(pos) == '*' || text.charAt(pos) == '/')) {
                char op = text.charAt(pos++);
                double right = factor();
                // Division by zero gives Infinity, not NaN.
                value = op == '*' ? value * right : value / right;
            }
            return value;
        }

        double factor() {
            if (pos >= text.length()) {
                throw new IllegalArgumentException("end of expression");
            }
            char c = text.charAt(pos);
            if (c == '-') {
                pos++;
                // Unary minus negates a single factor, so "-2*3" is (-2)*3 and "--2" is 2.
                return -factor();
            }
            if (c == '(') {
                pos++;
                double value = expression();
                if (pos >= text.length() || text.charAt(pos) != ')') {
                    throw new IllegalArgumentException("missing )");
                }
                pos++;
                return value;
            }
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            return Double.parseDouble(text.substring(start, pos));
        }
    }
}
