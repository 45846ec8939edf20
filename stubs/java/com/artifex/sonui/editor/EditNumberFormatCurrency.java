// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class EditNumberFormatCurrency {
    public String[] currencies;
    public Object currencyAdapter;
    public kankan.wheel.widget.WheelView currencyWheel;
    public Object formatAdapter;
    public kankan.wheel.widget.WheelView formatWheel;
    public String[] formats;
    public EditNumberFormatCurrency() {}
    public static void show(android.content.Context a0, android.view.View a1, com.artifex.solib.ArDkDoc a2) { }
    public static void onCheckboxChanged(EditNumberFormatCurrency a0) { }
    public static void updateFormat(EditNumberFormatCurrency a0) { }
}
