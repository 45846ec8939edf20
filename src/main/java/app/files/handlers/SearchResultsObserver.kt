/*
 * Observes search output, with the branch chosen by type. Type 0 casts the value to ArrayList and
 * passes it to f.searchResults's i, which is skipped when searchResults is null. Any other type
 * treats the value as the list of files to display. Both casts throw on null or mismatched input.
 */
package app.files.handlers

import android.annotation.SuppressLint
import android.view.View
import app.delegate.DelegatingHandler
import app.dispatch2.MultiTypeHolder
import app.ui.FileListAdapter
import com.brivenia.docreader.ui.fragment.SearchFragment

class SearchResultsObserver(private val f: SearchFragment, private val type: Int) : (Any?) -> Unit {

    override fun invoke(searchResults: Any?) {
        when (type) {
            0 -> handleSearchResults01(searchResults)
            else -> handleSearchResults02(searchResults)
        }
    }

    private fun handleSearchResults01(searchResults: Any?) {
        val searchResultsArrayList = searchResults as ArrayList<*>
        f.searchResults?.i(searchResultsArrayList)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun handleSearchResults02(searchResults: Any?) {
        val searchResultsList = searchResults as List<*>

        // An empty list hides the results and shows the empty-state view, leaving the adapter
        // untouched.
        if (searchResultsList.isNotEmpty()) {
            f.binding.resultsList.visibility = View.VISIBLE
            f.binding.emptyState.wrapped.visibility = View.GONE
            // The adapter is created once with an empty list and then reused for all later
            // results.
            if (f.adapter == null) {
                f.adapter =
                    FileListAdapter(arrayListOf(), MultiTypeHolder(f, 23), DelegatingHandler(f, 26))
            } else {
                f.adapter?.notifyDataSetChanged()
            }

            f.binding.resultsList.adapter = f.adapter
            f.adapter?.let {
                it.files = searchResultsList
                it.notifyDataSetChanged()
            }
            // Replays the list's layout animation on its next layout, so new results animate in.
            f.binding.resultsList.scheduleLayoutAnimation()
        } else {
            f.binding.resultsList.visibility = View.GONE
            f.binding.emptyState.wrapped.visibility = View.VISIBLE
        }
    }
}
