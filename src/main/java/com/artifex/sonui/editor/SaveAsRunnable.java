/*
 * Runs a save-as for a doc view. It takes the file name from the user path, or from the opened
 * path when there is none. It hands that name and a new f0_2 callback to the signing handler if
 * one is set, or else to the data-leak handlers along with the session's document. If neither
 * handler is set, nothing happens.
 */
package com.artifex.sonui.editor;

import java.io.File;

public final class SaveAsRunnable implements Runnable
{
    public final NUIDocView docView;
    public final SOSaveAsComplete saveAsCallback;
    public final boolean saveAsFlag;

    public SaveAsRunnable(NUIDocView docView, SOSaveAsComplete callback, boolean saveAsFlag)
    {
        this.docView = docView;
        saveAsCallback = callback;
        this.saveAsFlag = saveAsFlag;
    }

    @Override
    public void run() {
        NUIDocView owner = docView;
        // An UnsupportedOperationException from either handler is caught and dropped, and run ends
        // there.
        try {

            String externalPath = owner.mFileState.getUserPath();
            if (externalPath == null)
                externalPath = owner.mFileState.getOpenedPath();
            File file = new File(externalPath);

            f0_2 fileSaveLargerFileCallback = new f0_2(this,  2);

            if (owner.mSigningHandler != null)
            {
                // Only the name part is passed, so a/b/report.xlsx gives report.xlsx.
                owner.mSigningHandler.saveAsHandler(file.getName(), fileSaveLargerFileCallback);
            }
            else if (owner.mDataLeakHandlers != null)
            {
                owner.mDataLeakHandlers.saveAsHandler(file.getName(), owner.mSession.getDoc(),
                        fileSaveLargerFileCallback);
            }

        } catch (UnsupportedOperationException e) {
        }
    }
}
