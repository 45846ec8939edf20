package com.artifex.solib;

/**
 * Gets the structured text of a page once it is loaded (DocumentViewPdf.getStructuredText).
 */
public interface DocOperation
{
    void done(com.artifex.mupdf.fitz.StructuredText structuredText);
}
