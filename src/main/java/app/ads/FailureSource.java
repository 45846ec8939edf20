/*
 * Exposes a Throwable through getFailure.
 */
package app.ads;

public interface FailureSource {
    Throwable getFailure();
}
