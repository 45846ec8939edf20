/*
 * Reacts to taps in two popups opened from the editor: the file actions popup built by
 * ToolbarClickListener, where each of the save, save-as, print and share buttons gets its own
 * instance, and the unsaved-changes popup. Every branch first logs an analytics event. For save
 * and save-as it then checks AdsApplicationBase.isInForeground. When that is false, the request
 * goes to FileActions.mainActivity as a named action string with the file path. Otherwise the
 * editor's documentView does the work, with an EditorCallback carrying a code for that branch.
 * Print and share check isInForeground only for a modified document. Most branches dismiss the
 * popup passed in once the request has started.
 */
package app.color

import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.PopupWindow

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.artifex.solib.f_2
import com.artifex.sonui.editor.NUIDocView
import com.brivenia.editorSDK.CustomEditorActivity

import java.io.File

import app.analytics.AnalyticsHelper
import ads.AdsApplicationBase
import ads.AdHelper

// Handles the file actions popup (0-3) and the unsaved changes popup (4 saves, anything else discards).
class FilePopupClickListener(val activity: CustomEditorActivity, val popup: PopupWindow, val action: Int) :
    View.OnClickListener {
    /**
     * Secondary constructor with no action argument: code 5 falls to the else branch, so this
     * listener discards changes and closes the editor.
     */
    constructor (popup: PopupWindow, activity: CustomEditorActivity): this(activity, popup, 5)

    override fun onClick(v: View) {
        val editor = activity
        val window = popup
        when (action) {
            0 -> {
                AnalyticsHelper.logEvent("event_app_editor_file_action_popup_save_clicked", null)
                if (!AdsApplicationBase.isInForeground) {
                    // The path comes from FileActions.getFilePath using the URI's path, or an
                    // empty string when fileUri or its path is null. A null mainActivity turns the
                    // whole call into a no-op through the safe call.
                    FileActions.mainActivity?.handleFileAction(FileActions.getFilePath(editor, editor.fileUri?.path ?: ""), "SAVE", editor.supportFragmentManager)
                } else editor.documentView.save(EditorCallback(editor, 2))
                window.dismiss()
            }
            1 -> {
                AnalyticsHelper.logEvent("event_app_editor_file_action_popup_save_as_pdf_clicked", null)
                if (!AdsApplicationBase.isInForeground) {
                    FileActions.mainActivity?.handleFileAction(FileActions.getFilePath(editor, editor.fileUri?.path ?: ""), "SAVE_AS", editor.supportFragmentManager)
                } else {
                    // Exports go to a folder named after the app_name string at the external
                    // storage root, and the folder is created the first time it is missing.
                    val pdfFile = File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name))
                    if (!pdfFile.exists()) pdfFile.mkdir()
                    var p = f_2.fileNameFromUri(editor, editor.fileUri)
                    // Only the last extension is stripped, so "report.v2.xlsx" becomes "report.v2"
                    // and then "report.v2.pdf". A name with no dot is kept whole.
                    val dotIndex = p.lastIndexOf(".")
                    if (dotIndex != -1) p = p.substring(0, dotIndex)
                    val newFilePath = File(pdfFile, p + ".pdf")
                    editor.documentView.exportTo(newFilePath.path, "pdf", EditorCallback(editor, 0))
                }
                window.dismiss()
            }
            2 -> {
                AnalyticsHelper.logEvent("event_app_editor_file_action_popup_print_clicked", null)
                // A modified document is printed directly or handed to the main activity. An
                // unmodified one goes to AdHelper.showInterstitial together with ShareOrPrintTask
                // code 1.
                if (editor.documentView.isDocumentModified()) {
                    if (!AdsApplicationBase.isInForeground) {
                        FileActions.mainActivity?.handleFileAction(FileActions.getFilePath(editor, editor.fileUri?.path ?: ""), "PRINT", editor.supportFragmentManager)
                    }
                    else editor.documentView.print()
                }
                else AdHelper.showInterstitial("event_app_editor_file_action_popup_print_clicked", ShareOrPrintTask(editor, 1))

                window.dismiss()
            }
            3 -> {
                AnalyticsHelper.logEvent("event_app_editor_file_action_popup_share_clicked", null)
                // Reads the session of the current NUIDocView and logs its internal, opened and
                // user paths at error level.
                val sodocSession = NUIDocView.currentNUIDocView().session.apply {
                    Log.e("Alex", "NUIDOCVIEW ${fileState.internalPath} ${fileState.openedPath} ${fileState.userPath}")
                }
                // Sharing mirrors printing. A modified document is saved first with EditorCallback
                // code 1, while an unmodified one goes to the interstitial with ShareOrPrintTask
                // code 0.
                if (editor.documentView.isDocumentModified()) {
                    if (!AdsApplicationBase.isInForeground) {
                        FileActions.mainActivity?.handleFileAction(FileActions.getFilePath(editor, editor.fileUri?.path ?: ""), "SHARE", editor.supportFragmentManager)
                    }
                    else editor.documentView.save(EditorCallback(editor, 1))
                } else AdHelper.showInterstitial("event_app_editor_file_action_popup_share_clicked", ShareOrPrintTask(editor, 0))
                window.dismiss()
            }
            4 -> {
                AnalyticsHelper.logEvent("event_app_editor_unsaved_changes_popup_save_clicked", null)
                if (!AdsApplicationBase.isInForeground) {
                    FileActions.mainActivity?.handleFileAction(FileActions.getFilePath(editor, editor.fileUri?.path ?: ""), "SAVE", editor.supportFragmentManager)
                }
                else {
                    // Save started from the unsaved-changes popup, reported back through an
                    // EditorCallback with its own code, 3.
                    editor.documentView.save(EditorCallback(editor, 3))
                    window.dismiss()
                }

            }
            else -> {
                // Discard: the popup is dismissed before finish() so its window does not outlive
                // the activity.
                AnalyticsHelper.logEvent("event_app_editor_unsaved_changes_popup_discard_clicked", null)
                window.dismiss()
                editor.finish()
            }
        }
    }
}
