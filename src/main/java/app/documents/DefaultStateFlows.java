/*
 * Holds shared mutable state flows for the documents code: the selected file type, starting at
 * EXCEL; a boolean flag, starting false; and a file-data value and a string value, both starting
 * as null.
 */
package app.documents;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class DefaultStateFlows {
    public static final MutableStateFlow<FileType> selectedTypeState = StateFlowKt.MutableStateFlow(FileType.EXCEL);
    public static final MutableStateFlow<Boolean> flagState = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<FilesData> valueState = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<String> optionalState = StateFlowKt.MutableStateFlow(null);

    static {
        StateFlowKt.MutableStateFlow(null);
    }
}
