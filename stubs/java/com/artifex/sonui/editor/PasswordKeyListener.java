// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.PasswordKeyListener), which no registry
// serves: the password prompt's key listener; passes every key on.
package com.artifex.sonui.editor;

public class PasswordKeyListener implements android.content.DialogInterface.OnKeyListener {
    public PasswordKeyListener(PasswordPromptRunnable a0, SOEditText a1) { }
    public boolean onKey(android.content.DialogInterface a0, int a1, android.view.KeyEvent a2) { return false; }
}
