/*
 * Runs one action from a file's three-dot bottom sheet, chosen by eventType: open, share, delete,
 * rename, or start one of three editor activities. Each action first logs an analytics event.
 * Types 0 to 3 dismiss the sheet, while the others leave it open. Deletion runs on the IO
 * dispatcher, and its result goes back to the sheet on the main thread.
 */
package app.menu

import android.content.Intent
import android.view.View
import app.ads.OpenFileAction
import ads.AdHelper
import app.analytics.AnalyticsHelper
import app.files.FileOps
import com.brivenia.docreader.ui.activity.ShareFileActivity
import com.brivenia.docreader.ui.bottomSheet.ThreeDotClickBS
import com.brivenia.docreader.ui.dialog.RenameFileDialog
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ThreeDotMenuClickListener(private val bottomSheet: ThreeDotClickBS, private val eventType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Inside this block, fileInfo, activity, context, dismiss and startActivity all resolve
        // against the bottom sheet.
        with(bottomSheet) {
            when (eventType) {

                0 -> {
                    AnalyticsHelper.logEvent("event_app_three_dot_menu_edit_file_clicked", null)
                    // If the sheet has no activity, nothing is opened, but the sheet is still
                    // dismissed.
                    activity?.let {
                        val filePath = fileInfo.path
                        // Fixed to false here, so the analytics bundle always records "false".
                        val isSampleFile = false

                        val bundle = mapOf("isSampleFile" to isSampleFile.toString())
                        AnalyticsHelper.logEvent("event_app_file_clicked_from_inside_app", bundle)
                        // Opening the file is passed to the interstitial helper as an action
                        // instead of being started here.
                        AdHelper.showInterstitial("event_app_file_clicked", OpenFileAction(it, filePath, isSampleFile))
                    }
                    dismiss()
                }

                1 -> {
                    AnalyticsHelper.logEvent("event_app_three_dot_menu_share_file_clicked", null)
                    // No action is attached, so the share screen below starts no matter how the
                    // interstitial call turns out.
                    AdHelper.showInterstitial("event_app_three_dot_menu_share_file_clicked", null)
                    Intent(context, ShareFileActivity::class.java).apply {
                        putExtra("file_path", fileInfo.path)
                    }.also(::startActivity)
                    dismiss()
                }
                2 -> {
                    AnalyticsHelper.logEvent("event_app_three_dot_menu_delete_file_clicked", null)

                    // Delete off the main thread, then report the result on the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        // The path is read inside the coroutine, after the sheet has been
                        // dismissed.
                        val isDeleted = FileOps.deleteFile(File(fileInfo.path))
                        withContext(Dispatchers.Main) {
                            // Gets true or false from deleteFile, on the main thread.
                            onFileDeleted(isDeleted)
                        }
                    }
                    // Runs at once, before the deletion finishes. The scope is a new one, not tied
                    // to the sheet, so the coroutine continues after dismissal.
                    dismiss()
                }

                3 -> {
                    AnalyticsHelper.logEvent("event_app_three_dot_menu_rename_file_clicked", null)
                    // The rename dialog is skipped if either the activity or its fragment manager
                    // is null.
                    activity?.supportFragmentManager?.let { fm ->
                        RenameFileDialog(fileInfo).show(fm, "")
                    }
                    dismiss()
                }

                4 -> {
                    AnalyticsHelper.logEvent("event_app_three_dot_menu_split_pdf_clicked", null)

                    // The editor screens receive the path under the same "file_path" extra that
                    // the share screen uses.
                    Intent(context, CompressPDFActivity::class.java).apply {
                        putExtra("file_path", fileInfo.path)
                    }.also(::startActivity)
                }

                5 -> {
                    AnalyticsHelper.logEvent("event_app_three_dot_menu_compress_clicked", null)

                    Intent(context, SplitPDFActivity::class.java).apply {
                        putExtra("file_path", fileInfo.path)
                    }.also(::startActivity)
                }

                else -> {
                    // Any eventType outside 0 to 5 falls through to the eSign screen.
                    AnalyticsHelper.logEvent("event_app_three_dot_menu_esign_clicked", null)

                    Intent(context, ESignActivity::class.java).apply {
                        putExtra("file_path", fileInfo.path)
                    }.also(::startActivity)
                }
            }
        }
    }
}
