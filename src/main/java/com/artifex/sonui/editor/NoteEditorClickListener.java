/*
 * Ends note editing on a click: it marks the NoteEditor as done, hides the soft keyboard for the
 * activity, takes focus off the note's text field and hides the note style layout.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.view.View;

public final class NoteEditorClickListener implements View.OnClickListener
{
    public final NoteEditor noteEditor;
    public final Activity activity;

    public NoteEditorClickListener(NoteEditor noteEditor, Activity activity)
    {
        this.noteEditor = noteEditor;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        NoteEditor ne = noteEditor;
        ne.editingDone = true;

        Activity activity = this.activity;
        Utilities.hideKeyboard(activity);

        View editText = ne.editText;
        editText.clearFocus();
        View noteStyleLayout = ne.noteStyleLayout;
        noteStyleLayout.setVisibility(View.GONE);
    }
}
