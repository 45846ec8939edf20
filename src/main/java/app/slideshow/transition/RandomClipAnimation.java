/*
 * Reveals or hides a slide through clip paths built at random. Shape 0 keeps one path across
 * frames and, on each frame, adds cells from a 40 by 40 grid to it or cuts them from it, with each
 * cell's chance set by the current progress. Any other shape splits the slide once into bars of
 * random thickness along one axis and grows every bar with progress. State built on the first
 * frame lives in randomState and cellData.
 */
package app.slideshow.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public final class RandomClipAnimation extends ClipAnimation
{
    public final int shapeType;
    /**
     * For shape 0 this must already hold a Random before the first frame; for other shapes it
     * holds the list of bar starts.
     */
    public Serializable randomState;
    /**
     * The accumulated Path for shape 0, or the list of bar thicknesses for other shapes.
     */
    public Object cellData;

    public RandomClipAnimation(int iterations, int duration, int shapeType, SlideShowConductorView conductorView, boolean reverse)
    {
        super(iterations, reverse, duration, conductorView);
        this.shapeType = shapeType;
    }

    @Override
    public final void applyProgress(float progress)
    {
        switch (shapeType)
        {
            case 0:
            {
                // cells are revealed at random, accumulating in one path
                if (cellData == null)
                {
                    cellData = new Path();
                    // Direction 1 starts from the full frame and cuts cells out of it.
                    // Direction 0 starts empty.
                    if (direction == 1)
                        ((Path) cellData).addRect(0, 0, width, height, Path.Direction.CW);
                }

                // Progress is scaled to the duration, and a cell is picked when a draw below the
                // duration is at or under that limit. With duration 1000 at progress 0.3, the
                // limit is 300, so each cell passes with chance 301 in 1000. A duration of 0 makes
                // nextInt throw.
                int limit = (int) (progress * getDuration());

                for (int j = 0; j < 40; j++)
                {
                    for (int k = 0; k < 40; k++)
                    {
                        if (((Random) randomState).nextInt((int) getDuration()) <= limit)
                        {
                            // With width 1000, cell k 3 spans 75 to 100. Computing both ends from
                            // k and k plus 1 makes the last cell end exactly at the frame edge.
                            float x = k * width / 40;
                            float x1 = (k + 1) * width / 40;
                            float y = j * height / 40;
                            float y1 = (j + 1) * height / 40;

                            if (direction == 1)
                            {
                                Path cell = new Path();
                                cell.addRect(x, y, x1, y1, Path.Direction.CW);
                                ((Path) cellData).op(cell, Path.Op.DIFFERENCE);
                            }
                            else
                                ((Path) cellData).addRect(x, y, x1, y1, Path.Direction.CW);
                        }
                    }
                }
                if (conductorView != null)
                {
                    conductorView.setClipPath((Path) cellData);
                    conductorView.invalidate();
                }
                break;
            }
            default:
            {
                ArrayList starts = (ArrayList) randomState;
                ArrayList lengths = (ArrayList) cellData;

                // The bars are built once, on the first frame, so their random thicknesses stay
                // fixed for the whole run.
                if (starts == null)
                {
                    // bars of random thickness covering the slide once
                    Random m_random = new Random();
                    starts = new ArrayList();
                    lengths = new ArrayList();
                    randomState = starts;
                    cellData = lengths;
                    int start = 0;
                    do
                    {
                        int itemLen = 0;
                        // Edge 10 stacks bars down the height and any other edge lays them across
                        // the width. Bars are laid end to end until the running start reaches the
                        // size. For example, a height of 1000 gives thicknesses from 0 to 39.
                        if (edge == 10)
                        {
                            itemLen = m_random.nextInt(height / 25);
                        } else
                        {
                            itemLen = m_random.nextInt(width / 25);
                        }
                        starts.add(start);
                        lengths.add(itemLen);
                        start += itemLen;
                    } while (edge == 10 ? (start < height) : (start < width));
                }

                Path path = new Path();
                if (direction == 1)
                {
                    progress = 1f - progress;
                }

                for (int i = 0; i < starts.size(); i++)
                {
                    int start = (Integer) starts.get(i);
                    // Each bar fills its own slot from its start by progress times its thickness,
                    // so at progress 1 the bars tile the axis; edges other than 10 and 5 build
                    // bars but draw none.
                    float len = (Integer) lengths.get(i) * progress;
                    if (edge == 10)
                    {
                        path.addRect(0, start, width, start + len, Path.Direction.CW);
                    } else if (edge == 5)
                    {
                        path.addRect(start, 0, start + len, height, Path.Direction.CW);
                    }
                }

                if (conductorView != null)
                {
                    conductorView.setClipPath(path);
                    conductorView.invalidate();
                }
            }
        }
    }
}
