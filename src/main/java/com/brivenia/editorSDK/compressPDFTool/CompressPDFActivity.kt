/*
 * The compress screen binds its root view, reads the source path from the file_path extra, fills a
 * spinner from the compress_levels string array and starts two coroutines on the lifecycle scope.
 * One LoadingDialog instance is shared by the compress button's handler and the lifecycle
 * coroutine, so both act on the same dialog. The view model is created lazily the first time
 * viewModel or viewModel() is read.
 */
package com.brivenia.editorSDK.compressPDFTool

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.ads.ViewActionListener
import app.compresspdf.ActivityViewModelSupplier
import app.compresspdf.CompressLevelSelectedListener
import app.compresspdf.CompressPDFLifecycleCoroutine
import app.compresspdf.CompressPDFSetupCoroutine
import app.compresspdf.CompressPDFViewModel
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.dialog.LoadingDialog
import java.io.File
import kotlinx.coroutines.launch
import ui.action.ClickHandler

/** View binding of activity_compress_pdf ([g] is the page list under its short name). */
class ActivityCompressPdfBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    /**
     * g is the same RecyclerView object as recyclerView, typed as View.
     */
    val g: View = recyclerView
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val spinner: Spinner = root.findViewById(R.id.spinner)
}

/** The compress screen: the pages of file_path, the level, and the compressed copy. */
class CompressPDFActivity : AppCompatActivity() {
    /**
     * The accessor's second argument picks what it supplies: 1 the store, 0 the factory, 2 the
     * creation extras.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        CompressPDFViewModel::class,
        ActivityViewModelSupplier(this, 1) as () -> ViewModelStore,
        ActivityViewModelSupplier(this, 0) as () -> ViewModelProvider.Factory,
        ActivityViewModelSupplier(this, 2) as () -> CreationExtras
    )
    val viewModel: CompressPDFViewModel get() = viewModelLazy.value
    /**
     * Function form of the same getter, returning the same lazily created instance.
     */
    fun viewModel() = viewModel
    lateinit var binding: ActivityCompressPdfBinding
    lateinit var inputFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_pdf)
        binding = ActivityCompressPdfBinding(findViewById(R.id.compressRoot))
        // A missing extra becomes File(""), an empty path, not null.
        inputFile = File(intent.getStringExtra("file_path") ?: "")
        val levels = resources.getStringArray(R.array.compress_levels).toList()
        binding.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, levels)
        // The listener gets the same list the adapter shows, so a selected position maps to its
        // label; position 0 is the first entry of compress_levels.
        binding.spinner.onItemSelectedListener = CompressLevelSelectedListener(this, levels)
        val dialog = LoadingDialog()
        findViewById<View>(R.id.btnBack).setOnClickListener(ViewActionListener(this, 15))
        findViewById<View>(R.id.btnCompress).setOnClickListener(ClickHandler(7, this, dialog))
        // Both coroutines run side by side on the lifecycle scope and are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { CompressPDFSetupCoroutine(this@CompressPDFActivity).invokeSuspend() }
        lifecycleScope.launch { CompressPDFLifecycleCoroutine(this@CompressPDFActivity, dialog).invokeSuspend() }
    }

    companion object {
        @JvmField val requestCode = 0
    }
}
