// Stand-in for Compose PathNode.RelativeMoveTo
package pathnodes

class RelativeMoveToNode(val x: Float, val y: Float)
