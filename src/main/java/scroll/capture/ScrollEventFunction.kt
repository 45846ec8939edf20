/*
 * Appends each scroll context it is called with to the shared events vector.
 */
package scroll.capture

import collection.MutableVector

class ScrollEventFunction(
    private val events: MutableVector<ScrollContext>,
) : Function1<ScrollContext, Unit> {
    override fun invoke(event: ScrollContext) {
        events.add(event)
    }
}
