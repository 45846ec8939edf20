/*
 * Shows a rating sheet and, on submit, opens either the store page or a prefilled mail, then
 * reports the rating and closes. onCreateView must run first: it sets the sheet's cancelability,
 * binds the feedback field and hands the RatingBar to RatingChangeListener. The mutable state is
 * userRating and storeReview, and submit reads both to choose and fill the intent.
 */
package com.brivenia.utilitites.rating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import app.rating.RatingChangeListener
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks for a rating from [screenName]; submit sends the user either to the store's review page or,
 * with the feedback form, to an email with their feedback. [callback] gets the rating.
 */
class RateAppBottomSheet(
    private val screenName: String,
    private val host: Activity?,
    private val cancelable: Boolean,
    private val callback: (Int) -> Unit,
) : BottomSheetDialogFragment() {
    @JvmField val GT_RATING = 3f
    /**
     * Starts at 0, so a submit with no rating change reports 0 to the callback and writes "Rating:
     * 0" in the mail.
     */
    @JvmField var userRating = 0
    /**
     * Defaults to true, so submit goes to the store unless false has been set.
     */
    private var storeReview = true
    private lateinit var feedback: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set on each view creation, so it holds even when the sheet is shown again.
        isCancelable = cancelable
        val view = inflater.inflate(R.layout.sheet_rate_app, container, false)
        feedback = view.findViewById(R.id.feedbackText)
        view.findViewById<RatingBar>(R.id.ratingBar).onRatingBarChangeListener = RatingChangeListener(this)
        view.findViewById<View>(R.id.submitRating).setOnClickListener { submit() }
        return view
    }

    /**
     * Reading feedback before onCreateView throws UninitializedPropertyAccessException. Passing
     * false leaves the field's visibility as it was; setFeedbackContent is what shows it.
     */
    fun setUserIntentionToStoreReview(storeReview: Boolean) {
        this.storeReview = storeReview
        if (storeReview) feedback.visibility = View.GONE
    }

    fun setFeedbackContent() {
        feedback.visibility = View.VISIBLE
    }

    private fun submit() {
        // Uses the passed host first. requireActivity throws IllegalStateException when the sheet
        // is not attached.
        val context = host ?: requireActivity()
        val intent = if (storeReview) {
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        } else {
            // A mailto with no address lets only mail apps answer and leaves the recipient to the
            // user. Rating 2 with text "slow" gives the body "Rating: 2\nslow".
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback (" + screenName + ")")
                .putExtra(Intent.EXTRA_TEXT, "Rating: " + userRating + "\n" + feedback.text)
        }
        // The failure is swallowed, so the callback and dismiss still run when no app handles the
        // intent.
        runCatching { context.startActivity(intent) }
        callback(userRating)
        dismiss()
    }
}
