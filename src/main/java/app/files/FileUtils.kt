/*
 * Gathers the app's document helpers: building FilesData records from files and URIs, copying
 * bundled assets or picked content into app directories, formatting sizes and dates for display,
 * and launching tools, links, printing and the file picker. The records built here get their
 * fileType string from categoryOf(getMimeType(...)), and filterByType and iconForType later
 * compare that string against FileType names. Sample and introduction files go to the directory
 * built by AppCacheFile, while copyUriToCache writes into filesDir. Most failures are logged and
 * become null, false or no action; copyUriToCache throws instead.
 */
package app.files

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ads.OpenFileAction
import app.analytics.AnalyticsHelper
import app.documents.DocumentMimeTypes
import app.documents.FileType
import app.documents.FileViewModel
import app.documents.FilesData
import app.documents.ToolType
import app.ui.FilePrintAdapter
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.androidbrowserhelper.trusted.LauncherActivity
import ads.AdHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

object FileUtils {
    /**
     * Saves a record marked recent and stamped with the current time, not with the file's
     * lastModified as fileFromUri uses.
     */
    @Suppress("DEPRECATION")
    fun addToRecents(file: File, context: Context,viewModelActivity: FileViewModel, isPinned: Boolean) {
        viewModelActivity.saveFile(FilesData(
            title = file.name,
            path = file.path,
            fileType = categoryOf(getMimeType(context, Uri.fromFile(File(file.path)))).name,
            size = file.length().toDouble(),
            fileDate = System.currentTimeMillis(),
            isFavorite = isPinned,
            isRecent = true
        ))
    }
    fun fileExists(path: String) = File(path).exists()

    /**
     * Copies introductionfiles/<assetFileName> from assets into the AppCacheFile directory under
     * the same name.
     */
    fun copyAssetToFile(context: Context, assetFileName: String): File? {
        var finalFile: File? = null
        try {
            // Returns null when the asset can't be opened or copied. An existing cache copy is
            // reused without being rewritten.
            val inputStream: InputStream = context.assets.open("introductionfiles/$assetFileName")
            val file =
                AppCacheFile(context, assetFileName)
            finalFile = file
            inputStream.use {
                if (!file.exists()) {
                    file.createNewFile()
                    FileOutputStream(file).use { inputStream.copyTo(it) }
                }
            }
        } catch (e: IOException) {
            Log.d("crash", "copyFileFromAssets: file from assets" + e.localizedMessage)
            // Deleting here keeps a partial copy from passing the exists() check on the next call
            // and being reused as complete.
            finalFile?.delete()
            finalFile = null
        }
        return finalFile
    }
    /**
     * Keeps records whose fileType string equals the chosen type's name; OTHERS and any other type
     * fall through to a new list holding every record.
     */
    fun filterByType(allFiles: ArrayList<FilesData>, fileTypes: FileType): ArrayList<FilesData>{
        return  when(fileTypes){
            FileType.PDF -> allFiles.filter { it.fileType == FileType.PDF.name } as ArrayList<FilesData>
            FileType.PPT -> allFiles.filter { it.fileType == FileType.PPT.name } as ArrayList<FilesData>
            FileType.EXCEL -> allFiles.filter { it.fileType == FileType.EXCEL.name } as ArrayList<FilesData>
            FileType.WORD -> allFiles.filter { it.fileType == FileType.WORD.name } as ArrayList<FilesData>
            FileType.TEXT -> allFiles.filter { it.fileType == FileType.TEXT.name } as ArrayList<FilesData>
            FileType.HTML -> allFiles.filter { it.fileType == FileType.HTML.name } as ArrayList<FilesData>
            else-> ArrayList(allFiles)
        }
    }

    /**
     * Uses decimal units: the size is divided by 1000, shown in kilobytes with two decimals below
     * 700, and otherwise shown as rounded whole megabytes. Example: 512000 gives "512.00 KB";
     * 2600000 gives 2600, then round(2.6), so "3 MB"; 700000 gives "1 MB".
     */
    fun formatFileSize(size: Double): String {
        var size = size
        size /= 1000
        if (size < 700) {
            return String.format("%.2f", size) + " KB"
        } else {
            return Math.round(size / 1000).toString() + " MB"
        }
    }

    /**
     * Null gives an empty string; month abbreviations and time zone come from the device defaults.
     */
    fun formatDate(date: Long?): String {
        val formatter = SimpleDateFormat("dd MMM yyyy")
        return (if (date != null) Date(date) else null)?.let { formatter.format(it) }?:""
    }

