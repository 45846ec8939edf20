/*
 * Unchecked exception with no members, mapped through hh2.a by MappingFunction kind 5.
 */
package app.ads;

public final class SdkRuntimeException extends RuntimeException {
}
