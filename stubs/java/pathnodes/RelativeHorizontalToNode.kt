// Stand-in for Compose PathNode.RelativeHorizontalTo
package pathnodes

class RelativeHorizontalToNode(val x: Float)
