/*
 * Room database base type: it holds the shared instance field and a migration container built with
 * 28, and declares two abstract DAO accessors that MyDatabase_Impl implements.
 */
package com.brivenia.docreader.file_helpers.db;

import app.compat.ApiLevelFallback;

import app.ui.binding.MultiTypeHolder;

import app.share.EditorPopupHost;

import androidx.room.RoomDatabase;

public abstract class MyDatabase extends RoomDatabase {

    public static volatile MyDatabase instance;
    public static final ApiLevelFallback migrationContainer = new ApiLevelFallback(28);
    public abstract MultiTypeHolder getFilesDao();
    public abstract EditorPopupHost getRecentFilesDao();
}
