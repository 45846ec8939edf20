/*
 * Supplies the three pages of the home screen's tab pager, building a fresh list fragment for each
 * position the pager asks for.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brivenia.docreader.ui.fragment.AllFilesFragment
import com.brivenia.docreader.ui.fragment.FavoriteFilesFragment
import com.brivenia.docreader.ui.fragment.HomeFragment
import com.brivenia.docreader.ui.fragment.RecentFilesFragment

/** The home tabs: all files, recent, favourite. */
class HomeTabsAdapter(fragment: HomeFragment) : FragmentStateAdapter(fragment) {
    /**
     * The count of 3 must match the positions createFragment maps.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AllFilesFragment()
        1 -> RecentFilesFragment()
        else -> FavoriteFilesFragment()
    }
}
