// Stand-in for a Compose interaction-flags holder.
package app.compose.state

import java.util.concurrent.atomic.AtomicInteger

open class InteractionFlags {
    @JvmField val flagsState = AtomicInteger()
}
