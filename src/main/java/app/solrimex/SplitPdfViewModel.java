package app.solrimex;

import androidx.lifecycle.ViewModel;

import ep.EmptyValues;

import app.flow2.EventFlow;
import app.flow2.FlowUtils;

public final class SplitPdfViewModel extends ViewModel {
    public final EventFlow pages = FlowUtils.mutableStateFlow(EmptyValues.INSTANCE);
    /**
     * The same object as pages, and splitResultFlow the same as splitResult.
     */
    public final EventFlow pagesFlow = pages;
    public final EventFlow splitResult = FlowUtils.mutableStateFlow(null);
    public final EventFlow splitResultFlow = splitResult;
}
