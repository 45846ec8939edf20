// Stand-in for Compose PathNode.RelativeReflectiveQuadTo
package pathnodes

class RelativeReflectiveQuadToNode(val x: Float, val y: Float)
