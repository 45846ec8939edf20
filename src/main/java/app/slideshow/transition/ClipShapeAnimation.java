/*
 * Builds a fresh clip path from the progress on every frame, then installs it on the conductor
 * view and requests a redraw. The shape comes from shapeType, and its orientation comes from the
 * inherited edge and direction fields. Some settings reverse the effect in one of two ways. One
 * flips progress to 1 minus progress. The other adds a full-frame rectangle counter-clockwise,
 * which under the default winding fill turns the clockwise shape into a hole cut out of the frame.
 */
package app.slideshow.transition;

import android.graphics.Path;
import android.graphics.RectF;


import com.artifex.sonui.editor.SlideShowConductorView;

public final class ClipShapeAnimation extends ClipAnimation
{
    /**
     * Selects the branch in applyProgress; values with no case of their own fall through to the
     * one-sided wipe.
     */
    public final int shapeType;

    public ClipShapeAnimation(int iterations, int duration, int shapeType, SlideShowConductorView conductorView, boolean reverse)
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
                // ten bars that each widen with progress
                Path blindsClipPath = new Path();
                // Integer division fixes the bar pitch: with width 1000 the ten bars start 100
                // apart, and at progress 0.5 bar 3 covers 300 to 350. Any width or height left
                // over past the tenth bar is not covered.
                int barWidth = width / 10;
                int barHeight = height / 10;

                if (direction == 1)
                {
                    progress = 1f - progress;
                }

