// Stands in for ViewPager2's package-private FragmentStateAdapter.FragmentMaxLifecycleEnforcer
// (its updateFragmentMaxLifecycle), which ListenerDispatcher mode 1 was merged from.
package pager

interface PagerObserver {
    fun update(dataSetChanged: Boolean)
}
