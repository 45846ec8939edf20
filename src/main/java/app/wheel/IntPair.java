/*
 * Holds a width and height; the constructor takes width first.
 */
package app.wheel;

public final class IntPair {
    public final int height;
    public final int width;

    public IntPair(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
