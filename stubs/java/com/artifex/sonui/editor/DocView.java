// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.DocView): only the annotation modes the
// app's editor names.
package com.artifex.sonui.editor;

public class DocView {
    public enum AnnotMode { NONE, INK }
}
