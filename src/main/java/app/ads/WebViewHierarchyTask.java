/*
 * Background task that turns the hierarchy JSON in d into a string and pushes it to the WebViews
 * of matching sessions through setNativeViewHierarchy. In mode 0 the background step returns null
 * when r52.c(current, holder.a) is true, and otherwise stores the JSON in the holder. Any other
 * mode serializes every time. On the main side, each session in the s4_2 registry whose g is in
 * the set c, and whose state d is not later than the timestamp e, receives the string and has its
 * state c set to 2 in mode 0 or 3 otherwise.
 */
package app.ads;

import ads_mobile_sdk.a83;
import ads_mobile_sdk.r52;
import ads_mobile_sdk.v42;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class WebViewHierarchyTask extends ads_mobile_sdk.h_2 {
    /**
     * Fixed at construction: 0 selects the branch that compares against the holder's last JSON,
     * and any other value selects the branch that always serializes.
     */
    public final int mode;

    public WebViewHierarchyTask(a83 holder, HashSet views, JSONObject hierarchy, long timestamp, int mode) {
        super(holder, views, hierarchy, timestamp);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                JSONObject current = this.d;
                a83 holder = (a83) this.b;
                JSONObject previous = holder.a;
                // When r52.c is true, nothing is serialized and null reaches onPostExecute, where
                // the isEmpty check makes mode 0 skip the push.
                if (r52.c(current, previous)) {
                    return null;
                }
                // The holder keeps the last JSON serialized, so the next mode-0 run compares
                // against it.
                holder.a = current;
                return current.toString();
            default:
                return this.d.toString();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Bridges the untyped callback to the String overload; both branches make the same call.
        String str = (String) result;
        switch (this.mode) {
            case 0:
                onPostExecute(str);
                return;
            default:
                onPostExecute(str);
                return;
        }
    }

    @Override
    public final void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                // A null or empty string pushes nothing, but super.onPostExecute still runs.
                if (!TextUtils.isEmpty(str)) {
                    ads_mobile_sdk.s4_2 registry = ads_mobile_sdk.s4_2.c;
                    if (registry != null) {
                        // Iterates an unmodifiable view of registry.a, so the loop cannot remove
                        // sessions.
                        for (Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator(); iterator.hasNext();) {
                            ads_mobile_sdk.r4_2 session = (ads_mobile_sdk.r4_2) iterator.next();
                            if (this.c.contains(session.g)) {
                                ads_mobile_sdk.t4 state = session.d;
                                // Sessions whose state d is later than this task's e are skipped.
                                // For example, e = 100 and d = 150 skips the session, while d =
                                // 100 receives the push.
                                if (this.e >= state.d) {
                                    state.c = 2;
                                    // Passes the WebView from state.b_3.get(), the method name,
                                    // the JSON string and state.a to v42.a.a.
                                    v42.a.a((WebView) state.b_3.get(), "setNativeViewHierarchy", str, state.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
            default:
                {
                    // This branch has no empty-string check. doInBackground here returns
                    // d.toString() and never null, so the push is reached whenever the registry
                    // exists.
                    ads_mobile_sdk.s4_2 registry = ads_mobile_sdk.s4_2.c;
                    if (registry != null) {
                        for (Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator(); iterator.hasNext();) {
                            ads_mobile_sdk.r4_2 session = (ads_mobile_sdk.r4_2) iterator.next();
                            if (this.c.contains(session.g)) {
                                ads_mobile_sdk.t4 state = session.d;
                                // state 3 is final, so the hierarchy is only pushed once
                                if (this.e >= state.d && state.c != 3) {
                                    state.c = 3;
                                    v42.a.a((WebView) state.b_3.get(), "setNativeViewHierarchy", str, state.a);
                                }
                            }
                        }
                    }
                    super.onPostExecute(str);
                    return;
                }
        }
    }
}
