package com.brivenia.editorSDK

import android.os.Environment
import android.os.Looper
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Test PDFs made and read with PDFBox, and a mounted Documents folder. */
object PdfFixtures {
    /** A PDF whose page i is (100 + 20 i) x 150 pt, filled with [colors] (or noise when [noise]). */
    fun pdf(file: File, colors: List<Int>, noise: Boolean = false): File {
        PDDocument().use { doc ->
            colors.forEachIndexed { i, color ->
                val page = PDPage(PDRectangle(100f + 20 * i, 150f)).also { doc.addPage(it) }
                val w = 100 + 20 * i; val h = 150
                val img = BufferedImage(w * 2, h * 2, BufferedImage.TYPE_INT_RGB)
                val rnd = Random(i.toLong())
                for (x in 0 until img.width) for (y in 0 until img.height) img.setRGB(x, y, if (noise) rnd.nextInt() else color)
                PDPageContentStream(doc, page).use { it.drawImage(LosslessFactory.createFromImage(doc, img), 0f, 0f, w.toFloat(), h.toFloat()) }
            }
            doc.save(file)
        }
        return file
    }

    /** Page widths (pt) of a PDF. */
    fun widths(file: File) = Loader.loadPDF(file).use { d -> d.pages.map { it.mediaBox.width.toInt() } }

    /** The RGB at (x, y) pt of page [index], rendered at 1 px/pt. */
    fun rgb(file: File, index: Int, x: Int, y: Int) =
        Loader.loadPDF(file).use { PDFRenderer(it).renderImage(index).getRGB(x, y) and 0xFFFFFF }

    /** A mounted external storage; returns its Documents folder. */
    fun documents(root: File): File {
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    }

    /** Runs the main looper until [done] or about 20 s pass. */
    fun waitFor(done: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
