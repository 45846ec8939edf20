/*
 * Acts as one of three fixed callbacks chosen by kind: 0 casts its argument to a number and
 * returns Unit, 1 reads a context's order, others its bounds extent.
 */
package scroll.capture

class ScrollPropertyFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            (receiver as Number).toLong()
            Unit
        }
        1 -> (receiver as ScrollContext).order
        else -> (receiver as ScrollContext).bounds.extent()
    }

    companion object {
        val CONSUME_LONG = ScrollPropertyFunction(0)
        val GET_ORDER = ScrollPropertyFunction(1)
        val GET_BOUNDS_EXTENT = ScrollPropertyFunction(2)
    }
}
