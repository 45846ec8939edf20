/*
 * Reloads the banner in MainFragment's banner layout whenever the navigation destination changes.
 * The tools and search screens use the tools banner ad unit, and every other destination uses the
 * default unit, both under the HomeScreen placement name.
 */
package app.files.handlers

import ads.AdConfig
import ads.AdHelper
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.MainFragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import databinding.BannerLayoutBinding

class NavDestinationListener(private val f: MainFragment) : NavController.OnDestinationChangedListener {
	override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
		// requireActivity throws if a destination change arrives while the fragment is detached.
		val context = f.requireActivity()
		when (destination.id) {
			R.id.toolsFragment, R.id.searchFragment -> AdHelper.showBanner(context, f.binding.a as BannerLayoutBinding, "HomeScreen", AdConfig.bannerAdUnitTools)
			else -> AdHelper.showBanner(context, f.binding.a as BannerLayoutBinding, "HomeScreen", AdConfig.bannerAdUnit)
		}
	}
}
