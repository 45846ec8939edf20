/*
 * Lists files from the activity-scoped FileViewModel using the all-files layout, with one
 * LinearLayout of the binding hidden. onCreateView inflates the binding, builds an empty
 * FileListAdapter and starts getPendingFiles. onViewCreated attaches that adapter, runs
 * RecentFilesLoadCoroutine in the view's scope and observes pendingFiles through a wrapped
 * observer.
 */
package com.brivenia.docreader.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.documents.FileViewModel
import app.ui.FileListAdapter
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.datepicker.c_2
import kotlinx.coroutines.launch
import app.files.handlers.LiveDataObserverWrapper
import app.files.handlers.RecentFilesLoadCoroutine
import app.regex.DispatchLambda
import app.dispatch2.MultiTypeHolder
import app.delegate.DelegatingHandler

class RecentFilesFragment : Fragment() {

    private val viewModel: FileViewModel by activityViewModels()
    lateinit var binding: c_2

    lateinit var filesAdapter: FileListAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the container; the fragment manager attaches the returned view itself.
        binding = c_2.b(layoutInflater.inflate(R.layout.fragment_all_files, null, false))

        (binding.e as LinearLayout).visibility = View.GONE
        // As on the favourites tab: a tap opens the file, "more" and the star open its sheet.
        filesAdapter = FileListAdapter(ArrayList(), MultiTypeHolder(this, 22), DelegatingHandler(this, 25))
        // Launched on the fragment's own lifecycleScope, not the view's, so this call is cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.getPendingFiles()
        }
        return binding.b as LinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = filesAdapter
        viewLifecycleOwner.lifecycleScope.launch { RecentFilesLoadCoroutine(this@RecentFilesFragment)() }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not stack a second observer.
        viewModel.pendingFiles.observe(viewLifecycleOwner, LiveDataObserverWrapper(DispatchLambda(this, 8), 1))
    }


}
