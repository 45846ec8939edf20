/*
 * Holds the three-dot file menu's views as lateinit fields that other code assigns one by one.
 * Reading any field before it is set throws UninitializedPropertyAccessException.
 */
package viewbindings

import android.view.View

/** three_dot_menu_bs's binding, filled field by field by ThreeDotClickBS. */
class ProfileBinding(kind: Int) {
    lateinit var compressPDFButton: View
    lateinit var deleteFile: View
    lateinit var eSignPDFButton: View
    lateinit var editFile: View
    lateinit var fileIcon: View
    lateinit var fileModified: View
    lateinit var fileName: View
    lateinit var fileSize: View
    lateinit var pdfTools: View
    lateinit var renameFile: View
    lateinit var shareFile: View
    lateinit var splitPDFButton: View
}
