// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class PDFFormCheckboxEditor extends com.artifex.sonui.editor.PDFFormEditor {
    public com.artifex.sonui.editor.PDFFormEditor.EditorListener mEditorListener;
    public PDFFormCheckboxEditor(android.content.Context context) { super(context); }
    public void stop() { }
    public void toggle() { }
}
