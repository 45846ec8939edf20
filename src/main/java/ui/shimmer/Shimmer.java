/*
 * Describes a shimmer effect as a highlight color and an animation spec, and builds the brush for
 * a single frame. createBrush makes a three-stop gradient, a fully transparent copy of the color,
 * then the color, then transparent again, placed at the origin with a radius that grows with
 * progress. The progress for maximum alpha is fixed at 0.6 and appears in equals, hashCode and
 * toString instead of being stored.
 */
package ui.shimmer;

import c0.AnimationSpec;

import ea.ColorUtils;

import ep.CollectionUtils;

import x1.SizeUtils;

import y1.ColorValue;
import y1.GradientBrush;

public final class Shimmer {
    public final AnimationSpec animationSpec;
    public final long highlightColor;

    public Shimmer(long highlightColor, AnimationSpec animationSpec) {
        this.highlightColor = highlightColor;
        this.animationSpec = animationSpec;
    }

    /**
     * The radius is the larger side times progress times 2: a 100 by 60 size at progress 0.25
     * gives 100 * 0.25 * 2 = 50, while progress 0 gives 0.01.
     */
    public final GradientBrush createBrush(long size, float progress) {
        // The radius never drops below 0.01.
        return new GradientBrush(CollectionUtils.asList(new ColorValue[]{new ColorValue(ColorValue.withAlpha(this.highlightColor, 0.0f)), new ColorValue(this.highlightColor), new ColorValue(ColorValue.withAlpha(this.highlightColor, 0.0f))}), null, ColorUtils.packFloats(0.0f, 0.0f), Math.max(Math.max(SizeUtils.width(size), SizeUtils.height(size)) * progress * 2, 0.01f));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Shimmer) {
            Shimmer shimmer = (Shimmer) other;
            // Equality rests on color and spec alone, since the constant 0.6 comparison always
            // passes.
            if (ColorValue.equalsValue(this.highlightColor, shimmer.highlightColor) && this.animationSpec.equals(shimmer.animationSpec) && Float.compare(0.6f, 0.6f) == 0) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int companion = ColorValue.companionRef;
        // Combines as (color hash * 31 + spec hash) * 31 + hash of 0.6.
        return Float.hashCode(0.6f) + ((this.animationSpec.hashCode() + (Long.hashCode(this.highlightColor) * 31)) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Shimmer(highlightColor=");
        com.google.android.gms.internal.measurement.a_2.n(this.highlightColor, ", animationSpec=", builder);
        builder.append(this.animationSpec);
        builder.append(", progressForMaxAlpha=");
        builder.append(0.6f);
        builder.append(')');
        return builder.toString();
    }
}
