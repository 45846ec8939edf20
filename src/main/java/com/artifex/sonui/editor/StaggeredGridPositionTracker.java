/*
 * Serves two roles depending on which constructor built it. Built from a
 * StaggeredGridLayoutManager, it tracks the views of one span, caching the decorated start and end
 * edges of its first and last view and finding visible or focusable views among them. Built from
 * an AnimationLayerView, it is a render listener that walks a grid of tiles one render at a time.
 * In that role cachedStart and cachedEnd hold the wrap and stop counts, and views holds the
 * listener told when every tile is done or one fails.
 */
package com.artifex.sonui.editor;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.artifex.solib.SORenderListener;

import java.util.ArrayList;

public final class StaggeredGridPositionTracker implements SORenderListener
{
    /**
     * Declared as Object because each constructor stores a different type here; every method casts
     * it to the type its role needs.
     */
    public final Object layoutManager;
	public final Object views; //ArrayList<View>
	public int cachedStart;
	public int cachedEnd;
	public int count;
	public int tempRow;
	
    public StaggeredGridPositionTracker(StaggeredGridLayoutManager staggeredgridlayoutmanager, int i)
    {
        layoutManager = staggeredgridlayoutmanager;
        views = new ArrayList();
        // 0x80000000 is Integer.MIN_VALUE, used to mark an edge not yet computed; getStartEdge and
        // getEndEdge fill it on demand and reset restores it.
        cachedStart = 0x80000000;
        cachedEnd = 0x80000000;
        count = 0;
        tempRow = i;
    }

    public StaggeredGridPositionTracker(AnimationLayerView animationLayerView, int i, int j, SORenderListener runnable)
    {
        layoutManager = animationLayerView;
        count = 0;
        tempRow = 0;
        // In the tile role count wraps back to 0 when it reaches i, and rendering stops when
        // tempRow reaches j.
        cachedStart = i;
        cachedEnd = j;
        views = runnable;
    }

    public void refreshEnd()
    {
        // Reads the last view, so the list must not be empty; getEndEdge checks that before
        // calling.
        android.view.View view = (android.view.View)((ArrayList) views).get(((ArrayList) views).size() - 1);
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        cachedEnd = OrientationHelper.createOrientationHelper((StaggeredGridLayoutManager) layoutManager, ((StaggeredGridLayoutManager) layoutManager).getOrientation()).getDecoratedEnd(view);
        params.getClass();
    }

    public void reset()
    {
        ((ArrayList) views).clear();
        cachedStart = 0x80000000;
        cachedEnd = 0x80000000;
        count = 0;
    }

    public int findFirstVisible()
    {
        ArrayList list = (ArrayList) views;
        // getReverseLayout() reverses which end of the list counts as first.
        return ((StaggeredGridLayoutManager) layoutManager).getReverseLayout() ? findVisibleItem(list.size() - 1, -1) : findVisibleItem(0, list.size());
    }

    public int findLastVisible()
    {
        ArrayList list = (ArrayList) views;
        return ((StaggeredGridLayoutManager) layoutManager).getReverseLayout() ? findVisibleItem(0, list.size()) : findVisibleItem(list.size() - 1, -1);
    }

    /**
     * Scans from i toward j, with j exclusive, and returns the position of the first view where
     * its decorated start <= the end after padding, its decorated end >= the start after padding,
     * and the view is not wholly within them. An empty list gives -1, because start equals end.
     */
    public int findVisibleItem(int i, int j)
    {
        StaggeredGridLayoutManager staggeredgridlayoutmanager = (StaggeredGridLayoutManager) layoutManager;
        int k = OrientationHelper.createOrientationHelper(staggeredgridlayoutmanager, staggeredgridlayoutmanager.getOrientation()).getStartAfterPadding();
        int l = OrientationHelper.createOrientationHelper(staggeredgridlayoutmanager, staggeredgridlayoutmanager.getOrientation()).getEndAfterPadding();
        int i1;
        if (j > i)
            i1 = 1;
        else
            i1 = -1;
        // i1 steps toward j, so the scan runs forward when j is greater than i and backward
        // otherwise, with -1 as the exclusive end of a backward scan.
        for (int j1 = i; j1 != j; j1 += i1)
        {
            android.view.View view = (android.view.View)((ArrayList) views).get(j1);
            int k1 = OrientationHelper.createOrientationHelper(staggeredgridlayoutmanager, staggeredgridlayoutmanager.getOrientation()).getDecoratedStart(view);
            int l1 = OrientationHelper.createOrientationHelper(staggeredgridlayoutmanager, staggeredgridlayoutmanager.getOrientation()).getDecoratedEnd(view);
            boolean flag;
            boolean flag1;
            if (k1 <= l)
                flag = true;
            else
                flag = false;
            if (l1 >= k)
                flag1 = true;
            else
                flag1 = false;
            // Example: with padding edges 0 and 1000, a view from -50 to 200 overlaps and sticks
            // out past the start, so its position is returned; one from 100 to 300 lies wholly
            // inside and is skipped.
            if (flag && flag1 && (k1 < k || l1 > l))
                return staggeredgridlayoutmanager.getPosition(view);
        }

        return -1;
    }

