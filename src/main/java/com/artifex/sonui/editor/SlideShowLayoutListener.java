package com.artifex.sonui.editor;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.artifex.solib.ArDkDoc;

/**
 * One-shot listener that builds the slide show's two page layouts once the container has been laid
 * out.
 */
public final class SlideShowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SlideShowView slideShowView;

    public SlideShowLayoutListener(SlideShowView slideShowView) {
        this.slideShowView = slideShowView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int container = R.id.sodk_editor_slideshow_doc_inner_container;
        SlideShowView slideShowView = this.slideShowView;
        View renderContainer = slideShowView.findViewById(container);
        // Remove itself first so the setup runs only once.
        renderContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        ArDkDoc doc = SlideShowView.doc;

        SlideShowPageLayout pageView = new SlideShowPageLayout(slideShowView.pageDoc, slideShowView.slideSize, slideShowView.getContext(), slideShowView.cfgOptions);
        SlideShowPageLayout[] pageViews = slideShowView.pageLayouts;
        // Both layouts share the same document, slide size and config options.
        pageViews[0] = pageView;
        pageViews[1] = new SlideShowPageLayout(slideShowView.pageDoc, slideShowView.slideSize, slideShowView.getContext(), slideShowView.cfgOptions);
        slideShowView.innerContainer = (RelativeLayout) slideShowView.findViewById(container);
        // Clear the container before adding, so a repeat cannot stack extra views.
        slideShowView.innerContainer.removeAllViews();
        slideShowView.innerContainer.addView(pageViews[0]);
        // Added second, so pageViews[1] starts drawn above pageViews[0].
        slideShowView.innerContainer.addView(pageViews[1]);
        pageViews[0].setListener(slideShowView);
        pageViews[1].setListener(slideShowView);
        // Further setup waits for the next layout pass, after these views are in place.
        slideShowView.innerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new SlideShowLayoutListener2(slideShowView, 1));
    }
}
