/*
 * Acts as a single ViewPager2 page callback whose behavior is fixed by the target and mode given
 * at construction. Each callback method switches on mode and casts target to the matching type, so
 * a mismatched pair fails with a ClassCastException on the first event. List mode forwards every
 * event to each stored callback in order. The home and signature modes restyle their tab labels
 * only when a page is selected.
 */
package app.files.handlers

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ads.DispatchRunnable
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageCallback
import app.analytics.AnalyticsHelper
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.HomeFragment
import com.brivenia.editorSDK.eSignTool.ui.fragment.SignatureBottomSheet
import pager.PagerObserver
import androidx.core.content.ContextCompat as DrawableLoader
import java.util.ConcurrentModificationException

// mode 0: home tabs, 1: pager observer, 2: dispatch to a list of callbacks, otherwise: signature sheet tabs
class ListenerDispatcher(private val target: Any, private val mode: Int) : PageCallback() {

    /**
     * Creates list mode over a new, empty list with an initial capacity of three.
     */
    constructor() : this(ArrayList<PageCallback>(3), 2)

    /**
     * Only observer mode and list mode react to scroll-state changes. The observer is always told
     * to update with false, whatever the state value is.
     */
    override fun onPageScrollStateChanged(i: Int) {
        when (mode) {
            0 -> Unit
            1 -> (target as PagerObserver).update(false)
            2 -> {
                try {
                    // Callbacks are invoked in the order they sit in the list.
                    for (callback in target as ArrayList<PageCallback>) {
                        callback.onPageScrollStateChanged(i)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Scroll progress is forwarded only in list mode, and every other mode ignores it.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            0 -> Unit
            1 -> Unit
            2 -> {
                try {
                    for (callback in target as ArrayList<PageCallback>) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
            else -> Unit
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                val frag = target as HomeFragment
                // Every selection first resets all three tab labels to the normal style and the
                // secondary color, so only the chosen tab ends up highlighted.
                val b = frag.binding
                // Reset tabs
                (b.a as TextView).setTextAppearance(R.style.normal_text_style)
                (b.f as TextView).setTextAppearance(R.style.normal_text_style)
                (b.b as TextView).setTextAppearance(R.style.normal_text_style)

                // The colors are set only while the fragment has a context, but the text
                // appearances above are applied either way.
                frag.context?.let {
                    val color = it.getColor(R.color.secondaryTextColor)
                    (b.a as TextView).setTextColor(color)
                }
                frag.context?.let {
                    val color = it.getColor(R.color.secondaryTextColor)
                    (b.f as TextView).setTextColor(color)
                }
                frag.context?.let {
                    val color = it.getColor(R.color.secondaryTextColor)
                    (b.b as TextView).setTextColor(color)
                }

                // Position 0 (all files) turns off swiping on the pager, while positions 1 and 2
                // turn it on. Any other position leaves every tab in its reset state and swiping
                // unchanged.
                when (position) {
                    0 -> {
                        AnalyticsHelper.logEvent("event_app_home_screen_all_files_shown", null)
                        // The highlight color is read from the activity and is skipped when the
                        // fragment is detached, though the bold style is still applied.
                        frag.activity?.let {
                            val color = it.getColor(R.color.themeColor)
                            (b.a as TextView).setTextColor(color)
                        }
                        (b.a as TextView).setTextAppearance(R.style.bold_text_style)
                        (b.c as ViewPager2).isUserInputEnabled = false
                    }
                    1 -> {
                        AnalyticsHelper.logEvent("event_app_home_screen_recent_files_shown", null)
                        frag.activity?.let {
                            val color = it.getColor(R.color.themeColor)
                            (b.f as TextView).setTextColor(color)
                        }
                        (b.f as TextView).setTextAppearance(R.style.bold_text_style)
                        (b.c as ViewPager2).isUserInputEnabled = true
                    }
                    2 -> {
                        AnalyticsHelper.logEvent("event_app_home_screen_favorite_files_shown", null)
                        frag.activity?.let {
                            val color = it.getColor(R.color.themeColor)
                            (b.b as TextView).setTextColor(color)
                        }
                        (b.b as TextView).setTextAppearance(R.style.bold_text_style)
                        (b.c as ViewPager2).isUserInputEnabled = true
                    }
                }
            }
            // In observer mode, page selection triggers the same update(false) call as a
            // scroll-state change.
            1 -> (target as PagerObserver).update(false)
            2 -> {
                try {
                    for (callback in target as ArrayList<PageCallback>) {
                        callback.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
            else -> {
                // Any mode other than 0, 1 and 2 treats target as a SignatureBottomSheet with two
                // tabs.
                val sheet = target as SignatureBottomSheet
                val context = sheet.context
                // Without a context the tab styling is skipped, but the DispatchRunnable carrying
                // the position is still posted to the pager.
                if (context != null) {
                    // Page 0 gives the first tab the button background and the second a
                    // transparent one, and any later page reverses them. Swiping is enabled only
                    // on page 0, so selecting page 1 locks the pager.
                    val isFirstPage = position == 0
                    val drawable = DrawableLoader.getDrawable(
                        context,
                        if (isFirstPage) R.drawable.button_ios else R.drawable.transparent_button
                    )
                    (sheet.binding.firstTab as TextView).background = drawable
                    val drawable1 = DrawableLoader.getDrawable(
                        context,
                        if (!isFirstPage) R.drawable.button_ios else R.drawable.transparent_button
                    )
                    (sheet.binding.secondTab as TextView).background = drawable1
                    (sheet.binding.viewPager as ViewPager2).isUserInputEnabled = isFirstPage
                }
                (sheet.binding.viewPager as ViewPager2).post(DispatchRunnable(position, sheet))
            }
        }
    }
}
