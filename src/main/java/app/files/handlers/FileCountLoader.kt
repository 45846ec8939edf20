/*
 * Collects the shared selected file type flow and hands each value to a FileCountUpdater for the
 * fragment.
 */
package app.files.handlers

import app.documents.DefaultStateFlows
import com.brivenia.docreader.ui.fragment.AllFilesFragment

internal class FileCountLoader(private val fragment: AllFilesFragment) {
    suspend fun load() {
        DefaultStateFlows.selectedTypeState.collect(FileCountUpdater(fragment))
    }
}
