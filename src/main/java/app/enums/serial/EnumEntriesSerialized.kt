/*
 * Stands in for an enum list when it is serialized. It keeps only the enum class and, on read,
 * rebuilds the list from that class's constants through AppPreferences.createEntries.
 */
package app.enums.serial

import common.AppPreferences
import java.io.Serializable

class EnumEntriesSerialized(enumEntries: Array<out Enum<*>>) : Serializable {
    private val enumClass: Class<Enum<*>> = enumEntries.javaClass.componentType as Class<Enum<*>>

    private fun readResolve(): Any = AppPreferences.createEntries(enumClass.enumConstants)
}
