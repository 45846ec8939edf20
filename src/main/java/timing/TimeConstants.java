/*
 * Holds a zero constant and the System.nanoTime reading taken when this class is initialized.
 */
package timing;

public abstract class TimeConstants {
    public static final int zeroValue = 0;
    public static final long startNanos = System.nanoTime();
}
