/*
 * Does the same as the fragment version, for RenameFileDialog: kind 0 gives the activity's store,
 * 1 its creation extras, and any other value its factory.
 */
package app.dialog.rename

import com.brivenia.docreader.ui.dialog.RenameFileDialog

class RenameFileDialogLambda(
    private val dialog: RenameFileDialog,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> dialog.requireActivity().viewModelStore
        1 -> dialog.requireActivity().defaultViewModelCreationExtras
        else -> dialog.requireActivity().defaultViewModelProviderFactory
    }
}
