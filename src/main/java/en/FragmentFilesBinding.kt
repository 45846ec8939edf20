/*
 * Binds fragment_files by passing the root through as is and resolving fifteen children through
 * need: six format rows, three storage entries and six count labels. A missing id throws
 * NullPointerException with that resource name. The constructor arguments are positional, and many
 * have the same View type, so swapping two ids in bind would compile and silently wire the wrong
 * views.
 */
package en

import android.view.View
import android.widget.TextView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import databinding.need

/** fragment_files' binding: a row per format with its count, and the storage entries. */
class FragmentFilesBinding(
    @JvmField val root: View,
    @JvmField val docxFiles: View, @JvmField val xlsFiles: View, @JvmField val pptFiles: View,
    @JvmField val pdfFiles: View, @JvmField val htmlFiles: View, @JvmField val textFiles: View,
    @JvmField val llInternalStorage: View, @JvmField val llGoogleDrive: View, @JvmField val llDropbox: View,
    @JvmField val pdfCount: TextView, @JvmField val pptCount: TextView, @JvmField val excelCount: TextView,
    @JvmField val wordCount: TextView, @JvmField val htmlCount: TextView, @JvmField val textCount: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(v: View) = FragmentFilesBinding(v,
            v.need(R.id.docxFiles), v.need(R.id.xlsFiles), v.need(R.id.pptFiles),
            v.need(R.id.pdfFiles), v.need(R.id.htmlFiles), v.need(R.id.textFiles),
            v.need(R.id.llInternalStorage), v.need(R.id.llGoogleDrive), v.need(R.id.llDropbox),
            v.need(R.id.pdfCount), v.need(R.id.pptCount), v.need(R.id.excelCount),
            v.need(R.id.wordCount), v.need(R.id.htmlCount), v.need(R.id.textCount))
    }
}
