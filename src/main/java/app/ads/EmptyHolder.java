/*
 * Final HolderBase subclass that adds no members of its own.
 */
package app.ads;

public final class EmptyHolder extends HolderBase {
}
