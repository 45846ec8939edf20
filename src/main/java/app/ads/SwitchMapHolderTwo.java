/*
 * Switch lookup table sized by Corner.values(): slots 0, 3, 2 and 1 receive case numbers 1, 2, 3
 * and 4 in that order, and any other slot stays 0. Each write sits in its own try, so a
 * NoSuchFieldError in one does not stop the rest.
 */
package app.ads;

import model.Corner;

public abstract class SwitchMapHolderTwo {
    public static final int[] $SwitchMap$model$Corner;

    static {
        int[] ordinals = new int[Corner.values().length];
        try {
            Corner corner = Corner.TOP_RIGHT;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Corner corner = Corner.TOP_RIGHT;
            ordinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Corner corner = Corner.TOP_RIGHT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Corner corner = Corner.TOP_RIGHT;
            ordinals[1] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$Corner = ordinals;
    }
}
