package com.youdao.youdaomath.view.formulae;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * Builds the flight of a reward coin from its start to the coin counter.
 */
public class CoinAnimatorSetHelper {

    private static final long DURATION_MS = 800;

    /**
     * Moves the view's screen position (View.X and View.Y) from start to end along the quadratic
     * curve with the given control point. The set is returned unstarted.
     */
    public static AnimatorSet getCoinAnimatorSet(View view, PointF start, PointF end, PointF control) {
        ObjectAnimator xAnim = ObjectAnimator.ofObject(view, View.X,
                new QuadraticCurveEvaluator(control.x), start.x, end.x);
        ObjectAnimator yAnim = ObjectAnimator.ofObject(view, View.Y,
                new QuadraticCurveEvaluator(control.y), start.y, end.y);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(DURATION_MS);
        set.setInterpolator(new AccelerateInterpolator());
        set.playTogether(xAnim, yAnim);
        return set;
    }
}
