// Stand-in for Coil's coil.size.Scale
package imagesize

enum class Scale { FILL, FIT }
