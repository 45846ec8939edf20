// Stand-in for the Artifex SmartOffice SOSecureFS file API (proprietary SDK interface), per handle.
package app.color

interface FileAccess {
    fun getFileOffset(handle: Any?): Long
    fun getFileLength(handle: Any?): Long
    fun readFromFile(handle: Any?, buffer: ByteArray): Int
    fun writeToFile(handle: Any?, buffer: ByteArray): Int
    fun seekToFileOffset(handle: Any?, offset: Long): Boolean
    fun setFileLength(handle: Any?, length: Long): Boolean
    fun isSecurePath(path: String?): Boolean
    fun getFileHandleForWriting(path: String?): Any?
    fun getFileHandleForReading(path: String?): Any?
    fun closeFile(handle: Any?)
}
