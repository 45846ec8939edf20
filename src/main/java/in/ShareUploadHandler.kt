/*
 * Handles the two results the share screen receives for the file at path text, picked by kind.
 * With kind 0 it gets stored share details: if they hold a non-blank link it shows that link and
 * saves it on the activity; otherwise it builds a multipart upload of the file and launches
 * LoadShareLinkJob in the view model's scope. With any other kind it gets the upload response: a
 * non-blank link is stored through InsertShareFileAction, and the link is shown and saved either
 * way. ShareFileClickListener later reads activity.sharableLink for its link sends.
 */
package `in`

import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import app.share.InsertShareFileAction
import app.share.LoadShareLinkJob
import app.share.OptionalValue
import app.share.ShareFileDetails
import app.share.ShareViewModel
import app.share.UploadFileForShareRequest

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.firebase.auth.FirebaseAuth
import com.brivenia.docreader.share_api.UploadFileResp
import com.brivenia.docreader.ui.activity.ShareFileActivity

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ShareUploadHandler(private val activity: ShareFileActivity, private val text: String, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                // A null value gives a null link, so it leads to the upload path just like a blank
                // one.
                val shareFileDetails: ShareFileDetails? = v as ShareFileDetails?
                val sharableLink: String? = shareFileDetails?.sharableLink
                // No stored link yet: upload the file to obtain one
                if (sharableLink == null || sharableLink.isBlank()) {
                    val shareViewModel: ShareViewModel = activity.viewModel
                    val file: File = File(text)
                    // Uri.fromFile gives a file-scheme URI, so the type comes from the extension
                    // lookup: a path ending in "Sheet.XLSX" yields "xlsx" after lowercasing, and
                    // an unknown extension keeps "application/pdf".
                    val fromFile: Uri = Uri.fromFile(File(text))
                    var str: String = "application/pdf"
                    if (fromFile.getScheme() == "content") {
                        val type: String? = activity.getContentResolver().getType(fromFile)
                        if (type != null) {
                            str = type
                        }
                    } else {
                        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(fromFile.toString())
                        val mimeTypeFromExtension: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
                        if (mimeTypeFromExtension != null) {
                            str = mimeTypeFromExtension
                        }
                    }
                    val file2: File = File(file.getPath())
                    val requestBody: RequestBody = file2.asRequestBody(str.toMediaType())
                    // The file goes in as the form part named "file", carrying the file's own name
                    // and the MIME type found above.
                    val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file2.getName(), requestBody)
                    var versionName: String
                    try {
                        // A missing versionName becomes "1.0.0", while a NameNotFoundException
                        // leaves an empty string, which is still sent as a form field.
                        versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName ?: "1.0.0"
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        versionName = ""
                    }
                    val auth: FirebaseAuth = FirebaseAuth.getInstance()
                    val authorization: String = "Basic:" + auth.currentUser?.uid
                    authorization.toRequestBody("multipart/form-data".toMediaType())
                    // Every text field is wrapped as a multipart/form-data body: package name,
                    // fixed strings "upload", "null" and "share", app name and version, with the
                    // raw authorization string and the file part.
                    val request: UploadFileForShareRequest = UploadFileForShareRequest(authorization, activity.getPackageName().toRequestBody("multipart/form-data".toMediaType()), "upload".toRequestBody("multipart/form-data".toMediaType()), "null".toRequestBody("multipart/form-data".toMediaType()), activity.getResources().getString(R.string.app_name).toRequestBody("multipart/form-data".toMediaType()), versionName.toRequestBody("multipart/form-data".toMediaType()), "share".toRequestBody("multipart/form-data".toMediaType()), part)
                    // The job runs in the view model's scope, so it is tied to the view model's
                    // lifetime rather than to this callback.
                    shareViewModel.viewModelScope.launch { LoadShareLinkJob(shareViewModel, request)() }
                    return
                }
                (activity.binding.textView as TextView).setText(shareFileDetails?.sharableLink)
                activity.sharableLink = shareFileDetails?.sharableLink
            }
            else -> {
                // Cast to the optional upload response, whose value may be null when there is no
                // response body to read.
                val optionalValue: OptionalValue<UploadFileResp?> = v as OptionalValue<UploadFileResp?>
                val uploadFileResp: UploadFileResp? = optionalValue.value
                val shareableLink: String? = uploadFileResp?.shareableLink
                // Only a non-blank link is persisted as details for path text, so a failed upload
                // stores nothing.
                if (shareableLink != null && !shareableLink.isBlank()) {
                    val shareViewModel2: ShareViewModel = activity.viewModel
                    shareViewModel2.viewModelScope.launch { InsertShareFileAction(shareViewModel2, ShareFileDetails(text, optionalValue.value?.shareableLink))() }
                }
                (activity.binding.textView as TextView).setText(optionalValue.value?.shareableLink)
                activity.sharableLink = optionalValue.value?.shareableLink
            }
        }
    }
}
