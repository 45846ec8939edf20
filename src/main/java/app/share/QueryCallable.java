/*
 * Runs one of five deferred tasks behind a single Callable, chosen by kind: inserting share
 * details in a Room transaction, reading one share row, and three lookups on the measurement
 * service. The general constructor accepts any kind with untyped target and argument, while the
 * two typed constructors fix kind 3 or 4 and reject a null target. Each branch casts target and
 * argument to the types it needs, so a mismatched pair fails with ClassCastException only when
 * call runs.
 */
package app.share;

import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.brivenia.docreader.file_helpers.db.MyDatabase_Impl;

import kotlin.Unit;

import java.util.Objects;
import java.util.concurrent.Callable;

import measurement.AnalyticsService;
import measurement.AppInfo;
import measurement.CodeParser;
import measurement.ConsentType;
import measurement.ServiceBinder;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class QueryCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public QueryCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                EditorPopupHost startTimestamp = (EditorPopupHost) this.target;
                ShareFileDetails details = (ShareFileDetails) this.argument;
                MyDatabase_Impl database = (MyDatabase_Impl) startTimestamp.database;
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so an insert that throws is rolled back.
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) startTimestamp.insertAdapter).insert(details);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                MyDatabase_Impl database2 = (MyDatabase_Impl) ((EditorPopupHost) this.target).database;
                Object obj = this.argument;
                RoomSQLiteQuery sqlQuery = (RoomSQLiteQuery) obj;
                Cursor query = database2.query(sqlQuery);
                try {
                    // The query must yield file_name and sharable_link columns; a missing column
                    // throws before any row is read.
                    int fileNameColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "file_name");
                    int sharableLinkColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "sharable_link");
                    String str = null;
                    ShareFileDetails result = null;
                    // Only the first row is read, an empty result returns null, and a NULL link
                    // becomes a null second field.
                    if (query.moveToFirst()) {
                        String string = query.getString(fileNameColumnIndex);
                        if (!query.isNull(sharableLinkColumnIndex)) {
                            str = query.getString(sharableLinkColumnIndex);
                        }
                        result = new ShareFileDetails(string, str);
                    }
                    return result;
                } finally {
                    // The cursor is closed and the pooled RoomSQLiteQuery released even when
                    // reading throws.
                    query.close();
                    sqlQuery.release();
                }
            case 2:
                ServiceBinder binder = (ServiceBinder) this.target;
                // The service must be ready and its store initialized before data is loaded for
                // the app id given as argument.
                binder.service.ensureReady();
                measurement.LocalStore store = binder.service.store;
                AnalyticsService.requireInitialized(store);
                return store.loadForApp((String) this.argument);
            case 3:
                ServiceBinder appBinder = (ServiceBinder) this.target;
                appBinder.service.ensureReady();
                String bundleAppId = ((AppInfo) this.argument).appId;
                // The Bundle loaded for the app id is wrapped so it can be returned as one result.
                Bundle bundle = appBinder.service.loadBundle(bundleAppId);
                return new measurement.BundleWrapper(bundle);
            default:
                String appId = ((AppInfo) this.argument).appId;
                // A null or empty app id throws before any consent lookup.
                Preconditions.checkNotEmpty(appId);
                AnalyticsService service = (AnalyticsService) this.target;
                CodeParser consent = service.getConsent(appId);
                // Both the stored consent for the app and the consent settings carried in AppInfo,
                // parsed with the value 100, must allow analytics storage; if either denies it, a
                // verbose log is written and null is returned.
                if (consent.allows(ConsentType.ANALYTICS_STORAGE) && CodeParser.parse(100, ((AppInfo) this.argument).consentSettings).allows(ConsentType.ANALYTICS_STORAGE)) {
                    return service.getAppRecord((AppInfo) this.argument).getAppInstanceId();
                }
                service.getLogger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                return null;
        }
    }

    /**
     * Fixes kind 3 so call returns the app's Bundle; a null binder throws here, not when call
     * runs.
     */
    public QueryCallable(ServiceBinder binder, AppInfo info) {
        this.kind = 3;
        this.argument = info;
        Objects.requireNonNull(binder);
        this.target = binder;
    }

    /**
     * Fixes kind 4, the default branch, so call returns the app instance id when consent allows.
     */
    public QueryCallable(AnalyticsService service, AppInfo info) {
        this.kind = 4;
        this.argument = info;
        Objects.requireNonNull(service);
        this.target = service;
    }
}
