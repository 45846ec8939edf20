/*
 * Builds the settings screen: onViewCreated finds each required child view, throwing when one is
 * missing, packs them into a q3_2 binding and reads every view back through it. It sets the
 * top-bar title and keeps the top bar clear of the status bar. It appends the installed version
 * name to a label after a colon, using "1.0.0" when the name is null or the package lookup fails.
 * Taps on the back icon and five entries go to SettingsClickListener with the integers 0 to 5. One
 * entry is shown only for a Firebase user with a non-empty email.
 */
package com.brivenia.docreader.ui.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.q3_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import ads.AdHelper
import databinding.BannerLayoutBinding
import app.files.handlers.SettingsClickListener
import app.ui.binding.TopBarBinding
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings as ViewFinder
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.firebase.auth.FirebaseAuth

class SettingsFragment : Fragment(R.layout.layout_settings) {

    /**
     * Set in onViewCreated; onResume reads it, and the Fragment lifecycle runs onResume after
     * onViewCreated.
     */
    lateinit var binding: q3_2


    /**
     * Runs on every resume, so the default banner is requested again each time the screen returns
     * to the foreground, tagged with this fragment's name.
     */
    override fun onResume() {
        super.onResume()
        AdHelper.showDefaultBanner(
            requireActivity(),
            binding.e as BannerLayoutBinding,
            "SettingsFragment")


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup throws with the resource name when the ID is missing, so a layout change
        // fails here rather than at a later cast.
        val aboutUsButton = ViewFinder.findChildViewById(view, R.id.about_us_button) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.about_us_button))
        val accountDeletionButton = ViewFinder.findChildViewById(view, R.id.account_deletion_button) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.account_deletion_button))
        val appVersion = ViewFinder.findChildViewById(view, R.id.app_version) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_version))
        val bannerContainer = ViewFinder.findChildViewById<View>(view, R.id.bannerContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bannerContainer))
        val bannerHolder = BannerLayoutBinding.bind(bannerContainer)
        val languageButton = ViewFinder.findChildViewById(view, R.id.language_button) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.language_button))
        val shareButton = ViewFinder.findChildViewById(view, R.id.share_button) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.share_button))
        val topbarView = ViewFinder.findChildViewById<View>(view, R.id.topbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topbar))
        val topbar = TopBarBinding.bind(topbarView)
        // The root view must be a ConstraintLayout
        view as ConstraintLayout

        // Arguments are positional, so their order decides which view each single-letter property
        // of the binding holds.
        binding = q3_2(
            aboutUsButton,
            accountDeletionButton,
            appVersion,
            bannerHolder,
            languageButton,
            shareButton,
            topbar
        )

        (topbar.tvTitle as TextView).text = getString(R.string.settings)

        // Sets the top bar's top padding to the status bar height on each insets pass, replacing
        // any earlier top padding; with a 24 px status bar the padding becomes 24 px.
        ViewCompat.setOnApplyWindowInsetsListener((binding.h as TopBarBinding).mainLayout as LinearLayout) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            // Returned unconsumed, so other views still receive the same insets.
            insets
        }

        ((binding.h as TopBarBinding).imgBackIcon as ImageView).setOnClickListener(SettingsClickListener(this, 0))

        // Display app version
        context?.let { ctx ->
            (binding.d as TextView).text = "${(binding.d as TextView).text}: ${
                try {
                    val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                    packageInfo.versionName ?: "1.0.0"
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    "1.0.0"
                }
            }"
        }

        // Set click listeners using SettingsClickListener
        (binding.f as TextView).setOnClickListener(SettingsClickListener(this, 1))
        (binding.d as TextView).setOnClickListener(SettingsClickListener(this, 2))
        (binding.g as TextView).setOnClickListener(SettingsClickListener(this, 3))
        (binding.c as TextView).setOnClickListener(SettingsClickListener(this, 4))
        (binding.b as TextView).setOnClickListener(SettingsClickListener(this, 5))

        // With no signed-in user, currentUser is null, the email is null and the entry stays
        // hidden; an empty email is treated the same way.
        val currentUser = FirebaseAuth.getInstance().currentUser
        val userDetail = currentUser?.email
        if (userDetail != null && userDetail.isNotEmpty()) {
            (binding.c as TextView).visibility = View.VISIBLE
        } else {
            (binding.c as TextView).visibility = View.GONE
        }
    }
}
