package com.brivenia.docreader.file_helpers.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import binding.GridFileViewHolder;
import app.ui.binding.MultiTypeHolder;

import app.share.EditorPopupHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Volatile for the double-checked lazy initialization in getFilesDao, so other threads never
     * see a partly built DAO.
     */
    public volatile MultiTypeHolder filesDao;

    public volatile EditorPopupHost recentFilesDao;

    /**
     * Supplies no migrations: a new empty list is returned on every call and specs is ignored.
     */
    @Override
    public final List getAutoMigrations(Map specs) {
        List moves = new ArrayList<>();
        return moves;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap tablesMap = new HashMap<>(0);
        HashMap viewsMap = new HashMap<>(0);
        // Observes the two named tables; empty maps mean no extra table or view mappings.
        return new InvalidationTracker(this, tablesMap, viewsMap, "Recent_Favourite_Files",
            "files_uploaded");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(databaseConfig, new GridFileViewHolder(this), "4afe75292bc6ced8b2ff417b1b355334", "458064d4fc7cbe67cbe11cabefe53a3e");
        Context context = databaseConfig.context;
        SupportSQLiteOpenHelper.Configuration _supportDatabaseConfiguration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfig.name, _openCallback,false, false);
        return databaseConfig.sqliteOpenHelperFactory.create(_supportDatabaseConfiguration);
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "Recent_Favourite_Files", "files_uploaded");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        Set set = new HashSet();
        return set;
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        Map map = new HashMap<>();
        // Both DAOs are registered with an empty converter list.
        map.put(MultiTypeHolder.class, Collections.emptyList());
        map.put(EditorPopupHost.class, Collections.emptyList());
        return map;
    }

    @Override
    public final MultiTypeHolder getFilesDao() {
        if (filesDao != null) {
            return filesDao;
        } else {
            synchronized(this) {
                // Checking again under the lock stops two threads that both saw null from each
                // building a DAO.
                if(filesDao == null) {
                    filesDao = new MultiTypeHolder(MyDatabase_Impl.this);
                }
                return filesDao;
            }
        }
    }

    @Override
    public final EditorPopupHost getRecentFilesDao() {
        if (recentFilesDao != null) {
            return recentFilesDao;
        } else {
            synchronized(this) {
                // Same double-checked pattern as getFilesDao, for the same reason.
                if(recentFilesDao == null) {
                    recentFilesDao = new EditorPopupHost(MyDatabase_Impl.this);
                }
                return recentFilesDao;
            }
        }
    }
}
