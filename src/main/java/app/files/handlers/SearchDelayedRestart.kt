/*
 * Runs the same 600 ms wait-then-filter step, but is launched for later edits after the previous
 * job has been cancelled.
 */
package app.files.handlers

import android.text.Editable
import com.brivenia.docreader.ui.fragment.SearchFragment

class SearchDelayedRestart(private val f: SearchFragment, private val editable: Editable) {

    suspend operator fun invoke() {
        kotlinx.coroutines.delay(600L)
        f.filterFiles(editable)
    }
}
