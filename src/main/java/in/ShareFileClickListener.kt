/*
 * Turns button taps on the share screen into copy, close or send actions, all driven by state held
 * on ShareFileActivity. Actions 2 and 3 only set activity.shareKind; the send actions 4, 5, 6 and
 * the default then read it to decide between attaching the file at filePath as a content URI or
 * sending activity.sharableLink as plain text. That link is filled in by ShareUploadHandler, so
 * link sends do nothing until it has been stored. Actions 4 and 5 target one app package directly,
 * while 6 and the default go through a system chooser.
 */
package `in`

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import app.files.FileUtils

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.ShareFileActivity

import java.io.File
import java.util.Locale

/**
 * Handles one button per action. 0 closes, 1 copies the shown text, 2 picks file sharing, 3 link sharing, 4
 * and 5 send to a fixed app, 6 opens an email chooser, and any other value opens a general share
 * chooser.
 */
class ShareFileClickListener(private val activity: ShareFileActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            // Copies whatever the binding's text view shows, which ShareUploadHandler sets to the
            // sharable link; the clip label is null.
            1 -> {
                ((activity.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, (activity.binding.textView as TextView).getText()))
            }
            2 -> {
                // 2 selects file sharing (kind 0), 3 link sharing; neither starts a share by itself.
                activity.shareKind = 0
            }
            // Link sharing is marked by the activity's textKind value, which every send branch
            // compares shareKind against.
            3 -> {
                activity.shareKind = activity.textKind
            }
            // Sends straight to activity.appPackage when that app is installed, otherwise only
            // shows a toast; with a shareKind other than 0 or textKind the intent starts with just
            // its package set.
            4 -> {
                val intent: Intent = Intent("android.intent.action.SEND")
                if (FileUtils.isAppInstalled(activity.applicationContext, activity.appPackage)) {
                    intent.setPackage(activity.appPackage)
                    if (activity.shareKind == 0) {
                        // The authority packageName + ".provider" has to match a FileProvider
                        // declared by the app, or getUriForFile throws instead of returning a
                        // content URI.
                        val uriForFile: Uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(activity.filePath))
                        intent.putExtra("android.intent.extra.STREAM", uriForFile)
                        intent.type = FileUtils.getMimeType(activity, uriForFile)
                        // Lets the receiving app read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } else if (activity.shareKind == activity.textKind) {
                        intent.setType("text/plain")
                        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.sharing_url))
                        // Returns without starting anything when no link has been stored yet, so
                        // the tap has no visible effect.
                        if (activity.sharableLink == null) {
                            return
                        }
                        intent.putExtra("android.intent.extra.TEXT", activity.sharableLink)
                    }
                    activity.startActivity(intent)
                    return
                }
                Toast.makeText(activity, activity.getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show()
            }
            // Mirrors action 4 for activity.altPackage, except that the file URI is built before
            // checking shareKind and the text case is tested first.
            5 -> {
                val intent2: Intent = Intent("android.intent.action.SEND")
                if (FileUtils.isAppInstalled(activity.applicationContext, activity.altPackage)) {
                    val uri: Uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(activity.filePath))
                    intent2.setPackage(activity.altPackage)
                    if (activity.shareKind == activity.textKind) {
                        intent2.setType("text/plain")
                        intent2.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.sharing_url))
                        if (activity.sharableLink == null) {
                            return
                        }
                        intent2.putExtra("android.intent.extra.TEXT", activity.sharableLink)
                    } else if (activity.shareKind == 0) {
                        intent2.putExtra("android.intent.extra.STREAM", uri)
                        intent2.setType(FileUtils.getMimeType(activity, uri))
                        // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the chosen app
                        // read the content URI.
                        intent2.addFlags(1)
                    }
                    activity.startActivity(intent2)
                    return
                }
                Toast.makeText(activity, activity.getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show()
            }
            6 -> {
                // Fallback type used when neither the content resolver nor the extension lookup
                // gives a MIME type.
                var str: String = "application/pdf"
                val intent3: Intent = Intent("android.intent.action.SEND")
                intent3.putExtra("android.intent.extra.EMAIL", arrayOf(""))
                val uri2: Uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(activity.filePath))
                if (activity.shareKind == 0) {
                    val file: File = File(activity.filePath)
                    // A missing or unreadable file ends the tap here, so no email chooser is
                    // shown.
                    if (file.exists() && file.canRead()) {
                        intent3.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.sharing_file))
                        intent3.putExtra("android.intent.extra.TEXT", " ")
                        intent3.putExtra("android.intent.extra.STREAM", uri2)
                        // FileProvider returns a content URI, so the resolver branch runs and asks
                        // the provider for the type; the extension branch would map, for example,
                        // "report.PDF" to "pdf" and then to "application/pdf".
                        if (uri2.getScheme() == "content") {
                            val type: String? = activity.getContentResolver().getType(uri2)
                            if (type != null) {
                                str = type
                            }
                        } else {
                            val fileExtensionFromUrl: String = MimeTypeMap.getFileExtensionFromUrl(uri2.toString())
                            val singleton: MimeTypeMap = MimeTypeMap.getSingleton()
                            val str3: String? = singleton.getMimeTypeFromExtension(fileExtensionFromUrl.lowercase(Locale.ROOT))
                            if (str3 != null) {
                                str = str3
                            }
                        }
                        intent3.setType(str)
                        intent3.addFlags(1)
                    } else {
                        return
                    }
                } else if (activity.shareKind == activity.textKind) {
                    intent3.setType("text/plain")
                    intent3.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.sharing_url))
                    if (activity.sharableLink == null) {
                        return
                    }
                    intent3.putExtra("android.intent.extra.TEXT", activity.sharableLink)
                }
                // Wraps the intent in a chooser titled with the email-provider prompt, so the user
                // picks the sending app.
                activity.startActivity(Intent.createChooser(intent3, activity.getString(R.string.pick_an_email_provider)))
            }
            else -> {
                // Differs from action 6 by skipping the file existence check and by putting the
                // sharing_file string in both subject and text.
                var str4: String = "application/pdf"
                val intent4: Intent = Intent("android.intent.action.SEND")
                val uri3: Uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(activity.filePath))
                if (activity.shareKind == 0) {
                    intent4.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.sharing_file))
                    intent4.putExtra("android.intent.extra.TEXT", activity.getString(R.string.sharing_file))
                    intent4.putExtra("android.intent.extra.STREAM", uri3)
                    if (uri3.getScheme() == "content") {
                        val type2: String? = activity.getContentResolver().getType(uri3)
                        if (type2 != null) {
                            str4 = type2
                        }
                    } else {
                        val fileExtensionFromUrl2: String = MimeTypeMap.getFileExtensionFromUrl(uri3.toString())
                        val singleton2: MimeTypeMap = MimeTypeMap.getSingleton()
                        val str6: String? = singleton2.getMimeTypeFromExtension(fileExtensionFromUrl2.lowercase(Locale.ROOT))
                        if (str6 != null) {
                            str4 = str6
                        }
                    }
                    intent4.setType(str4)
                    // Same read-permission grant as above, so the picked app can open the attached
                    // URI.
                    intent4.addFlags(1)
                } else if (activity.shareKind == activity.textKind) {
                    intent4.setType("text/plain")
                    intent4.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.sharing_url))
                    if (activity.sharableLink == null) {
                        return
                    }
                    intent4.putExtra("android.intent.extra.TEXT", activity.sharableLink)
                }
                // The chooser title is the sharing_file string for both file and link sharing.
                activity.startActivity(Intent.createChooser(intent4, activity.getString(R.string.sharing_file)))
            }
        }
    }
}
