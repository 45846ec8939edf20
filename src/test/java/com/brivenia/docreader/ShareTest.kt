/*
 * Checks under Robolectric that the file-share screen uploads a file to a local ShareServer and
 * shows a link that downloads the same bytes. Sharing the same file again must reuse that link
 * without a second upload. When the server is down, no link is shown. Each test starts a fresh
 * server and publishes its address through a system property before any activity is built.
 */
package com.brivenia.docreader

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.share.ApiHolder
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.ShareFileActivity
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shareserver.ShareServer

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private lateinit var server: ShareServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Port 0 lets the server take a free port, so baseUrl is read only after construction.
        server = ShareServer(0)
        System.setProperty("share.baseUrl", server.baseUrl())
        // Clearing the held client stops a client built for an earlier test's server from being
        // reused.
        ApiHolder.api = null
    }

    @After
    fun stopServer() = server.stop()

    private fun share(file: File): ShareFileActivity {
        val intent = Intent(app, ShareFileActivity::class.java).putExtra("file_path", file.path)
        val activity = Robolectric.buildActivity(ShareFileActivity::class.java, intent).setup().get()
        // Polls up to 150 times, 20 ms apart (about 3 s), draining the main looper so the upload
        // result can post.
        repeat(150) { if (activity.sharableLink == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        return activity
    }

    @Test
    fun aSharedFileGetsALinkThatDownloadsItsBytesAndIsUploadedOnce() {
        val file = File(app.filesDir, "report.pdf").apply { writeBytes(ByteArray(3000) { (it % 251).toByte() }) }
        val first = share(file)
        val link = first.findViewById<TextView>(R.id.textView).text.toString()
        assertEquals(link, first.sharableLink)
        assertArrayEquals(file.readBytes(), URL(link).readBytes())
        assertEquals(link, share(file).sharableLink)
        // One upload in total proves the second share reused the first link.
        assertEquals(1, server.uploads)
    }

    @Test
    fun aFailedUploadShowsNoLink() {
        server.stop()
        val file = File(app.filesDir, "notes.txt").apply { writeText("hello") }
        val activity = share(file)
        assertNull(activity.sharableLink)
        assertEquals("", activity.findViewById<TextView>(R.id.textView).text.toString())
    }
}
