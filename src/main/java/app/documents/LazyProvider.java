/*
 * Supplies an object on demand from the Application, with the mode choosing what invoke builds:
 * mode 0 returns the database instance, mode 1 returns a ShareFileRepository over the database's
 * recent-files DAO, and any other mode returns AppIdentityInjector.i for the application.
 */
package app.documents;

import android.app.Application;

import com.brivenia.docreader.file_helpers.db.MyDatabase;

import app.share.EditorPopupHost;
import app.share.ShareFileRepository;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {

    public final Application application;

    public final int mode;


    public LazyProvider(Application application, int mode) {
        this.mode = mode;
        this.application = application;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached here, so every invoke call repeats the lookup or construction.
        return switch (mode) {
            case 0  -> MyDatabase.migrationContainer.getInstance(this.application);
            case 1  -> {
                Application applicationContext = this.application;
                EditorPopupHost recentFilesDao = MyDatabase.migrationContainer.getInstance(applicationContext)
                        .getRecentFilesDao();
                yield new ShareFileRepository(applicationContext, recentFilesDao);
            }
            default  -> AppIdentityInjector.i(this.application);
        };
    }

}
