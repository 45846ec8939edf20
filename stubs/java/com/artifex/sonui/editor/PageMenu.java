// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class PageMenu {
    public com.artifex.sonui.editor.PageMenu.ActionListener actionListener;
    public com.artifex.sonui.editor.NUIPopupWindow popup;
    public PageMenu() {}
    public static interface ActionListener {
        void onAddBlank();
        void onDelete();
        void onDuplicate();
    }
}
