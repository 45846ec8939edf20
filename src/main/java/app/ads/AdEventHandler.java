/*
 * Contract for an ad's event handler: plain, click and view signal requests each return a
 * future.PendingResult, raw input events are passed to reportInputEvent, and the tracker and ad
 * unit id are exposed by getters.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface AdEventHandler {
    future.ExecutionTracker getTracker();

    future.PendingResult requestSignals(Context context);

    future.PendingResult requestClickSignals(Context context, String str, View view, Activity activity);

    void reportInputEvent(InputEvent inputEvent);

    future.PendingResult requestViewSignals(Context context, String str, View view, Activity activity);

    String getAdUnitId();
}
