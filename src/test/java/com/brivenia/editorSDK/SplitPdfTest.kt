/*
 * Robolectric tests open SplitPDFActivity on a four-page PDF, tap some page thumbnails, press
 * remove, and check four_split.pdf in the mounted Documents folder. split builds the source file,
 * waits until all four thumbnails are bound, clicks the chosen positions, and waits for either the
 * success dialog or a toast. Pages are 100, 120, 140 and 160 pt wide and coloured red, green, blue
 * and black. Widths plus one pixel per page therefore show which pages survived.
 */
package com.brivenia.editorSDK

import android.content.Intent
import android.view.View
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplitPdfTest {
    @get:Rule val tmp = TemporaryFolder()

    /** Opens the split screen on a 4-page PDF, taps the thumbnails at [chosen], then the remove button. */
    private fun split(chosen: List<Int>): SplitPDFActivity {
        // Page i is 100 + 20 i pt wide, giving 100, 120, 140 and 160 in order.
        val file = PdfFixtures.pdf(tmp.newFile("four.pdf"), listOf(0xFF0000, 0x00FF00, 0x0000FF, 0x000000))
        val intent = Intent(RuntimeEnvironment.getApplication(), SplitPDFActivity::class.java).putExtra("file_path", file.path)
        val activity = Robolectric.buildActivity(SplitPDFActivity::class.java, intent).setup().get()
        // A holder at position 3 means all four thumbnails are rendered and bound, so the progress
        // bar must be hidden by then.
        PdfFixtures.waitFor { activity.binding.recyclerView.findViewHolderForAdapterPosition(3) != null }
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        // Positions are 0-based. The !! fails the test if a chosen thumbnail is not bound.
        chosen.forEach { activity.binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        activity.findViewById<View>(R.id.btnRemove).performClick()
        // Either outcome ends the wait, so the success case and the no-selection case can both use
        // split.
        PdfFixtures.waitFor { activity.supportFragmentManager.findFragmentByTag("SuccessDialog") != null || ShadowToast.getLatestToast() != null }
        return activity
    }

    @Test
    fun removingPages2And3LeavesPages1And4() {
        val docs = PdfFixtures.documents(tmp.newFolder())
        // Positions 1 and 2 are the second and third pages.
        split(listOf(1, 2))
        val out = File(docs, "four_split.pdf")
        // 100 and 160 are the widths of the first and fourth pages.
        assertEquals(listOf(100, 160), PdfFixtures.widths(out))
        // (50, 75) is the centre of the 100 x 150 first page.
        assertEquals(0xFF0000, PdfFixtures.rgb(out, 0, 50, 75))
        assertEquals(0x000000, PdfFixtures.rgb(out, 1, 50, 75))
    }

    @Test
    fun noPageChosenRemovesNothing() {
        val docs = PdfFixtures.documents(tmp.newFolder())
        split(emptyList())
        assertEquals("No page Selected to remove.", ShadowToast.getTextOfLatestToast())
        // The output name is the input base name with _split added.
        assertFalse(File(docs, "four_split.pdf").exists())
    }
}