    /**
     * HTML, OTHERS, null and any unmatched string get the generic icon.
     */
    fun iconForType(type: String?): Int {
        return when (type) {
            FileType.PDF.name -> R.drawable.ic_pdf_sheet
            FileType.PPT.name -> R.drawable.ic_ppt_sheet
            FileType.TEXT.name -> R.drawable.ic_txt_sheet
            FileType.WORD.name -> R.drawable.ic_docx_sheet
            FileType.EXCEL.name -> R.drawable.ic_xls_sheet
            else -> R.drawable.ic_others_sheet
        }
    }

    /**
     * Only URIs with no scheme or a content scheme (in any case) are queried; file and other
     * schemes give null. A record is built only when renderCursor returns an existing path, and
     * its date is the file's lastModified.
     */
    fun fileFromUri(context: Context, fileUri: Uri): FilesData? {
        val proj = arrayOf(MediaStore.MediaColumns.DATA)
        val contentResolver = context.contentResolver

        val fileSource: String? = fileUri.let {
            when {
                it.scheme == null || it.scheme.equals(
                    ContentResolver.SCHEME_CONTENT,
                    ignoreCase = true
                ) -> renderCursor(contentResolver.query(it, proj, null, null, null), context, it)
                else -> return@let null
            }
        }
        val file: File? = fileSource?.let { File(it) }
        return if (file != null) FilesData(
            title = file.name,
            path = file.path,
            fileType = categoryOf(getMimeType(context, Uri.fromFile(file))).name,
            size = file.length().toDouble(),
            fileDate = file.lastModified(),
            isFavorite = false,
            isRecent =  false
        ) else null

    }

    /**
     * Finds a filesystem path for a content URI. It tries the MediaStore DATA column first, then,
     * for external-storage document URIs, a path rebuilt from the document id. Any path that
     * doesn't exist on disk becomes null.
     */
    private fun renderCursor(cursor: Cursor?, context: Context, fileUri: Uri): String? {
        var fileSource: String? = null
        if (cursor != null) {
            // The result of moveToFirst is ignored. On an empty cursor, getString throws
            // CursorIndexOutOfBoundsException, which is caught and leaves fileSource null; the
            // cursor is closed either way.
            cursor.moveToFirst()

            val columnIndex: Int
            try {
                columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // A value of -1 means the provider returned no DATA column.
                if (columnIndex != -1) {
                    fileSource = cursor.getString(columnIndex)
                }
            } catch (e: CursorIndexOutOfBoundsException) {
                Log.e("FileUtils", "getFilePathFromContentUri - invalid column index")
            } finally {
                cursor.close()
            }
        }

        if (fileSource == null && DocumentsContract.isDocumentUri(context, fileUri)) {
            if ("com.android.externalstorage.documents" == fileUri.authority) {
                val docId = DocumentsContract.getDocumentId(fileUri)
                // Example: docId "primary:Download/a.pdf" splits into ["primary",
                // "Download/a.pdf"], giving <external storage>/Download/a.pdf. Trailing empty
                // parts are dropped, so "primary:" yields one element and no path.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    if (split.size > 1)
                        fileSource = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else if ("home".equals(type, ignoreCase = true)) {
                    // A home volume id maps into the Documents folder of the primary external
                    // storage directory.
                    if (split.size > 1)
                        fileSource = Environment.getExternalStorageDirectory().toString() + "/Documents/" + split[1]
                } else {
                    // Other volumes map under /storage with every colon turned into a slash, e.g.
                    // "1A2B-3C4D:docs/x.pdf" becomes "/storage/1A2B-3C4D/docs/x.pdf".
                    fileSource = "/storage/$docId".replace(":", "/")
                }
            }
        }

        // This check covers both lookups, so a DATA path that no longer exists also returns null.
        if (fileSource != null && !app.files.FileUtils.fileExists(fileSource)) {
            fileSource = null
        }
        return fileSource
    }

