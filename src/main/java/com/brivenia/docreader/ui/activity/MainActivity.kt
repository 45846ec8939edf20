package com.brivenia.docreader.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.billing.BackgroundTask
import app.color.AppGlobals
import app.color.SaveAsDialog
import app.documents.FileViewModel
import app.files.FileUtils
import base.BaseActivity
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.editorSDK.CustomEditorActivity
import `in`.ActivityViewModelAccessor
import `in`.StateCollector
import java.io.File
import kotlinx.coroutines.launch

/** The main screen: hosts the main navigation graph and scans the device's documents. */
class MainActivity : BaseActivity() {
    @Suppress("UNCHECKED_CAST")
    val fileViewModelLazy = ViewModelLazy(
        FileViewModel::class,
        ActivityViewModelAccessor(this, 1) as () -> ViewModelStore,
        ActivityViewModelAccessor(this, 0) as () -> ViewModelProvider.Factory,
        ActivityViewModelAccessor(this, 2) as () -> CreationExtras
    )
    val viewModel: FileViewModel get() = fileViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppGlobals.mainActivity = this
        lifecycleScope.launch { StateCollector(this@MainActivity).collect() }
        // A file handed in by another app opens at once.
        if (intent.data != null) BackgroundTask(this, 11).call()
    }

    override fun onDestroy() {
        if (AppGlobals.mainActivity === this) AppGlobals.mainActivity = null
        super.onDestroy()
    }

    /** Opens a document in the editor; it then shows among the recent files. */
    fun openFile(path: String) {
        val file = File(path)
        FileUtils.addToRecents(file, this, viewModel, false)
        startActivity(Intent(this, CustomEditorActivity::class.java).setData(Uri.fromFile(file)))
    }

    /** The editor's file actions (FilePopupClickListener): save keeps the file among the recents, save as asks
     *  for a name over the editor (fm) and copies the file, print and share hand the file on. */
    fun handleFileAction(path: String, action: String, fm: FragmentManager) {
        when (action) {
            "SAVE_AS" -> SaveAsDialog(path).show(fm, "SaveAsDialog")
            "PRINT" -> FileUtils.printPdf(this, path)
            "SHARE" -> startActivity(Intent(this, ShareFileActivity::class.java).putExtra("file_path", path))
            else -> {
                FileUtils.addToRecents(File(path), this, viewModel, false)
                Toast.makeText(this, "Saved Successfully", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
