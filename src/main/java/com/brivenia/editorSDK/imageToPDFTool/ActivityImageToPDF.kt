/*
 * Collects images for a PDF: picked URIs are appended to the view model's list and the adapter is
 * given a copy of that list. The grid is set up at creation and again after each pick, but only
 * the first call installs the layout manager and adapter. Three buttons share one listener type
 * told apart by index.
 */
package com.brivenia.editorSDK.imageToPDFTool

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.regex.DispatchLambda
import app.ui.FileListAdapter
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import editor.pdf.ImageToPdfClickListener
import editor.pdf.ImageToPdfViewModel
import editor.pdf.PdfActivityViewModelAccessor

/** The image-to-PDF screen: picked images in a list, converted into one PDF. */
class ActivityImageToPDF : AppCompatActivity() {
    /**
     * The accessor's second argument picks what it supplies: 1 the store, 0 the factory, 2 the
     * creation extras.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        ImageToPdfViewModel::class,
        PdfActivityViewModelAccessor(this, 1) as () -> ViewModelStore,
        PdfActivityViewModelAccessor(this, 0) as () -> ViewModelProvider.Factory,
        PdfActivityViewModelAccessor(this, 2) as () -> CreationExtras
    )
    val viewModel: ImageToPdfViewModel get() = viewModelLazy.value
    @Suppress("UNCHECKED_CAST")
    val imageAdapter = FileListAdapter({ _, _ -> }, DispatchLambda(this, 18) as (Uri) -> Unit)
    /**
     * Registered as a field initializer because the result API requires registration before the
     * activity starts; images accumulate across picks, and an empty pick adds nothing.
     */
    @JvmField val imagePicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        viewModel.images.addAll(uris)
        // toList() passes a snapshot copy, so later additions to the view model's list do not
        // change what the adapter already holds.
        imageAdapter.submitList(viewModel.images.toList() as List<Uri>)
        setupImageList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_to_pdf)
        findViewById<View>(R.id.btnBack).setOnClickListener(ImageToPdfClickListener(this, 0))
        findViewById<View>(R.id.btnAddImage).setOnClickListener(ImageToPdfClickListener(this, 1))
        findViewById<View>(R.id.btnConvert).setOnClickListener(ImageToPdfClickListener(this, 2))
        setupImageList()
    }

    /** Shows the picked images in a three-column grid. */
    fun setupImageList() {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        // This guard makes repeat calls from the picker leave the existing layout manager and
        // adapter in place.
        if (list.adapter == null) {
            list.layoutManager = GridLayoutManager(this, 3)
            list.adapter = imageAdapter
        }
    }

    companion object {
        @JvmField val requestCode = 0
        @JvmField val defaultFlag = 0
    }
}
