/*
 * Reads the path from the file_path extra, wires eight buttons to one click-listener type that
 * tells them apart by index, and observes two results from the share view model. Both observers
 * are built from the same handler type with the path and a mode of 0 or 1, one for the file result
 * and one for the link result. A lookup for an already uploaded file of that name is launched at
 * creation, after the observers are registered.
 */
package com.brivenia.docreader.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.share.FindUploadedFileByName
import app.share.ShareViewModel
import base.BaseActivity
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import `in`.ShareFileClickListener
import `in`.ShareFileViewModelAccessor
import `in`.ShareUploadHandler
import kotlinx.coroutines.launch

/** Shares a file (extra file_path) as the file itself or as a link from the share server. */
class ShareFileActivity : BaseActivity() {
    /**
     * The view model is created lazily on the first read of viewModel; the accessor's second
     * argument picks what it supplies: 1 the store, 0 the factory, 2 the creation extras.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = ViewModelLazy(
        ShareViewModel::class,
        ShareFileViewModelAccessor(this, 1) as () -> ViewModelStore,
        ShareFileViewModelAccessor(this, 0) as () -> ViewModelProvider.Factory,
        ShareFileViewModelAccessor(this, 2) as () -> CreationExtras
    )
    val viewModel: ShareViewModel get() = viewModelLazy.value
    lateinit var binding: Binding
    var filePath = ""
    var sharableLink: String? = null
    val textKind = 1
    var shareKind = 0
    val appPackage = "com.whatsapp"
    val altPackage = "org.telegram.messenger"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_file)
        binding = Binding(findViewById(R.id.textView))
        // A missing extra leaves the path as an empty string rather than null.
        filePath = intent.getStringExtra("file_path") ?: ""
        val ids = intArrayOf(R.id.btnClose, R.id.btnCopy, R.id.btnShareFile, R.id.btnShareLink, R.id.btnApp, R.id.btnAltApp, R.id.btnEmail, R.id.btnMore)
        // The listener's action number is the button's position in ids, so btnClose is 0, btnCopy
        // 1 and btnMore 7; reordering the array changes which action each button runs.
        ids.forEachIndexed { action, id -> findViewById<View>(id).setOnClickListener(ShareFileClickListener(this, action)) }
        viewModel.fileResult.observe(this, Observer(ShareUploadHandler(this, filePath, 0)))
        viewModel.shareLinkResult.observe(this, Observer(ShareUploadHandler(this, filePath, 1)))
        // The observers above are in place before this lookup starts; it runs in the view model's
        // scope, so it is not cancelled by a configuration change of the activity.
        viewModel.viewModelScope.launch { FindUploadedFileByName(viewModel, filePath)() }
    }

    /** The screen's views that the share handlers read. */
    class Binding(val textView: TextView)
}
