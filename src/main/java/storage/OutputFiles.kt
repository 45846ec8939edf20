package storage

import android.os.Environment
import java.io.File

/**
 * Where the PDF tools write: Documents/<name>_compressed.pdf, with a timestamp when that exists.
 */
object OutputFiles {
    fun createFor(file: File): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        dir.mkdirs()
        val out = File(dir, file.nameWithoutExtension + "_compressed.pdf")
        return if (out.exists()) File(dir, file.nameWithoutExtension + "_compressed_" + System.currentTimeMillis() + ".pdf") else out
    }
}
