/*
 * Holds a signature bitmap with mutable position and scale and a fixed size.
 */
package ui.signature

import android.graphics.Bitmap

data class SignaturePlacement(
    var bitmap: Bitmap? = null,
    var x: Float = 0f,
    var y: Float = 0f,
    var scale: Float = 0f,
    val width: Int = 1,
    val height: Int = 1
)
