/*
 * Returns one of the sheet's host activity's ViewModel objects, chosen by type: 0 gives the store,
 * 1 the creation extras, and any other value the default factory.
 */
package app.menu

import com.brivenia.docreader.ui.bottomSheet.HomeToolsBottomSheet
import kotlin.jvm.functions.Function0

class RequireActivityProvider(private val component: HomeToolsBottomSheet, private val type: Int) : Function0<Any?> {

    /**
     * requireActivity throws if the sheet is not attached.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> component.requireActivity().viewModelStore
            1 -> component.requireActivity().defaultViewModelCreationExtras
            else -> component.requireActivity().defaultViewModelProviderFactory
        }
    }
}
