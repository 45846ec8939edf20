/*
 * Suspends while the main activity's view model loads its files.
 */
package `in`

import com.brivenia.docreader.ui.activity.MainActivity

class StateCollector(private val activity: MainActivity) {

    suspend fun collect() {
        activity.viewModel.loadFiles()
    }
}
