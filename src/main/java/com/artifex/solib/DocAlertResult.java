/*
 * Concrete alert result type that alert handlers return; it adds no members of its own.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFDocument;

public final class DocAlertResult extends PDFDocument.JsEventListener.AlertResult
{
}
