/*
 * Emits FileType.PDF on the shared selectedTypeState flow to select the PDF type.
 */
package app.files.handlers

import app.documents.DefaultStateFlows
import app.documents.FileType

class PdfFormatSignal {
    suspend fun emit() {
        DefaultStateFlows.selectedTypeState.emit(FileType.PDF)
    }
}
