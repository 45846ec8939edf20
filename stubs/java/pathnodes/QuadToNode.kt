// Stand-in for Compose PathNode.QuadTo
package pathnodes

class QuadToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
