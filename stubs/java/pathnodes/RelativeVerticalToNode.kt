// Stand-in for Compose PathNode.RelativeVerticalTo
package pathnodes

class RelativeVerticalToNode(val y: Float)
