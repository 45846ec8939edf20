// Stand-in for MuPDF fitz SeekableInputOutputStream (the Artifex library is not served here).
package com.artifex.mupdf.fitz

interface SeekableInputOutputStream {
    fun read(buffer: ByteArray): Int
    fun write(buffer: ByteArray, offset: Int, length: Int)
    fun seek(offset: Long, whence: Int): Long
    fun position(): Long
    fun truncate()
}
