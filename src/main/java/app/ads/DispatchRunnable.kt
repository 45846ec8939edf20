/*
 * Runs one of several deferred actions on target, chosen by time, with index as the argument. It
 * forwards index to a callback, consumer or audio-focus listener, sets a side sheet's state, sends
 * an event for a media item, or resizes a bottom sheet's pager to one page's height. target must
 * match the type its branch casts to.
 */
package app.ads

import ads_mobile_sdk.ej3
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.sidesheet.SideSheetBehavior
import com.brivenia.editorSDK.eSignTool.ui.fragment.SignatureBottomSheet
import java.util.function.IntConsumer
import callbacks.IndexCallback
import actions.ActionCode
import app.player.messages.ItemHolder
import app.player.messages.ItemCell
import audio.AudioFocusHolder

class DispatchRunnable(@JvmField val index: Int, @JvmField val time: Int, @JvmField val target: Any) : Runnable {

    override fun run() {
        // Values 0 to 5 pick a branch; any other value, negatives included, falls to the
        // audio-focus listener.
        when (time) {
            0 -> (this.target as ej3).a(this.index)
            1 -> (this.target as IndexCallback).onIndex(this.index)
            2 -> {
                // index must be a valid position in mediaItems whose payload is an ItemCell, or
                // the lookup or cast throws before any event is sent.
                val itemHolder = this.target as ItemHolder
                // The cell's position is read but not used
                val position = (itemHolder.mediaItems[this.index].payload as ItemCell).position
                val eventDispatcher = itemHolder.eventDispatcher
                eventDispatcher.sendEvent(eventDispatcher.currentEventTime(), 1033, ActionCode(19))
            }
            3 -> {
                // Settles the sheet to the state `index` (the private viewRef/startSettling pair, reached through setState).
                (this.target as SideSheetBehavior<*>).state = this.index
            }
            4 -> (this.target as IntConsumer).accept(this.index)
            5 -> {
                val signatureBottomSheet = this.target as SignatureBottomSheet
                // FragmentStateAdapter tags each page fragment "f" plus its item id; if that
                // fragment or its view doesn't exist yet, nothing is resized.
                val fragmentFromAdapter = signatureBottomSheet.childFragmentManager.findFragmentByTag("f" + this.index)
                val fragmentView = fragmentFromAdapter?.view
                if (fragmentView != null) {
                    // Exact pager width with unspecified height yields the page's natural height:
                    // width 1080 and content needing 640 give measuredHeight 640, which becomes
                    // the pager's height.
                    fragmentView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (signatureBottomSheet.binding.viewPager as ViewPager2).width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.UNSPECIFIED
                    )
                    val measuredHeight = fragmentView.measuredHeight
                    val layoutParams = (signatureBottomSheet.binding.viewPager as ViewPager2).layoutParams
                    layoutParams.height = measuredHeight
                    (signatureBottomSheet.binding.viewPager as ViewPager2).layoutParams = layoutParams
                    // Relaying out the dialog's sheet container lets the sheet follow the new
                    // pager height.
                    signatureBottomSheet.dialog?.findViewById<View?>(R.id.design_bottom_sheet)?.requestLayout()
                }
            }
            else -> (this.target as AudioFocusHolder).listener.onAudioFocusChange(this.index)
        }
    }
    /**
     * Fixes time to 5, so run takes the pager-resize branch for page index.
     */
    constructor(index: Int, sheet: SignatureBottomSheet) : this(index, time = 5, sheet)
    /**
     * Fixes time to 2, so run takes the media-item event branch.
     */
    constructor(holder: ItemHolder, index: Int, flag: Boolean) : this(index, time = 2, holder)
}
