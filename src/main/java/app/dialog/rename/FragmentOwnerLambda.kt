/*
 * Returns one of the host activity's view-model parts by kind: 0 gives the store, 1 the creation
 * extras, and any other value the factory.
 */
package app.dialog.rename

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
