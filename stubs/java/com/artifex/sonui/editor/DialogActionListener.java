// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

// The "continue editing" button of the save-changes prompt: it only closes the dialog.
public class DialogActionListener implements android.content.DialogInterface.OnClickListener {
    public DialogActionListener(int a0) {}
    public void onClick(android.content.DialogInterface dialog, int which) { dialog.dismiss(); }
}
