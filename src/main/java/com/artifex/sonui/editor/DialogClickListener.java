/*
 * Handles the two buttons of the save-changes prompt. Action 0 discards the document's edits, sets
 * shouldSave to false, calls prefinish and then runs the prompt's afterAction if one is set. Any
 * other action hands saving to preSaveQuestion with two SaveThenFinishRunnable callbacks.
 */
package com.artifex.sonui.editor;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final SaveChangesPrompt owner;

    public DialogClickListener(SaveChangesPrompt owner, int action)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        SaveChangesPrompt prompt = owner;

        switch (action)
        {
            case 0:
                // Don't save
                dialog.dismiss();

                prompt.docView.discardChanges();
                prompt.docView.shouldSave = new Boolean(false);
                prompt.docView.prefinish();

                // run the follow-up action
                if (prompt.afterAction != null) {
                    prompt.afterAction.run();
                }

                break;

            default:
                // Save
                dialog.dismiss();

                // The mode 0 runnable performs the save and the mode 1 runnable only runs
                // afterAction; preSaveQuestion decides which of them is invoked.
                prompt.docView.preSaveQuestion(new SaveThenFinishRunnable(DialogClickListener.this, 0), new SaveThenFinishRunnable(DialogClickListener.this, 1));

                break;

        }
    }
}
