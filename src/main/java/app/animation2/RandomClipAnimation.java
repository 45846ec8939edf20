/*
 * Clips the primary view with a path rebuilt for each progress value, so that a reveal grows over
 * the animation. The mode fixed at construction picks one of two effects. Mode 0 is a random
 * dissolve over a 40x40 grid: it keeps adding cells to one shared Path held in payload, and it
 * draws each cell against a Random held in random. Any other mode is a band reveal that reads
 * parallel lists of band offsets (random) and full band sizes (payload). Both fields must hold the
 * matching types before updateClip runs, or the casts fail.
 */
package app.animation2;

import android.graphics.Path;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public final class RandomClipAnimation extends ClipAnimation {
    /**
     * In mode 0 a Random; in any other mode a list of Integer band offsets, index-aligned with
     * payload.
     */
    public Serializable random;
    /**
     * In mode 0 the Path that gathers cells across calls; in any other mode the list of Integer
     * full band sizes.
     */
    public Object payload;
    public final int mode;

    public RandomClipAnimation(String direction, View target, View target2, int duration, int animationType) {
        super(direction, target, target2, duration);
        this.mode = animationType;
    }

    @Override
    public final void updateClip(float progress) {
        switch (this.mode) {
            case 0:
                // Cells of a 40x40 grid are added once a random draw falls within the elapsed time.
                int threshold = (int) (progress * getDuration());
                for (int row = 0; row < 40; row++) {
                    for (int col = 0; col < 40; col++) {
                        // nextInt(duration) returns 0 to duration-1, so each cell passes with
                        // chance about (threshold+1)/duration. For example, duration 1000 at
                        // progress 0.25 keeps roughly one cell in four on that call. Cells are
                        // only appended to the shared path here, so coverage builds up from call
                        // to call. A duration of 0 makes nextInt throw.
                        if (((Random) this.random).nextInt((int) getDuration()) <= threshold) {
                            float left = ((col + 0) * this.width) / 40;
                            float right = ((col + 1) * this.width) / 40;
                            float top = ((row + 0) * this.height) / 40;
                            float bottom = ((row + 1) * this.height) / 40;
                            Path clipPath = (Path) this.payload;
                            clipPath.addRect(left, top, right, bottom, Path.Direction.CW);
                        }
                    }
                }
                this.primaryView.setClipPath((Path) this.payload);
                this.primaryView.invalidate();
                break;
            default:
                Path path = new Path();
                for (int index = 0; index < ((ArrayList) this.random).size(); index++) {
                    int offset = ((Integer) ((ArrayList) this.random).get(index)).intValue();
                    // For example, a band of full size 80 at progress 0.5 spans 40 pixels from its
                    // offset. A direction other than horz or vert adds no bands and leaves an
                    // empty clip.
                    float extent = ((Integer) ((ArrayList) this.payload).get(index)).intValue() * progress;
                    if (this.direction.equals("horz")) {
                        path.addRect(0.0f, offset, this.width, offset + extent, Path.Direction.CW);
                    } else if (this.direction.equals("vert")) {
                        path.addRect(offset, 0.0f, offset + extent, this.height, Path.Direction.CW);
                    }
                }
                this.primaryView.setClipPath(path);
                this.primaryView.invalidate();
        }
    }
}
