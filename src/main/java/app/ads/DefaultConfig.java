/*
 * Final BaseConfig subclass that declares no members of its own.
 */
package app.ads;

public final class DefaultConfig extends BaseConfig {
}
