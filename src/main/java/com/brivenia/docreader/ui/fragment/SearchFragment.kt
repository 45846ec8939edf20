/*
 * Filters the activity's file list by title as the user types. onViewCreated finds each required
 * child view, wraps them in a Holder and logs a screen-shown event. It picks a two-column grid or
 * a single-column list from DefaultStateFlows.flagState, then wires the clear button, a
 * TextWatcher and two observers. Text changes and updates of viewModel.files both go through
 * filterFiles, which posts a new list to searchResults. The searchResults observer alone switches
 * between the empty-state view and the list.
 */
package com.brivenia.docreader.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHelper
import app.animation.WrappedHolder
import app.documents.DefaultStateFlows
import app.documents.FileViewModel
import app.documents.FilesData
import app.ui.FileListAdapter
import ads.AdHelper
import app.ads.OpenFileAction
import app.delegate.DelegatingHandler
import androidx.viewbinding.ViewBindings as ViewFinder
import app.views.Holder
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

class SearchFragment : Fragment(R.layout.fragment_search) {
    private val viewModel: FileViewModel by activityViewModels()
    var adapter: FileListAdapter? = null
    lateinit var binding: Holder
    /**
     * Holds the latest filter result; null and an empty list both make the observer show the empty
     * state instead of the list.
     */
    val searchResults =  MutableLiveData<ArrayList<FilesData>?>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup casts a possibly null view and throws with the resource name when the ID is
        // absent from the inflated layout.
        val eTextSearch = ViewFinder.findChildViewById(view, R.id.eTextSearch) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.eTextSearch))
        val ivCrossButton = ViewFinder.findChildViewById(view, R.id.ivCrossButton) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivCrossButton))
        val llSearchInput = ViewFinder.findChildViewById(view, R.id.llSearchInput) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llSearchInput))
        // The root view must be a LinearLayout
        view as LinearLayout
        val noRecordsLayout = ViewFinder.findChildViewById<View>(view, R.id.noRecordsLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.noRecordsLayout))
        val media = WrappedHolder.bind(noRecordsLayout)
        val rvSearchFiles = ViewFinder.findChildViewById(view, R.id.rvSearchFiles) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvSearchFiles))
        binding = Holder(
            eTextSearch,
            ivCrossButton,
            llSearchInput,
            media,
            rvSearchFiles
        )
        AnalyticsHelper.logEvent("event_app_search_file_screen_shown", null)

        (binding.header as LinearLayout).setOnClickListener {
        }

        (binding.rvSearchFiles as RecyclerView).layoutManager = if (DefaultStateFlows.flagState.value) GridLayoutManager(requireContext(), 2) else LinearLayoutManager(requireContext())

        (binding.clearButton as ImageView).setOnClickListener {
            (binding.eTextSearch as EditText).text = null
        }

        (binding.eTextSearch as EditText).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    filterFiles(s)
                }
            }

        })


        // Re-runs the current query whenever the full list changes; LiveData also delivers an
        // already-set value when the observer becomes active, which fills the results once the
        // view starts.
        viewModel.files.observe(viewLifecycleOwner,{
            filterFiles((binding.eTextSearch as EditText).text.trim())
        })

        // A new FileListAdapter is built for every non-empty result; a tap goes through
        // AdHelper.showInterstitial with an OpenFileAction for the tapped file's path.
        searchResults.observe(viewLifecycleOwner,{files ->

            if (files.isNullOrEmpty()) {
                ((binding.media as WrappedHolder).wrapped as View).visibility = View.VISIBLE
                (binding.rvSearchFiles as RecyclerView).visibility = View.GONE
            } else {
                ((binding.media as WrappedHolder).wrapped as View).visibility = View.GONE
                (binding.rvSearchFiles as RecyclerView).visibility = View.VISIBLE
                (binding.rvSearchFiles as RecyclerView).adapter = FileListAdapter(files, { AdHelper.showInterstitial("event_app_file_clicked", OpenFileAction(requireContext(), it.path, false)) }, DelegatingHandler(this, 0))
            }
        })

    }

    /**
     * A blank query, including one of spaces only, copies the whole list and hides the clear
     * button with INVISIBLE, so the input row keeps its width. Otherwise titles are matched
     * case-insensitively: the query "rep" keeps "Report.pdf" and "prep notes" and drops
     * "Sales.xlsx". The query is matched as passed, so text arriving from the TextWatcher keeps
     * its outer spaces.
     */
    fun filterFiles(s: CharSequence) {
        if(s.trim().isBlank()){
            // A null file list leaves searchResults null, which shows the empty state.
            searchResults.value = viewModel.files.value?.let { ArrayList(it) }
            (binding.clearButton as ImageView).visibility = View.INVISIBLE
        }else{
            (binding.clearButton as ImageView).visibility = View.VISIBLE
            val newResults = viewModel.files.value?.filterTo(ArrayList(),
                { x -> x.title.contains(
                    s,
                    true
                ) })
            searchResults.value =  newResults?.let { ArrayList(it) }
        }
    }
}
