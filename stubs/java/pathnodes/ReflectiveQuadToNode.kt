// Stand-in for Compose PathNode.ReflectiveQuadTo
package pathnodes

class ReflectiveQuadToNode(val x: Float, val y: Float)
