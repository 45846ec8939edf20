/*
 * Reacts to global layout, with the action code picking the kind of view. A selection handle gets
 * its stored offsets reapplied on every layout. A slideshow page view or an animation layer view
 * removes this listener and starts one render pass, passing an f0_2 built from this listener with
 * code 15 or 16.
 */
package com.artifex.sonui.editor;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutDispatchListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final int action;
    public final View view;

    public LayoutDispatchListener(View view, int action)
    {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout()
    {
        switch (action) {
            case 0: {
                // Reapply the handle's offsets after layout
                SelectionHandle handle = (SelectionHandle) view;
                // This listener stays registered, so the offsets are reapplied after each layout
                // pass.
                handle.offsetLeftAndRight(handle.offsetX);
                handle.offsetTopAndBottom(handle.offsetY);
                handle.invalidate();
                break;
            }
            case 1: {
                SlideShowPageLayout showPageLayout = (SlideShowPageLayout) view;
                // The listener is removed first, so the render below starts only once, on the
                // first layout.
                showPageLayout.layerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showPageLayout.layerView.startRenderPass();
                showPageLayout.layerView.render(showPageLayout.page, new f0_2(this, 15));
                break;
            }
            default: {
                AnimationLayerView animationView = (AnimationLayerView) view;
                animationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animationView.startRenderPass();
                animationView.render(new f0_2(this, 16));
                break;
            }
        }
    }
}
