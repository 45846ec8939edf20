/*
 * Called when loading of OCR language data finishes for a NUIDocViewPdf. On success it builds a
 * new file name from the document's current name and the given suffix. It passes that name, with
 * the two strings received, to the secure save-as handler. On failure it shows an error message.
 */
package com.artifex.sonui.editor;

import android.app.Activity;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.artifex.solib.FileHandleHelper;

import java.io.File;

import callbacks.SaveAsCallback;
import app.ads.ValueUtils;

public final class OcrDataLoadHandler implements Utilities.OCRDataLoadListener
{
    public final NUIDocViewPdf docView;

    public OcrDataLoadHandler(final NUIDocViewPdf docView) {
        super();
        this.docView = docView;
    }

    @Override
    public final void done(final boolean success, final String s, final String s2, final String suffix) {
        final NUIDocViewPdf docView = this.docView;
        if (success) {
            String path;
            // Prefers the path the user last saved to, and falls back to the path the file was
            // opened from.
            if ((path = docView.mFileState.getUserPath()) == null) {
                path = docView.mFileState.getOpenedPath();
            }
            final String name = new File(path).getName();
            final String baseName = Utilities.removeExtension(name);
            final String extension = FileHandleHelper.getExtension(name);
            // The name is assembled from the base name, the suffix, a dot and the original
            // extension, in that order; the save runs with a SaveAsCallback of code 19.
            docView.mDataLeakHandlers.saveAsSecureHandler(ValueUtils.Companion.concat4(baseName, suffix, ".", extension), docView.getDoc(), s, s2, new SaveAsCallback(19));
        }
        else {
            Utilities.showMessage((Activity)docView.getContext(), docView.getContext().getString(R.string.sodk_editor_error), docView.getContext().getString(R.string.sodk_editor_getting_language_data_files));
        }
    }
}
