/*
 * Tests a file row's three-dot menu end to end on page 0 of the home tab, the all-files page. The
 * tests use FileJobsBase's fresh storage, so each one puts its documents, then calls start(), then
 * opens the sheet. list() re-finds page 0's RecyclerView, sheet() taps a row's more button and
 * returns the newest menu sheet's view, and rename() goes through sheet() to the rename dialog and
 * waits for a toast. ShadowPrinter replaces the platform print call, so the print test can take
 * the adapter and drive its write step by hand.
 */
package com.brivenia.docreader

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.documents.DefaultStateFlows
import app.documents.FileType
import app.files.FileUtils
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.ShareFileActivity
import com.brivenia.docreader.ui.bottomSheet.ThreeDotClickBS
import com.brivenia.docreader.ui.dialog.RenameFileDialog
import com.brivenia.editorSDK.CustomEditorActivity
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** A file's three-dot menu (open, share, delete, rename, the PDF tools) and print. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileMenuTest.ShadowPrinter::class])
class FileMenuTest : FileJobsBase() {
    /** Keeps the adapter a print job was handed (Robolectric has no print service). */
    @Implements(PrintManager::class)
    class ShadowPrinter {
        /**
         * Gives back null as the PrintJob and keeps the adapter in printed, where the print test
         * reads it.
         */
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? = null.also { printed = adapter }
        /**
         * The companion object outlives any one shadow instance and nothing here resets it, so a
         * test that reads printed must trigger a print itself first.
         */
        companion object { var printed: PrintDocumentAdapter? = null }
    }

