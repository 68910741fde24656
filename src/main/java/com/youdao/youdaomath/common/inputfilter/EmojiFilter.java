/*
 * Strips EMOJI_PATTERN matches from text entering a field. filter first calls find on the whole
 * source; when nothing matches it returns source unchanged. Otherwise it scans source from start
 * to end, testing each char alone and then each two-char pair for a full match. Stretches between
 * matches are copied into a SpannableStringBuilder, and matched chars are skipped.
 */
package com.youdao.youdaomath.common.inputfilter;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiFilter implements InputFilter {

    public static final Pattern EMOJI_PATTERN =
            Pattern.compile("",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    public EmojiFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!needFilter(source)) {
            return source;
        }
        SpannableStringBuilder filtered = new SpannableStringBuilder();
        //分段
        int segmentStart = start;
        int segmentEnd = end;
        // segmentStart marks the start of the current unmatched stretch; it moves past every
        // match.
        for (int i = start; i < segmentEnd; ) {
            //单code的emoji
            if (isEmoji(String.valueOf(source.charAt(i)))) {
                if (i != segmentStart) {
                    filtered.append(source.subSequence(segmentStart, i));
                }
                segmentStart = i + 1;
            }//双code的emoji
            else if ((i + 1) < segmentEnd && isEmoji(source.subSequence(i, i + 2))) {
                if (i != segmentStart) {
                    filtered.append(source.subSequence(segmentStart, i));
                }
                segmentStart = i + 2;

                // Skips both chars so the second half of the pair is not tested again alone.
                i = i + 2;
                continue;
            }
            i = i + 1;
        }
        //未处理的append至尾部
        if (segmentStart < segmentEnd) {
            filtered.append(source.subSequence(segmentStart, segmentEnd));
        }
        return filtered;
    }

    private boolean needFilter(CharSequence source) {
        Matcher emojiMatcher = EMOJI_PATTERN.matcher(source);
        return emojiMatcher.find();
    }

    private boolean isEmoji(CharSequence target) {
        Matcher emojiMatcher = EMOJI_PATTERN.matcher(target);
        return emojiMatcher.matches();
    }


}
