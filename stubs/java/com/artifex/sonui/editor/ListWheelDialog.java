// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class ListWheelDialog {
    public android.app.AlertDialog alertDialog;
    public boolean dismissedByButton;
    public ListWheelDialog() {}
    public static interface ListWheelDialogListener {
        void cancel();
        void onSelected(java.lang.String a0);
    }
}
