/*
 * Answers whether something is supported for a given int reason.
 */
package app.ads;

public interface SupportChecker {
    boolean isSupported(int reason);
}
