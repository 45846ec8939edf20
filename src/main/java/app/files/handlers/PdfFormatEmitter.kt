/*
 * Publishes FileType.PDF as the selected type on the shared selectedTypeState flow.
 */
package app.files.handlers

import app.documents.DefaultStateFlows
import app.documents.FileType

class PdfFormatEmitter {
    suspend fun emit() {
        DefaultStateFlows.selectedTypeState.emit(FileType.PDF)
    }
}
