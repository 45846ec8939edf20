/*
 * Final EventCallback implementation with no members, created by ObjectFactory kind 9.
 */
package app.ads;

public final class NoopCallback implements EventCallback {
}
