package com.brivelin.base.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for money amounts: digits with at most one point and two decimals, no leading
 * zeros, and no more than MAX_VALUE. A point typed first becomes "0.".
 */
public class CashierInputFilter implements InputFilter {

    private static final int POINTER_LENGTH = 2;

    private static final double MAX_VALUE = 99999999.99;

    private static final Pattern AMOUNT = Pattern.compile("(0|[1-9]\\d*)(\\.\\d{0," + POINTER_LENGTH + "})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (dstart == 0 && input.startsWith(".")) {
            input = "0" + input;
        }
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || AMOUNT.matcher(result).matches() && Double.parseDouble(result) <= MAX_VALUE) {
            return input;
        }
        // Rejected input is dropped; a deletion goes through either way.
        return "";
    }
}
