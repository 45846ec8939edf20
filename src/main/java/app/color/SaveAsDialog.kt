package app.color

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.files.FileUtils
import com.artifex.sonui.editor.SOSaveAsComplete
import java.io.File

/**
 * Save as (MainActivity.handleFileAction "SAVE_AS"): asks for a name, copies the file under it beside the
 * original (same extension) and reports through SaveAsCompleteListener; the copy joins the recent files.
 */
class SaveAsDialog() : DialogFragment() {
    constructor(path: String) : this() { arguments = Bundle().apply { putString("path", path) } }

    /** Kept in the arguments, so a dialog the system re-creates saves the same file. */
    val path: String get() = requireArguments().getString("path")!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val file = File(path)
        val name = EditText(requireContext()).apply { setText(file.nameWithoutExtension) }
        return AlertDialog.Builder(requireContext()).setTitle("Save As").setView(name)
            .setPositiveButton("Save") { _, _ ->
                val copy = File(file.parentFile, name.text.toString() + "." + file.extension)
                // The same name keeps the original as it is (copyTo would delete it first).
                if (copy != file) file.copyTo(copy, true)
                val done = SOSaveAsComplete { result, savedPath ->
                    val main = AppGlobals.mainActivity
                    if (result == 0 && main != null) FileUtils.addToRecents(File(savedPath), main, main.viewModel, false)
                }
                SaveAsCompleteListener(PdfExportController(requireContext()), copy.path, done, 0).onComplete(0, 0)
            }
            .setNegativeButton("Cancel", null).create()
    }
}
