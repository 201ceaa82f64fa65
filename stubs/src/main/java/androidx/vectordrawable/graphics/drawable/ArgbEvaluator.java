// Stand-in for androidx.vectordrawable (vectordrawable-animated, an AAR): the colour between two ARGB colours at a fraction, as the platform's ArgbEvaluator gives it.
package androidx.vectordrawable.graphics.drawable;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator<Object> {
    private final android.animation.ArgbEvaluator mPlatform = new android.animation.ArgbEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return mPlatform.evaluate(fraction, startValue, endValue);
    }
}
