/*
 * Posted task that shows a titled message with a single OK button through the shared
 * Utilities.messageHandler.
 */
package com.artifex.sonui.editor;

import android.app.Activity;

public final class ShowOkMessageRunnable implements Runnable
        {

            public final String text;
            public final String title;
            public final Activity activity;

            public ShowOkMessageRunnable(Activity activity, String title, String text)
            {
                this.title = title;
                this.text = text;
                this.activity = activity;
            }

            @Override
            public void run()
            {
                Utilities.MessageHandler handler = Utilities.messageHandler;
                // The OK label is read from the activity's resources at run time, so it follows
                // the activity's current configuration.
                String okText = activity.getResources().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_ok);
                // DispatchRunnable code 24, built around this task, is given to the handler as the
                // action tied to the button.
                DispatchRunnable dispatch = new DispatchRunnable(this, 24);
                handler.showMessage(title, text, okText, dispatch);
            }
        }
