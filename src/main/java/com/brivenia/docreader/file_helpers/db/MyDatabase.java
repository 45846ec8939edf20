package com.brivenia.docreader.file_helpers.db;

import fallback.ApiLevelFallback;

import app.ui.binding.MultiTypeHolder;

import app.share.EditorPopupHost;

import storage.BaseDatabase;

public abstract class MyDatabase extends BaseDatabase {

    /**
     * Volatile so that a singleton assigned on one thread is visible to other threads.
     */
    public static volatile MyDatabase instance;
    public static final ApiLevelFallback migrationContainer = new ApiLevelFallback(28);
    public abstract MultiTypeHolder getFilesDao();
    public abstract EditorPopupHost getRecentFilesDao();
}
