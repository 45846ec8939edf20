/*
 * Checks the files tab's counts per format, and the search tab, against documents put in storage
 * before start(). countsShown() switches to the files tab and reads the six count labels in the
 * fixed order of counts. The format-tap test leaves the tab host and finds its list as the main
 * host's top fragment. The search test then opens a result and expects the editor screen.
 */
package com.brivenia.docreader

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.AllFilesFragment
import com.brivenia.editorSDK.CustomEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The files tab's counts by format and the search tab. */
@RunWith(RobolectricTestRunner::class)
class FilesTabSearchTest : FileJobsBase() {
    /**
     * This order fixes the order of every expected counts list below: pdf, word, excel, ppt, text,
     * html.
     */
    private val counts = listOf(R.id.pdfCount, R.id.wordCount, R.id.excelCount, R.id.pptCount, R.id.textCount, R.id.htmlCount)

    private fun countsShown() = tab(R.id.filesFragment).requireView().let { v -> counts.map { v.findViewById<TextView>(it).text.toString() } }

    @Test
    fun theFilesTabCountsEachFormat() {
        listOf("a.pdf", "b.pdf", "c.docx", "d.xlsx", "e.pptx", "f.txt", "g.html").forEach { put(it) }
        start()
        // Two PDFs and one file of each other format; each label shows its number in parentheses
        // after a space.
        assertEquals(listOf("( 2)", "( 1)", "( 1)", "( 1)", "( 1)", "( 1)"), countsShown())
    }

    @Test
    fun withNoDocumentsTheCountsAreZero() {
        start()
        assertEquals(List(6) { "( 0)" }, countsShown())
    }

    @Test
    fun aFormatsTapListsOnlyThatFormat() {
        put("a.pdf"); put("b.pdf"); put("c.docx")
        start()
        tab(R.id.filesFragment).requireView().findViewById<View>(R.id.pdfFiles).performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val list = host.childFragmentManager.primaryNavigationFragment as AllFilesFragment
        assertEquals(listOf("a.pdf", "b.pdf"), names(list.requireView().findViewById(R.id.recyclerView)))
    }

    @Test
    fun searchNarrowsByPartOfANameShowsTheEmptyViewAndClearsWithTheCross() {
        put("report.pdf"); put("Reports.xlsx"); put("notes.txt")
        start()
        val v = tab(R.id.searchFragment).requireView()
        val field = v.findViewById<EditText>(R.id.eTextSearch)
        val list = v.findViewById<RecyclerView>(R.id.rvSearchFiles)
        // REP matches report.pdf and Reports.xlsx, so matching ignores case. The expected
        // reports.xlsx shows that the list displays names in lower case.
        field.setText("REP"); idle()
        assertEquals(listOf("report.pdf", "reports.xlsx"), names(list))
        // A query with no match hides the list and shows the empty layout.
        field.setText("zzz"); idle()
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.noRecordsLayout).visibility)
        assertEquals(View.GONE, list.visibility)
        // The cross clears the query, which brings back all three files.
        v.findViewById<View>(R.id.ivCrossButton).performClick(); idle()
        assertEquals(listOf("notes.txt", "report.pdf", "reports.xlsx"), names(list))
        row(list, "report.pdf").performClick(); idle()
        assertEquals(CustomEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
