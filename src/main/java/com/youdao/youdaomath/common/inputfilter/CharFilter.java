package com.youdao.youdaomath.common.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters for names.
 */
public class CharFilter {

    /**
     * Keeps only Chinese characters, letters and digits: other characters typed or pasted are
     * dropped.
     */
    public static InputFilter wnrCharFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c) && (c < 0x80 || Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN)) {
                        kept.append(c);
                    }
                }
                return kept.length() == end - start ? null : kept;
            }
        };
    }
}
