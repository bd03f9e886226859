/*
 * Evaluates calculator input in two steps. Suffix turns an infix string into postfix tokens with
 * the shunting-yard method, and Cal then runs those tokens on a BigDecimal stack. Numbers are runs
 * of digits and dots, spaces are skipped, and any other character throws IllegalArgumentException.
 * The two methods share only the priority table, and Cal expects the token list that Suffix
 * produces.
 */
package com.talvatia.pay.dialog.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * 计算器: 中缀表达式转后缀表达式后求值，支持 + - * / 和括号
 */
public class InfixToSuffix {

    /**
     * 中缀转后缀，例如 "1.5+2*3" 得到 [1.5, 2, 3, *, +]
     */
    public static List<String> Suffix(StringBuilder infix) {
        List<String> suffix = new ArrayList<>();
        Deque<Character> ops = new ArrayDeque<>();
        StringBuilder num = new StringBuilder();
        for (int i = 0; i < infix.length(); i++) {
            char c = infix.charAt(i);
            // A number grows until a non-digit appears, so "12.5" becomes one token; its format is
            // checked only when Cal parses it.
            if ((c >= '0' && c <= '9') || c == '.') {
                num.append(c);
                continue;
            }
            // The pending number is flushed before an operator or bracket is handled, which keeps
            // the tokens in input order.
            if (num.length() > 0) {
                suffix.add(num.toString());
                num.setLength(0);
            }
            if (c == '(') {
                ops.push(c);
            } else if (c == ')') {
                // Pops operators back to the matching "(", which is then dropped: "(1+2)*3" gives
                // [1, 2, +, 3, *].
                while (ops.peek() != '(') {
                    suffix.add(String.valueOf(ops.pop()));
                }
                ops.pop();
            } else if (priority(c) > 0) {
                // 表达式以负号开头时补 0，按 0 - x 计算
                if (c == '-' && suffix.isEmpty() && ops.isEmpty()) {
                    suffix.add("0");
                }
                // 栈顶优先级不低于当前运算符时先出栈，同级从左到右计算
                while (!ops.isEmpty() && priority(ops.peek()) >= priority(c)) {
                    suffix.add(String.valueOf(ops.pop()));
                }
                ops.push(c);
            } else if (c != ' ') {
                throw new IllegalArgumentException("非法字符: " + c);
            }
        }
        if (num.length() > 0) {
            suffix.add(num.toString());
        }
        while (!ops.isEmpty()) {
            suffix.add(String.valueOf(ops.pop()));
        }
        return suffix;
    }

    /**
     * 后缀表达式求值，结果去掉末尾多余的0，例如 2.5+2.5 得到 "5"
     */
    public static String Cal(List<String> suffix) {
        Deque<BigDecimal> stack = new ArrayDeque<>();
        for (String item : suffix) {
            // A single-character operator pops two operands, b first because it is the right one:
            // [5, 2, -] gives 5 - 2 = 3.
            if (item.length() == 1 && priority(item.charAt(0)) > 0) {
                BigDecimal b = stack.pop();
                BigDecimal a = stack.pop();
                switch (item.charAt(0)) {
                    case '+':
                        stack.push(a.add(b));
                        break;
                    case '-':
                        stack.push(a.subtract(b));
                        break;
                    case '*':
                        stack.push(a.multiply(b));
                        break;
                    default:
                        // Keeps 10 decimal places with HALF_UP, so 1/3 gives 0.3333333333; a zero
                        // divisor makes BigDecimal throw ArithmeticException.
                        stack.push(a.divide(b, 10, RoundingMode.HALF_UP));
                        break;
                }
            } else {
                stack.push(new BigDecimal(item));
            }
        }
        BigDecimal result = stack.pop();
        // Values left on the stack mean operands outnumber operators, as in [1, 2].
        if (!stack.isEmpty()) {
            throw new IllegalArgumentException("表达式错误");
        }
        // Zero of any scale, such as 0/5 = 0E-10, is returned as plain "0".
        if (result.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form: 1000 stripped becomes 1E+3 but prints as "1000".
        return result.stripTrailingZeros().toPlainString();
    }

    /**
     * A higher number binds tighter; 0 marks a non-operator, which both methods use to tell
     * operators from other characters.
     */
    private static int priority(char c) {
        if (c == '+' || c == '-') {
            return 1;
        }
        if (c == '*' || c == '/') {
            return 2;
        }
        return 0;
    }
}
