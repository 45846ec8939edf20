/*
 * Sends FileType.PDF into DefaultStateFlows.selectedTypeState as the current selected type.
 */
package app.files.handlers

import app.documents.DefaultStateFlows
import app.documents.FileType

class PdfFormatNotifier {
    suspend fun emit() {
        DefaultStateFlows.selectedTypeState.emit(FileType.PDF)
    }
}
