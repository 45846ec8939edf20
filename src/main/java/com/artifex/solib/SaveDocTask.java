/*
 * Runs one of two PDF jobs, picked by the constructor: mode 0 attaches a file from a content Uri
 * to a page, and mode 1 saves the document to a path. The Object fields are reused per mode. In
 * mode 0, result holds the page index, pdf the PointF, listener the Uri and path the attachment
 * text; in mode 1, pdf is the PDFDocument and listener the save listener. execute sets result to 0
 * on success or 1 on failure, and run reports it in mode 1 only.
 */
package com.artifex.solib;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;

import app.color.FileAccess;
import app.media.SharedHolder;

import com.artifex.mupdf.fitz.PDFDocument;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.UUID;

public final class SaveDocTask extends PageTask {
    public final int mode;
    public final MuPDFDoc doc;
    public int result;
    public final Object pdf;
    public final Object listener;
    public final String path;

    public SaveDocTask(final MuPDFDoc doc, final int index, final PointF point, final Uri uri, final String path) {
        this.mode = 0;
        this.doc = doc;
        this.result = index;
        this.pdf = point;
        this.listener = uri;
        this.path = path;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            default: {
                final PDFDocument pdf = (PDFDocument) this.pdf;
                String s = "";
                // s becomes "incremental" only when the document allows it; otherwise it stays as
                // initialised and is passed to save unchanged.
                if (pdf.canBeSavedIncrementally()) {
                    s = "incremental";
                }
                // The save first goes to a fresh UUID-named file in the temp dir, so the target
                // path is written only by the later copy.
                final String s2 = FileHandleHelper.getTempDir(this.doc.context) + File.separator + UUID.randomUUID() + ".pdf";
                // An incremental save adds to an existing file, so the temp file is first seeded
                // with the last saved copy, or with the original file if there has been no save
                // yet.
                if (s.equals("incremental")) {
                    if (this.doc.lastSavedPath == null) {
                        FileHandleHelper.copyFile(this.doc.originalPath, s2);
                    } else {
                        FileHandleHelper.copyFile(this.doc.lastSavedPath, s2);
                    }
                }
                // Writing is skipped only for an incremental save of an unmodified document. In
                // that case result is 0 and the temp file holds just the seeded copy.
                if (this.doc.modified || !s.equals("incremental")) {
                    final FileAccess fileAccess = ClipboardUtil.fileAccess;
                    // For paths that FileAccess reports as secure, the save goes through a file
                    // handle wrapped in SharedHolder. The handle is closed in finally even when
                    // save throws, and saved stays false then, giving result 1.
                    if (fileAccess != null && fileAccess.isSecurePath(this.path)) {
                        final Object fileHandleForWriting = fileAccess.getFileHandleForWriting(s2);
                        boolean saved = false;
                        try {
                            pdf.save(new SharedHolder(fileAccess, fileHandleForWriting), s);
                            saved = true;
                        } catch (Exception ignored) {
                        } finally {
                            fileAccess.closeFile(fileHandleForWriting);
                        }
                        this.result = (saved ? 0 : 1);
                    } else {
                        try {
                            pdf.save(s2, s);
                            this.result = 0;
                        } catch (Exception ex) {
                            this.result = 1;
                        }
                    }
                } else {
                    this.result = 0;
                }
                // A save counts only once the copy to the target succeeds: then modified is cleared,
                // lastSavedPath changes and the temp file is deleted.
                if (this.result == 0) {
                    if (FileHandleHelper.copyFile(s2, this.path)) {
                        this.doc.modified = false;
                        FileHandleHelper.deleteFile(s2);
                        this.doc.lastSavedPath = this.path;
                    } else {
                        this.result = 1;
                    }
                }
            }
            break;
            case 0: {
                final MuPDFDoc doc3 = this.doc;
                PDFDocument pdfDocument = null;
                try {
                    pdfDocument = (PDFDocument) doc3.document;
                } catch (Exception e) {
                }
                pdfDocument.beginOperation("createAttachmentAnnotAt");
                final int pageIndex = this.result;
                final PageItem page = (PageItem) doc3.pages.get(pageIndex);
                final Context context = doc3.context;
                final Uri uri = (Uri) this.listener;
                InputStream stream = null;
                try {
                    // The file name read from the Uri becomes the attachment title and path
                    // becomes its text. If the Uri cannot be opened, the error is logged and no
                    // attachment is added, but the page is still refreshed and the operation
                    // ended.
                    final String fileName = FileHandleHelper.getFileName(context, uri);
                    stream = context.getContentResolver().openInputStream(uri);
                    page.addAttachment((PointF) this.pdf, fileName, this.path, stream);
                } catch (FileNotFoundException e) {
                    Log.e("MuPDFPage", "File Open failure", e);
                } finally {
                    // This runs in finally, whether or not the stream was opened.
                    FileHandleHelper.closeQuietly(stream);
                }
                doc3.updatePage(pageIndex, false);
                pdfDocument.endOperation();
            }
            break;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                final SODocSaveListener sodocSaveListener = (SODocSaveListener) this.listener;
                if (sodocSaveListener != null) {
                    // On success the listener gets (0, 0) and lastSaveTime is stamped; on failure
                    // it gets (1, 1), because result itself is passed as the second value.
                    if (this.result == 0) {
                        sodocSaveListener.onComplete(0, this.result);
                        this.doc.lastSaveTime = System.currentTimeMillis();
                    } else {
                        sodocSaveListener.onComplete(1, this.result);
                    }
                }
            }
            break;
            case 0: {
            }
            break;
        }
    }

    public SaveDocTask(final MuPDFDoc doc, final PDFDocument pdf, final String path, final SODocSaveListener listener) {
        this.mode = 1;
        this.doc = doc;
        this.pdf = pdf;
        this.path = path;
        this.listener = listener;
    }

}
