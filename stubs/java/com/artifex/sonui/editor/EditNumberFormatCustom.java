// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class EditNumberFormatCustom {
    public Object adapter;
    public static String[] builtInFormats;
    public android.view.View deleteButton;
    public static String[] descriptions;
    public static String[] displayFormats;
    public android.view.View editButton;
    public android.view.View editLabel;
    public android.view.View editLayout;
    public Object formatAdapter;
    public static String[] formatValues;
    public kankan.wheel.widget.WheelView formatWheel;
    public static String[] formats;
    public kankan.wheel.widget.WheelView wheel;
    public EditNumberFormatCustom() {}
    public static Object appendItem(java.lang.String a0, java.lang.String[] a1) { return null; }
    public static void applyFormat(com.artifex.solib.ArDkDoc a0, kankan.wheel.widget.WheelView a1) { }
    public static void applySelectedFormat(com.artifex.solib.ArDkDoc a0, kankan.wheel.widget.WheelView a1) { }
    public static void setEditEnabled(android.content.Context a0, boolean a1, android.view.View a2, android.view.View a3) { }
    public static void show(android.app.Activity a0, android.view.View a1, com.artifex.solib.ArDkDoc a2) { }
    public static void showTextDialog(com.artifex.sonui.editor.EditNumberFormatCustom a0, android.content.Context a1, java.lang.String a2, java.lang.String a3, Object a4) { }
    public static void updateControls(android.content.Context a0, boolean a1, android.view.View a2, android.view.View a3) { }
    public static interface TextListener {
        void setText(String a0);
    }
}
