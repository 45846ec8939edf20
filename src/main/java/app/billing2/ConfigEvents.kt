package app.billing2

import kotlinx.coroutines.flow.MutableSharedFlow

/** Remote-config events the splash screen listens to: true lets it go on. */
object ConfigEvents {
    @JvmField
    val events = MutableSharedFlow<Boolean>()
}
