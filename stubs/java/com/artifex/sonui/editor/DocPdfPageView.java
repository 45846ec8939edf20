// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.DocPdfPageView): only the type, held by
// ub.LinkEditSession.
package com.artifex.sonui.editor;

public class DocPdfPageView { }