    /**
     * Checks the sets in the order PDF, EXCEL, WORD, TEXT, PPT, HTML, so a MIME type listed in
     * several sets takes the first match; unmatched types give OTHERS.
     */
    fun categoryOf(mimeType: String): FileType {
        return when (mimeType) {
            in DocumentMimeTypes.pdfAndEpubMimeTypes -> {
                FileType.PDF
            }

            in DocumentMimeTypes.excelMimeTypes -> {
                FileType.EXCEL
            }

            in DocumentMimeTypes.wordMimeTypes -> {
                FileType.WORD
            }

            in DocumentMimeTypes.textMimeTypes -> {
                FileType.TEXT
            }

            in DocumentMimeTypes.powerPointMimeTypes -> {
                FileType.PPT
            }

            in DocumentMimeTypes.htmlMimeTypes -> {
                FileType.HTML
            }

            else -> {
                FileType.OTHERS
            }
        }
    }

    /**
     * Copies the content at uri into filesDir under the provider's display name and returns the
     * new file's path, overwriting any file already there with that name. Any failure is logged
     * and ends in the Exception thrown at the bottom, so null is never returned. Failures include
     * a null cursor, a missing name column or an unreadable stream.
     */
    fun copyUriToCache(context: Context, uri: Uri): String {
        try {
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)
            if (returnCursor != null) {
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                val name = try {
                    returnCursor.moveToFirst()
                    returnCursor.getString(nameIndex)
                } finally {
                    returnCursor.close()
                }
                val file = File(context.filesDir, name)
                // The canonical path must stay inside filesDir. A display name such as "../x"
                // resolves outside it and raises IOException, which is caught and ends in the
                // final throw.
                if (!file.canonicalPath.startsWith(context.filesDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name")
                }
                val inputStreamTemp = context.contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(file)
                try {
                    var read = 0
                    // The buffer size is available() capped at 1 MiB, e.g. 5,000,000 available
                    // bytes give a 1,048,576-byte buffer. Since available() is only a hint, the
                    // loop keeps reading until read returns -1.
                    val bufferSize = min(inputStreamTemp!!.available().toDouble(), (1024 * 1024).toDouble())
                        .toInt()
                    // a zero-length buffer would never make progress
                    val buffers = ByteArray(if (bufferSize > 0) bufferSize else 1024)
                    while ((inputStreamTemp.read(buffers).also { read = it }) != -1) {
                        outputStream.write(buffers, 0, read)
                    }
                    Log.e("File Size", "Size " + file.length())
                    Log.e("File Path", "Path " + file.path)
                    Log.e("File Size", "Size " + file.length())
                    return file.path
                } finally {
                    inputStreamTemp?.close()
                    outputStream.close()
                }
            }
        } catch (e: Exception) {
            Log.e("crash", e.message.toString())
        }
        throw Exception("File Not Created!!")
    }
    /**
     * Content URIs ask the ContentResolver for their type; other URIs take the extension from the
     * URI string, lowercased, e.g. ".../Report.XLSX" gives "xlsx". Any type still unresolved falls
     * back to "application/pdf", and categoryOf then classifies it by that string.
     */
    @Suppress("DEPRECATION")
    fun getMimeType(context: Context, uri: Uri): String {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ROOT))
            }
        } ?: "application/pdf"
    }

    /**
     * Create tools copy a bundled sample with that extension (CreateExcel uses ".xls"). The web
     * tools open their link through openUrl, and Merge and unlisted tools do nothing.
     */
    fun openTool(activity: FragmentActivity, toolType: ToolType, viewModelActivity: FileViewModel?) {
        when (toolType) {
            ToolType.CreateWord -> createSampleFile(
                activity,
                ".docx",
                viewModelActivity
            )

            ToolType.CreateExcel -> createSampleFile(
                activity,
                ".xls",
                viewModelActivity
            )

            ToolType.CreatePPT -> createSampleFile(
                activity,
                ".pptx",
                viewModelActivity
            )
            ToolType.CreatePDF -> createSampleFile(
                activity,
                ".pdf",
                viewModelActivity
            )
            ToolType.ESign -> openUrl(activity, "https://doctools.example/e-sign")
            ToolType.SplitPDF -> openUrl(activity, "https://doctools.example/split-pdf")
            ToolType.ScanImage ->  openUrl(
                activity,
                "https://play.google.com/store/apps/details?id=com.cam.scanner.camerascanner.document.scanner"
            )
            ToolType.ExcelToPDF -> openUrl(activity, "https://doctools.example/xls-to-pdf")
            ToolType.ImageToPDF -> openUrl(activity, "https://doctools.example/image-to-pdf")
            ToolType.WordToPDF -> openUrl(activity, "https://doctools.example/word-to-pdf/")
            ToolType.PDFToWord -> openUrl(activity, "https://doctools.example/pdf-to-docx")
            ToolType.Merge -> Unit
            ToolType.Compress -> openUrl(activity, "https://doctools.example/compress-pdf")
            else -> Unit
        }
    }

    /**
     * getPackageInfo throws when the package isn't found, so any exception, that one included, is
     * logged and reported as false.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("isAppInstalled", it) }
            false
        }
    }

    /**
     * Copies assets/samplefiles/sample<title> to a timestamped file, e.g. title ".docx" gives
     * "Doc-docx-(<millis>).docx". It then adds the file to recents when a view model is given,
     * logs analytics and passes an OpenFileAction for it to AdHelper.showInterstitial. The
     * creation event is logged before the copy, so it's sent even when the copy fails.
     */
    fun createSampleFile(activity: FragmentActivity, title: String, viewModelActivity: FileViewModel?) {
        var finalFile: File? = null
        AnalyticsHelper.logEvent("event_app_new_file_created", null)
        try {
            val inputStream: InputStream =
                activity.assets.open("samplefiles/" + "sample" + title)
            val fileName = "Doc-${title.replace(".", "")}-(${System.currentTimeMillis()})$title"
            val file =
                AppCacheFile(activity, fileName)
            finalFile = file
            inputStream.use {
                if (!file.exists()) {
                    file.createNewFile()
                }
                // Unlike copyAssetToFile, the copy runs even when the file already exists,
                // overwriting it.
                FileOutputStream(file).use { inputStream.copyTo(it) }
            }

        } catch (e: IOException) {
            Log.d("crash", "copyFileFromAssets: file from assets" + e.localizedMessage)
            finalFile?.delete()
            finalFile = null
        }
        // finalFile is null when the sample asset can't be opened or copied.
        if(finalFile != null) {
            viewModelActivity?.let { addToRecents(finalFile, activity, it, isPinned = false) }
            val pathOfFile = finalFile.path
            val isSampleFile = true
            AnalyticsHelper.logEvent(
                "event_app_file_clicked_from_inside_app",
                mapOf<String, String>("isSampleFile" to isSampleFile.toString())
            )
            AdHelper.showInterstitial(
                "event_app_file_clicked",
                OpenFileAction(context = activity, path = pathOfFile, isSampleFile = isSampleFile)
            )
        }else{
            Toast.makeText(activity,"Something went wrong please try again later", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the URL through LauncherActivity in a new task; a failure to start it is silently
     * ignored.
     */
    fun openUrl(activity: FragmentActivity, url: String) {
        try {
            val intent = Intent(activity, LauncherActivity::class.java);
            intent.data = Uri.parse(url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * filePath is set on the adapter before the adapter is handed to print, and the job uses
     * default PrintAttributes.
     */
    fun printPdf(context: Context, filePath: String) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = "Print PDF"
        val printAdapter = FilePrintAdapter()

        printAdapter.filePath = filePath
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }
    /**
     * Builds <externalCacheDir>/<app_name>/<fileName>, creating only the last directory level if
     * it's missing; the file itself isn't created here.
     */
    fun AppCacheFile(context: Context, fileName: String) = File(
        "${
            context.externalCacheDir?.absolutePath
        }/${context.getString(R.string.app_name)}"
    ).let { dir ->
        if (!dir.exists()) dir.mkdir()
        File("${dir.path}/$fileName")
    }

    /**
     * Requires all-files access on Android 11 and later, or WRITE_EXTERNAL_STORAGE below that.
     * With access, it launches a request for application/pdf through the given launcher, which
     * delivers the result to the caller; without access, it asks for access instead.
     */
    fun openFilePicker(
        activity: FragmentActivity,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        val hasWritePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()

        } else {

            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        if (hasWritePermission) {

            val intent = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

            } else {
                Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Video.Media.INTERNAL_CONTENT_URI)
            }
            intent.type = "application/pdf"
            // This replaces the ACTION_OPEN_DOCUMENT given to the constructor, so the request goes
            // out as ACTION_GET_CONTENT.
            intent.action = Intent.ACTION_GET_CONTENT
            intent.putExtra("return-data", true)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activityResultLauncher.launch(intent)
        } else {

            // The picker isn't launched after this request. The caller must try again once access
            // is granted; below Android 11 the grant result arrives with request code 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    )
                )
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    0
                )
            }
        }
    }
}