                for (int i = 0; i < 10; i++)
                {
                    // Edge 5 gives vertical bars and edge 10 horizontal ones; any other edge
                    // leaves the path empty.
                    if (edge == 5)
                    {
                        float x = i * barWidth;
                        blindsClipPath.addRect(x, 0, barWidth * progress + x, height, Path.Direction.CW);
                    } else if (edge == 10)
                    {
                        float y = i * barHeight;
                        blindsClipPath.addRect(0, y, width, barHeight * progress + y, Path.Direction.CW);
                    }
                }
                if (conductorView != null)
                {
                    conductorView.setClipPath(blindsClipPath);
                    conductorView.invalidate();
                }
                break;
            }
            case 1:
            {
                // progress describes the size of a box around the centre
                if (edge == 16) progress = 1.0f - progress;

                Path boxClipPath = new Path();

                // The full frame goes in counter-clockwise and the box clockwise, so under the
                // default winding fill the box becomes a hole and only the area outside it is
                // shown.
                if ((direction == 1 && edge == 32) || (direction == 0 && edge == 16))
                {
                    boxClipPath.addRect(0, 0, width, height, Path.Direction.CCW);
                }
                // Half-sizes are int divisions done before the float multiply. On an 800 by 600
                // frame at progress 0.5, the box spans 200 to 600 across and 150 to 450 down.
                boxClipPath.addRect(width / 2 - (width / 2 * progress), height / 2 - (height / 2 * progress), width / 2 * progress + width / 2, height / 2 * progress + height / 2, Path.Direction.CW);
                if (conductorView != null)
                {
                    conductorView.setClipPath(boxClipPath);
                    conductorView.invalidate();
                }
                break;
            }
            case 2:
            {
                // staggered cells that grow along one axis
                Path checkerClipPath = new Path();

                if (direction == 1)
                {
                    progress = 1.0f - progress;
                }

                // Each cell is one twentieth of the frame. Take a 400 by 400 frame with edge 5:
                // the cell at i 1, j 1 starts at x 20, and because it is in an odd column it
                // starts at y 20 rather than 40. It ends at y 20 plus 40 times progress, so at
                // progress 1 it is two cells tall.
                int iX = width / 20;
                int iY = height / 20;
                for (int i = 0; i < 21; i++)
                    for (int j = 0; j < 21; j++)
                    {
                        int startX = 0;
                        int startY = 0;
                        int endX = 0;
                        int endY = 0;

                        if (edge == 5)
                        {
                            startX = j * iX;
                            startY = i * 2 * iY;

                            if ((j % 2) != 0) startY -= iY;

                            endX = startX + iX;
                            endY = (int) (startY + (iY * progress * 2));

                        } else if (edge == 10)
                        {
                            // Edge 10 turns the layout sideways: cells sit iY apart down the frame
                            // and grow to the right by up to twice iX.
                            startX = i * 2 * iX;
                            startY = j * iY;

                            if ((j % 2) != 0) startX -= iX;

                            endX = (int) (startX + (iX * progress * 2));
                            endY = startY + iY;
                        }

                        checkerClipPath.addRect(startX, startY, endX, endY, Path.Direction.CW);
                    }
                if (conductorView != null)
                {
                    conductorView.setClipPath(checkerClipPath);
                    conductorView.invalidate();
                }
                break;
            }
            case 3:
            {
                // progress describes the radius of a circle
                if (edge == 16) progress = 1f - progress;

                Path ovalClipPath = new Path();

                if ((direction == 1 && edge == 32) || (direction == 0 && edge == 16))
                {
                    ovalClipPath.addRect(0, 0, width, height, Path.Direction.CCW);
                }
                // The radius is half the frame diagonal times progress, so at progress 1 the
                // circle reaches the corners. For a 600 by 800 frame that is the square root of
                // 90000 plus 160000, which is 500.
                float radius = (float) Math.sqrt(height * height / 4 + width * width / 4) * progress;
                ovalClipPath.addCircle(width / 2, height / 2, radius, Path.Direction.CW);
                if (conductorView != null)
                {
                    conductorView.setClipPath(ovalClipPath);
                    conductorView.invalidate();
                }
                break;
            }
            case 4:
            {
                // progress describes the scale of a diamond
                Path diamondClipPath = new Path();

                if (edge == 16) progress = 1f - progress;

                if ((direction == 1 && edge == 32) || (direction == 0 && edge == 16))
                {
                    diamondClipPath.addRect(0, 0, width, height, Path.Direction.CCW);
                }
                // Each tip sits the full width or height times progress from the centre. The tips
                // reach the frame sides at progress 0.5, and the edges between them pass through
                // the corners at progress 1.
                diamondClipPath.moveTo(width / 2 - width * progress, height / 2);
                diamondClipPath.lineTo(width / 2, height / 2 - height * progress);
                diamondClipPath.lineTo(width * progress + width / 2, height / 2);
                diamondClipPath.lineTo(width / 2, height * progress + height / 2);
                diamondClipPath.close();
                if (conductorView != null)
                {
                    conductorView.setClipPath(diamondClipPath);
                    conductorView.invalidate();
                }
                break;
            }
            case 5:
            {
                // progress describes the arms of a cross; the centre is added counter-clockwise
                if (edge == 16) progress = 1f - progress;

                Path plusClipPath = new Path();

                if ((direction == 1 && edge == 32) || (direction == 0 && edge == 16))
                {
                    plusClipPath.addRect(0, 0, width, height, Path.Direction.CCW);
                }
                // Both bands cover the centre, so the centre winds two higher than outside them.
                // The counter-clockwise square takes one back, so the centre winds like the arms.
                // When the full frame is present, arms and centre both net to zero and are cut out
                // together.
                plusClipPath.addRect(0, height / 2 - height / 2 * progress, width, height / 2 * progress + height / 2, Path.Direction.CW);
                plusClipPath.addRect(width / 2 - width / 2 * progress, 0, width / 2 * progress + width / 2, height, Path.Direction.CW);
                plusClipPath.addRect(width / 2 - width / 2 * progress, height / 2 - height / 2 * progress, width / 2 * progress + width / 2, height / 2 * progress + height / 2, Path.Direction.CCW);
                if (conductorView != null)
                {
                    conductorView.setClipPath(plusClipPath);
                    conductorView.invalidate();
                }
                break;
            }
            case 6:
            {
                // progress describes the distance that the halves pull apart
                Path barnClipPath = new Path();

                // Direction 0 starts from the full frame counter-clockwise, so the clockwise
                // rectangles below become holes; direction 1 shows the rectangles themselves.
                if (direction == 0)
                {
                    barnClipPath.addRect(0, 0, width, height, Path.Direction.CCW);
                }

                int newHeight = (int) (height * progress);
                int newWidth = (int) (width * progress);

                // Edges 21 and 26 give one centred rectangle that narrows as progress grows, and
                // edges 37 and 42 give two outer strips that part. For width 1000 at progress 0.4,
                // newWidth is 400, so edge 21 keeps 200 to 800 and edge 37 keeps 0 to 300 and 700
                // to 1000.
                if (edge == 21)
                {
                    barnClipPath.addRect(newWidth / 2, 0, width - newWidth / 2, height, Path.Direction.CW);
                } else if (edge == 26)
                {
                    barnClipPath.addRect(0, newHeight / 2, width, height - newHeight / 2, Path.Direction.CW);
                } else if (edge == 37)
                {
                    barnClipPath.addRect(0, 0, width / 2 - newWidth / 2, height, Path.Direction.CW);
                    barnClipPath.addRect(width / 2 + newWidth / 2, 0, width, height, Path.Direction.CW);
                } else if (edge == 42)
                {
                    barnClipPath.addRect(0, 0, width, height / 2 - newHeight / 2, Path.Direction.CW);
                    barnClipPath.addRect(0, height / 2 + newHeight / 2, width, height, Path.Direction.CW);
                }

                if (conductorView != null)
                {
                    conductorView.setClipPath(barnClipPath);
                    conductorView.postInvalidate();
                }
                break;
            }
            case 7:
            {
                // a triangle growing out of one corner
                Path stripsClipPath = new Path();
                if (direction == 1)
                {
                    progress = 1 - progress;
                }

                // Each leg is twice the frame size times progress. At progress 0.5 the long side
                // joins two frame corners, and at progress 1 it passes the far corner, covering
                // the frame. Edges 3, 6, 9 and 12 anchor the triangle at bottom-left, top-left,
                // bottom-right and top-right.
                if (edge == 3)
                {
                    stripsClipPath.moveTo(0, height);
                    stripsClipPath.lineTo(0, height - height * 2 * progress);
                    stripsClipPath.lineTo(width * 2 * progress, height);
                    stripsClipPath.lineTo(0, height);
                    stripsClipPath.close();
                } else if (edge == 6)
                {
                    stripsClipPath.moveTo(0, 0);
                    stripsClipPath.lineTo(0, height * 2 * progress);
                    stripsClipPath.lineTo(width * 2 * progress, 0);
                    stripsClipPath.lineTo(0, 0);
                    stripsClipPath.close();
                } else if (edge == 9)
                {
                    stripsClipPath.moveTo(width, height);
                    stripsClipPath.lineTo(width, height - height * 2 * progress);
                    stripsClipPath.lineTo(width - width * 2 * progress, height);
                    stripsClipPath.lineTo(width, height);
                    stripsClipPath.close();
                } else if (edge == 12)
                {
                    stripsClipPath.moveTo(width, 0);
                    stripsClipPath.lineTo(width, height * 2 * progress);
                    stripsClipPath.lineTo(width - width * 2 * progress, 0);
                    stripsClipPath.lineTo(width, 0);
                    stripsClipPath.close();
                }

                if (conductorView != null)
                {
                    conductorView.setClipPath(stripsClipPath);
                    conductorView.postInvalidate();
                }
                break;
            }
            case 8:
            {
                float max_angle = 0;

                // max_angle is half the wheel's opening and runs from 0 to 180 degrees; direction
                // 1 closes the wheel instead of opening it.
                if (direction == 1)
                    max_angle = 180 * (1 - progress);
                else
                    max_angle = 180 * progress;

                RectF rc = new RectF();
                // The arc's bounding square has a half-side equal to the whole frame diagonal, so
                // its rim lies outside every corner and only the straight sides of the wedge show.
                int h = (int) Math.sqrt(width * width + height * height);
                rc.left = width / 2 - h;
                rc.right = width / 2 + h;
                rc.top = height / 2 - h;
                rc.bottom = height / 2 + h;

                Path wheelClipPath = new Path();
                wheelClipPath.moveTo(rc.centerX(), rc.centerY());
                // The arc is centred on straight up, at -90 degrees, and opens equally both ways;
                // the small offsets keep the sweep at no more than 359.9 degrees.
                wheelClipPath.arcTo(rc, -90 - max_angle + 0.01f, max_angle * 2 - 0.1f);
                wheelClipPath.lineTo(rc.centerX(), rc.centerY());
                wheelClipPath.close();

                if (conductorView != null)
                {
                    conductorView.setClipPath(wheelClipPath);
                    conductorView.invalidate();
                }
                break;
            }
            case 9:
            {
                // progress describes how far each wedge has swept
                Path wedgeClipPath = new Path();
                // Direction 1 starts from the full frame counter-clockwise, so the clockwise
                // wedges are cut out of it.
                if (direction == 1)
                {
                    wedgeClipPath.addRect(0, 0, width, height, Path.Direction.CCW);
                }
                int h = (int) Math.sqrt(width * width + height * height);
                RectF rc = new RectF(width / 2 - h, height / 2 - h, width / 2 + h, height / 2 + h);

                // Only edges 1, 2, 3, 4 and 8 draw wedges, and the edge value is used as the wedge
                // count; other edges leave the path empty or holding just the frame.
                switch (edge)
                {
                    case 1:
                        addWedges(1, wedgeClipPath, rc, progress);
                        break;
                    case 2:
                        addWedges(2, wedgeClipPath, rc, progress);
                        break;
                    case 3:
                        addWedges(3, wedgeClipPath, rc, progress);
                        break;
                    case 4:
                        addWedges(4, wedgeClipPath, rc, progress);
                        break;
                    case 8:
                        addWedges(8, wedgeClipPath, rc, progress);
                        break;
                }

                if (conductorView != null)
                {
                    conductorView.setClipPath(wedgeClipPath);
                    conductorView.invalidate();
                }
                break;
            }
            default:
            {
                // These locals shadow the fields and hold the extent the wipe covers, while
                // this.width and this.height stay the full frame. With a height of 600 at progress
                // 0.25, edge 1 covers the top 150.
                int height = (int) (this.height * progress);
                int width = (int) (this.width * progress);

                Path clipPath = new Path();
                // Direction 1 adds the full frame counter-clockwise, so the band below is cut out
                // of it.
                if (direction == 1)
                    clipPath.addRect(0, 0, this.width, this.height, Path.Direction.CCW);

                // Edges 1, 4, 2 and 8 grow the band from the top, bottom, right and left; other
                // edges add no band.
                if (edge == 1)
                {
                    clipPath.addRect(0, 0, this.width, height, Path.Direction.CW);
                } else if (edge == 4)
                {
                    clipPath.addRect(0, this.height - height, this.width, this.height, Path.Direction.CW);
                } else if (edge == 2)
                {
                    clipPath.addRect(this.width - width, 0, this.width, this.height, Path.Direction.CW);
                } else if (edge == 8)
                {
                    clipPath.addRect(0, 0, width, this.height, Path.Direction.CW);
                }
                if (conductorView != null)
                {
                    conductorView.setClipPath(clipPath);
                    conductorView.postInvalidate();
                }
                break;
            }
        }
    }

    /**
     * Adds count pie slices around the rect's centre, each with an equal share of 360 degrees.
     * Each slice starts at a multiple of its share measured from straight up and sweeps the share
     * times progress. With count 3 at progress 0.5, slices start at -90, 30 and 150 degrees and
     * each sweeps just under 60.
     */
    public static void addWedges(int count, Path path, RectF rect, float progress)
    {
        for (int i = 0; i < count; i++)
        {
            int angle = 360 / count;
            path.moveTo(rect.centerX(), rect.centerY());
            path.arcTo(rect, i * angle - 90, (angle * progress) - 0.05f);
            path.lineTo(rect.centerX(), rect.centerY());
        }
    }
}
