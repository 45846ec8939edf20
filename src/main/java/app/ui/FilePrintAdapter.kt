/*
 * Prints an existing file by copying its bytes unchanged into the output descriptor that the print
 * framework supplies. filePath must be set before printing starts. onLayout reports a document
 * with an unknown page count. onWrite then streams the file in 16 KB chunks and reports the result
 * to the callback as finished, cancelled or failed.
 */
package app.ui

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FilePrintAdapter : PrintDocumentAdapter() {

    /**
     * If this is still null when onWrite runs, the !! throws inside the try, and the write is
     * reported as failed.
     */
    var filePath: String? = null

    override fun onLayout(
        printAttributes: PrintAttributes,
        printAttributes1: PrintAttributes,
        cancellationSignal: CancellationSignal,
        layoutResultCallback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // A layout that is already cancelled returns at once without building any document info.
        if (cancellationSignal.isCanceled) {
            layoutResultCallback.onLayoutCancelled()
            return
        }

        val builder = PrintDocumentInfo.Builder(" file name")
        builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()

        // The second argument says whether the layout changed. It is true when the new attributes
        // differ from the old ones, for example after a change of paper size, and the framework
        // then asks for the content again.
        layoutResultCallback.onLayoutFinished(builder.build(), printAttributes1 != printAttributes)
    }

    override fun onWrite(
        pages: Array<PageRange>?,
        parcelFileDescriptor: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        writeResultCallback: WriteResultCallback
    ) {
        var input: FileInputStream? = null
        var output: FileOutputStream? = null

        try {
            input = FileInputStream(File(filePath!!))
            output = FileOutputStream(parcelFileDescriptor.fileDescriptor)

            val buffer = ByteArray(16384)
            var bytesRead: Int

            // The loop stops when read returns -1 at end of file or when printing is cancelled. A
            // read of 0 bytes writes nothing and simply continues.
            while ((input.read(buffer).also { bytesRead = it }) >= 0
                && !cancellationSignal.isCanceled
            ) {
                output.write(buffer, 0, bytesRead)
            }

            if (cancellationSignal.isCanceled) {
                writeResultCallback.onWriteCancelled()
            } else {
                // ALL_PAGES is reported whatever pages were requested, because the whole file is
                // always copied.
                writeResultCallback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }

        } catch (e: Exception) {
            // Any exception, including a missing file or a null path, ends the write as failed
            // with its message.
            writeResultCallback.onWriteFailed(e.message)
        } finally {
            try {
                input?.close()
                output?.close()
            } catch (_: IOException) {
            }
        }
    }
}
