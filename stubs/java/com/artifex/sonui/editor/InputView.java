// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class InputView extends android.view.View {
    public InputView(android.content.Context a0) { super((android.content.Context) a0); }
    public com.artifex.solib.ArDkDoc doc;
    public NUIDocView docView;
}
