/*
 * Computes a clip Path for each progress value across a family of reveal transitions. The shape
 * code chosen at construction picks the geometry, and the direction string inherited from
 * ClipAnimation picks the variant. Most shapes clip the primary view. Case 5 and the default clip
 * the secondary view instead. Case 9 clips both views with complementary rectangles, so one gives
 * way exactly where the other appears. Each call builds a fresh Path from progress alone and
 * invalidates the view it clipped, so that view redraws with the new clip.
 */
package app.animation2;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;


public final class ShapeClipAnimation extends ClipAnimation {
  public final int shape;

  public ShapeClipAnimation(String direction, View target, View target2, int duration, int shape) {
    super(direction, target, target2, duration);
    this.shape = shape;
  }

  /**
   * Adds one pie wedge per spoke. Each wedge starts at its own equal slot measured from straight
   * up (-90 degrees) and sweeps the given fraction of that slot. For example, 4 spokes give
   * 90-degree slots starting at -90, 0, 90 and 180, and each is half open at progress 0.5. The
   * 0.05 subtracted keeps a full slot just under its whole sweep, so one spoke stays below 360.
   * Because of integer division, spoke counts that don't divide 360 leave a gap: 7 spokes get
   * 51-degree slots.
   */
  public static void addSpokePaths(int spokes, Path path, RectF bounds, float progress) {
    for (int spoke = 0; spoke < spokes; spoke++) {
      int angle = 360 / spokes;
      path.moveTo(bounds.centerX(), bounds.centerY());
      path.arcTo(bounds, (spoke * angle) - 90, (angle * progress) - 0.05f);
      path.lineTo(bounds.centerX(), bounds.centerY());
    }
  }

