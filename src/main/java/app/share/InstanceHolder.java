/*
 * Provides one eagerly created instance of an otherwise empty class.
 */
package app.share;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
}
