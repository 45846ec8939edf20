/*
 * Emits the FileType named by typeName into selectedTypeState. A name with no matching constant
 * makes valueOf throw IllegalArgumentException.
 */
package app.ui

import app.documents.DefaultStateFlows
import app.documents.FileType

class FileTypeSelectionCoroutine(
    private val typeName: String
) {

    suspend fun invoke() {
        DefaultStateFlows.selectedTypeState.emit(
            FileType.valueOf(typeName)
        )
    }
}
