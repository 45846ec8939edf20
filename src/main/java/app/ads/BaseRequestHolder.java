/*
 * Abstract RequestBase that passes null to its parent and defines NO_FLAGS as 0.
 */
package app.ads;

public abstract class BaseRequestHolder extends RequestBase implements RequestMarker {
    public static final int NO_FLAGS;

    protected BaseRequestHolder() {
        super(null);
    }

    static {
        NO_FLAGS = 0;
    }
}
