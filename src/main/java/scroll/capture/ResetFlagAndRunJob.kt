/*
 * Scrolls the controller's scroller by the negative of its offset, clears the scroll-in-progress
 * flag, then runs the callback.
 */
package scroll.capture

class ResetFlagAndRunJob(
    private val scrollController: ScrollController,
    private val callback: Runnable,
) {
    suspend fun execute() {
        val focusedHeightOffset = scrollController.scroller
        focusedHeightOffset.scrollBy(0.0f - focusedHeightOffset.offset)
        scrollController.scrollInProgress.state.value = false
        callback.run()
    }
}
