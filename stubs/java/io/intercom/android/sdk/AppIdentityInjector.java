// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the static getters app.share.LazyProvider calls.
package io.intercom.android.sdk;

public final class AppIdentityInjector {
    public static Object j() { return null; }
    public static Object i(android.app.Application application) { return null; }
}
