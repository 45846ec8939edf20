/*
 * Reveals the conductor view through a clip path over the run of an Android view Animation. On
 * each frame the framework calls applyTransformation, which passes the interpolated progress to
 * the subclass's applyProgress to rebuild the path. The class is its own listener, so when the run
 * ends it clears the animation from the holder's view, detaches the listener, removes the clip
 * path and drops the conductor view. Width and height are read once from the view's size at
 * construction, and stay 0 when there is no view.
 */
package app.slideshow.transition;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.artifex.sonui.editor.SlideShowConductorView;
import com.artifex.sonui.editor.SlideTransitionAnimator;
import com.artifex.sonui.editor.f0_2;

public abstract class ClipAnimation extends Animation implements Animation.AnimationListener
{
    public f0_2 holder;
    public int width;
    public int height;
    public int direction;
    public int edge;
    public SlideShowConductorView conductorView;

    public ClipAnimation(int iterations, boolean reverse, int duration, SlideShowConductorView conductorView)
    {
        direction = edge = 0;
        holder = null;
        setDuration(duration);
        setAnimationListener(this);
        // The repeat count excludes the first pass, so one iteration gives a count of 0 and plays
        // once.
        setRepeatCount(iterations - 1);
        setRepeatMode(reverse ? Animation.REVERSE : Animation.RESTART);
        this.conductorView = conductorView;
        width = height = 0;
        if (conductorView != null)
        {
            height = conductorView.getSize().y;
            width = conductorView.getSize().x;
        }
    }

    public abstract void applyProgress(float progress);

    @Override
    public final void applyTransformation(float progress, Transformation transformation)
    {
        super.applyTransformation(progress, transformation);
        applyProgress(progress);
    }

    public final void releaseAnimation(Animation animation)
    {
        if (holder != null)
        {
            ((SlideTransitionAnimator) holder.b).view.clearAnimation();
            holder = null;
        }
        setAnimationListener(null);
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        releaseAnimation(animation);
        if (conductorView != null)
        {
            conductorView.setClipPath(null);
        }
        conductorView = null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
