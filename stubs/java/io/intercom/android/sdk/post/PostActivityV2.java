// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the static getters app.share.LazyProvider calls.
package io.intercom.android.sdk.post;

public final class PostActivityV2 {
    public static Object j() { return null; }
}
