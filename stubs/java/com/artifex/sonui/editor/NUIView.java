// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.NUIView): only the state listener the
// app's editor implements.
package com.artifex.sonui.editor;

public class NUIView {
    public interface DocStateListener {
        void docLoaded();
        void done();
    }
}
