// Stand-in for Compose PathNode.RelativeReflectiveCurveTo
package pathnodes

class RelativeReflectiveCurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
