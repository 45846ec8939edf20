// Stand-in for Compose's Offset value class (packed x/y floats).
package app.geometry

class PackedOffset(@JvmField val packedValue: Long)
