// Stand-in for Compose PathNode.RelativeLineTo
package pathnodes

class RelativeLineToNode(val x: Float, val y: Float)
