/*
 * Maps a FilterBase to the simple name of its runtime class, through one shared single-argument
 * INSTANCE.
 */
package app.flow

import ui.access.FilterBase
import kotlin.jvm.internal.Lambda

class SimpleNameMapper(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override operator fun invoke(p1: Any?): String {
        val e = p1 as FilterBase
        return e.javaClass.simpleName
    }

    companion object {
        @JvmField
        val INSTANCE = SimpleNameMapper(1)
    }
}
