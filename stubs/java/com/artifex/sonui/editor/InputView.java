// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class InputView extends android.widget.EditText {
    public com.artifex.solib.ArDkDoc doc;
    public com.artifex.sonui.editor.NUIDocView docView;
    public InputView(android.content.Context a0) { super((android.content.Context) a0); }
}
