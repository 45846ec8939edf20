// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIView {
    public NUIView() {}
    public static interface DocStateListener {
        void docLoaded();
        void done();
    }
}
