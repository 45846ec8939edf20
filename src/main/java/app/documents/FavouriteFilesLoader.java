/*
 * A coroutine body with two parameters that, when run, builds an observable query for favourite
 * rows of Recent_Favourite_Files and stores the mapped result in the view model's importedFiles
 * field. The query object, the callable and the table name are passed to the database's e.a, so
 * the result is tied to that table. It finishes without suspending.
 */
package app.documents;

import androidx.lifecycle.j1_2;

import c.a_2;

import com.brivenia.docreader.file_helpers.db.MyDatabase_Impl;

import dp.d0_2;

import eq.g0_2;

import app.mappers.FileRecordMapper;

import app.ui.binding.MultiTypeHolder;

import app.ui.binding.RecordsQueryCallable;

import ip.d_2;

import kp.i_2;

import sp.c_2;

import z8.s_2;

import z8.r_2;

public final class FavouriteFilesLoader extends i_2 implements c_2 {
    public final FileViewModel $pendingFiles;

    public FavouriteFilesLoader(FileViewModel pendingFiles, d_2 completion) {
        super(2, completion);
        $pendingFiles = pendingFiles;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        // Each launch gets a fresh instance that carries over the captured view model; the value
        // argument is not used.
        FavouriteFilesLoader continuation = new FavouriteFilesLoader($pendingFiles, completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object instance, Object instance2) {
        // Builds a new instance for this call and runs its body at once.
        return ((FavouriteFilesLoader) create((g0_2) instance, (d_2) instance2)).invokeSuspend(d0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        jp.a_2 coroutineSingletons = jp.a_2.COROUTINE_SUSPENDED;
        a_2.O(value);
        FileViewModel fileViewModel = $pendingFiles;
        MultiTypeHolder multiTypeHolder = fileViewModel.getRepository().dao;
        // Selects only rows with isFavorite = 1; the query takes zero arguments.
        s_2 query = s_2.d(0, "SELECT * FROM Recent_Favourite_Files WHERE isFavorite = 1");
        r_2 multiTypeHolder2 = (MyDatabase_Impl) multiTypeHolder.first;
        // Mode 0 sets how the callable reads rows; RecentFilesLoader passes 1.
        RecordsQueryCallable queryCallable = new RecordsQueryCallable(multiTypeHolder, query, 0);
        // The row list from the callable is mapped through FileRecordMapper(8) by j1_2.j before it
        // is stored.
        fileViewModel.importedFiles = j1_2.j(multiTypeHolder2.e.a(new String[]{"Recent_Favourite_Files"}, queryCallable), new FileRecordMapper(8));

        return d0_2.a;
    }

}
