/*
 * Touch layer that turns a finger gesture into a selection on a DocumentView. onTouch records
 * start and end points in raw screen coordinates and sets drawing while the finger is down. While
 * drawing is set, onDraw paints a blue line between the two points after shifting them into view
 * coordinates. On release, a drag under 10 pixels on both axes selects at the end point, and a
 * longer drag selects between the two points. setDocView must be called before the first release,
 * because documentView is used at that point.
 */
package com.brivenia.editorSDK;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.artifex.sonui.editor.DocumentView;

public class Overlay extends View implements View.OnTouchListener {
    public DocumentView documentView;
    /**
     * These hold raw screen coordinates from getRawX and getRawY, not view-local ones.
     */
    public int startX = 0;
    public int startY = 0;
    public int endX = 0;
    public int endY = 0;

    public boolean drawing = false;

    public Overlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing) {
            Paint refPaint = new Paint();
            refPaint.setStyle(Paint.Style.STROKE);
            refPaint.setStrokeWidth(10);
            refPaint.setColor(Color.BLUE);
            int[] xy = { 0, 0 };
            // getLocationInWindow gives this view's position in its window; subtracting it moves
            // the stored points into canvas space.
            getLocationInWindow(xy);
            canvas.drawLine(startX - xy[0], startY - xy[1], endX - xy[0], endY - xy[1], refPaint);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start and end both begin at the touch point, so a tap with no movement gives dx
                // and dy of 0.
                startX = endX = x;
                startY = endY = y;
                drawing = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                invalidate();
                // Example: a start of (100,200) and an end of (106,195) give dx 6 and dy 5, both
                // under 10, so this is a single-point select.
                int dx = Math.abs(endX - startX);
                int dy = Math.abs(endY - startY);
                // A short drag counts as a tap on the end point
                if (dx < 10 && dy < 10) {
                    Point pt = new Point(endX, endY);
                    documentView.select(pt);
                } else {
                    Point p1 = new Point(startX, startY);
                    Point p2 = new Point(endX, endY);
                    documentView.select(p1, p2);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                endX = x;
                endY = y;
                invalidate();
                break;
        }
        // Consuming every event keeps the later MOVE and UP events coming to this listener.
        return true;
    }

    public void setDocView(DocumentView docView) {
        documentView = docView;
    }
}
