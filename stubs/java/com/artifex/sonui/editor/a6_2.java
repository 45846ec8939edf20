// Stand-in for the Artifex SmartOffice editor's document load listener (com.artifex.sonui.editor, obfuscated), which no registry serves: only the members this tree calls, no loading.
package com.artifex.sonui.editor;

public class a6_2 {
    public SODocSession a;
    public void a() { }
    public void b(int a0, int a1) { }
    public void c(int a0) { }
    public void d(int a0, int a1) { }
}
