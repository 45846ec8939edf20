/*
 * Marker interface extending EventCallback without adding any members.
 */
package app.ads;

public interface CallbackMarker extends EventCallback {
}
