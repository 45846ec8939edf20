/*
 * Draws a single horizontal dashed line along the top edge. setPattern scales dash and gap lengths
 * by the stroke width and installs them as a DashPathEffect. onDraw trims the line to whole
 * pattern repeats, and it reads pattern, so setPattern must be called before the first draw.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class DottedLineView extends View {

	public final Paint paint = new Paint();
	public final Path path = new Path();
	public float[] pattern;
	public int strokeWidth;

	public DottedLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public DottedLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public DottedLineView(Context context) {
		super(context);
		initPaint();
	}

	public final void initPaint() {
		setWillNotDraw(false);
		paint.setStyle(Paint.Style.STROKE);
		// Six units scaled by the horizontal density, so a screen with xdpi 320 gives 320/160*6 =
		// 12 px.
		strokeWidth = (int) Math.round(getContext().getResources().getDisplayMetrics().xdpi / 160f * 6);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(Color.BLACK);
		paint.setARGB(255, 0, 0, 0);
	}

	@Override
	public void onDraw(Canvas canvas) {
		int width = this.getMeasuredWidth();
		float patternSum = 0f;
		for (int i = 0; i < pattern.length; ++i) {
			patternSum += pattern[i];
		}
		int patternSumInt = (int) patternSum;
		// draw only whole repetitions of the pattern
		width = (width / patternSumInt) * patternSumInt;
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		canvas.drawPath(path, paint);
	}

	/**
	 * Entries are in multiples of the stroke width, so {1, 1} with a 12 px stroke gives a 12 px
	 * dash and a 12 px gap.
	 */
	public void setPattern(float[] pat) {
		pattern = new float[pat.length];
		for (int i = 0; i < pat.length; ++i) {
			pattern[i] = pat[i] * strokeWidth;
		}
		DashPathEffect dashPathEffect = new DashPathEffect(pattern, 0);
		paint.setPathEffect(dashPathEffect);
		invalidate();
	}

}
