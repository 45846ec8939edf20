/*
 * Final LoadCallback implementation that declares no members of its own.
 */
package app.ads;

public final class EmptyCallbackImpl implements LoadCallback {
}
