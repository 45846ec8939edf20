/*
 * Returns the host activity's ViewModelStore for t 0, its default creation extras for 1 and its
 * default factory for any other value, sharing the activity scope.
 */
package app.files.handlers

import com.brivenia.docreader.ui.fragment.SearchFragment

class SearchViewModelProvider(private val f: SearchFragment, private val t: Int) : () -> Any {

    override fun invoke(): Any {
        return when (t) {
            0 -> f.requireActivity().viewModelStore
            1 -> f.requireActivity().defaultViewModelCreationExtras
            else -> f.requireActivity().defaultViewModelProviderFactory
        }
    }
}
