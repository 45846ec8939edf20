/*
 * Loads the pages of a file and publishes them to a SplitPdfViewModel. invoke makes a fresh
 * instance per call and runs invokeSuspend directly. invokeSuspend calls PageLoader.loadPages with
 * 1.0f and replaces the view model's page list.
 */
package app.solrimex;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import pdf.PageLoader;

public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final SplitPdfViewModel viewModel;

    public ThumbnailLoadCoroutine(File file2, SplitPdfViewModel splitPdfViewModel, Continuation continuation) {
        super(2, continuation);
        this.file = file2;
        this.viewModel = splitPdfViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; each instance needs only the file and the view model.
        return new ThumbnailLoadCoroutine(this.file, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThumbnailLoadCoroutine thumbnailLoadCoroutine = (ThumbnailLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        thumbnailLoadCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList thumbnails = PageLoader.loadPages(this.file, 1.0f);
        // setValue replaces the whole list, so collectors of pages or pagesFlow receive the loaded
        // list as one update.
        this.viewModel.pages.setValue(thumbnails);
        return Unit.INSTANCE;
    }
}
