/*
 * Pushes PDF as the selected type into the shared state flow.
 */
package app.files.handlers

import app.documents.DefaultStateFlows
import app.documents.FileType

internal class ViewPdfEmitter {
    suspend fun emit() = DefaultStateFlows.selectedTypeState.emit(FileType.PDF)
}
