// Stand-in for Compose PathNode.MoveTo
package pathnodes

class MoveToNode(val x: Float, val y: Float)
