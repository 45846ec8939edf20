// Stand-in for Coil's coil.size.Dimension.Undefined
package imagesize

object UndefinedDimension {
    val instance: Any get() = this
}
