// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class AnnotationColorTask {
    public AnnotationColorTask() {}
    public AnnotationColorTask(Object a0, com.artifex.solib.AnnotationHolder a1, int a2, int a3) {}
}
