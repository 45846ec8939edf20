/*
 * Chooses the DocumentView subclass for a file from its extension. Checks run in order: pdf, then
 * both spreadsheet lists, then both presentation lists, then a document-type test, and finally the
 * plain DocumentView as the fallback. The first match wins.
 */
package com.artifex.sonui.editor;

import android.content.Context;

import com.artifex.solib.FileHandleHelper;
import com.artifex.solib.FileTypes;

public class DocumentViewFactory
{
    public static DocumentView create(Context context, String fileName)
    {
        // Only the pdf test uses this lower-cased extension; the list checks below pass the raw
        // extension, so their case handling rests on isTypeInList.
        String extension = FileHandleHelper.getExtension(fileName).toLowerCase();
        if (extension.equals("pdf"))
            return new DocumentViewPdf(context);
        else if (FileHandleHelper.isTypeInList(FileHandleHelper.getExtension(fileName), FileTypes.spreadsheetTypes) ||
                 FileHandleHelper.isTypeInList(FileHandleHelper.getExtension(fileName), FileTypes.moreSpreadsheetTypes))
            return new DocumentViewXls(context);
        else if (FileHandleHelper.isTypeInList(FileHandleHelper.getExtension(fileName), FileTypes.presentationTypes) ||
                FileHandleHelper.isTypeInList(FileHandleHelper.getExtension(fileName), FileTypes.morePresentationTypes))
            return new DocumentViewPpt(context);
        // Unlike the earlier checks, isDocType is given the whole file name rather than its
        // extension.
        if (FileHandleHelper.isDocType(fileName))
            return new DocumentViewDoc(context);
        else
            return new DocumentView(context);
    }
}
