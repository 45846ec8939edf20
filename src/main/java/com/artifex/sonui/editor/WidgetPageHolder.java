package com.artifex.sonui.editor;

import com.artifex.solib.MuPDFWidget;

/**
 * Holds a widget together with the page view and page index it belongs to.
 *
 */

public final class WidgetPageHolder
{
    /**
     * Plain fields with nothing set here, so each may be null or 0 until assigned.
     */
    public MuPDFWidget widget;
    public int pageIndex;
    public DocMuPdfPageView pageView;
}
