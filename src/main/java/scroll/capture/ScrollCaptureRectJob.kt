/*
 * Copies the capture area's edges into pixel bounds and asks the controller for a scroll capture
 * within them. It then converts the returned offset back into a Rect and hands that Rect to the
 * consumer.
 */
package scroll.capture

import android.graphics.Rect
import android.view.ScrollCaptureSession
import bounds.PixelBounds
import graphics.ColorUtils
import java.util.function.Consumer

class ScrollCaptureRectJob(
    private val controller: ScrollController,
    private val captureSession: ScrollCaptureSession,
    private val captureArea: Rect,
    private val resultConsumer: Consumer<Rect>,
) {
    suspend fun execute() {
        val scrollRect = PixelBounds(
            captureArea.left,
            captureArea.top,
            captureArea.right,
            captureArea.bottom,
        )
        val scrolledOffset = ScrollController.requestCapture(controller, captureSession, scrollRect)
        val result = ColorUtils.toRect(scrolledOffset)
        resultConsumer.accept(result)
    }
}
