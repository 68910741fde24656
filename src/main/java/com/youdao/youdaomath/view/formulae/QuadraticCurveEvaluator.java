package com.youdao.youdaomath.view.formulae;

import android.animation.TypeEvaluator;

/**
 * Evaluates one coordinate of a quadratic Bezier curve with a fixed control value:
 * B(t) = (1 - t)^2 * start + 2t(1 - t) * control + t^2 * end.
 */
public class QuadraticCurveEvaluator implements TypeEvaluator<Float> {

    private final float mControl;

    public QuadraticCurveEvaluator(float control) {
        mControl = control;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float rest = 1 - fraction;
        return rest * rest * startValue + 2 * fraction * rest * mControl + fraction * fraction * endValue;
    }
}
