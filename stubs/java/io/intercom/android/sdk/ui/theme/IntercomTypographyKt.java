// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the static getters app.share.LazyProvider calls.
package io.intercom.android.sdk.ui.theme;

public final class IntercomTypographyKt {
    public static Object a() { return null; }
}
