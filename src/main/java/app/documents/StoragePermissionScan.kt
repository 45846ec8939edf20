package app.documents

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat

/**
 * Scans the whole external storage root, but only with storage access: all-files access on Android
 * 11 and later, write permission before that.
 */
internal suspend fun FileManager.storagePermissionScan(fileManager: FileManager) {
    try {
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // Reads context from the receiver, while the scan below uses the argument.
            val permissionState = ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionState == PackageManager.PERMISSION_GRANTED
        }
        if (hasPermission) {
            fileManager.scanDirectory(Environment.getExternalStorageDirectory())
        }
    } catch (throwable: Throwable) {
        Log.e("Alex", "loadAllFiles: ${throwable.localizedMessage}")
    }
}
