/*
 * Animates a colour effect over a slide with a ValueAnimator that runs from 0 to 1. On each update
 * it rebuilds a colour matrix from the animated fraction and gives it to the conductor view. Each
 * frame, the channel, saturation and scale matrices are reset to identity, the effect type fills
 * in the ones it uses, and they are combined in that order into the result. When the animator
 * ends, the last result is passed to the view's concatColorAdjustmentMatrix and both listeners are
 * removed.
 */
package app.slideshow.transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;

import com.artifex.sonui.editor.SlideShowConductorView;

public final class ColorFadeAnimation implements ValueAnimator.AnimatorUpdateListener, ValueAnimator.AnimatorListener
{

    // these matrices are held and reused.
    public final ColorMatrix resultMatrix;
    public final ColorMatrix saturationMatrix;
    public final ColorMatrix channelMatrix;
    public final ColorMatrix scaleMatrix;

    public final ValueAnimator animator;
    public final SlideShowConductorView conductorView;
    public final int effectType;

    public ColorFadeAnimation(int iterations, int duration, int effectType, SlideShowConductorView conductorView, boolean reverse)
    {
        resultMatrix = new ColorMatrix();
        saturationMatrix = new ColorMatrix();
        channelMatrix = new ColorMatrix();
        scaleMatrix = new ColorMatrix();

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // One iteration means a repeat count of 0, a single pass.
        animator.setRepeatCount(iterations - 1);
        animator.setRepeatMode(reverse ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        this.effectType = effectType;
        this.conductorView = conductorView;
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        // set, setSaturation and setScale overwrite a whole matrix, but an effect leaves some
        // matrices untouched. Resetting makes those read as identity, so they leave the product
        // unchanged.
        channelMatrix.reset();
        saturationMatrix.reset();
        scaleMatrix.reset();
        resultMatrix.reset();

        float[] matrix;
        switch (effectType)
        {
            case 0:
                // each channel blends towards the next one
                matrix = new float[]
                        {
                                (1f - valueAnimator.getAnimatedFraction()), 0, valueAnimator.getAnimatedFraction(), 0, 0,
                                valueAnimator.getAnimatedFraction(), (1f - valueAnimator.getAnimatedFraction()), 0, 0, 0,
                                0, valueAnimator.getAnimatedFraction(), (1f - valueAnimator.getAnimatedFraction()), 0, 0,
                                0, 0, 0, 1f, 0
                        };
                // At fraction 0.25, red becomes 0.75 of red plus 0.25 of blue. At fraction 1 the
                // channels rotate fully: red takes blue, green takes red and blue takes green.
                channelMatrix.set(matrix);
                break;

            case 1:
                // each channel blends towards the previous one
                matrix = new float[]
                        {
                                (1f - valueAnimator.getAnimatedFraction()), valueAnimator.getAnimatedFraction(), 0, 0, 0,
                                0, (1f - valueAnimator.getAnimatedFraction()), valueAnimator.getAnimatedFraction(), 0, 0,
                                valueAnimator.getAnimatedFraction(), 0, (1f - valueAnimator.getAnimatedFraction()), 0, 0,
                                0, 0, 0, 1f, 0
                        };
                // At fraction 1 red takes green, green takes blue and blue takes red.
                channelMatrix.set(matrix);
                break;

            case 2:
                // channels mix evenly, then saturation is doubled
                float half = valueAnimator.getAnimatedFraction() * 0.5f;
                matrix = new float[]
                        {
                                (1f - valueAnimator.getAnimatedFraction()), half, half, 0, 0,
                                half, (1f - valueAnimator.getAnimatedFraction()), half, 0, 0,
                                half, half, (1f - valueAnimator.getAnimatedFraction()), 0, 0,
                                0, 0, 0, 1f, 0
                        };
                saturationMatrix.setSaturation(2f);
                channelMatrix.set(matrix);
                break;

            case 3:
                // By the end, saturation falls to 0.875 and red, green and blue are scaled to
                // 0.75, while alpha stays at 1.
                saturationMatrix.setSaturation(1f - 0.125f * valueAnimator.getAnimatedFraction());
                float f = 1f - 0.25f * valueAnimator.getAnimatedFraction();
                scaleMatrix.setScale(f, f, f, 1f);
                break;

            case 4:
                // Saturation falls to 0.3 by the end.
                saturationMatrix.setSaturation((1f - 0.7f * valueAnimator.getAnimatedFraction()));
                break;

            case 5:
                // The mirror of case 3: saturation rises to 1.125 and colour channels are scaled
                // to 1.25.
                saturationMatrix.setSaturation(1f + 0.125f * valueAnimator.getAnimatedFraction());
                float v = 1f + 0.25f * valueAnimator.getAnimatedFraction();
                scaleMatrix.setScale(v, v, v, 1f);
                break;
            default:
                break;
        }

        // postConcat applies each new matrix after those already in the result, so a colour is
        // first channel-mixed, then saturated, then scaled.
        resultMatrix.postConcat(channelMatrix);
        resultMatrix.postConcat(saturationMatrix);
        resultMatrix.postConcat(scaleMatrix);
        conductorView.applyColorAdjustmentMatrix(resultMatrix);
        conductorView.invalidate();
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        conductorView.concatColorAdjustmentMatrix(this.resultMatrix);
        // detach from the animator
        this.animator.removeUpdateListener(this);
        this.animator.removeListener(this);
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }
}
