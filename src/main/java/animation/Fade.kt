/*
 * Pairs a Float alpha with a c0_2<Float> spec in a data class with value equality.
 */
package animation

import c0.c0_2

data class Fade(val alpha: Float, val animationSpec: c0_2<Float>)
