/*
 * Waits 100 ms, then hands navigation work for the fragment to the main thread.
 */
package app.files.handlers

import android.os.Handler
import android.os.Looper
import com.brivenia.docreader.ui.fragment.AllFilesFragment
import kotlinx.coroutines.delay

internal class DelayedRefreshTask(private val fragment: AllFilesFragment) {
    suspend fun refresh() {
        delay(100)
        val navController = app.navhost.NavHostUtils.findNavController(fragment)
        if (navController.currentDestination() != null) {
            // Posting through the main looper runs the runnable on the UI thread, whatever
            // dispatcher resumed this coroutine.
            Handler(Looper.getMainLooper()).post(app.player.messages.IndexedRunnable(navController, 19))
        }
    }
}
