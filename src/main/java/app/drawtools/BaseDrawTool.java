/*
 * Shared base for the drawing tools: it keeps the active page view, the shape in progress and the
 * numeric settings that subclasses read when building shapes, while subclasses supply shape
 * creation, point updates and committing. Each view the tool attaches to is recorded, so detachAll
 * can unhook them all at once.
 */
package app.drawtools;

import app.markup.DrawingShape;

import com.artifex.sonui.editor.DocPageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public abstract class BaseDrawTool implements DrawTool {

   public final HashSet attachedViews = new HashSet();
   public final HashMap pendingData = new HashMap();
   public DocPageView pageView;
   public DrawingShape current;
   public int startX;
   public int startY;
   public int pageIndex;
   public float scale;


   public abstract void updatePoint(DocPageView view, DrawingShape shape, int x, int y);

   public abstract void commitShape(DocPageView view, DrawingShape shape);

   public abstract DrawingShape createShapeAt(float x, float y, DocPageView view);

   public void reset() {
      this.pageView = null;
      this.current = null;
   }

   public void cancel() {
   }

   /**
    * Unhooks and redraws every recorded view, then drops pending data, the current shape and the
    * active view, leaving the tool with no attachments.
    */
   public final void detachAll() {
      Iterator iterator = this.attachedViews.iterator();

      while(iterator.hasNext()) {
         DocPageView view = (DocPageView)iterator.next();
         view.detachDrawTool();
         view.invalidate();
      }

      this.pendingData.clear();
      this.current = null;
      this.attachedViews.clear();
      this.pageView = null;
   }

   /**
    * Makes view the active one, and the set check keeps each view recorded only once.
    */
   public void attachView(DocPageView view) {
      this.pageView = view;
      view.attachDrawTool(this);
      if(!this.attachedViews.contains(this.pageView)) {
         this.attachedViews.add(this.pageView);
      }

   }
}
