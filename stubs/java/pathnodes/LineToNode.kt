// Stand-in for Compose PathNode.LineTo
package pathnodes

class LineToNode(val x: Float, val y: Float)
