/*
 * Checks that the e-sign screen draws a chosen signature bitmap onto the tapped page and leaves
 * other pages untouched. The test places a signature by tapping the first page's image, waits
 * until the signature view is visible, then saves and waits for the activity to finish. It reads
 * the output through PdfFixtures to compare page widths and pixel colours.
 */
package com.brivenia.editorSDK

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tn.PageViewHolder

@RunWith(RobolectricTestRunner::class)
class ESignTest {
    @get:Rule val tmp = TemporaryFolder()

    /** Opens e-sign on a white 2-page PDF; with [sign], a red signature is placed on page 1; then saves. */
    private fun signAndSave(sign: Boolean): ESignActivity {
        PdfFixtures.documents(tmp.newFolder())
        val file = PdfFixtures.pdf(tmp.newFile("two.pdf"), listOf(0xFFFFFF, 0xFFFFFF))
        val intent = Intent(RuntimeEnvironment.getApplication(), ESignActivity::class.java).putExtra("file_path", file.path)
        val activity = Robolectric.buildActivity(ESignActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        PdfFixtures.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        if (sign) {
            // A solid red 20×10 bitmap makes the signed pixel easy to tell from the white page.
            activity.selectedSignature = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            (list.findViewHolderForAdapterPosition(0) as PageViewHolder).binding.pageImage.performClick()
            PdfFixtures.waitFor { (list.findViewHolderForAdapterPosition(0) as PageViewHolder).binding.signImage.visibility == View.VISIBLE }
        }
        activity.findViewById<View>(R.id.btnSave).performClick()
        PdfFixtures.waitFor { activity.isFinishing }
        return activity
    }

    @Test
    fun aSignaturePlacedOnPage1ChangesPage1Only() {
        val out = signAndSave(true).outputFile
        assertEquals(listOf(100, 120), PdfFixtures.widths(out))
        // The point (5, 5) on page 0 must be red, while (60, 100) on page 0 and any point on page
        // 1 stay white.
        assertEquals(0xFF0000, PdfFixtures.rgb(out, 0, 5, 5))
        assertEquals(0xFFFFFF, PdfFixtures.rgb(out, 0, 60, 100))
        assertEquals(0xFFFFFF, PdfFixtures.rgb(out, 1, 5, 5))
    }

    @Test
    fun savingWithNoSignatureSavesThePagesUnchanged() {
        val out = signAndSave(false).outputFile
        assertEquals(listOf(100, 120), PdfFixtures.widths(out))
        assertEquals(0xFFFFFF, PdfFixtures.rgb(out, 0, 5, 5))
    }
}
