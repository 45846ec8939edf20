// Stand-in for Compose PathNode.RelativeQuadTo
package pathnodes

class RelativeQuadToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
