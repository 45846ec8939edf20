package com.brivenia.docreader.ui.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.documents.ToolType
import app.files.FileUtils
import appbase.InterComState
import com.brivenia.docreader.ui.dialog.ProToolDialog

/** The all-tools conversion cards: PRO tools, so non-subscribers get the upsell dialog. */
fun Fragment.toolDocxToPdf(launcher: ActivityResultLauncher<Intent>) = openProCard(ToolType.DOCX_TO_PDF, launcher)

fun Fragment.toolPdfToDocx(launcher: ActivityResultLauncher<Intent>) = openProCard(ToolType.PDF_TO_DOCX, launcher)

private fun Fragment.openProCard(tool: ToolType, launcher: ActivityResultLauncher<Intent>) {
    val act = activity ?: return
    if (!InterComState.isSubscribed) ProToolDialog(tool).show(act.supportFragmentManager, "")
    // PDF to DOCX starts from a picked PDF; DOCX to PDF goes through the tool's own page.
    else if (tool == ToolType.PDF_TO_DOCX) FileUtils.openFilePicker(act, launcher)
    else FileUtils.openTool(act, tool, null)
}
