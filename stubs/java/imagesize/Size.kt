// Stand-in for Coil's coil.size.Size
package imagesize

class Size(val width: Any, val height: Any)
