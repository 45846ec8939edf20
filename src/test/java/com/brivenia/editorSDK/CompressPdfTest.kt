/*
 * Runs the PDF compression screen under Robolectric on fixture PDFs. A fixture's pages must keep
 * their widths, and the lowest quality setting must give a smaller file. Input that is not a PDF
 * must fail with a toast and produce no output. Each run waits for the previews to load and for
 * the chosen level to reach the view model before it presses compress.
 */
package com.brivenia.editorSDK

import android.content.Intent
import android.view.View
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompressPdfTest {
    @get:Rule val tmp = TemporaryFolder()

    /** Opens the compress screen on [file] ([pages] previews), picks spinner entry [level] and presses compress. */
    private fun compress(file: File, level: Int, pages: Int = 3): CompressPDFActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CompressPDFActivity::class.java).putExtra("file_path", file.path)
        val activity = Robolectric.buildActivity(CompressPDFActivity::class.java, intent).setup().get()
        PdfFixtures.waitFor { activity.binding.recyclerView.adapter?.itemCount == pages }
        activity.binding.spinner.setSelection(level)
        // Spinner index 0, 1 and 2 map to levels 75, 50 and 25.
        PdfFixtures.waitFor { activity.viewModel.compressionLevel == listOf(75, 50, 25)[level] }
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btnCompress).performClick()
        // Success finishes the activity and failure shows a toast, so either one ends the wait.
        PdfFixtures.waitFor { activity.isFinishing || ShadowToast.getLatestToast() != null }
        return activity
    }

    @Test
    fun aCompressedPdfKeepsItsPagesAndALowLevelIsSmaller() {
        val docs = PdfFixtures.documents(tmp.newFolder())
        val colors = listOf(0, 0, 0)
        compress(PdfFixtures.pdf(tmp.newFile("pLow.pdf"), colors, noise = true), 2)
        compress(PdfFixtures.pdf(tmp.newFile("pHigh.pdf"), colors, noise = true), 0)
        // Output is written as <name>_compressed.pdf in the documents folder.
        val low = File(docs, "pLow_compressed.pdf"); val high = File(docs, "pHigh_compressed.pdf")
        assertEquals(listOf(100, 120, 140), PdfFixtures.widths(low))
        assertEquals(3, PdfFixtures.widths(high).size)
        // Level 25 (index 2) must produce a smaller file than level 75 (index 0).
        assertTrue("${low.length()} < ${high.length()}", low.length() < high.length())
    }

    @Test
    fun aFileThatIsNotAPdfFails() {
        val docs = PdfFixtures.documents(tmp.newFolder())
        // 300,000 bytes counting through byte values form no valid PDF, so no previews appear.
        val file = tmp.newFile("x.pdf").apply { writeBytes(ByteArray(300_000) { it.toByte() }) }
        val activity = compress(file, 0, pages = 0)
        assertEquals("Compression failed", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing && !File(docs, "x_compressed.pdf").exists())
    }
}
