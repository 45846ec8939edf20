/*
 * Posted task that shows a titled message with an OK button through Utilities.messageHandler and
 * passes the caller-supplied runnable as the action tied to that button.
 */
package com.artifex.sonui.editor;

import android.app.Activity;

public final class ShowOkMessageWithCallbackRunnable implements Runnable
        {

            /**
             * The callback is passed through unchanged; whether and when it runs is decided by the
             * message handler.
             */
            public final Runnable callback;
            public final String text;
            public final String title;
            public final Activity activity;

            public ShowOkMessageWithCallbackRunnable(Activity activity, String title, String text, Runnable runnable)
            {
                this.title = title;
                this.text = text;
                this.activity = activity;
                this.callback = runnable;
            }

            @Override
            public void run()
            {
                Utilities.MessageHandler handler = Utilities.messageHandler;
                // The label is resolved from the activity's resources at run time, so it matches
                // the activity's current configuration.
                String okText = activity.getResources().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_ok);
                Runnable runnable = callback;
                handler.showMessage(title, text, okText, runnable);
            }
        }
