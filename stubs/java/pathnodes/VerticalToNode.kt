// Stand-in for Compose PathNode.VerticalTo
package pathnodes

class VerticalToNode(val y: Float)
