package app.files.handlers

import ads.AdConfig
import ads.AdHelper
import app.core.TaggedHolder
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.MainFragment
import nav.Route
import nav.RouteChangeListener
import nav.RouteController

class NavDestinationListener(private val f: MainFragment) : RouteChangeListener {
	override fun onDestinationChanged(controller: RouteController, destination: Route) {
		// This throws if the fragment is detached when the destination changes.
		val context = f.requireActivity()
		// Tools and search use the tools banner unit, and every other destination uses the default
		// one. Both use the HomeScreen placement.
		when (destination.id) {
			R.id.toolsFragment, R.id.searchFragment -> AdHelper.showBanner(context, f.binding.a as TaggedHolder, "HomeScreen", AdConfig.bannerAdUnitTools)
			else -> AdHelper.showBanner(context, f.binding.a as TaggedHolder, "HomeScreen", AdConfig.bannerAdUnit)
		}
	}
}
