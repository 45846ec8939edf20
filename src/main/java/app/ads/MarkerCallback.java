/*
 * Marker interface extending BaseCallback with no members of its own.
 */
package app.ads;

public interface MarkerCallback extends BaseCallback {
}
