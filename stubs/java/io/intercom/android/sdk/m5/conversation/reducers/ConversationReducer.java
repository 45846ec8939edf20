// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the static getters app.share.LazyProvider calls.
package io.intercom.android.sdk.m5.conversation.reducers;

public final class ConversationReducer {
    public static Object a() { return null; }
    public static Object b() { return null; }
}
