// Stand-in for the Artifex SmartOffice NUIDocView statics (pending/last photo path); the SDK is proprietary and not in the tree.
package com.artifex.sonui.editor

open class NUIDocView(val session: SODocSession = SODocSession(SOFileState(""))) {
    companion object {
        @JvmField var r0: String? = null; @JvmField var s0: String? = null
        // The view of the document opened last (set by the DocumentView stand-in's start).
        @JvmField var current = NUIDocView()
        @JvmStatic fun currentNUIDocView() = current
    }
    interface GoBackHandler { fun handleGoBack(): Boolean }
    interface SelectImageListener { fun onImageSelected(uri: android.net.Uri?) }
}
