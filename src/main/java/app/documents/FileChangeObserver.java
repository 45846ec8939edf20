package app.documents;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import dp.d0_2;

import eq.j0_2;

/**
 * One observer class with two roles chosen by mode. Mode 0 starts a rescan through a FileManager;
 * any other mode passes a unit value to target.
 */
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
        // target is cast by mode, so a target of the wrong type fails with ClassCastException on
        // the first change.
        switch (mode) {
            case 0  -> {
                super.onChange(selfChange, uri);
                Log.d("MyContentObserver", "File changed: " + uri);
                FileManager fileManager = (FileManager) this.target;
                j0_2.y(fileManager.scope, null, null, new AwaitJobThenScan(uri, fileManager, null), 3);
            }
            default -> {
                d0_2 unitValue = d0_2.a;
                ((gq.j_2) this.target).k(unitValue);
            }
        };
    }
}
