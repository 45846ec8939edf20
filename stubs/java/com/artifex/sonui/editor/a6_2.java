// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class a6_2 {
    public com.artifex.sonui.editor.SODocSession a;
    public a6_2() {}
    public void a() { }
    public void b(int a0, int a1) { }
    public void c(int a0) { }
    public void d(int a0, int a1) { }
}
