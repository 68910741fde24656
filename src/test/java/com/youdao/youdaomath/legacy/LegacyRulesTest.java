/*
 * Pins down helper rules the older screens depend on. These are Gson adapters that turn blank or
 * null numeric JSON into zero, fen-to-yuan price formatting, millisecond duration formatting,
 * failed date parsing, Chinese numeral spelling and the stroke classifier. Each test calls a
 * static utility or builds its own Gson instance, so no state is shared between tests.
 */
package com.youdao.youdaomath.legacy;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.network.DoubleDefault0Adapter;
import com.youdao.youdaomath.network.IntegerDefault0Adapter;
import com.youdao.youdaomath.network.LongDefault0Adapter;
import com.youdao.youdaomath.recognize.Classifier;
import com.youdao.youdaomath.utils.AmountUtils;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.utils.NumberUtils;

import org.junit.Test;

/** Rules the old version's screens rest on: server numbers, prices, countdowns, Chinese numerals. */
public class LegacyRulesTest {

    /**
     * Holds a boxed Integer, a primitive long and a primitive double, and each is fed a different
     * blank value below.
     */
    static class Numbers {
        Integer boxed;
        long big;
        double ratio;
    }

    /** Registered as NetWorkHelper registers them: "" and null numbers read as 0. */
    @Test
    public void emptyOrNullNumbersFromTheServerReadAsZero() {
        // The boxed and the primitive type of each number are both registered, because Gson looks
        // up adapters by exact type: an int field would not use an adapter registered only for
        // Integer.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
        // Mixes an empty-string number, a quoted numeric string for a long and a plain number, so
        // the adapters must accept quoted digits as well as blanks.
        UserInfo user = gson.fromJson("{\"energy\":\"\",\"birth\":\"1262304000000\",\"gender\":2}", UserInfo.class);
        assertEquals(0, user.getEnergy());
        assertEquals(1262304000000L, user.getBirth());
        assertEquals(2, user.getGender());

        // Covers JSON null, "" and a whitespace-only string; all three must read as zero.
        Numbers n = gson.fromJson("{\"boxed\":null,\"big\":\"\",\"ratio\":\" \"}", Numbers.class);
        assertEquals(Integer.valueOf(0), n.boxed);
        assertEquals(0L, n.big);
        assertEquals(0d, n.ratio, 0d);
    }

    @Test
    public void fenAreShownAsYuanWithTwoDecimals() {
        // 1990 fen divided by 100 gives 19.90. 5 fen gives 0.05, keeping the leading zero and two
        // decimals.
        assertEquals("19.90", AmountUtils.changeF2Y(1990));
        assertEquals("0.05", AmountUtils.changeF2Y(5));
        assertEquals("0.00", AmountUtils.changeF2Y(0));
    }

    /** The verify-code countdown reads the seconds at [6, 8), the challenge timer from index 4. */
    @Test
    public void durationsFormatAsHoursMinutesSeconds() {
        // 65000 ms is 65 s, which splits into 0 h, 1 min and 5 s, each padded to two digits.
        assertEquals("00:01:05", DateTimeUtils.formatMinSecond(65_000));
        // 59000 ms formats as 00:00:59, so characters 6 to 8 are "59".
        assertEquals("59", DateTimeUtils.formatMinSecond(59_000).substring(6, 8));
        // Input that cannot be parsed returns -1 rather than throwing.
        assertEquals(-1, DateTimeUtils.formatDateString("not a date"));
    }

    @Test
    public void numbersReadAsChineseNumerals() {
        // 12 drops the leading one before ten, 105 inserts 零 for the empty tens place, and 20 has
        // no trailing zero digit.
        assertEquals("十二", NumberUtils.toChinese(12));
        assertEquals("一百零五", NumberUtils.toChinese(105));
        assertEquals("二十", NumberUtils.toChinese(20));
        // The boolean flag switches to the formal numeral set, shown here for 7.
        assertEquals("柒", NumberUtils.toChinese(7, true));
    }

    /** Stroke points as the exercise page sends them (x0, y0, x1, y1, ...), in page pixels. */
    @Test
    public void handwrittenDigitsAreRecognized() throws Exception {
        // Constructed with null; classify is given only the point array.
        Classifier classifier = new Classifier(null);
        float[] circle = new float[80];
        // Places 40 points on an ellipse centred at (100,100) with radii 40 and 60. They start at
        // the top (t = -π/2) and run through one full turn, so the first and last points coincide.
        for (int i = 0; i < 40; i++) {
            double t = -Math.PI / 2 - 2 * Math.PI * i / 39;
            circle[2 * i] = (float) (100 + 40 * Math.cos(t));
            circle[2 * i + 1] = (float) (100 + 60 * Math.sin(t));
        }
        assertEquals("0", classifier.classify(circle).getSymbolString());
        // A nearly vertical three-point stroke must read as 1. A top bar followed by a diagonal
        // down-left must read as 7. A vertical stroke upward, a diagonal down-left and a
        // horizontal stroke across must read as 4.
        assertEquals("1", classifier.classify(new float[]{140, 34, 135, 80, 120, 226}).getSymbolString());
        assertEquals("7", classifier.classify(new float[]{40, 40, 220, 30, 130, 230}).getSymbolString());
        assertEquals("4", classifier.classify(new float[]{160, 220, 160, 40, 40, 160, 220, 160}).getSymbolString());
    }
}
