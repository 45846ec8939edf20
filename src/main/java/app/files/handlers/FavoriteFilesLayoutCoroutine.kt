/*
 * Switches the favorites RecyclerView between a two-column grid and a vertical, non-reversed list,
 * depending on the flag passed in from the layout-setting collector.
 */
package app.files.handlers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivenia.docreader.ui.fragment.FavoriteFilesFragment

class FavoriteFilesLayoutCoroutine(private val f: FavoriteFilesFragment) {

    suspend operator fun invoke(isGridLayout: Boolean) {
        if (isGridLayout) {
            f.binding.recyclerView.layoutManager = GridLayoutManager(f.context, 2)
            f.binding.recyclerView.adapter = f.filesAdapter
        } else {
            f.binding.recyclerView.layoutManager = LinearLayoutManager(f.context, LinearLayoutManager.VERTICAL, false)
        }
        // The adapter is reattached after the layout manager is swapped, so the same items are
        // laid out again by the new manager.
        f.binding.recyclerView.adapter = f.filesAdapter
    }
}