    public int getEndEdge(int i)
    {
        int j;
        // A cached end is returned at once; an empty list gives back the fallback i without
        // caching, and otherwise the end is measured from the last view and cached.
        if (cachedEnd != 0x80000000)
            j = cachedEnd;
        else
        if (((ArrayList) views).size() == 0)
            j = i;
        else
        {
            refreshEnd();
            return cachedEnd;
        }
        return j;
    }

    /**
     * j == -1 scans from the front, and any other j from the back. The scan stops at the first
     * view past position i in the layout direction, or at the first view that is not focusable. It
     * returns the last view passed, or null.
     */
    public android.view.View findFocusableView(int i, int j)
    {
        StaggeredGridLayoutManager staggeredgridlayoutmanager = (StaggeredGridLayoutManager)layoutManager;
        ArrayList arraylist = (ArrayList) views;
        android.view.View view = null;
        if (j == -1)
        {
            int l2 = arraylist.size();
            for (int l = 0; l < l2; l++)
            {
                android.view.View view2 = (android.view.View)arraylist.get(l);
                if (staggeredgridlayoutmanager.getReverseLayout() && staggeredgridlayoutmanager.getPosition(view2) <= i || !staggeredgridlayoutmanager.getReverseLayout() && staggeredgridlayoutmanager.getPosition(view2) >= i || !view2.hasFocusable())
                    break;
                view = view2;
            }
            return view;
        }
        for (int j1 = arraylist.size() - 1; j1 >= 0; j1--)
        {
            android.view.View view3 = (android.view.View)arraylist.get(j1);
            if (staggeredgridlayoutmanager.getReverseLayout() && staggeredgridlayoutmanager.getPosition(view3) >= i || !staggeredgridlayoutmanager.getReverseLayout() && staggeredgridlayoutmanager.getPosition(view3) <= i || !view3.hasFocusable())
                break;
            view = view3;
        }
        return view;
    }

    public int getStartEdge(int i)
    {
        int j;
        if (cachedStart != 0x80000000)
        {
            j = cachedStart;
        } else
        {
            // An empty list returns the fallback i without caching, so a later call measures again
            // once views are added.
            if (((ArrayList) views).size() == 0)
                return i;
            android.view.View view = (android.view.View)((ArrayList) views).get(0);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
            cachedStart = OrientationHelper.createOrientationHelper((StaggeredGridLayoutManager) layoutManager, ((StaggeredGridLayoutManager) layoutManager).getOrientation()).getDecoratedStart(view);
            params.getClass();
            j = cachedStart;
        }
        return j;
    }

    @Override
    public void progress(int status)
    {
        SORenderListener runnable = (SORenderListener) views;
        AnimationLayerView animation = (AnimationLayerView) layoutManager;
        // A nonzero status clears the layer's content and passes the status on at once, ending the
        // tile walk.
        if (status != 0)
        {
            animation.clearContent();
            runnable.progress(status);
        } else
        {
            // Example with cachedStart 3 and cachedEnd 2: successes step count and tempRow through
            // (1,0), (2,0), (0,1), (1,1) and (2,1), and the sixth success makes tempRow 2, which
            // ends the walk.
            count = 1 + count;
            if (count == cachedStart)
            {
                tempRow = 1 + tempRow;
                count = 0;
            }
            if (tempRow == cachedEnd)
            {
                // Only after the last tile are the pending scale, offset and size copied to the
                // rendered ones, before the listener is told of success.
                animation.renderedScale = animation.pendingScale;
                animation.renderedOffset.set(animation.pendingOffset);
                animation.renderedSize = animation.pendingSize;
                runnable.progress(status);
            } else
            {
                AnimationLayerView.renderTile(animation, count, tempRow, this);
            }
        }
    }
}
