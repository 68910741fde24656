/*
 * Checks that the coin animation set ends with the view at the given target point, and checks the
 * quadratic curve evaluator at its midpoint.
 */
package com.youdao.youdaomath.view.formulae;

import static org.junit.Assert.assertEquals;

import android.animation.AnimatorSet;
import android.graphics.PointF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinAnimatorSetHelperTest {

    @Test
    public void coinFliesAlongTheCurveOntoTheCounter() {
        View coin = new View(RuntimeEnvironment.getApplication());
        // Ending the set at once applies each child animator's final value, so the view must sit
        // exactly at the second point, (900,100).
        AnimatorSet set = CoinAnimatorSetHelper.getCoinAnimatorSet(coin,
                new PointF(100, 800), new PointF(900, 100), new PointF(500, 800));
        set.start();
        set.end();
        assertEquals(900f, coin.getX(), 0.01f);
        assertEquals(100f, coin.getY(), 0.01f);
        // Halfway the coin is pulled toward the control point: 0.25 * 800 + 0.5 * 800 + 0.25 * 100.
        assertEquals(625f, new QuadraticCurveEvaluator(800).evaluate(0.5f, 800f, 100f), 0.01f);
    }
}
