// Stand-in for Compose PathNode.ReflectiveCurveTo
package pathnodes

class ReflectiveCurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
