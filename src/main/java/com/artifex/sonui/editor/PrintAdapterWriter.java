/*
 * Feeds a finished PDF file to the Android print framework: onLayout describes the job, onWrite
 * copies the file's bytes into the printer's descriptor, and onFinish cleans up. Reads go through
 * FileHandleHelper.fileAccess when one is set, otherwise through a plain FileInputStream. The
 * static PrintHelperPdf.printing flag is cleared only when the framework calls onFinish.
 */
package com.artifex.sonui.editor;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import app.color.FileAccess;
import com.artifex.solib.FileHandleHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PrintAdapterWriter extends PrintDocumentAdapter {

	public final PrintHelperPdf helper;
	public final String filePath;
	public final boolean deleteAfter;
	public final Runnable finishAction;

	public PrintAdapterWriter(final PrintHelperPdf helper, final String filePath, final boolean deleteAfter, final Runnable finishAction) {
		this.helper = helper;
		this.filePath = filePath;
		this.deleteAfter = deleteAfter;
		this.finishAction = finishAction;
	}

	@Override
	public void onFinish() {
		// A temporary copy made for printing is removed here only when deleteAfter was set at
		// construction.
		if (deleteAfter)
			FileHandleHelper.deleteFile(filePath);
		PrintHelperPdf.printing = false;
		// finishAction is called with no null check, so the constructor must receive a non-null
		// Runnable.
		finishAction.run();
	}

	@Override
	public void onLayout(final PrintAttributes oldAttributes, final PrintAttributes newAttributes, final CancellationSignal cancellationSignal, final LayoutResultCallback callback, final Bundle meta) {
		if (cancellationSignal.isCanceled()) {
			callback.onLayoutCancelled();
			return;
		}
		// Only the job name and content type are given; no page count is set, and passing true
		// reports the layout as changed on every call.
		final PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(helper.jobName)
			.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
		callback.onLayoutFinished(pdi, true);
	}

	@Override
	public void onWrite(final PageRange[] ranges, final ParcelFileDescriptor fd, final CancellationSignal signal, final WriteResultCallback callback) {
		Object input = null;
		OutputStream output = null;

		try {
			if (filePath != null) {
				// Whichever reader opens the file here must also read it in the loop below,
				// because the handle type differs between the two paths.
				final FileAccess access = FileHandleHelper.fileAccess;
				if (access != null) {
					input = access.getFileHandleForReading(filePath);
				} else {
					try {
						input = new FileInputStream(filePath);
					} catch (FileNotFoundException | SecurityException e) {
						input = null;
					}
				}
			}

			output = new FileOutputStream(fd.getFileDescriptor());
			byte[] buf = new byte[1024];
			// Copies in 1024-byte chunks; for example a 2500-byte file takes reads of 1024, 1024
			// and 452 bytes, then a read of -1 ends the loop.
			while (true) {
				int size = -1;
				if (input != null) {
					final FileAccess access = FileHandleHelper.fileAccess;
					if (access != null) {
						size = access.readFromFile(input, buf);
					} else {
						try {
							size = ((FileInputStream) input).read(buf);
						} catch (IOException e) {
							size = -1;
						}
					}
				}
				// A read of zero also ends the copy, and with no input at all size stays -1, so
				// nothing is written.
				if (size <= 0)
					break;
				output.write(buf, 0, size);
			}
			callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
		} catch (Exception e) {
			// a failed write is reported back to the callback
			callback.onWriteFailed(e.getMessage());
		} finally {
			try {
				// Both read paths close through FileHandleHelper.closeFile, and the output is
				// closed even when the copy threw.
				if (input != null)
					FileHandleHelper.closeFile(input);
				if (output != null)
					output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
