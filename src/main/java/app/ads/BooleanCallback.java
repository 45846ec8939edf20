/*
 * Single-method callback that receives one boolean result.
 */
package app.ads;

public interface BooleanCallback {
    void onResult(boolean bool);
}
