/*
 * Selects a FileType and navigates from the main screen to the all-files list with it.
 */
package app.billing

import android.os.Bundle
import androidx.navigation.Navigation
import app.documents.DefaultStateFlows
import app.documents.FileType
import app.files.FileOps
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.FilesFragment
import java.util.concurrent.Callable

/** Run after the interstitial: opens the all-files list filtered to one format. */
class FileFormatCallable(private val kind: Int, private val f: FilesFragment, private val type: FileType) : Callable<Void> {
    override fun call(): Void? {
        // A fragment that is no longer attached has no activity, so nothing happens.
        val act = f.activity ?: return null
        // The type goes both into the shared selectedTypeState and, by name, into the arguments:
        // FileType.EXCEL is sent as "EXCEL".
        DefaultStateFlows.selectedTypeState.value = type
        val bundle = Bundle()
        bundle.putString("fileType", type.name)
        FileOps.navigateTo(Navigation.findNavController(act, R.id.mainNavHost), R.id.action_mainFragment_to_allFilesFragment, bundle)
        return null
    }
}
