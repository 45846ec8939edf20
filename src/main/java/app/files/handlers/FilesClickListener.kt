package app.files.handlers

import android.content.Intent
import android.view.View
import app.documents.FileType
import com.brivenia.docreader.ui.fragment.FilesFragment

/**
 * Files screen clicks: 0-5 open one format's list (pdf, docx, xls, text, ppt, html); 6 picks a
 * document from storage, 7 from Google Drive, 8 from Dropbox.
 */
class FilesClickListener(private val f: FilesFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> f.logFileFormatClick(FileType.PDF)
            1 -> f.logFileFormatClick(FileType.WORD)
            2 -> f.logFileFormatClick(FileType.EXCEL)
            3 -> f.logFileFormatClick(FileType.TEXT)
            4 -> f.logFileFormatClick(FileType.PPT)
            5 -> f.logFileFormatClick(FileType.HTML)
            else -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                if (type == 7) intent.setPackage("com.google.android.apps.docs")
                if (type == 8) intent.setPackage("com.dropbox.android")
                // A missing Drive or Dropbox app falls back to the system picker.
                if (intent.resolveActivity(f.requireContext().packageManager) == null) intent.setPackage(null)
                f.pickerLauncher.launch(intent)
            }
        }
    }
}
