/*
 * Plays one slide transition described by a slideshow fade command. The constructor reads a style
 * from the command's targetId and builds a clip animation for it, taking direction and edge from
 * the command; styles without a clip animation leave animation null. apply starts the clip
 * animation on the view while it has not begun, and otherwise eases the shape's opacity from
 * startValue to endValue. advance cuts a running clip animation short by setting the view to its
 * end opacity, and otherwise defers to the base effect.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.animation.SOAnimationEasings;
import com.artifex.solib.animation.SOAnimationFadeCommand;

import java.util.Random;

import app.slideshow.transition.ClipAnimation;
import app.slideshow.transition.ClipShapeAnimation;
import app.slideshow.transition.RandomClipAnimation;

public final class SlideTransitionAnimator extends SlideShowEffect {
    /**
     * Null when the style builds no clip animation or after advance has cut one short; apply then
     * only eases opacity.
     */
    public ClipAnimation animation;
    public final SlideShowConductor conductor2;
    /**
     * startValue and endValue bound the eased opacity, 0 to 1 as the constructor sets them, and
     * time is passed as the first argument of SOAnimationEasings.ease.
     */
    public float endValue;
    public float startValue;
    public int time;
    public final SlideShowConductorView view;

    public SlideTransitionAnimator(
            SlideShowConductor ssc,
            SOAnimationFadeCommand fade,
            SlideShowConductorView slideshowview) {
        super(ssc);
        animation = null;
        startValue = 0.0F;
        endValue = 1.0F;
        time = 0;
        conductor2 = ssc;
        view = slideshowview;
        int transitionStyle = fade.targetId;
        int transitionAngle = fade.fadeMode;
        float to = fade.endOpacity;
        float duration = fade.duration;
        boolean autoReverse = fade.autoReverse;
        int repeatCount = fade.repeatCount;

        // Direction 1 is chosen when the command's end opacity is exactly 0, and 0 for any other
        // value; advance uses it to pick the final opacity.
        int directionType = (to == 0.0F) ? 1 : 0;
        // Style 0 and any unlisted style build nothing. Each other style builds a
        // ClipShapeAnimation with a shape index or a RandomClipAnimation, converting duration from
        // seconds to whole milliseconds by truncation, so 0.75 becomes 750 and 0.0005 becomes 0.
        switch (transitionStyle) {
        case 0:
        default:
            break;

        case 1:
            ClipAnimation clipAnimation =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            0,
                            slideshowview,
                            autoReverse);
            // The edge the animation keeps is the command's fadeMode, which is assigned after this
            // value.
            clipAnimation.edge = 5;
            animation = clipAnimation;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 2:
            ClipAnimation clipAnimation1 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            2,
                            slideshowview,
                            autoReverse);
            clipAnimation1.edge = 10;
            animation = clipAnimation1;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 3:
            // Style 3 gives its random animation a new Random and assigns no edge.
            RandomClipAnimation randomClipAnimation =
                    new RandomClipAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            0,
                            slideshowview,
                            autoReverse);
            randomClipAnimation.randomState = new Random();
            randomClipAnimation.cellData = null;
            animation = randomClipAnimation;
            animation.direction = directionType;
            break;

        case 4:
            // Style 4 uses variant 1 with no Random instance, and its edge ends as fadeMode.
            RandomClipAnimation randomClipAnimation1 =
                    new RandomClipAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            1,
                            slideshowview,
                            autoReverse);
            randomClipAnimation1.randomState = null;
            randomClipAnimation1.cellData = null;
            randomClipAnimation1.edge = 10;
            animation = randomClipAnimation1;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 5:
            ClipAnimation clipAnimation2 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            3,
                            slideshowview,
                            autoReverse);
            clipAnimation2.edge = 16;
            animation = clipAnimation2;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 6:
            ClipAnimation clipAnimation3 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            1,
                            slideshowview,
                            autoReverse);
            clipAnimation3.edge = 16;
            animation = clipAnimation3;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 7:
            ClipAnimation clipAnimation4 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            4,
                            slideshowview,
                            autoReverse);
            clipAnimation4.edge = 16;
            animation = clipAnimation4;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 8:
            ClipAnimation clipAnimation5 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            5,
                            slideshowview,
                            autoReverse);
            clipAnimation5.edge = 16;
            animation = clipAnimation5;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 9:
            ClipAnimation clipAnimation6 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            6,
                            slideshowview,
                            autoReverse);
            clipAnimation6.edge = 21;
            animation = clipAnimation6;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 10:
            ClipAnimation clipAnimation7 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            7,
                            slideshowview,
                            autoReverse);
            clipAnimation7.edge = 3;
            animation = clipAnimation7;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 11:
            // Style 11 is the only ClipShapeAnimation case that assigns no edge at all.
            ClipAnimation clipAnimation8 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            8,
                            slideshowview,
                            autoReverse);
            animation = clipAnimation8;
            animation.direction = directionType;
            break;

        case 12:
            ClipAnimation clipAnimation9 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            9,
                            slideshowview,
                            autoReverse);
            animation = clipAnimation9;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;

        case 13:
            ClipAnimation clipAnimation10 =
                    new ClipShapeAnimation(
                            repeatCount,
                            (int) (duration * 1000F),
                            10,
                            slideshowview,
                            autoReverse);
            clipAnimation10.edge = 1;
            animation = clipAnimation10;
            animation.direction = directionType;
            animation.edge = transitionAngle;
            break;
        }
        // Only a built animation gets a holder, created with this effect and the code 14.
        if (animation != null)
            animation.holder = new f0_2(this, 14);
        ssc.getClass();
    }

    @Override
    public void advance(SlideShowShape slideshowshape) {
        // A clip animation that has started but not ended is cancelled and the view is set
        // straight to its end opacity; any other case, including no animation, runs the base
        // advance.
        if (animation != null
                && animation.hasStarted()
                && !animation.hasEnded()) {
            ClipAnimation canimation = animation;
            canimation.cancel();
            SlideShowConductorView slideshowconductorview =
                    canimation.conductorView;
            // Direction 0 ends fully visible at opacity 1, and direction 1 ends hidden at opacity
            // 0.
            boolean flag = canimation.direction == 0;
            float f = 0.0F;
            if (flag) f = 1.0F;
            slideshowconductorview.setOpacity(f);
            // With the animation dropped, later apply and advance calls use the opacity easing and
            // the base advance.
            animation = null;
        } else {
            super.advance(slideshowshape);
        }
    }

    @Override
    public void apply(SlideShowShape slideshowshape) {
        // The clip animation is started only while it has neither started nor ended; once it has
        // started, later calls fall through to the easing branch as well.
        if (animation != null
                && !animation.hasStarted()
                && !animation.hasEnded()) {
            view.startAnimation(animation);
        } else {
            int i = time;
            float f = startValue;
            // The easing gets the start value, the change endValue minus startValue and the base
            // effect's progress; with the constructor's 0 and 1 the change is 1.
            float f1 = SOAnimationEasings.ease(i, f, endValue - f, progress);
            // opacityChanged is set only when the eased value differs from the current opacity, so
            // unchanged frames raise no change flag.
            if (f1 != slideshowshape.opacity) {
                slideshowshape.opacity = f1;
                slideshowshape.opacityChanged = true;
            }
        }
        conductor2.getClass();
    }
}
