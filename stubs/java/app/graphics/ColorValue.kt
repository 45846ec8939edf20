// Stand-in for Compose's Color value class.
package app.graphics

class ColorValue(@JvmField val value: Long)
