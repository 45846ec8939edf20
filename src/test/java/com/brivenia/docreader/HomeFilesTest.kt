/*
 * Tests the home tab's pages: the storage scan, the type chips, the list and grid switch,
 * favourites, recents, a quick tool, the permission dialog and the empty state. Each test puts
 * files, calls start(), and reaches lists through page(), which taps the pager tab and returns the
 * fragment by its f-index tag. FileJobsBase sets the selected type to EXCEL, so page 0 lists only
 * spreadsheets until a chip changes it. Favourites and recents update after a delay, so those
 * tests poll instead of idling once.
 */
package com.brivenia.docreader

import android.app.AppOpsManager
import android.provider.Settings
import android.view.View
import com.brivenia.docreader.ui.dialog.PermissionDialog
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.files.FileUtils
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.bottomSheet.ThreeDotClickBS
import com.brivenia.editorSDK.CustomEditorActivity
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's file lists. */
@RunWith(RobolectricTestRunner::class)
class HomeFilesTest : FileJobsBase() {
    private fun allList() = page(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun theScanListsTheDocumentsInStorageWithNameSizeAndDate() {
        listOf("a.pdf", "b.docx", "c.xlsx", "d.pptx", "e.txt").forEach { put(it) }
        put("tiny.xlsx", 100) // under 1 KB: skipped
        start()
        // Keeps only paths under docs, so that only this test's files are compared with the
        // expected titles and type names.
        val scanned = activity.viewModel.files.value!!.filter { it.path.startsWith(docs.path) }
        assertEquals(mapOf("a.pdf" to "PDF", "b.docx" to "WORD", "c.xlsx" to "EXCEL", "d.pptx" to "PPT", "e.txt" to "TEXT"),
            scanned.associate { it.title to it.fileType })
        val row = row(allList(), "c.xlsx") // the spreadsheet chip is selected at first
        // The date line joins the formatted date and the size with four spaces; the 2048 default
        // bytes show as 2.05 KB.
        assertEquals(FileUtils.formatDate(File(docs, "c.xlsx").lastModified()) + "    2.05 KB", row.findViewById<TextView>(R.id.fileDate).text.toString())
    }

    @Test
    fun aChipShowsOnlyItsType() {
        listOf("a.pdf", "b.pdf", "c.xlsx", "d.docx").forEach { put(it) }
        start()
        assertEquals(listOf("c.xlsx"), names(allList()))
        val chips = page(0).requireView().findViewById<RecyclerView>(R.id.rvDocTypes)
        // Each chip row is itself a TextView, so the PDF chip is found by its text.
        rows(chips).first { (it as TextView).text == "PDF" }.performClick()
        idle()
        assertEquals(listOf("a.pdf", "b.pdf"), names(allList()))
    }

    @Test
    fun theLayoutSwitchTogglesListAndGrid() {
        put("c.xlsx")
        start()
        val list = allList()
        val switch = page(0).requireView().findViewById<View>(R.id.ivChangeLayout)
        // One tap turns page 0 into a grid, and page 1 follows, so the setting is shared between
        // pages. Grid rows use tvFileName and list rows use fileName, which is why names() tries
        // both ids.
        switch.performClick(); idle()
        assertTrue(list.layoutManager is GridLayoutManager)
        assertTrue(page(1).requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager is GridLayoutManager)
        assertNotNull(rows(list).single().findViewById(R.id.tvFileName))
        switch.performClick(); idle()
        assertTrue(list.layoutManager !is GridLayoutManager)
        assertNotNull(rows(list).single().findViewById(R.id.fileName))
    }

    /**
     * The star is a CompoundButton, so performClick toggles its checked state.
     */
    private fun star(name: String) = row(allList(), name).findViewById<CompoundButton>(R.id.fileFavourite)

    @Test
    fun theStarMarksAndUnmarksAFavouriteAndTheFavouritesTabFollowsAndOpensIt() {
        put("c.xlsx"); put("d.xlsx")
        start()
        star("c.xlsx").performClick()
        val favourites = page(2).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { names(favourites) == listOf("c.xlsx") }
        assertEquals(listOf("c.xlsx"), names(favourites))
        // The favourites page hides its topbar.
        assertEquals(View.GONE, page(2).requireView().findViewById<View>(R.id.topbar).visibility)
        star("c.xlsx").performClick() // a second tap unmarks it
        idleUntil { names(favourites).isEmpty() }
        assertFalse(star("c.xlsx").isChecked)
        assertEquals(emptyList<String>(), names(favourites))
        star("c.xlsx").performClick()
        idleUntil { names(favourites).isNotEmpty() }
        // Tapping a favourite launches a screen with the file's path as the intent data.
        row(favourites, "c.xlsx").performClick()
        assertEquals(File(docs, "c.xlsx").path, shadowOf(activity).nextStartedActivity.data!!.path)
    }

    @Test
    fun aTappedFileStartsItsScreenAndThenShowsInTheRecents() {
        put("c.xlsx")
        start()
        row(allList(), "c.xlsx").performClick()
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CustomEditorActivity::class.java.name, next.component!!.className)
        assertEquals(File(docs, "c.xlsx").path, next.data!!.path)
        val recents = page(1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        repeat(100) { if ("c.xlsx" !in names(recents)) idle(5) } // Room's live query reports from its own threads
        assertTrue("c.xlsx" in names(recents))
        // The recents page also hides its topbar, and its rows open the file and the menu sheet
        // like those on the all-files page.
        assertEquals(View.GONE, page(1).requireView().findViewById<View>(R.id.topbar).visibility)
        row(recents, "c.xlsx").performClick()
        assertEquals(File(docs, "c.xlsx").path, shadowOf(activity).nextStartedActivity.data!!.path)
        row(recents, "c.xlsx").findViewById<View>(R.id.fileMore).performClick()
        idle()
        assertTrue(home.childFragmentManager.fragments.any { it is ThreeDotClickBS })
    }

    @Test
    fun aQuickToolListsFilesAndATapOpensTheToolWithTheFile() {
        put("a.pdf"); put("c.xlsx")
        start() // the home filter is on spreadsheets
        home.requireView().findViewById<View>(R.id.llTool3).performClick() // e-signature
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The tool's list is found through the activity and shows only the PDF, even though the
        // home filter is on spreadsheets.
        assertEquals(listOf("a.pdf"), names(list))
        row(list, "a.pdf").performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ESignActivity::class.java.name, next.component!!.className)
        assertEquals(File(docs, "a.pdf").path, next.getStringExtra("file_path"))
    }

    @Test
    fun withoutStorageAccessThePermissionDialogAsksForIt() {
        // Sets app-op 92 to errored for this app's uid and package before start(). With that mode,
        // exactly one PermissionDialog must appear on home, and its grant button must start the
        // all-files-access settings screen for a result.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(92, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        start()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        dialog.requireView().findViewById<View>(R.id.txtGrant).performClick()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun withNoFilesTheEmptyStateShows() {
        start()
        // With nothing put, page 0 shows the empty layout and no rows.
        assertEquals(View.VISIBLE, page(0).requireView().findViewById<View>(R.id.noRecordsLayout).visibility)
        assertEquals(emptyList<String>(), names(allList()))
    }
}