  @Override
  public final void updateClip(float progress) {
    // Stays -1 when the direction matches none of the names a case lists. The inner switch then
    // adds nothing, and the clip becomes an empty path.
    int variant = -1;
    int shapeType = this.shape;
    String mode = this.direction;
    int w = this.width;
    int h = this.height;
    switch (shapeType) {
      case 0: {
        Path path = new Path();
        // Ten strips, each opening from its leading edge. The integer division drops the
        // remainder: w=1005 gives strips of 100, so the last 5 pixels stay clipped even at
        // progress 1.
        int width = w / 10;
        int height = h / 10;
        for (int slice = 0; slice < 10; slice++) {
          if (mode.equals("horz")) {
            float left = slice * width;
            path.addRect(left, 0.0f, left + (width * progress), h, Path.Direction.CW);
          } else if (mode.equals("vert")) {
            float top = slice * height;
            path.addRect(0.0f, top, w, top + (height * progress), Path.Direction.CW);
          }
        }
        this.primaryView.setClipPath(path);
        this.primaryView.invalidate();
        return;
      }
      case 1: {
        // Staggered grid of cells; odd rows are shifted by half a cell.
        Path path = new Path();
        // In horz mode, col picks the strip along y and row places cells two widths apart along x.
        // Each cell grows to twice its width by progress 1, which closes the gap. Odd strips start
        // one width earlier to stagger the pattern. Vert mode swaps the axes. Twenty-one steps at
        // double spacing run past the far edge, so even the shifted strips reach it.
        int width = w / 20;
        int height = h / 20;
        for (int row = 0; row < 21; row++) {
          for (int col = 0; col < 21; col++) {
            int left;
            int right;
            int top;
            int bottom;
            if (mode.equals("horz")) {
              int y = col * height;
              int x = 2 * row * width;
              if (col % 2 != 0) {
                x -= width;
              }
              top = y;
              right = (int) (x + (width * progress * 2.0f));
              bottom = height + y;
              left = x;
            } else if (mode.equals("vert")) {
              int x = col * width;
              int y = 2 * row * height;
              if (col % 2 != 0) {
                y -= height;
              }
              top = y;
              right = x + width;
              bottom = (int) (y + (height * progress * 2.0f));
              left = x;
            } else {
              left = 0;
              right = 0;
              top = 0;
              bottom = 0;
            }
            path.addRect(left, top, right, bottom, Path.Direction.CW);
          }
        }
        this.primaryView.setClipPath(path);
        this.primaryView.invalidate();
        return;
      }
      case 2: {
        Path path = new Path();
        // The radius grows to half the diagonal, so at progress 1 the centred circle reaches the
        // corners. For example, 300x400 gives sqrt(22500+40000)=250.
        float radius = (float) Math.sqrt(h * h / 4 + w * w / 4) * progress;
        path.addCircle(w / 2, h / 2, radius, Path.Direction.CW);
        this.primaryView.setClipPath(path);
        this.primaryView.invalidate();
        return;
      }
      case 3: {
        Path path = new Path();
        // A diamond with half-diagonals w*progress and h*progress. Its edges pass exactly through
        // the view's corners at progress 1.
        path.moveTo((w / 2) - (w * progress), h / 2);
        path.lineTo(w / 2, (h / 2) - (h * progress));
        path.lineTo((w * progress) + (w / 2), h / 2);
        path.lineTo(w / 2, ((h / 2) + (h * progress)));
        path.close();
        this.primaryView.setClipPath(path);
        this.primaryView.invalidate();
        return;
      }
      case 4: {
        Path path = new Path();
        // A horizontal band and a vertical band grow out from the centre as a plus shape. The two
        // meet the edges together at progress 1.
        path.addRect(0.0f, (h / 2) - ((h / 2) * progress), w, ((h / 2) + ((h / 2) * progress)), Path.Direction.CW);
        path.addRect((w / 2) - ((w / 2) * progress), 0.0f, (w / 2) + ((w / 2) * progress), h, Path.Direction.CW);
        this.primaryView.setClipPath(path);
        this.primaryView.invalidate();
        return;
      }
      case 5: {
        // In the "in" variants a centred band shrinks. horzin keeps rows half to h-half: at h=400
        // and progress 0.25, half is 50 and the band is 50 to 350, and it vanishes at progress 1.
        // In the "out" variants the two outer bands shrink toward the edges as the gap between
        // them widens.
        int height = (int) (h * progress);
        int width = (int) (w * progress);
        Path path = new Path();
        // Throws NullPointerException here when direction is null, before the string switch.
        mode.getClass();
        switch (mode) {
          case "horzin":
            variant = 0;
            break;
          case "vertin":
            variant = 1;
            break;
          case "vertout":
            variant = 2;
            break;
          case "horzout":
            variant = 3;
            break;
        }
        switch (variant) {
          case 0: {
            int half = height / 2;
            path.addRect(0.0f, half, w, h - half, Path.Direction.CW);
            break;
          }
          case 1: {
            int half = width / 2;
            path.addRect(half, 0.0f, w - half, h, Path.Direction.CW);
            break;
          }
          case 2: {
            int center = w / 2;
            int half = width / 2;
            Path.Direction direction = Path.Direction.CW;
            path.addRect(0.0f, 0.0f, center - half, h, direction);
            path.addRect((w / 2) + half, 0.0f, w, h, direction);
            break;
          }
          case 3: {
            int center = h / 2;
            int half = height / 2;
            Path.Direction direction = Path.Direction.CW;
            path.addRect(0.0f, 0.0f, w, center - half, direction);
            path.addRect(0.0f, (h / 2) + half, w, h, direction);
            break;
          }
        }
        secondaryView.setClipPath(path);
        secondaryView.postInvalidate();
        return;
      }
      case 6: {
        Path path = new Path();
        mode.getClass();
        switch (mode) {
          case "ld":
            variant = 0;
            break;
          case "lu":
            variant = 1;
            break;
          case "rd":
            variant = 2;
            break;
          case "ru":
            variant = 3;
            break;
        }
        switch (variant) {
          // Each variant grows a right triangle from one corner: ld from top-right, lu from
          // bottom-right, rd from top-left, ru from bottom-left. The legs are 2*progress of each
          // side. At progress 1 the hypotenuse runs through the opposite corner, so the triangle
          // covers the view.
          case 0:
            path.moveTo(w, 0.0f);
            path.lineTo(w, h * 2 * progress);
            path.lineTo(w - (2 * w * progress), 0.0f);
            path.lineTo(w, 0.0f);
            path.close();
            break;
          case 1:
            path.moveTo(w, h);
            path.lineTo(w, h - (h * 2 * progress));
            path.lineTo(w - (2 * w * progress), h);
            path.lineTo(w, h);
            path.close();
            break;
          case 2:
            path.moveTo(0.0f, 0.0f);
            path.lineTo(0.0f, h * 2 * progress);
            path.lineTo(w * 2 * progress, 0.0f);
            path.lineTo(0.0f, 0.0f);
            path.close();
            break;
          case 3:
            path.moveTo(0.0f, h);
            path.lineTo(0.0f, h - (h * 2 * progress));
            path.lineTo(w * 2 * progress, h);
            path.lineTo(0.0f, h);
            path.close();
            break;
        }
        this.primaryView.setClipPath(path);
        this.primaryView.postInvalidate();
        return;
      }
      case 7: {
        // A wedge centred on straight up that opens to both sides: it starts at -90-sweep and
        // spans 2*sweep, up to a full turn at progress 1. The radius is the full diagonal around
        // the centre, so the wedge reaches the corners. The small offsets keep the full sweep just
        // under 360.
        float sweep = progress * 180.0f;
        int radius = (int) Math.sqrt((w * w) + (h * h));
        RectF bounds = new RectF((w / 2) - radius, (h / 2) - radius, (w / 2) + radius, (h / 2) + radius);
        Path path = new Path();
        path.moveTo(bounds.centerX(), bounds.centerY());
        path.arcTo(bounds, (-90.0f - sweep) + 0.010f, (sweep * 2.0f) - 0.10f);
        path.lineTo(bounds.centerX(), bounds.centerY());
        path.close();
        this.primaryView.setClipPath(path);
        this.primaryView.invalidate();
        return;
      }
      case 8: {
        Path path = new Path();
        int radius = (int) Math.sqrt((w * w) + (h * h));
        RectF bounds = new RectF((w / 2) - radius, (h / 2) - radius, (w / 2) + radius, (h / 2) + radius);
        mode.getClass();
        switch (mode) {
          case "threespoke":
            variant = 0;
            break;
          case "fourspoke":
            variant = 1;
            break;
          case "eightspoke":
            variant = 2;
            break;
          case "twospoke":
            variant = 3;
            break;
          case "onespoke":
            variant = 4;
            break;
        }
        switch (variant) {
          case 0:
            addSpokePaths(3, path, bounds, progress);
            break;
          case 1:
            addSpokePaths(4, path, bounds, progress);
            break;
          case 2:
            addSpokePaths(8, path, bounds, progress);
            break;
          case 3:
            addSpokePaths(2, path, bounds, progress);
            break;
          case 4:
            addSpokePaths(1, path, bounds, progress);
            break;
        }
        this.primaryView.setClipPath(path);
        this.primaryView.invalidate();
        return;
      }
      case 9: {
        // For example, with h=500 at progress 0.3, height is 150. For "d" the primary view shows
        // the top 150 rows and the secondary view keeps the other 350.
        int height = (int) (h * progress);
        int width = (int) (w * progress);
        Path path = new Path();
        Path primaryPath = new Path();
        mode.getClass();
        switch (mode) {
          case "d":
            variant = 0;
            break;
          case "l":
            variant = 1;
            break;
          case "r":
            variant = 2;
            break;
          case "u":
            variant = 3;
            break;
        }
        switch (variant) {
          case 0: {
            Path.Direction direction = Path.Direction.CW;
            path.addRect(0.0f, height, w, h, direction);
            primaryPath.addRect(0.0f, 0.0f, w, height, direction);
            break;
          }
          case 1: {
            Path.Direction direction = Path.Direction.CW;
            path.addRect(0.0f, 0.0f, w - width, h, direction);
            primaryPath.addRect(w - width, 0.0f, w, h, direction);
            break;
          }
          case 2: {
            Path.Direction direction = Path.Direction.CW;
            path.addRect(width, 0.0f, w, h, direction);
            primaryPath.addRect(0.0f, 0.0f, width, h, direction);
            break;
          }
          case 3: {
            Path.Direction direction = Path.Direction.CW;
            path.addRect(0.0f, 0.0f, w, h - height, direction);
            primaryPath.addRect(0.0f, h - height, w, h, direction);
            break;
          }
        }
        secondaryView.setClipPath(path);
        secondaryView.postInvalidate();
        this.primaryView.setClipPath(primaryPath);
        this.primaryView.postInvalidate();
        return;
      }
      // For "in", a centred rectangle on the secondary view shrinks by w*progress/2 on each side,
      // so it is gone at progress 1. For "out", the even-odd fill cuts a growing centred hole out
      // of the full rectangle. For example, w=200 at progress 0.5 insets 50 per side, leaving a
      // 100-wide hole. Any other direction clears the clip to an empty path.
      default: {
        Path path = new Path();
        mode.getClass();
        if (!mode.equals("in")) {
          if (mode.equals("out")) {
            RectF bounds = new RectF(0.0f, 0.0f, w, h);
            path.addRect(bounds, Path.Direction.CW);
            bounds.inset((w * (1.0f - progress)) / 2.0f, (h * (1.0f - progress)) / 2.0f);
            path.addRect(bounds, Path.Direction.CW);
            path.setFillType(Path.FillType.EVEN_ODD);
          }
        } else {
          RectF bounds = new RectF(0.0f, 0.0f, w, h);
          bounds.inset((w * progress) / 2.0f, (h * progress) / 2.0f);
          path.addRect(bounds, Path.Direction.CW);
        }
        secondaryView.setClipPath(path);
        secondaryView.postInvalidate();
      }
    }
  }
}
