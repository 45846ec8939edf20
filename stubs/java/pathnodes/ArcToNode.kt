// Stand-in for Compose PathNode.ArcTo
package pathnodes

class ArcToNode(val rx: Float, val ry: Float, val rot: Float, val large: Boolean, val sweep: Boolean, val x: Float, val y: Float)
