/*
 * Click handler for the document view with two modes; neither does anything once the view's
 * mFinished flag is set. Mode 0 clears the text field. Every other mode counts rapid taps, and on
 * the fifth tap with gaps of at most 500 ms it shows a message with the library's version strings,
 * the app's versionName and a build date. The tap count and last tap time are stored on the
 * NUIDocView, so every listener built for that view shares them.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.artifex.solib.SOLib;

public final class DocViewClickListener implements View.OnClickListener
{
    public final NUIDocView docView;
    public final int mode;

    public DocViewClickListener(NUIDocView mainview, int mode)
    {
        this.mode = mode;
        docView = mainview;
    }

    @Override
    public final void onClick(View arg0)
    {
        switch (this.mode)
        {
            case 0:
                if (!docView.mFinished)
                    docView.textField.setText("");
                break;

            default:
                if (!docView.mFinished)
                {
                    long time = System.currentTimeMillis();

                    // For example, taps at 0, 300, 700, 1100 and 1400 ms reach a count of 5, while
                    // a 600 ms pause before the fourth tap sets the count back to 1.
                    if (time - docView.lastTapTime > 500L) // too slow, restart the count
                    {
                        docView.tapCount = 1;
                    } else {
                        docView.tapCount++;
                    }

                    if (docView.tapCount == 5)
                    {
                        SOLib lib = null;
                        Context activityContext = docView.getContext();

                        lib = SOLib.getLib((Activity) activityContext);

                        // The version fields stay empty strings when the library or its version
                        // array is null; only entries 0, 1 and 3 of the array are read.
                        String[] versionInfoArray = null;
                        if (lib != null) {
                            versionInfoArray = lib.getVersionInfo();
                        }

                        String libSHA = "";
                        String editSHA = "";
                        String buildDate = "";

                        if (versionInfoArray != null) {
                            libSHA = versionInfoArray[0];
                            editSHA = versionInfoArray[1];
                            buildDate = versionInfoArray[3];
                        }

                        String appVersion = "";
                        // If the package lookup fails, the stack trace is printed and appVersion
                        // stays an empty string.
                        try {
                            ApplicationInfo applicationInfo = docView.getContext().getApplicationInfo();
                            appVersion = docView.getContext().getPackageManager().getPackageInfo(applicationInfo.packageName, 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        Utilities.showMessage(
                                (Activity)docView.getContext(),
                                docView.getContext().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_version_title),
                                String.format(docView.getContext().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_version_format),
                                    libSHA,
                                    editSHA,
                                    appVersion,
                                    buildDate
                                )
                        );

                        // After a reset to 0, the next tap counts as 1 whichever branch it takes,
                        // so another five quick taps are needed.
                        docView.tapCount = 0;
                    }

                    // lastTapTime is updated on every tap, including the fifth, so each gap is
                    // measured from the tap before it.
                    docView.lastTapTime = time;
                }
                break;

        }

    }
}
