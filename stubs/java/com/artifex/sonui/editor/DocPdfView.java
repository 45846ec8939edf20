// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocPdfView extends com.artifex.sonui.editor.DocView {
    public DocPdfView(android.content.Context a0) { super((android.content.Context) a0); }
    public enum DocumentTextToolMode { HIGHLIGHT, REDACT, SQUIGGLY, STRIKE_OUT, UNDERLINE }
    public enum PlacementMode { NOTE, TEXT, CALLOUT, CARET, STAMP, LINK, ATTACHMENT, NONE }
}
