/*
 * Pairs a color name with its code, stored as a Long value.
 */
package app.color

data class BasicColor(val name: String, val hexCode: Long)
