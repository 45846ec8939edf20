// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Bare holder for the custom number-format dialog's fields and calls; every method here has an
 * empty body.
 */
public class EditNumberFormatCustom {
    public kankan.wheel.widget.WheelView formatWheel;
    public static String[] builtInFormats, descriptions, formats;
    public FormatAdapter formatAdapter;
    public android.view.View deleteButton, editButton;
    /**
     * Returns the given array as is and ignores the string.
     */
    public static String[] appendItem(String a0, String[] a1) { return a1; }
    public static void applyFormat(com.artifex.solib.ArDkDoc a0, kankan.wheel.widget.WheelView a1) { }
    public static void showTextDialog(EditNumberFormatCustom a0, android.content.Context a1, String a2, String a3, TextListener a4) { }
    public static void updateControls(android.content.Context a0, boolean a1, android.view.View a2, android.view.View a3) { }
    public static class FormatAdapter { public Object[] items; }
    public EditNumberFormatCustom() {}
    public static void show(android.content.Context a0, android.view.View a1, com.artifex.solib.ArDkDoc a2) { }
    public static interface TextListener {
        void setText(String a0);
    }
}
