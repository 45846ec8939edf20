/*
 * Builds the home screen's view holder by hand from the inflated layout, then links the nested
 * navigation host to the bottom navigation bar and sends taps to HomeClickListener. onViewCreated
 * looks up each required child view and throws through missingView as soon as one is absent. It
 * packs the results into a z_2 stored in binding, and only then reads binding back to find the
 * NavHostFragment. navControllerListener is added once per view and removed in onDestroyView, and
 * listenerAttached records whether it is currently added. Purchase updates are collected for as
 * long as the view exists.
 */
package com.brivenia.docreader.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.z_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import bannerviews.BannerBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.files.handlers.CollectPurchaseFlow
import app.files.handlers.HomeClickListener
import app.files.handlers.NavDestinationListener
import homeviews.MainTopBarBinding
import app.ui.binding.MultiTypeHolder
import app.core.TaggedHolder
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings as ViewFinder

class MainFragment : Fragment(R.layout.fragment_main) {
    /**
     * Set only in onViewCreated, and onDestroyView reads it, so onDestroyView relies on
     * onViewCreated having finished for this view.
     */
    lateinit var binding: z_2;
    /**
     * Stops navControllerListener from being added twice to the same controller; onDestroyView
     * clears it so the next view adds it again.
     */
    var listenerAttached = false
    /**
     * One instance is kept so that the same object that was added can be removed later.
     */
    val navControllerListener = NavDestinationListener(this)

    override fun onDestroyView() {
        // Looked up by container id in the child fragment manager; the cast throws if that id
        // holds no NavHostFragment.
        val navHostFragment =
            childFragmentManager.findFragmentById((binding.d as FragmentContainerView).id) as NavHostFragment
        val navController = navHostFragment.findNavController()
        // The listener is removed before super.onDestroyView, and the flag is cleared so that
        // onViewCreated can attach it again.
        navController.removeOnDestinationChangedListener(navControllerListener)
        listenerAttached = false
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bannerView = ViewFinder.findChildViewById<View>(view, R.id.bannerContainer)
            ?: throw missingView(view, R.id.bannerContainer)
        val banner = BannerBinding.bind(bannerView)
        val bottomNavRoot = ViewFinder.findChildViewById<View>(view, R.id.bottomNavView)
            ?: throw missingView(view, R.id.bottomNavView)
        val bottomNavigation =
            ViewFinder.findChildViewById<BottomNavigationView>(bottomNavRoot, R.id.bottomNavigationView)
                ?: throw missingView(bottomNavRoot, R.id.bottomNavigationView)
        val bottomNavHolder = TaggedHolder(bottomNavigation, 8)
        val fabPlusButton = ViewFinder.findChildViewById<ImageView>(view, R.id.fabPlusButton)
            ?: throw missingView(view, R.id.fabPlusButton)
        val navHost = ViewFinder.findChildViewById<FragmentContainerView>(view, R.id.navHostFragment)
            ?: throw missingView(view, R.id.navHostFragment)
        val proUserBanner = ViewFinder.findChildViewById<View>(view, R.id.proUserBanner)
            ?: throw missingView(view, R.id.proUserBanner)
        // The result is not kept: this lookup, like those for fixButton, message and titleText,
        // only checks that the layout has the view, so a layout without it fails here rather than
        // later.
        ViewFinder.findChildViewById<ImageView>(proUserBanner, R.id.crown)
            ?: throw missingView(proUserBanner, R.id.crown)
        ViewFinder.findChildViewById<TextView>(proUserBanner, R.id.fixButton)
            ?: throw missingView(proUserBanner, R.id.fixButton)
        // Throws ClassCastException if the proUserBanner root is not a LinearLayout.
        val proBannerLayout = proUserBanner as LinearLayout
        ViewFinder.findChildViewById<TextView>(proUserBanner, com.artifex.sonui.editor.R.id.message)
            ?: throw missingView(proUserBanner, com.artifex.sonui.editor.R.id.message)
        val proBanner = MultiTypeHolder(5, proBannerLayout, proBannerLayout, false)
        val topBarView = ViewFinder.findChildViewById<View>(view, R.id.topBar)
            ?: throw missingView(view, R.id.topBar)
        val crownIcon = ViewFinder.findChildViewById<ImageView>(topBarView, R.id.ic_crown)
            ?: throw missingView(topBarView, R.id.ic_crown)
        val helpIcon = ViewFinder.findChildViewById<ImageView>(topBarView, R.id.ic_help)
            ?: throw missingView(topBarView, R.id.ic_help)
        val proIcon = ViewFinder.findChildViewById<ImageView>(topBarView, R.id.ic_pro)
            ?: throw missingView(topBarView, R.id.ic_pro)
        val profileIcon = ViewFinder.findChildViewById<ImageView>(topBarView, R.id.ic_profile)
            ?: throw missingView(topBarView, R.id.ic_profile)
        ViewFinder.findChildViewById<TextView>(topBarView, R.id.titleText)
            ?: throw missingView(topBarView, R.id.titleText)
        val topBarLayout = topBarView as ConstraintLayout
        val topBar = MainTopBarBinding(topBarLayout, crownIcon, helpIcon, proIcon, profileIcon)
        // binding is assigned only after every lookup has succeeded, so a missingView throw leaves
        // it uninitialized.
        binding = z_2(banner, bottomNavHolder, fabPlusButton, navHost, proBanner, topBar)
        // Pads the top bar by the status bar height, so a 24 px status bar gives 24 px of top
        // padding; the insets are returned unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(topBarLayout) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(top = statusBars.top)
            insets
        }
        val navHostFragment =
            childFragmentManager.findFragmentById((binding.d as FragmentContainerView).id) as NavHostFragment
        val navController = navHostFragment.findNavController()
        val bottomNav =
            (binding.b as TaggedHolder).view as BottomNavigationView
        bottomNav.setupWithNavController(navController)
        // onViewCreated runs again each time the view is recreated, and this flag stops the
        // listener from being registered a second time if it was not cleared.
        if (!listenerAttached) {
            navController.addOnDestinationChangedListener(navControllerListener)
            listenerAttached = true
        }
        // setPadding replaces all four paddings, so any left, top or right padding from the layout
        // becomes 0, and only the navigation bar height is kept at the bottom.
        ViewCompat.setOnApplyWindowInsetsListener((binding.b as TaggedHolder).view as BottomNavigationView) { v, insets ->
            val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, navBars.bottom)
            insets
        }
        (binding.c as ImageView).setOnClickListener(HomeClickListener(this, 0))
        ((binding.f as MainTopBarBinding).profileIcon as ImageView).setOnClickListener(HomeClickListener(this, 1))
        ((binding.f as MainTopBarBinding).crownIcon as ImageView).setOnClickListener(HomeClickListener(this, 2))
        ((binding.f as MainTopBarBinding).helpIcon as ImageView).setOnClickListener(HomeClickListener(this, 3))
        ((binding.e as MultiTypeHolder).content as LinearLayout).setOnClickListener(HomeClickListener(this, 4))

        // This scope is tied to the fragment's view, so the collection is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            CollectPurchaseFlow(this@MainFragment).collectPurchases()
        }

    }

    /**
     * Returns the exception rather than throwing it; getResourceName turns the id into its
     * package:type/entry name for the message.
     */
    private fun missingView(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
