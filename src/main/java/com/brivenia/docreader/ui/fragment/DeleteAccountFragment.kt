/*
 * Shows the account-deletion screen, where the user must pick a reason from a radio group before
 * the delete button acts. onViewCreated checks every required view by id, throws naming the first
 * missing one, and builds the binding by hand from the views it found. Checking a radio button
 * stores that button's String tag as the reason. Delete shows a toast while no reason is stored,
 * and otherwise passes the reason to signOut. Cancel and the top bar's back button both go through
 * the activity's back dispatcher, and the support button hands off to lunchEmail on the clicked
 * view's context.
 */
package com.brivenia.docreader.ui.fragment

import af.DeleteAccountBinding
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import app.ui.binding.TopBarBinding
import androidx.viewbinding.ViewBindings as ViewLookup

class DeleteAccountFragment : Fragment(R.layout.fragment_delete_account) {
    /**
     * Null until a radio button with a String tag is checked; it holds that tag, not the button's
     * label text.
     */
    private var selectedReason: String? = null
    /**
     * Assigned only once every required view has been found, just before any listener reads it.
     */
    private lateinit var binding: DeleteAccountBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the layout's views; a missing one fails with its resource name
        var id = R.id.btnCancel
        // id always holds the view being looked up, so a missing view reaches the throw at the end
        // with its own id; a missing reasonOther, for example, is reported as reasonOther.
        val cancelButton = ViewLookup.findChildViewById(view, R.id.btnCancel) as TextView?
        if (cancelButton != null) {
            id = R.id.btnDelete
            val deleteButton = ViewLookup.findChildViewById(view, R.id.btnDelete) as TextView?
            if (deleteButton != null) {
                id = R.id.btnSupport
                val supportButton = ViewLookup.findChildViewById(view, R.id.btnSupport) as TextView?
                if (supportButton != null) {
                    id = R.id.clSupport
                    // clSupport, helpText and reasonText must exist, but they are not stored in
                    // the binding.
                    if ((ViewLookup.findChildViewById(view, R.id.clSupport) as ConstraintLayout?) != null) {
                        id = R.id.etOtherReason
                        val otherReasonInput = ViewLookup.findChildViewById(view, R.id.etOtherReason) as EditText?
                        if (otherReasonInput != null) {
                            id = R.id.helpText
                            if ((ViewLookup.findChildViewById(view, R.id.helpText) as TextView?) != null) {
                                id = R.id.reasonAds
                                val adsButton = ViewLookup.findChildViewById(view, R.id.reasonAds) as RadioButton?
                                if (adsButton != null) {
                                    id = R.id.reasonDissatisfied
                                    val dissatisfiedButton =
                                        ViewLookup.findChildViewById(view, R.id.reasonDissatisfied) as RadioButton?
                                    if (dissatisfiedButton != null) {
                                        id = R.id.reasonOther
                                        val otherButton =
                                            ViewLookup.findChildViewById(view, R.id.reasonOther) as RadioButton?
                                        if (otherButton != null) {
                                            id = R.id.reasonRadioGroup
                                            val reasonGroup =
                                                ViewLookup.findChildViewById(view, R.id.reasonRadioGroup) as RadioGroup?
                                            if (reasonGroup != null) {
                                                id = R.id.reasonText
                                                if ((ViewLookup.findChildViewById(view, R.id.reasonText) as TextView?) != null) {
                                                    id = R.id.reasonTooCostly
                                                    val tooCostlyButton =
                                                        ViewLookup.findChildViewById(view, R.id.reasonTooCostly) as RadioButton?
                                                    if (tooCostlyButton != null) {
                                                        id = R.id.topbar
                                                        val topbarView = ViewLookup.findChildViewById<View>(view, R.id.topbar)
                                                        if (topbarView != null) {
                                                            val topbarBinding = TopBarBinding.bind(topbarView)
                                                            // The layout's root must be a NestedScrollView, or
                                                            // this cast throws ClassCastException.
                                                            val scrollView = view as NestedScrollView
                                                            // The binding gets its views through property
                                                            // setters, one for each view found above.
                                                            binding = DeleteAccountBinding().apply {
                                                                btnCancel = cancelButton
                                                                btnDelete = deleteButton
                                                                btnSupport = supportButton
                                                                etOtherReason = otherReasonInput
                                                                reasonAds = adsButton
                                                                reasonDissatisfied = dissatisfiedButton
                                                                reasonOther = otherButton
                                                                reasonRadioGroup = reasonGroup
                                                                reasonTooCostly = tooCostlyButton
                                                                topbar = topbarBinding
                                                            }

                                                            // The listener returns the insets unchanged, so the
                                                            // scroll view applies no inset padding of its own.
                                                            ViewCompat.setOnApplyWindowInsetsListener(scrollView) { v, insets ->
                                                                insets
                                                            }
                                                            ((binding.topbar as TopBarBinding).tvTitle as TextView).text =
                                                                getString(R.string.manage_account)
                                                            ((binding.topbar as TopBarBinding).btnBack as ImageView).setOnClickListener {
                                                                requireActivity().onBackPressedDispatcher.onBackPressed()
                                                            }

                                                            (binding.btnSupport as TextView).setOnClickListener { v ->
                                                                v.context.lunchEmail()
                                                            }

                                                            (binding.reasonRadioGroup as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
                                                                val checkedView = group.findViewById<View>(checkedId)
                                                                // When the group is cleared, checkedId is NO_ID and
                                                                // no RadioButton is found, so the earlier reason
                                                                // stays stored.
                                                                if (checkedView is RadioButton) {
                                                                    val selectedTag = checkedView.tag
                                                                    // A tag that is not a String gives null, so delete
                                                                    // will ask for a reason again.
                                                                    selectedReason = selectedTag as? String
                                                                }
                                                            }

                                                            (binding.btnDelete as TextView).setOnClickListener {
                                                                // A null or empty stored reason shows the toast and
                                                                // nothing else happens.
                                                                if (selectedReason.isNullOrEmpty()) {
                                                                    Toast.makeText(
                                                                        requireContext(),
                                                                        getString(R.string.please_select_a_reason_before_confirming_deletion),
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                } else {
                                                                    // Reached only with a reason stored; the fragment
                                                                    // does nothing after this call.
                                                                    signOut(
                                                                        requireContext(),
                                                                        selectedReason
                                                                    )
                                                                }
                                                            }

                                                            (binding.btnCancel as TextView).setOnClickListener {
                                                                requireActivity().onBackPressedDispatcher.onBackPressed()
                                                            }
                                                            // Returning here skips the throw below, which runs
                                                            // only when a lookup failed.
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full "package:id/name" form, so the message names the
        // exact view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
