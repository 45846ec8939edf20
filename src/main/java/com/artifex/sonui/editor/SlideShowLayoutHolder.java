/*
 * Holds a slide show view, two page layouts and a type number together as a single immutable
 * value.
 */
package com.artifex.sonui.editor;

public final class SlideShowLayoutHolder {
    public final int type;
    public final SlideShowView view;
    public final SlideShowPageLayout firstLayout;
    public final SlideShowPageLayout secondLayout;

    public SlideShowLayoutHolder(SlideShowView slideShowView, SlideShowPageLayout pageLayout, SlideShowPageLayout sectionPageLayout, int type) {
        this.type = type;
        this.view = slideShowView;
        this.firstLayout = pageLayout;
        this.secondLayout = sectionPageLayout;
    }
}
