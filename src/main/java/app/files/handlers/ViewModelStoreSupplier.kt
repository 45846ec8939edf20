/*
 * Returns the host activity's view-model store for type 0, its creation extras for 1, and its
 * default factory for any other type.
 */
package app.files.handlers

import com.brivenia.docreader.ui.fragment.HomeFragment

class ViewModelStoreSupplier(private val f: HomeFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> f.requireActivity().viewModelStore
        1 -> f.requireActivity().defaultViewModelCreationExtras
        else -> f.requireActivity().defaultViewModelProviderFactory
    }
}
