/*
 * Supplies the host activity's ViewModel store, default creation extras or default factory, chosen
 * by index, as a zero-argument function.
 */
package app.files.handlers

import com.brivenia.docreader.ui.fragment.ToolsFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ToolsStoreProvider(private val fragment: ToolsFragment, private val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        // Any index other than 0 or 1 falls through to the factory branch.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
