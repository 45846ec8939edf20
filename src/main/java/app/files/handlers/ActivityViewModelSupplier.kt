/*
 * Hands out one ViewModel piece from the fragment's activity, chosen by type: 0 the
 * ViewModelStore, 1 the default creation extras, any other value the default factory.
 */
package app.files.handlers

import com.brivenia.docreader.ui.fragment.AllToolsFragment

class ActivityViewModelSupplier(
    val fragment: AllToolsFragment,
    val type: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
