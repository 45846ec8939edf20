// Stand-in for Compose PathNode.HorizontalTo
package pathnodes

class HorizontalToNode(val x: Float)
