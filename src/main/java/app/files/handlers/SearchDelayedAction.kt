/*
 * Waits 600 ms, then filters with the editable; if the job is cancelled during the delay, no
 * filtering happens.
 */
package app.files.handlers

import android.text.Editable
import com.brivenia.docreader.ui.fragment.SearchFragment

class SearchDelayedAction(private val f: SearchFragment, private val editable: Editable) {

    suspend operator fun invoke() {
        kotlinx.coroutines.delay(600L)
        f.filterFiles(editable)
    }
}
