/*
 * Draws three balls across the controller's width. Their scale and alpha come from two arrays that
 * the animators built in createAnimation keep rewriting. Each animator update requests a redraw of
 * the target through postInvalidate. The middle ball's animators start at once and the outer two
 * start half a cycle later, so the middle ball pulses against the outer pair.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Three balls in a row; the middle one beats against the outer two, shrinking and fading.
 */
public class BallBeatIndicator extends BaseIndicatorController {

    /**
     * Starting values: full scale and fully opaque for each ball.
     */
    public static final float SCALE = 1.0f;
    public static final int ALPHA = 255;

    private final float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};
    private final int[] alphas = new int[]{ALPHA, ALPHA, ALPHA};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Three diameters and two spacings fill the width, 6r + 8 = width; for example, a width of
        // 100 gives r of about 15.33.
        float radius = (getWidth() - circleSpacing * 2) / 6;
        // This is the centre of the first ball; with a width of 100 it is 50 - (30.67 + 4), about
        // 15.33, exactly one radius from the left edge.
        float x = getWidth() / 2f - (radius * 2 + circleSpacing);
        float y = getHeight() / 2f;
        // Despite its name, this holds the paint's alpha, which is restored after the loop so the
        // caller's paint is left unchanged.
        int color = paint.getAlpha();
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + (radius * 2) * i + circleSpacing * i;
            canvas.translate(translateX, y);
            // Scaling after the translate shrinks each ball about its own centre.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
        paint.setAlpha(color);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // A delay of 350ms, half the 700ms cycle, puts the outer balls in opposite phase to the
        // middle one.
        int[] delays = new int[]{350, 0, 350};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Runs from 1 to 0.75 and back each 700ms, repeating forever (a repeat count of -1).
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.75f, 1);
            scaleAnim.setDuration(700);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            // Animators start as soon as they are created, so calling initAnimation already sets
            // the balls moving.
            scaleAnim.start();

            // Alpha runs from 255 down to 51 and back, in step with the scale.
            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 51, 255);
            alphaAnim.setDuration(700);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delays[i]);
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            alphaAnim.start();
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }
}
