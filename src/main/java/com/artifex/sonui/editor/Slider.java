/*
 * Draws a horizontal track with a circular thumb and lets touch drags move the thumb between
 * minimum and maximum, reporting each move and the final release to a listener. The field current
 * always holds the thumb's linear position. In logarithmic mode, setters turn incoming values into
 * that position through the log mapping, and touch reports turn it back through Math.exp. Styled
 * attributes set colours and sizes at construction, which also registers the view as its own touch
 * listener.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import app.ads.ValueUtils;

public class Slider extends View implements View.OnTouchListener
{
	public OnSliderEventListener listener = null;

	public float minimum = 0.0f;
	public float maximum = 1.0f;
	public float current = 0.5f;

	public final Paint paint = new Paint();
	public int trackColor = 0;
	public int strokeWidth = 1;
	public int thumbColor = Color.WHITE;
	public int thumbRadius = 10;

	public boolean logarithmic = false;
	public float logMin, logScale, minLinear;

	public Slider(Context context)
	{
		super(context);
		readAttributes(null);
	}

	public Slider(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(attrs);
	}

	public Slider(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	/**
	 * Assumes minimum <= maximum; with that, current ends inside the range.
	 */
	public final void clampCurrent()
	{
		if (current < minimum)
			current = minimum;
		if (current > maximum)
			current = maximum;
	}

	public final void readAttributes(AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.sodk_editor_slider, 0, 0);
			// Indices refer to R.styleable.sodk_editor_slider; the defaults match the field
			// initialisers.
			trackColor = a.getColor(2, 0);
			thumbColor = a.getColor(0, Color.WHITE);
			strokeWidth = (int)a.getDimension(3, 1);
			thumbRadius = (int)a.getDimension(1, 10);
			a.recycle();
		}
		computeLogMapping();
		setOnTouchListener(this);
	}

	/**
	 * Example: minimum 1 and maximum 100 give logMin 0 and logScale of about 4.605 / 99, or
	 * 0.0465.
	 */
	public final void computeLogMapping()
	{
		minLinear = minimum;
		float maxLinear = maximum;
		logMin = (float)Math.log(minimum);
		float logMax = (float)Math.log(maximum);
		logScale = (logMax - logMin) / (maxLinear - minLinear);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		int trk = trackColor;
		int thm = thumbColor;

		if (!isEnabled())
		{
			trk = Color.parseColor("#aaaaaa");
			thm = Color.parseColor("#aaaaaa");
		}

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(trk);
		canvas.drawLine(0, height/2, width, height/2, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(thm);
		int inset = thumbRadius;
		// Insetting by the radius keeps the whole thumb on screen: width 220, radius 10 and
		// current 0.5 of 0..1 give 0.5 * 200 + 10 = 110.
		int pos = (int)(((current - minimum) / (maximum-minimum)) * (width-inset*2)) + inset;
		canvas.drawCircle(pos, height/2, thumbRadius, paint);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		// Events are still consumed while disabled, so the thumb stays put.
		if (!isEnabled())
			return true;
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				float z = (float)event.getX() / (float)getMeasuredWidth();
				// maps the touch fraction onto the minimum..maximum range
				current = ValueUtils.Companion.lerp(maximum, minimum, z, minimum);
				clampCurrent();
				invalidate();
				if (listener != null)
				{
					float val = current;
					if (logarithmic)
						val = (float) Math.exp(ValueUtils.Companion.lerp(val, minLinear, logScale, logMin));
					listener.onSlide(this, val);
				}
				break;
			// Cancel is reported as a finish, so the listener always gets a closing value after a
			// drag.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (listener != null)
				{
					float val = current;
					if (logarithmic)
						val = (float)Math.exp(ValueUtils.Companion.lerp(val, minLinear, logScale, logMin));
					listener.onFinished(this, val);
				}
				break;
		}
		// Returning true for every action keeps the following move and up events coming to this
		// view.
		return true;
	}

	public void setParameters(float min, float max, float cur)
	{
		minimum = min;
		maximum = max;
		// Must run before the conversion below, which uses the new logMin and logScale.
		computeLogMapping();
		current = cur;
		if (logarithmic)
			current = ((float)Math.log(cur) - logMin) / logScale + minLinear;
		clampCurrent();
	}

	public void setCurrent(float cur)
	{
		current = cur;
		// With 1..100 as in computeLogMapping, setCurrent(10) gives log 10 / 0.0465 + 1, about
		// 50.5, the thumb's midpoint.
		if (logarithmic)
			current = ((float)Math.log(cur) - logMin) / logScale + minLinear;
		clampCurrent();
		invalidate();
	}

	/**
	 * Only sets the flag; the current position is not converted, so call this before setParameters
	 * or setCurrent.
	 */
	public void setLogarithmic(boolean value)
	{
		// note: does not make sense for a range starting at 0
		logarithmic = value;
	}

	public void setSliderEventListener(OnSliderEventListener list) { listener = list; }

	public interface OnSliderEventListener
	{
		void onFinished(View owner, float number);
		void onSlide(View owner, float number);
	}
}
