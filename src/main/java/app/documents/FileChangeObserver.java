/*
 * Listens for content change notifications and reacts in one of two ways chosen by mode. In mode 0
 * it logs the URI and launches a coroutine on the FileManager's scope that calls awaitJobThenScan
 * with that URI. In any other mode it sends Unit into a channel as a signal that something
 * changed.
 */
package app.documents;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.SendChannel;

public final class FileChangeObserver extends ContentObserver {

    // a FileManager in mode 0, a channel to notify otherwise
    public final Object target;

    public final int mode;

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public FileChangeObserver(Object target, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        switch (mode) {
            case 0  -> {
                // The superclass callback and the log line run only in mode 0.
                super.onChange(selfChange, uri);
                Log.d("MyContentObserver", "File changed: " + uri);
                FileManager fileManager = (FileManager) this.target;
                // The same FileManager is passed as both the first and the second argument, and
                // the URI may be null.
                BuildersKt.launch(fileManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> AwaitJobThenScanKt.awaitJobThenScan(fileManager, fileManager, uri, (Continuation) cont));
            }
            default -> {
                // offer does not suspend; if the channel cannot take the value at once, this
                // signal is dropped and the result is ignored.
                Unit unitValue = Unit.INSTANCE;
                ((SendChannel) this.target).offer(unitValue);
            }
        };
    }
}
