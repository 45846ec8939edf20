/*
 * Holds split-PDF screen state: a page list that starts empty and a split result that starts null.
 * Each *Flow field refers to the same object as its partner, not to a separate read-only view.
 */
package app.solrimex;

import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SplitPdfViewModel extends ViewModel {
    public final MutableStateFlow<List<Object>> pages = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableStateFlow<List<Object>> pagesFlow = pages;
    public final MutableStateFlow<Result<File>> splitResult = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Result<File>> splitResultFlow = splitResult;
}
