// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class AnimatedStateHolder {
    public AnimatedStateHolder() {}
    public AnimatedStateHolder(Object a0, com.artifex.solib.PageItem a1, int a2, Object a3) {}
    public void run() { }
}
