/*
 * Robolectric tests drive ActivityImageToPDF through its add and convert buttons and check the PDF
 * it writes into a mounted Documents folder. The first test writes three single-colour PNGs,
 * returns them as one multi-item pick result, converts them, then reads the page widths and pixel
 * colours back with PDFBox through PdfFixtures. The second test presses convert with nothing
 * picked and expects a toast and no output. Each test calls PdfFixtures.documents first, which
 * points external storage at a temporary folder so the output can be listed there.
 */
package com.brivenia.editorSDK

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImageToPdfTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun threeImagesGiveAThreePagePdfOfThem() {
        // The Documents folder is set up before the activity exists, so any file it saves lands
        // here.
        val docs = PdfFixtures.documents(tmp.newFolder())
        val colors = listOf(0xFF0000, 0x00FF00, 0x0000FF)
        // Image i is (60 + 10 i) x 80 px and filled with one colour. For example, i = 2 gives an
        // 80 px wide, all-blue image.
        val uris = colors.mapIndexed { i, color ->
            val img = BufferedImage(60 + 10 * i, 80, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until img.width) for (y in 0 until img.height) img.setRGB(x, y, color)
            Uri.fromFile(tmp.newFile("img$i.png").also { ImageIO.write(img, "png", it) })
        }
        val activity = Robolectric.buildActivity(ActivityImageToPDF::class.java).setup().get()
        activity.findViewById<View>(R.id.btnAddImage).performClick()
        // The first URI seeds the ClipData and two items are appended, so the result carries three
        // URIs in pick order.
        val picked = Intent().apply { clipData = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])); addItem(ClipData.Item(uris[2])) } }
        // Replays the intent that the add button started, returning it as a successful pick with
        // the three images.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        assertEquals(3, activity.imageAdapter.itemCount)
        activity.findViewById<View>(R.id.btnConvert).performClick()
        // Conversion is not synchronous: the main looper is pumped until the success dialog shows,
        // for about 20 s at most.
        PdfFixtures.waitFor { activity.supportFragmentManager.fragments.any { it is ConversionSuccessDialog } }
        // single fails the test if zero or several PDFs were written.
        val out = docs.listFiles()!!.single { it.name.endsWith(".pdf") }
        // One page per image, in pick order, with 1 pt per source pixel.
        assertEquals(listOf(60, 70, 80), PdfFixtures.widths(out))
        // The point (30, 40) lies inside every page, because the smallest page is 60 x 80.
        colors.forEachIndexed { i, color -> assertEquals(color, PdfFixtures.rgb(out, i, 30, 40)) }
    }

    @Test
    fun noImagePickedConvertsNothing() {
        val docs = PdfFixtures.documents(tmp.newFolder())
        val activity = Robolectric.buildActivity(ActivityImageToPDF::class.java).setup().get()
        activity.findViewById<View>(R.id.btnConvert).performClick()
        assertEquals("Please add images first.", ShadowToast.getTextOfLatestToast())
        // isNullOrEmpty also accepts a Documents folder that was never created, where listFiles
        // gives null.
        assertTrue(docs.listFiles().isNullOrEmpty())
    }
}
