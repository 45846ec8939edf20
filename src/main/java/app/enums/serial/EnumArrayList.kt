/*
 * Shows an array of enum constants as a read-only serializable list. Lookups use each element's
 * ordinal as its index, so contains and indexOf need no scan. When serialized, the list is written
 * as EnumEntriesSerialized.
 */
package app.enums.serial

import java.io.Serializable

class EnumArrayList<T : Enum<T>>(
    val entries: Array<out T>
) : AbstractList<T>(), ExtendedList, Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        val count = entries.size
        if (index in 0 until count) return entries[index]
        throw IndexOutOfBoundsException("index: $index, size: $count")
    }

    override fun contains(element: T): Boolean {
        // Correct only while entries[i] has ordinal i, as in an enum's full constant array in
        // declared order.
        return entries.getOrNull(element.ordinal) == element
    }

    override fun indexOf(element: T): Int {
        val i = element.ordinal
        return if (entries.getOrNull(i) == element) i else -1
    }

    /**
     * Each position holds the constant with that ordinal, so the first and last index are the
     * same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
