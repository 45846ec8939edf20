/*
 * Builds a single switch lookup table once, when the class loads.
 */
package util.enums;

// Maps Action ordinals to the case labels used by switches over Action.
public abstract class ActionIndexMap {
    public static final int[] $SwitchMap$ud$Action;

    static {
        // Entries left unset stay 0. Indexes 1 through 5 map to themselves, so Action needs at
        // least six constants; otherwise ArrayIndexOutOfBoundsException, which these catches do
        // not handle, fails class initialization.
        int[] map = new int[Action.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ud$Action = map;
    }
}
