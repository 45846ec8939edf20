// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the static getters app.share.LazyProvider calls.
package io.intercom.android.sdk.tickets.list.reducers;

public final class TicketsListReducerKt {
    public static Object a() { return null; }
}
