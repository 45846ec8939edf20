// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class EditNumberFormatFraction {
    public static String[] formats;
    public static void show(android.content.Context a0, android.view.View a1, com.artifex.solib.ArDkDoc a2) { }
}
