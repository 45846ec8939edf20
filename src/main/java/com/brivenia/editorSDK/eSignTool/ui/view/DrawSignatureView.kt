/*
 * A custom View keeping all strokes in one Path: a touch-down starts a new subpath, each move adds
 * a line segment, and onDraw strokes the whole path with a single Paint. Colour and width changes
 * apply to strokes already drawn too, since the whole path is redrawn with the current paint.
 */
package com.brivenia.editorSDK.eSignTool.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A pad the finger draws a signature on, in one ink colour and stroke width. */
class DrawSignatureView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Public so callers can check isEmpty before saving.
     */
    val path = Path()
    /**
     * Round caps and joins keep stroke ends and corners smooth.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // Default width of 8 pixels in black until changed.
        strokeWidth = 8f
        color = Color.BLACK
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
        invalidate()
    }

    fun setLineColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun clear() {
        path.reset()
        invalidate()
    }

    /** The drawing on a transparent bitmap of the view's size. */
    fun getSignatureBitmap(): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // A touch-down moves without drawing, so separate strokes are not joined by a line.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
        }
        // Returning true claims the gesture, which is needed to receive the following MOVE events;
        // every event, UP included, triggers a redraw.
        invalidate()
        return true
    }
}
