/*
 * Exercises the document editor under Robolectric. It covers opening a file from the main screen,
 * save-as with and without recreation, copying a PDF to external storage, printing and sharing.
 * Popup actions run directly through FilePopupClickListener with an action code: 1 saves, 2
 * prints, 3 shares. Printing is captured by the PrintSpy shadow applied to every test. Each file
 * holds the text "document", so a copy can be checked by reading it back.
 */
package com.brivenia.editorSDK

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import ads.AdsApplicationBase
import app.color.FilePopupClickListener
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import app.ui.FilePrintAdapter
import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.activity.ShareFileActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EditorTest.PrintSpy::class])
class EditorTest {
    @org.junit.Before
    fun mountStorage() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard") // a mounted device storage
    }

    /** Keeps the adapter the app hands to the print service. */
    @Implements(PrintManager::class)
    class PrintSpy {
        /**
         * Lives in a companion object, so the last adapter captured stays visible to later tests.
         */
        companion object { var adapter: PrintDocumentAdapter? = null }
        @Implementation
        fun print(name: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            // No real print job is created; the spy only keeps the adapter and returns null.
            adapter = documentAdapter; return null
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private fun doc(name: String) = File(app.filesDir, name).apply { writeText("document") }
    private fun screen(file: File) = Robolectric.buildActivity(CustomEditorActivity::class.java,
        Intent(app, CustomEditorActivity::class.java).setData(Uri.fromFile(file))).setup()
    private fun editor(file: File) = screen(file).get()
    private fun tap(editor: CustomEditorActivity, action: Int) {
        // Calls the popup listener directly and then drains the looper so any posted work
        // finishes.
        FilePopupClickListener(editor, PopupWindow(editor), action).onClick(View(editor))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openingAFileStartsTheEditorWithIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val file = doc("sheet.xlsx")
        main.openFile(file.path)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(Uri.fromFile(file), next.data)
        val editor = Robolectric.buildActivity(CustomEditorActivity::class.java, next).setup().get()
        assertEquals(Uri.fromFile(file), editor.fileUri)
        assertSame(editor.documentView, editor.binding.documentViewHolder.getChildAt(0))
    }

    @Test
    fun saveAsWritesACopyAtTheChosenName() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val editor = editor(doc("report.docx"))
        // For an office file, action 1 opens a save-as dialog rather than saving straight away.
        tap(editor, 1)
        saveAs("report 2")
        assertEquals("document", File(app.filesDir, "report 2.docx").readText())
    }

    /** Enters [name] in the save-as dialog and saves. */
    private fun saveAs(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun saveAsStillCopiesWhenTheEditorIsRecreated() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = screen(doc("report.docx"))
        tap(screen.get(), 1)
        // Recreating the editor between opening the dialog and saving checks that the save still
        // copies.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        saveAs("report 2")
        assertEquals("document", File(app.filesDir, "report 2.docx").readText())
    }

    @Test
    fun saveAsPdfCopiesThePdfAndReportsAFailedSave() {
        val file = doc("notes.pdf")
        val editor = editor(file)
        AdsApplicationBase.isInForeground = true // saving in the editor itself
        try {
            tap(editor, 1)
            // For a PDF, action 1 copies it at once into a folder named after app_name on external
            // storage.
            val copy = File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name) + "/notes.pdf")
            assertEquals("document", copy.readText())
            assertEquals("File Successfully saved in A1Office Folder.", ShadowToast.getTextOfLatestToast())
            copy.delete()
            // With the source deleted, the next save must fail and leave no copy.
            file.delete()
            tap(editor, 1)
            assertFalse(copy.exists())
            assertEquals("Sorry, we are facing issues exporting this file.", ShadowToast.getTextOfLatestToast())
            file.writeText("document")
            copy.mkdir() // the target can't be written
            // Resets toasts so that the check below reads only the toast from this save.
            ShadowToast.reset()
            tap(editor, 1)
            assertEquals("Sorry, we are facing issues exporting this file.", ShadowToast.getTextOfLatestToast())
        } finally {
            AdsApplicationBase.isInForeground = false
        }
    }

    @Test
    fun printAndShareHandOnTheFile() {
        val file = doc("notes.pdf")
        val editor = editor(file)
        tap(editor, 2)
        assertEquals(file.path, (PrintSpy.adapter as FilePrintAdapter).filePath)
        tap(editor, 3)
        val share = shadowOf(editor).nextStartedActivity
        assertEquals(ShareFileActivity::class.java.name, share.component!!.className)
        assertEquals(file.path, share.getStringExtra("file_path"))
    }

    @Test
    fun backWithNoChangeClosesTheEditor() {
        val editor = editor(doc("slides.pptx"))
        // With no edits, back closes the editor without asking to save.
        editor.onBackPressed()
        assertTrue(editor.isFinishing)
    }
}
