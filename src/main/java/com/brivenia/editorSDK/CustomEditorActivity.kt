/*
 * Builds the editor screen in code: it binds five views, creates the document engine's view inside
 * the holder, wires toolbar buttons to two listener types by number and starts the document from
 * the intent's data URI. While alive it is stored in AppGlobals.appContext and clears it on
 * destroy only if it is still the one stored, so an older instance does not clear a newer one.
 * Back presses, the ink button state and the font label are read from the document view, which
 * onCreate must create before any of them run.
 */
package com.brivenia.editorSDK

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.color.AppGlobals
import app.color.DocumentEventListener
import app.color.EditorFinishListener
import app.color.FilePopupClickListener
import app.color.ToolbarClickListener
import app.color.ToolbarClickListener2
import base.BaseActivity
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.artifex.sonui.editor.DocumentViewOffice

/** The editor screen: hosts the document engine's view for the file in the intent's data, with its toolbar. */
class CustomEditorActivity : BaseActivity() {
    companion object {
        /**
         * Incremented on each onCreate, so it counts editor screens created in this process,
         * recreations included.
         */
        @JvmField var sessionId = 0
        @JvmField var editorMode = 0
    }

    /** The screen's views that the toolbar and popups read. */
    class Binding(val documentViewHolder: FrameLayout, val collapsiblePanel: View, val searchInput: EditText,
                  val lineColorButton: TextView, val fontNameButton: TextView)

    lateinit var binding: Binding
    lateinit var documentView: DocumentViewOffice
    /**
     * Checks the lateinit field first, so reading it before onCreate gives null instead of
     * throwing.
     */
    val documentViewOrNull get() = if (::documentView.isInitialized) documentView else null
    val officeView: DocumentViewOffice? get() = documentViewOrNull
    var fileUri: Uri? = null
    @JvmField var selectedImageUri: Uri? = null
    /** The scale seen at the first page load; -1 until then. */
    var scaleFactor = -1f
    var handlerInstalled = false
    var tintColor = Color.DKGRAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_editor)
        binding = Binding(findViewById(R.id.documentViewHolder), findViewById(R.id.collapsiblePanel),
            findViewById(R.id.searchInput), findViewById(R.id.lineColorButton), findViewById(R.id.fontNameButton))
        sessionId++
        AppGlobals.appContext = this
        fileUri = intent.data
        documentView = DocumentViewOffice(this)
        binding.documentViewHolder.addView(documentView)
        // Each button id maps to an action number of the shared listener; for example btnUndo runs
        // action 13 and btnRedo 15.
        mapOf(R.id.btnBack to 17, R.id.btnFile to 16, R.id.btnUndo to 13, R.id.btnRedo to 15, R.id.btnCopy to 1,
            R.id.btnPanel to 5, R.id.fontNameButton to 24, R.id.btnAddImage to 19, R.id.btnSearchPrev to 12,
            R.id.btnSearchNext to 10, R.id.btnSearchClear to 9
        ).forEach { (id, action) -> findViewById<View>(id).setOnClickListener(ToolbarClickListener(this, action)) }
        // Ink, line colour and thickness use a second listener type with its own mode numbers, 1,
        // 3 and 4.
        mapOf(R.id.btnInk to 1, R.id.lineColorButton to 3, R.id.btnThickness to 4)
            .forEach { (id, mode) -> findViewById<View>(id).setOnClickListener(ToolbarClickListener2(this, mode)) }
        // Both listeners are set before start, so they are in place when the engine begins loading
        // the document.
        documentView.setDocumentListener(DocumentEventListener(this))
        documentView.setDocStateListener(EditorFinishListener(this))
        documentView.start(fileUri, 0, true)
    }

    override fun onDestroy() {
        if (AppGlobals.appContext === this) AppGlobals.appContext = null
        super.onDestroy()
    }

    @Deprecated("The document view decides (its go-back handler asks first when the document is modified).")
    override fun onBackPressed() = documentView.onBackPressed()

    /** Marks the pressed tab; the tab bar has no other state here. */
    fun onTabSelected(view: View) {
        view.isSelected = true
    }

    fun updateToolbar() {
        // The ink button shows as selected exactly while the document view reports draw mode on;
        // call it after toggling ink to keep the two in step.
        findViewById<View>(R.id.btnInk).isSelected = documentView.isDrawModeOn
    }

    fun updateFormatButtons() {
        // Uses the null-safe view, and when selectionFontName is null the button keeps its
        // previous label.
        officeView?.selectionFontName?.let { binding.fontNameButton.text = it }
    }

    /** Save or discard the changes before leaving. */
    fun showUnsavedChangesPopup(act: CustomEditorActivity, view: View) {
        // Inflated with no parent because the PopupWindow gives the content its own window; the
        // final true makes the popup focusable.
        val content = layoutInflater.inflate(R.layout.popup_unsaved_changes, null)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Save uses the listener's three-argument form with mode 4, discard the two-argument form;
        // both receive the popup and the activity.
        content.findViewById<View>(R.id.btnSaveChanges).setOnClickListener(FilePopupClickListener(act, popup, 4))
        content.findViewById<View>(R.id.btnDiscardChanges).setOnClickListener(FilePopupClickListener(popup, act))
        popup.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Same as showUnsavedChangesPopup, centred on root.
     */
    fun showModifiedPrompt(act: CustomEditorActivity, root: View) = showUnsavedChangesPopup(act, root)
}
