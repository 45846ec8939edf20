/*
 * Supplies one of the activity's view-model pieces chosen by kind: 0 the default factory, 1 the
 * store, anything else the creation extras.
 */
package app.compresspdf

import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity

class ActivityViewModelSupplier(
    val activity: CompressPDFActivity,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
