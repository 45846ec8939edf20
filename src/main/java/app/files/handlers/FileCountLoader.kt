package app.files.handlers

import app.documents.DefaultStateFlows
import app.flow2.FlowUtils
import com.brivenia.docreader.ui.fragment.AllFilesFragment

internal class FileCountLoader(private val fragment: AllFilesFragment) {
    suspend fun load() {
        // Each selected-type change updates the title and re-observes the file list.
        FlowUtils.collectWith(DefaultStateFlows.selectedTypeState, FileCountUpdater(fragment))
    }
}