    /**
     * page() taps the pager tab and idles on every call, so the list is looked up again each time
     * instead of being cached.
     */
    private fun list() = page(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Uses last() because earlier sheets can still sit in home's child manager, and the newest one
     * belongs to this tap. If no row shows the name, row()'s first() throws.
     */
    private fun sheet(name: String): View {
        row(list(), name).findViewById<View>(R.id.fileMore).performClick()
        idle()
        return home.childFragmentManager.fragments.filterIsInstance<ThreeDotClickBS>().last().requireView()
    }

    /**
     * Always renames c.xlsx, so the caller must have put that file before start(). The dialog is
     * found in the activity's manager, not home's, and single() fails if there are zero or
     * several. It waits for any toast instead of a fixed idle because both success and refusal end
     * with one.
     */
    private fun rename(to: String) {
        sheet("c.xlsx").findViewById<View>(R.id.rename_file).performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RenameFileDialog>().single().requireView()
        // Checks that the field opens holding the current name before it is overwritten.
        assertEquals("c.xlsx", dialog.findViewById<EditText>(R.id.eTextTagName).text.toString())
        dialog.findViewById<EditText>(R.id.eTextTagName).setText(to)
        dialog.findViewById<View>(R.id.txtDone).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun moreOpensTheSheetWithTheFilesNameSizeAndDate() {
        val file = put("c.xlsx")
        start()
        val sheet = sheet("c.xlsx")
        assertEquals("c.xlsx", sheet.findViewById<TextView>(R.id.fileName).text.toString())
        // put() writes 2048 bytes by default. That shows as 2.05 KB, which matches 2048 / 1000 =
        // 2.048 rounded to two places; a 1024 base would give 2.00.
        assertEquals("2.05 KB", sheet.findViewById<TextView>(R.id.fileSize).text.toString())
        assertEquals(FileUtils.formatDate(file.lastModified()), sheet.findViewById<TextView>(R.id.fileModified).text.toString())
        // For a spreadsheet the PDF tools row stays hidden.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.pdfTools).visibility)
    }

    /**
     * Both the sheet and the rename dialog must keep their file through recreation, so each has to
     * restore it from saved state. single() also fails if restoring leaves a second copy.
     */
    @Test
    fun theSheetAndTheRenameDialogComeBackWithTheirFileWhenTheScreenIsRecreated() {
        put("c.xlsx")
        start()
        sheet("c.xlsx")
        // The old activity is dead after recreate(), so activity is replaced; home and the other
        // helpers read it again on each use.
        activity = screen.recreate().get()
        idle()
        val sheet = home.childFragmentManager.fragments.filterIsInstance<ThreeDotClickBS>().single().requireView()
        assertEquals("c.xlsx", sheet.findViewById<TextView>(R.id.fileName).text.toString())
        sheet.findViewById<View>(R.id.rename_file).performClick()
        idle()
        activity = screen.recreate().get()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RenameFileDialog>().single().requireView()
        assertEquals("c.xlsx", dialog.findViewById<EditText>(R.id.eTextTagName).text.toString())
    }

    @Test
    fun deleteRemovesTheFileFromDiskAndList() {
        val file = put("c.xlsx"); put("d.xlsx")
        start()
        sheet("c.xlsx").findViewById<View>(R.id.delete_file).performClick()
        // Polls until only d.xlsx is listed, because the delete's list update is not finished
        // after one idle. The disk check comes afterwards.
        idleUntil { names(list()) == listOf("d.xlsx") }
        assertFalse(file.exists())
        assertEquals(listOf("d.xlsx"), names(list()))
    }

    @Test
    fun renameRenamesOnDiskAndInTheList() {
        put("c.xlsx")
        start()
        rename("budget.xlsx")
        idleUntil { names(list()) == listOf("budget.xlsx") }
        assertFalse(File(docs, "c.xlsx").exists())
        assertTrue(File(docs, "budget.xlsx").exists())
        assertEquals("Renamed Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("budget.xlsx"), names(list()))
    }

    /**
     * An empty name must leave the file in place and show the refusal string instead of the
     * success toast.
     */
    @Test
    fun anEmptyNameIsRefused() {
        put("c.xlsx")
        start()
        rename("")
        assertTrue(File(docs, "c.xlsx").exists())
        assertEquals(app.getString(R.string.renaming_unsuccessful), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("c.xlsx"), names(list()))
    }

    @Test
    fun theOtherButtonsReachTheirScreensWithTheFile() {
        val path = put("a.pdf").path
        start()
        // Switching the shared type flow to PDF after start() makes a.pdf appear on page 0 and
        // reveals the PDF tools in its sheet.
        DefaultStateFlows.selectedTypeState.value = FileType.PDF
        val sheet = sheet("a.pdf")
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.pdfTools).visibility)
        val expected = listOf(R.id.compressPDFButton to CompressPDFActivity::class.java, R.id.splitPDFButton to SplitPDFActivity::class.java,
            R.id.eSignPDFButton to ESignActivity::class.java, R.id.share_file to ShareFileActivity::class.java)
        // The same sheet view serves every button in turn, and each launch must carry the path in
        // the file_path extra.
        for ((button, screen) in expected) {
            sheet.findViewById<View>(button).performClick()
            // nextStartedActivity removes the launch from the queue, so each pass sees only the
            // launch from its own click.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertEquals(path, next.getStringExtra("file_path"))
        }
        idle()
        // The edit button is tried on a fresh sheet, and it passes the path as the intent's data
        // URI rather than as an extra.
        sheet("a.pdf").findViewById<View>(R.id.edit_file).performClick()
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CustomEditorActivity::class.java.name, next.component!!.className)
        assertEquals(path, next.data!!.path)
    }

    @Test
    fun printWritesTheFilesBytesThroughThePrintAdapter() {
        val file = put("c.pdf", 3000)
        start()
        // Calls handleFileAction with PRINT directly instead of going through the menu. The test
        // then acts as the print framework: it opens a writable descriptor on a scratch file and
        // asks the captured adapter to write all pages. 3000 bytes keeps the content apart from
        // the default size.
        activity.handleFileAction(file.path, "PRINT", activity.supportFragmentManager)
        val out = File(app.filesDir, "printed.bin")
        val pfd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE)
        var pages: Array<PageRange>? = null
        ShadowPrinter.printed!!.onWrite(arrayOf(PageRange.ALL_PAGES), pfd, CancellationSignal(),
            object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(written: Array<PageRange>) { pages = written }
            })
        pfd.close()
        // The adapter must report ALL_PAGES as written and copy the file byte for byte.
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), pages)
        assertArrayEquals(file.readBytes(), out.readBytes())
    }
}
