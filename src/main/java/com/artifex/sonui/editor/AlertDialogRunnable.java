/*
 * Builds and shows a modal alert dialog from fields captured at construction, and is meant to be
 * posted and run later. It first dismisses any alert already tracked in Utilities, then picks an
 * icon from iconType and buttons from buttonMode, and optionally adds a checkbox view. The new
 * dialog is stored in Utilities.currentAlert so that the next alert can dismiss it. Button clicks,
 * checkbox changes and dismissal each go to a listener constructed with this runnable and an
 * integer code.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.artifex.solib.DocAlertResult;
import com.artifex.solib.Waiter;

public final class AlertDialogRunnable implements Runnable
    {
        /**
         * Icon selector: by the drawable names, 0 is error, 1 warning, 2 question and 3
         * information; any other value shows no icon.
         */
        public final int iconType;
        /**
         * Button layout: 0 gives OK, 1 gives OK and Cancel, 2 gives Yes and No, and 3 gives Yes,
         * No and Cancel.
         */
        public final int buttonMode;
        public final String message;
        public final DocAlertResult doc;
        public final Activity activity;
        public final String checkBoxText;
        public final String title;
        public final Waiter docListener;

        /**
         * When true, run() inflates a checkbox labelled checkBoxText, with checkBoxChecked as its
         * starting state.
         */
        public final boolean showCheckBox;
        public final boolean checkBoxChecked;

        public AlertDialogRunnable(Activity activity, String title, String message, int iconType, int buttonMode, DocAlertResult result, Waiter docListener, boolean showCheckBox, String checkBoxText, boolean checkBoxChecked)
        {
            this.activity = activity;
            this.title = title;
            this.message = message;
            this.iconType = iconType;
            this.buttonMode = buttonMode;
            this.doc = result;
            this.docListener = docListener;
            this.showCheckBox = showCheckBox;
            this.checkBoxText = checkBoxText;
            this.checkBoxChecked = checkBoxChecked;
        }

        @Override
        public void run()
        {
            // Only one alert is tracked at a time, so the previous one is closed before the new
            // dialog replaces it in Utilities.currentAlert.
            Utilities.dismissCurrentAlert();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.style.sodk_editor_alert_dialog_style);
            builder.setTitle(title);
            builder.setMessage(message);

            // Because the dialog is non-cancelable, back presses and outside touches do not close
            // it, and the user must tap one of its buttons.
            builder.setCancelable(false);
            switch (iconType)
            {
                case 1:
                {
                    builder.setIcon(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.drawable.sodk_editor_icon_pdf_alert_warning);
                    break;
                }
                case 2:
                {
                    builder.setIcon(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.drawable.sodk_editor_icon_pdf_alert_question);
                    break;
                }
                case 3:
                {
                    builder.setIcon(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.drawable.sodk_editor_icon_pdf_alert_information);
                    break;
                }
                case 0:
                {
                    builder.setIcon(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.drawable.sodk_editor_icon_pdf_alert_error);
                    break;
                }
                default:
                {
                    break;
                }
            }

            // Worked case: buttonMode 3 passes the Yes/No and Cancel checks, giving Yes (code 1)
            // as positive, No (code 2) as negative and Cancel (code 3) as neutral. Mode 0 passes
            // only this first check and gives OK (code 0) alone.
            if (buttonMode == 0 || buttonMode == 1)
            {
                builder.setPositiveButton(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_ok, new DialogButtonClickListener(this, 0));
            }

            if (buttonMode == 2 || buttonMode == 3)
            {
                builder.setPositiveButton(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_yes, new DialogButtonClickListener(this, 1));
            }
            if (buttonMode == 2 || buttonMode == 3)
            {
                builder.setNegativeButton(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_no, new DialogButtonClickListener(this, 2));
            }
            if (buttonMode == 1 || buttonMode == 3)
            {
                // Cancel sits in the neutral slot so it can appear beside either OK or the Yes/No
                // pair.
                builder.setNeutralButton(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_cancel, new DialogButtonClickListener(this, 3));
            }

            if (showCheckBox)
            {
                View checkBoxLayout = View.inflate(builder.getContext(), R.layout.sodk_editor_pdf_alert_checkbox, null);
                CheckBox checkBox = (CheckBox) checkBoxLayout.findViewById(R.id.checkbox);
                checkBox.setText(checkBoxText);
                checkBox.setChecked(checkBoxChecked);
                // The checkbox listener receives this runnable, so it can reach the alert's
                // captured fields when the box is toggled.
                checkBox.setOnCheckedChangeListener(new CheckboxChangeListener(this, 1));
                builder.setView(checkBoxLayout);
            }

            // The dismiss listener is attached to the builder before create(), so the dialog built
            // below carries it.
            builder.setOnDismissListener(new DialogDismissListener(this, 1));

            Utilities.currentAlert = builder.create();
            Utilities.currentAlert.show();
        }
    }
