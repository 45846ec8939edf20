// Stand-in for Compose PathNode.RelativeArcTo
package pathnodes

class RelativeArcToNode(val rx: Float, val ry: Float, val rot: Float, val large: Boolean, val sweep: Boolean, val x: Float, val y: Float)
