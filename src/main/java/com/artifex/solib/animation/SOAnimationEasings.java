package com.artifex.solib.animation;

public class SOAnimationEasings {
    /**
     * Maps progress, expected in [0, 1], through the curve picked by easing and returns from + t *
     * change. Any easing value without a case, such as negative or above 30, falls through as
     * linear. Example: easing 1, from 10, change 20, progress 0.5 gives t = 0.25 and a result of
     * 15.
     */
    public static float ease(int easing, float from, float change, float progress) {
        // Cases 0 and unmatched values leave t as progress.
        float t = progress;
        switch (easing) {
            // Modeled after the line y = x
            case 0:
                break;
            // Modeled after the parabola y = x^2
            case 1:
                t *= t;
                break;
            // Modeled after the parabola y = -x^2 + 2x
            case 2:
                t = t * (-t + 2.0f);
                break;
            // Modeled after the piecewise quadratic, y = (1/2)((2x)^2) ; [0, 0.5) y = -(1/2)((2x-1)*(2x-3) - 1) ; [0.5, 1]
            case 3:
                if (t < 0.5f) {
                    t = 2.0f * t * t;
                } else {
                    t = -2.0f * t * t + 4.0f * t - 1.0f;
                }
                break;
            // Modeled after the cubic y = x^3
            case 4:
                t = t * t * t;
                break;
            // Modeled after the cubic y = (x - 1)^3 + 1
            case 5:
                float f = (t - 1.0f);
                t = f * f * f + 1.0f;
                break;
            // Modeled after the piecewise cubic y = (1/2)((2x)^3) ; [0, 0.5) y = (1/2)((2x-2)^3 + 2) ; [0.5, 1]
            case 6:
                if (t < 0.5f) {
                    t = 4.0f * t * t * t;
                } else {
                    float f1 = 2.0f * t - 2.0f;
                    t = 0.5f * f1 * f1 * f1 + 1.0f;
                }
                break;
            // Modeled after the quartic x^4
            case 7:
                t = t * t * t * t;
                break;
            // Modeled after the quartic y = 1 - (x - 1)^4
            case 8:
                float f2 = (t - 1.0f);
                // f2^3 * (1 - t) equals -(t - 1)^4, so this is 1 - (x - 1)^4.
                t = f2 * f2 * f2 * (1.0f - t) + 1;
                break;
            // Modeled after the piecewise quartic y = (1/2)((2x)^4) ; [0, 0.5) y = -(1/2)((2x-2)^4 - 2) ; [0.5, 1]
            case 9:
                if (t < 0.5f) {
                    t = 8.0f * t * t * t * t;
                } else {
                    // (2x - 2)^4 is 16(x - 1)^4, so halving it gives the 8 seen here.
                    float f3 = (t - 1.0f);
                    t = -8.0f * f3 * f3 * f3 * f3 + 1.0f;
                }
                break;
            // Modeled after the quintic y = x^5
            case 10:
                t = t * t * t * t * t;
                break;
            // Modeled after the quintic y = (x - 1)^5 + 1
            case 11:
                float f4 = (t - 1.0f);
                t = f4 * f4 * f4 * f4 * f4 + 1.0f;
                break;
            // Modeled after the piecewise quintic y = (1/2)((2x)^5) ; [0, 0.5) y = (1/2)((2x-2)^5 + 2) ; [0.5, 1]
            case 12:
                if (t < 0.5f) {
                    t = 16.0f * t * t * t * t * t;
                } else {
                    float f5 = (2.0f * t - 2.0f);
                    t = 0.5f * f5 * f5 * f5 * f5 * f5 + 1.0f;
                }
                break;
            // Modeled after quarter-cycle of sine wave
            case 13:
                // At t = 0 this gives sin(-pi/2) + 1 = 0; at t = 1 it gives 1.
                t = (float) Math.sin((t - 1) * Math.PI / 2.0) + 1.0f;
                break;
            // Modeled after quarter-cycle of sine wave (different phase)
            case 14:
                t = (float) Math.sin(t * Math.PI / 2.0);
                break;
            // Modeled after half sine wave
            case 15:
                t = (float) (-0.5f * (Math.cos(Math.PI * t) - 1.0));
                break;
            // Modeled after shifted quadrant IV of unit circle
            case 16:
                // For t outside [0, 1] the square root argument goes negative and the result is
                // NaN.
                t = 1.0f - (float) Math.sqrt(1.0f - t * t);
                break;
            // Modeled after shifted quadrant II of unit circle
            case 17:
                t = (float) Math.sqrt((2.0f - t) * t);
                break;
            // Modeled after the piecewise circular function
            // y = (1/2)(1 - sqrt(1 - 4x^2))           ; [0, 0.5)
            // y = (1/2)(sqrt(-(2x - 3)*(2x - 1)) + 1) ; [0.5, 1]
            case 18:
                if (t < 0.5f) {
                    t = 0.5f * (1.0f - (float) Math.sqrt(1.0f - 4.0f * t * t));
                } else {
                    t = 0.5f * ((float) Math.sqrt(-(2.0f * t - 3.0f) * (2.0f * t - 1.0f)) + 1.0f);
                }
                break;
            // Modeled after the exponential function y = 2^(10(x - 1))
            case 19:
                // Without this guard, progress 0 would give 2^-10 = 1/1024 instead of exactly 0.
                if (t != 0.0) {
                    t = (float) Math.pow(2.0f, 10.0f * (t - 1.0f));
                }

                break;
            // Modeled after the exponential function y = -2^(-10x) + 1
            case 20:
                // Without this guard, progress 1 would give 1 - 1/1024 instead of exactly 1.
                if (t != 1.0f) {
                    t = 1.0f - (float) Math.pow(2.0f, -10.0f * t);
                }
                break;
            // Modeled after the piecewise exponential
            // y = (1/2)2^(10(2x - 1))          ; [0,0.5)
            // y = -(1/2)*2^(-10(2x - 1))) + 1  ; [0.5,1]
            case 21:
                // Keeps both endpoints exact, for the same reason as cases 19 and 20.
                if (t == 0.0f || t == 1.0f) {
                    break;
                }

                if (t < 0.5f) {
                    t = 0.5f * (float) Math.pow(2.0f, (20.0f * t) - 10.0f);
                } else {
                    t = -0.5f * (float) Math.pow(2.0f, (-20.0f * t) + 10.0f) + 1.0f;
                }

                break;
            // Modeled after the damped sine wave y = sin(13pi/2*x)*pow(2, 10 * (x - 1))
            case 22:
                // The damped sine ends at exactly 1, because sin(13pi/2) = 1, and starts at 0.
                t = (float) (Math.sin(13.0f * (Math.PI / 2.0f) * t) * Math.pow(2.0f, 10.0f * (t - 1.0f)));
                break;
            // Modeled after the damped sine wave y = sin(-13pi/2*(x + 1))*pow(2, -10x) + 1
            case 23:
                t = (float) (Math.sin(-13.0f * (Math.PI / 2.0f) * (t + 1.0f)) * Math.pow(2.0f, -10.0f * t) + 1.0f);
                break;
            // Modeled after the piecewise exponentially-damped sine wave:
            // y = (1/2)*sin(13pi/2*(2*x))*pow(2, 10 * ((2*x) - 1))      ; [0,0.5)
            // y = (1/2)*(sin(-13pi/2*((2x-1)+1))*pow(2,-10(2*x-1)) + 2) ; [0.5, 1]
            case 24:
                if (t < 0.5f) {
                    t = 0.5f * (float) (Math.sin(13.0f * (Math.PI / 2.0f) * (2.0f * t)) * Math.pow(2.0f, 10.0f * ((2.0f * t) - 1.0f)));
                } else {
                    t = 0.5f * (float) (Math.sin(-13.0f * (Math.PI / 2.0f) * ((2.0f * t - 1.0f) + 1.0f)) * Math.pow(2.0f, -10.0f * (2.0f * t - 1.0f)) + 2.0f);
                }
                break;
            // Modeled after the overshooting cubic y = x^3-x*sin(x*pi)
            case 28:
                // Dips below 0 before rising. At t = 0.5: 0.125 - 0.5 = -0.375.
                t = t * t * t - t * (float) (Math.sin(t * Math.PI));
                break;
            // Modeled after overshooting cubic y = 1-((1-x)^3-(1-x)*sin((1-x)*pi))
            case 29:
                t = 1.0f - (((1.0f - t) * (1.0f - t) * (1.0f - t)) - (1.0f - t) * (float) Math.sin((1.0f - t) * Math.PI));
                break;
            // Modeled after the piecewise overshooting cubic function:
            // y = (1/2)*((2x)^3-(2x)*sin(2*x*pi))                      ; [0, 0.5)
            // y = (1/2)*(1-((2-2x)^3-(2-2x)*sin((2-2x)*pi))+1)         ; [0.5, 1]
            case 30:
                if (t < 0.5f) {
                    float f6 = 2.0f * t;
                    t = 0.5f * (f6 * f6 * f6 - f6 * (float) Math.sin(f6 * Math.PI));
                } else {
                    // f7 is 2 - 2t, the mirrored input for the second half.
                    float f7 = 1.0f - (2.0f * t - 1.0f);
                    t = 0.5f * (1.0f - (f7 * f7 * f7 - f7 * (float) Math.sin(f7 * Math.PI))) + 0.5f;
                }
                break;
            // The bounce cases come after 28 to 30 in source order only; switch order has no
            // effect.
            case 25:
                // The mirrored bounce-out gives bounce-in.
                t = 1.0f - bounceOut(1.0f - t);
                break;
            case 26:
                t = bounceOut(t);
                break;
            case 27:
                if (t < 0.5f) {
                    // The first half runs a mirrored bounce over [0, 0.5) and the second a
                    // bounce-out over [0.5, 1].
                    t = (1.0f - bounceOut(1.0f - t * 2.0f)) * 0.5f;
                } else {
                    t = bounceOut((t * 2.0f) - 1.0f) * 0.5f + 0.5f;
                }
                break;
        }

        // change is the distance to travel, not the end value.
        return from + t * change;
    }

    // Piecewise quadratic bounce, split at 4/11, 8/11 and 9/10
    public static float bounceOut(float x) {
        // The breakpoints are 4/11 and 8/11. 121/16 * (4/11)^2 = 1, so the first arc reaches 1
        // exactly at 4/11.
        if (x < 0.36363636363636365) {
            return 121.0f * x * x / 16.0f;
        } else if (x < 0.7272727272727273) {
            return 9.075f * x * x - x * 9.9f + 3.4f;
        } else if (x < 0.9) {
            return 12.066482f * x * x - x * 19.635458f + 8.898061f;
        } else {
            // At x = 1: 10.8 - 20.52 + 10.72 = 1, so the curve ends at 1.
            return 10.8f * x * x - x * 20.52f + 10.72f;
        }
    }
}
