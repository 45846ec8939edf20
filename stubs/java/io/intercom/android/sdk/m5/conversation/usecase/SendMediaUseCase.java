// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the static getters app.share.LazyProvider calls.
package io.intercom.android.sdk.m5.conversation.usecase;

public final class SendMediaUseCase {
    public static Object a() { return null; }
}
