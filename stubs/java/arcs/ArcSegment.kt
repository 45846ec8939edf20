// Stand-in for ConstraintLayout core ArcCurveFit.Arc
package arcs

class ArcSegment(mode: Int, t1: Float, t2: Float, x1: Float, y1: Float, x2: Float, y2: Float)
