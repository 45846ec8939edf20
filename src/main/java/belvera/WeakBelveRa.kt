/*
 * Records objects whose crashes are reported while enabled, and logs those crashes as CrashShield
 * events when an app context is available; isGuarded later tells whether an object was recorded.
 */
package belvera

import app.collection.AppContextProvider
import diagnostics.CallContext
import instrument.EventLogger
import util.enums.InstrumentType
import java.util.Collections
import java.util.WeakHashMap

object WeakBelveRa {
    /**
     * Weak keys let recorded objects be collected, and lookups use equals and hashCode.
     */
    @JvmField
    val guardedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(e: Throwable?, reference: Any) {
        if (enabled) {
            guardedObjects.add(reference)
            if (AppContextProvider.isAvailable()) {
                CallContext.analyze(e)
                EventLogger.build(e, InstrumentType.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun isGuarded(reference: Any): Boolean {
        return guardedObjects.contains(reference)
    }
}
