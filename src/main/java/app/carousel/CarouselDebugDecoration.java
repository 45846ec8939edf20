/*
 * Draws debug keyline strokes over a carousel RecyclerView after its items are drawn. For each
 * entry in keylines it sets the stroke width from a dimension resource and mixes a color channel
 * by channel. It then draws one line using measurements from the layout manager's q helper,
 * choosing a vertical or a horizontal line by I0().
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import y8.DecimalPlacesListener;
import y8.ItemDecorationBase;

public final class CarouselDebugDecoration extends ItemDecorationBase {
    public final Paint keylinePaint = new Paint();
    public final List<Keyline> keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        // These defaults hold only until the first draw, where the stroke width is replaced by the
        // resource dimension.
        this.keylinePaint.setStrokeWidth(5.0f);
        this.keylinePaint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, DecimalPlacesListener state) {
        super.onDrawOver(canvas, parent, state);
        this.keylinePaint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : this.keylines) {
            keyline.getClass();
            // blends magenta towards blue with a ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio;
            this.keylinePaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // When I0() is true the line runs vertically at x = 0 between two values from q;
            // otherwise it runs horizontally at y = 0.
            if (((CarouselLayoutManager) parent.getLayoutManager()).I0()) {
                float o = ((CarouselLayoutManager) parent.getLayoutManager()).q.getTotalSpace();
                float k = ((CarouselLayoutManager) parent.getLayoutManager()).q.getEndAfterPadding();
                canvas.drawLine(0.0f, o, 0.0f, k, this.keylinePaint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).q.getStartAfterPadding(), 0.0f,
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.getEnd(), 0.0f, this.keylinePaint);
            }
        }
    }
}
